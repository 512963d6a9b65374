/*
 * Read-only pairing of a sequence number and an AccNo value; no member sets them, so they stay 0
 * and null.
 */
package com.braderen.product_mp.data;

public class NodeInfo
{

  private int itsSeqNo;

  private String itsAccNo;

  public int getSeqNo()
  {
    return itsSeqNo;
  }

  public String getAccNo()
  {
    return itsAccNo;
  }

}
