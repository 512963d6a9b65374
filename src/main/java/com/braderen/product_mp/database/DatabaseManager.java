/*
 * Keeps the project's database connection and the query reader in static fields shared by the
 * whole application.
 */
package com.braderen.product_mp.database;

/**
 * Hands out the open project database and the query reader.
 */
public class DatabaseManager
{
  private static DatabaseConnection connection;
  private static QueryReader queryReader;

  public static void setConnection(DatabaseConnection theConnection)
  {
    connection = theConnection;
  }

  public static DatabaseConnection getConnection()
  {
    return connection;
  }

  /**
   * Synchronized so that two threads cannot each build a reader; the query file is read on the
   * first call and reused afterwards.
   */
  public static synchronized QueryReader getQueryReader()
  {
    if (queryReader == null)
      queryReader = new QueryReader("/com/braderen/product_mp/database/queries.ini");
    return queryReader;
  }
}
