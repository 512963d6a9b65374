/*
 * Holds the values of one selected row of the sequence list: sequence number, table row index,
 * accession, length and SNP status.
 */
package com.braderen.product_mp.data;

/**
 * One selected row of the sequence list.
 */
public class SelectedSeqInfo
{
  /**
   * Boxed once in the constructor, so getSeqNoObj returns the same Integer object on each call.
   */
  private Integer itsSeqNo;
  private int itsTableIndex;
  private String itsAccNo;
  private int itsSeqLength;
  private String itsSnpStatus;

  public SelectedSeqInfo(int theSeqNo, int theTableIndex, String theAccNo, int theSeqLength, String theSnpStatus)
  {
    itsSeqNo = Integer.valueOf(theSeqNo);
    itsTableIndex = theTableIndex;
    itsAccNo = theAccNo;
    itsSeqLength = theSeqLength;
    itsSnpStatus = theSnpStatus;
  }

  public Integer getSeqNoObj()
  {
    return itsSeqNo;
  }

  public int getTableIndex()
  {
    return itsTableIndex;
  }

  public String getAccNo()
  {
    return itsAccNo;
  }

  public int getSeqLength()
  {
    return itsSeqLength;
  }

  public String getSnpStatus()
  {
    return itsSnpStatus;
  }
}
