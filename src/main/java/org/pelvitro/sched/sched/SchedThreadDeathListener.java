/*
 * Callback told which pool thread died and which throwable caused it.
 */
package org.pelvitro.sched.sched;

public interface SchedThreadDeathListener {
	public void notifyThreadEvent(SchedThreadPool threadGroup,Thread t,Throwable e);
}
