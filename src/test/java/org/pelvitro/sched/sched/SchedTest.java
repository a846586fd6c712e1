/*
 * Runs Schedulable tasks from a SchedTaskQueue on threads grouped under a SchedThreadPool. It
 * checks that a task runs its set number of times and then leaves the queue, and that a task's
 * exception reaches the listener passed to the pool.
 */
package org.pelvitro.sched.sched;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class SchedTest {

	/**
	 * Counts each run and, when fail is set, throws that same exception on every run; the interval
	 * is fixed at 50.
	 */
	static class Task implements Schedulable {
		AtomicInteger runs = new AtomicInteger();
		int times;
		RuntimeException fail;

		Task(int times, RuntimeException fail) {
			this.times = times;
			this.fail = fail;
		}

		public int getSchedTimes() {
			return times;
		}

		public long getInterval() {
			return 50;
		}

		public String getDescription() {
			return "test";
		}

		public void run() {
			runs.incrementAndGet();
			if (fail != null)
				throw fail;
		}
	}

	@Test
	public void runsItsTimesThenLeavesQueue() throws Exception {
		Task task = new Task(2, null);
		SchedTaskQueue queue = new SchedTaskQueue();
		queue.addTask(new SchedTask("t", task));
		SchedThreadPool pool = new SchedThreadPool("test", null);
		new Thread(pool, queue).start();
		new Thread(pool, queue).start();
		// The sleep gives both runs time to finish before the pool's threads are interrupted.
		Thread.sleep(600);
		pool.interrupt();
		assertEquals(2, task.runs.get());
		assertEquals(0, queue.getActiveCount());
	}

	@Test
	public void failingTaskReachesListener() throws Exception {
		CountDownLatch died = new CountDownLatch(1);
		AtomicReference<Throwable> error = new AtomicReference<Throwable>();
		SchedThreadPool pool = new SchedThreadPool("test", (group, t, e) -> {
			error.set(e);
			died.countDown();
		});
		SchedTaskQueue queue = new SchedTaskQueue();
		RuntimeException fail = new RuntimeException("boom");
		// The task is given a times value of -1, and the test only waits for the first run's
		// exception to reach the listener.
		queue.addTask(new SchedTask("bad", new Task(-1, fail)));
		new Thread(pool, queue).start();
		assertTrue(died.await(5, TimeUnit.SECONDS));
		assertSame(fail, error.get());
	}
}
