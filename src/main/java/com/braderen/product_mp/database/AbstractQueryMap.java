package com.braderen.product_mp.database;

import java.sql.SQLException;

/**
 * Base of the query classes: each reads its queries from one section of the query file.
 */
public abstract class AbstractQueryMap
{
  protected String sectionName;

  /**
   * The result column label for the given id; the labels are the column names of the query file.
   */
  public String getStringById(int id, String name) throws SQLException
  {
    // Returns the name unchanged and does not use the id.
    return name;
  }

  public abstract void loadQueries(int seqNo);
}
