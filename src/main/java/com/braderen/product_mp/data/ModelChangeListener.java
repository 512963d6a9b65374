/*
 * Callback through which objects learn that a SearchProgressModel has changed.
 */
package com.braderen.product_mp.data;

public interface ModelChangeListener {
	public void modelChanged(SearchProgressModel aModel);
}
