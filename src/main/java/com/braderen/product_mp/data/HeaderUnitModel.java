package com.braderen.product_mp.data;

/**
 * A table header value: a title with its unit and the images of its sort states.
 */
public class HeaderUnitModel
{
  private String itsHeader;
  private String itsUnit;

  public HeaderUnitModel(String theHeader, String theUnit)
  {
    itsHeader = theHeader;
    itsUnit = theUnit;
  }

  public String getHeader()
  {
    return itsHeader;
  }

  public String getUnit()
  {
    return itsUnit;
  }

  /**
   * The three image names are the same for every header; only the title and unit vary.
   */
  public String getDownPath()
  {
    return "Down.gif";
  }

  public String getUpPath()
  {
    return "Up.gif";
  }

  public String getPlainPath()
  {
    return "Plain.gif";
  }
}
