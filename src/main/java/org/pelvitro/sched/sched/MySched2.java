/*
 * A sample task like MySched, but without the pause: it reports -1 runs and a 5000 interval, and
 * prints a timestamp.
 */
package org.pelvitro.sched.sched;

import java.util.Date;

public class MySched2 implements Schedulable {
	public MySched2(){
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
		System.out.println("Test schedule2."+new Date().toString());
	}
}
