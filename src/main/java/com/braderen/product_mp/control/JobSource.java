/*
 * Feeds JobScheduler its jobs, its thread limit and its stop signal, and hears of each finished
 * job.
 */
package com.braderen.product_mp.control;

public interface JobSource {
	public void jobStarted(Job job);
	public void jobFinished(Job job);
	public int getMaxThreads();
	public boolean keepRunning();
	public boolean hasNextJob();
	public Job nextJob();
}
