/*
 * A background thread that pulls jobs from a JobSource into a pending list and starts each one on
 * a new thread in its own ThreadGroup, keeping started minus finished below the source's thread
 * limit. run loops until the source stops: it refills and dispatches when there is room and sleeps
 * otherwise. Each job thread runs the job, reports to jobFinished and bumps the finished count,
 * the shared counter behind canStartJob, hasWork and getActiveCount.
 */
package com.braderen.product_mp.control;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.ListIterator;

public class JobScheduler extends Thread {
	private LinkedList pending;
	private ReferenceQueue refQueue;

	private boolean running = true;
	
	private int startedCount = 0;
	private int finishedCount = 0;
	
	private JobSource source;
	private ThreadGroup threadGroup;
	private int currentWeight;
	
	private final int maxConcurrent;
	
	public JobScheduler(JobSource source, int maxPending) {
		this.source = source;
		this.threadGroup = new ThreadGroup("Scheduled Job Threads");
		maxConcurrent = maxPending;
		pending = new LinkedList();
	}
	
	
	public void submit(Job job) {
		pending.add(job);
	}
	
	public void submitAll(LinkedList jobList) {
		ListIterator iter = jobList.listIterator();
		while(iter.hasNext()) {
			Object next = iter.next();
			pending.addLast(next);
		}
	}
	
	public void startScheduler() {
		this.start();
	}
	
	public void trackSelf() {
		WeakReference ref = new WeakReference(this,refQueue);
	}
	
	
	public void run() {
		do {
			if(canStartJob()) {
				try {
					fillPending();
					dispatchJobs();
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			}
			else {
				try {
					// Back-off uses the last dispatched job's weight and integer division: weight
					// 4 with 10 threads sleeps 4 * 5 = 20 ms, and 1 thread gives 0.
					Thread.sleep((currentWeight*(source.getMaxThreads()/2)));
				}
				catch(InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		while(source.keepRunning());

		// Jobs still pending when the source stops are dropped and never started.
		pending.clear();
		running = false;
	}
	
	
	
	private boolean canStartJob() {
		return(startedCount-finishedCount) < source.getMaxThreads();
	}
	
	public boolean isRunning() {
		return running;
	}
	public synchronized boolean hasWork() {
		return(startedCount != finishedCount) || (pending.size() > 0);
	}
	
	private synchronized void incrementStarted() {
		startedCount++;
	}
	private synchronized void incrementFinished() {
		finishedCount++;
	}
	public synchronized int getActiveCount() {
		return startedCount-finishedCount;
	}
	
	
	private void fillPending() {
		// The bound shrinks as pending grows while i rises: with maxConcurrent 10 and an empty
		// list, one call adds at most 5 jobs, and a null job ends the fill early.
		for(int i=0; i<(maxConcurrent-pending.size()) && source.hasNextJob(); i++) {
			Job job = source.nextJob();
			if(job == null) break;
			
			pending.addLast(job);
		}
	}
	
	
	private void dispatchJobs() {
		for(int i=0; i<pending.size() && (startedCount-finishedCount) < source.getMaxThreads(); i++) {
			final Job job = (Job)pending.removeFirst();
			currentWeight = job.getWeight();
			Runnable run = new Runnable() {
				public void run() {
					job.execute();
					source.jobFinished(job);
					
					incrementFinished();
					WeakReference ref = new WeakReference(job);
				}
			};
			
			Thread thread = new Thread(threadGroup,run);
			WeakReference ref = new WeakReference(thread, refQueue);
			// Counted before start, so the job is included in the active count before it can
			// finish.
			incrementStarted();
			thread.start();
		}
	}
	
}
