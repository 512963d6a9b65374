/*
 * When started, runs refresh() on the Refreshable given to the constructor, in this separate
 * thread.
 */
package com.braderen.product_mp.utility;

/**
 * A utility thread.
 */

public class TaskThread extends Thread {
	private Refreshable t = null;

	public TaskThread() {
		super();
	}

	public TaskThread(Refreshable tab) {
		super();
		this.t = tab;
	}

	@Override
	public void run() {
		t.refresh();
	}
}
