package com.braderen.product_mp.database;

/**
 * Whether a project database is open.
 */
public class DatabaseStatus
{
  /**
   * DatabaseAccess sets this true on open and false on disconnect.
   */
  public static boolean projectOpen = false;
}
