/*
 * A unit of work that JobScheduler runs on its own thread; getWeight scales the scheduler's
 * back-off sleep.
 */
package com.braderen.product_mp.control;

public interface Job {
	public void execute();
	public int getWeight();
	public Object getResult();
}
