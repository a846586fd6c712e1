/*
 * Holds tasks in a list guarded by the queue's lock. Run on its own thread, it takes the first due
 * task and executes it outside the lock. It requeues the task while the task still has runs left,
 * and sleeps 100 ms when nothing is due. A task that is executing is not in the list, so the
 * counts and snapshots leave it out.
 */
package org.pelvitro.sched.sched;

import java.util.LinkedList;

public class SchedTaskQueue implements Runnable {
	protected LinkedList taskList = new LinkedList();

	/**
	 * Duplicates are detected with equals, and a duplicate is rejected with false.
	 */
	public synchronized boolean addTask(SchedTask t) {
		if (!taskList.contains(t)) {
			taskList.addLast(t);
			return true;
		}
		return false;
	}

	// Rotates through the queue once; tasks not yet due go back to the end.
	protected synchronized SchedTask getTask() {
		SchedTask t = null;
		// The size is fixed before the loop, so each task is examined at most once per call even
		// though skipped tasks are re-added.
		for (int i = 0, count = taskList.size(); i < count; i++) {
			t = (SchedTask) taskList.removeFirst();
			if (t != null) {
				if (t.timeToExec()) {
					return t;
				} else {
					releaseTask(t);
				}
			}
		}
		return null;
	}

	protected synchronized boolean releaseTask(SchedTask t) {
		if (!taskList.contains(t)) {
			taskList.addLast(t);
			return true;
		}
		return false;
	}

	protected synchronized void removeTask(SchedTask t) {
		taskList.remove(t);
	}
	/**
	 * Removes only the first task whose id matches. A null id returns false.
	 */
	public synchronized boolean removeTask(String id){
		if(id==null)
			return false;
		SchedTask t;
		for(int i=0;i<taskList.size();i++){
			t=(SchedTask) taskList.get(i);
			if(id.equals(t.getTaskId())){
				taskList.remove(i);
				return true;
			}
		}
		return false;
	}
	public synchronized int getActiveCount() {
		return taskList.size();
	}
	public synchronized SchedTask[] getTasks(){
		return (SchedTask[]) taskList.toArray(new SchedTask[0]);
	}
	public synchronized void clear() {
		while (taskList.size() > 0) {
			taskList.removeLast();
		}
	}

	/**
	 * The loop stops when the interrupt flag is set, or when an interrupt arrives during the
	 * sleep.
	 */
	public void run() {
		SchedTask t;
		while (!Thread.currentThread().isInterrupted()) {
			t = getTask();
			if (t == null) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			} else {
				t.exec();
				// A task whose hasTimes is false is dropped after this run.
				if (t.hasTimes())
					releaseTask(t);
			}
		}
	}

}
