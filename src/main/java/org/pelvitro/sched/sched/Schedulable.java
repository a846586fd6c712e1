/*
 * A Runnable that also reports its run count, interval and description.
 */
package org.pelvitro.sched.sched;

public interface Schedulable extends Runnable {
	public int getSchedTimes();
	public long getInterval();
	public String getDescription();
	public void run();
}
