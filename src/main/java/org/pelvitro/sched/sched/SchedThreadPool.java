/*
 * A thread group that first applies the default ThreadGroup handling to an uncaught throwable,
 * then reports the thread and throwable to its listener. It skips the listener for ThreadDeath, or
 * when no listener was given.
 */
package org.pelvitro.sched.sched;

public class SchedThreadPool extends ThreadGroup {
	protected SchedThreadDeathListener listener;
	public SchedThreadPool(String name,SchedThreadDeathListener l) {
		super(name);
		listener=l;
	}
	public void uncaughtException(Thread t,Throwable e){
		super.uncaughtException(t, e);
		if((!(e instanceof ThreadDeath))&&listener!=null)
			listener.notifyThreadEvent(this, t, e);

	}
	public String toString(){
		return super.toString();
	}
	public int activeCount() {
		return super.activeCount();
	}
}
