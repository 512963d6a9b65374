/*
 * Names one well by plate, row and column, each kept as text and set separately.
 */
package com.braderen.product_mp.data;

/**
 * A well of a plate: plate number, row letter and column number.
 */
public class WellID
{
  private String itsPlateId;
  private String itsRowNo;
  private String itsColNo;

  public void setPlateId(String thePlateId)
  {
    itsPlateId = thePlateId;
  }

  public String getPlateId()
  {
    return itsPlateId;
  }

  public void setRowNo(String theRowNo)
  {
    itsRowNo = theRowNo;
  }

  public String getRowNo()
  {
    return itsRowNo;
  }

  public void setColNo(String theColNo)
  {
    itsColNo = theColNo;
  }

  public String getColNo()
  {
    return itsColNo;
  }

  /**
   * Row and column join without a space: plate 2, row B, column 7 prints as "2 B7"; an unset part
   * prints as null.
   */
  public String toString()
  {
    return itsPlateId + " " + itsRowNo + itsColNo;
  }
}
