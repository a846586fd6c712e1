/*
 * A sample task that reports -1 runs and a 5000 interval, prints a timestamp, then sleeps ten
 * seconds.
 */
package org.pelvitro.sched.sched;

import java.util.Date;

public class MySched implements Schedulable {
	public MySched(){
	}
	public int getSchedTimes(){
		return -1;
	}
	public long getInterval(){
		return 5*1000;
	}
	public String getDescription(){
		return "MyTest";
	}
	public void run(){
		System.out.println("Test schedule."+new Date().toString());
		try {
			Thread.sleep(10*1000);
		} catch (Exception e) {
		}
	}
}
