package com.braderen.product_mp.data;

/**
 * The layout of a well plate and the text written for a field left blank.
 */
public class WellPlateInfo
{
  private int itsPlateIdLimit;
  private int itsColNoLimit;
  private int itsRowNoLimit;
  private String itsErrorLabel;

  public WellPlateInfo(int theWellsPerPlate, int theColumns, int theRows, String theErrorLabel)
  {
    // The plate id limit is the wells-per-plate count. The column and row limits give the grid.
    itsPlateIdLimit = theWellsPerPlate;
    itsColNoLimit = theColumns;
    itsRowNoLimit = theRows;
    itsErrorLabel = theErrorLabel;
  }

  public int getPlateIdLimit()
  {
    return itsPlateIdLimit;
  }

  public int getColNoLimit()
  {
    return itsColNoLimit;
  }

  public int getRowNoLimit()
  {
    return itsRowNoLimit;
  }

  public String getErrorLabel()
  {
    return itsErrorLabel;
  }
}
