package com.braderen.product_mp.data;

import java.io.Serializable;

/**
 * The time of the last connection to the server, kept between runs.
 */
public class ConnectionTime implements Serializable
{
  /**
   * Has no fields, so its serialized form holds only the class.
   */
  public ConnectionTime()
  {
  }
}
