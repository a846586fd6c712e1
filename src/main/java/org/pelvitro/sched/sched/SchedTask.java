/*
 * Tracks one Schedulable under a task id, counting runs and the last start time so a poller can
 * check timeToExec() before calling exec().
 */
package org.pelvitro.sched.sched;

import org.pelvitro.util.FDate;

//一个任务id下的一个Schedulable
public class SchedTask {
	private String taskId;
	private Schedulable sched;
	private int execTimes = 0;
	/**
	 * -1 marks never run, making timeToExec() true at once.
	 */
	private long lastExec = -1;

	public SchedTask(String taskId, Schedulable sched) {
		this.taskId = taskId;
		this.sched = sched;
	}

	public String getTaskId() {
		return taskId;
	}

	//还有执行次数,getSchedTimes()小于0为不限
	public boolean hasTimes() {
		return sched.getSchedTimes() < 0 || execTimes < sched.getSchedTimes();
	}

	//新任务立即执行,之后距上次开始执行getInterval()毫秒再执行
	public boolean timeToExec() {
		return hasTimes() && (lastExec < 0 || FDate.getNow() - lastExec >= sched.getInterval());
	}

	public void exec() {
		// Stamped and counted before run(), so the interval runs from the start time and a run
		// that throws still counts.
		lastExec = FDate.getNow();
		execTimes++;
		sched.run();
	}
}
