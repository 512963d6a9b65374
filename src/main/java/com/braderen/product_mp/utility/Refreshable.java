/*
 * Declares a single refresh method, taking no arguments and returning nothing, for classes that
 * can be asked to refresh.
 */
package com.braderen.product_mp.utility;

public interface Refreshable
{
  public void refresh();
}
