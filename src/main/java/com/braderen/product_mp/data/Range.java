/*
 * Represents an integer start/end pair with a display label, ordered by start and then by end so
 * that ranges can be sorted.
 */
package com.braderen.product_mp.data;

public class Range implements Comparable
{

  public Range()
  {

  }

  public Range(int theStart, int theEnd)
  {
    itsStartPos = theStart;
    itsEndPos = theEnd;
    // The label is set only here; later setStartPos or setEndPos calls leave it as it is, so
    // Range(3, 9) keeps "3 - 9".
    itsDescription = theStart + " - " + theEnd;
  }

  public String getDescription()
  {
    return itsDescription;
  }

  public void setDescription(String theDescription)
  {
    itsDescription = theDescription;
  }

  private int itsStartPos;

  private int itsEndPos;

  public int getStartPos()
  {
    return itsStartPos;
  }

  public void setStartPos(int theStartPos)
  {
    this.itsStartPos = theStartPos;
  }

  public int getEndPos()
  {
    return itsEndPos;
  }

  public void setEndPos(int theEndPos)
  {
    this.itsEndPos = theEndPos;
  }

  public int getRangeGap()
  {
    // Gives an inclusive length that ignores direction: Range(10, 4) gives |4 - 10| + 1 = 7, and
    // equal ends give 1.
    return Math.abs(itsEndPos - itsStartPos) + 1;
  }

  private String itsDescription;

  public int compareTo(Object theObj)
  {
    // Throws ClassCastException for a non-Range argument. By this order Range(2,5) sorts before
    // Range(2,8), which sorts before Range(3,1).
    Range aRangeObj = (Range) theObj;
    // Order by start position, then by end position
    if (aRangeObj.getStartPos() == this.getStartPos())
    {
      if (aRangeObj.getEndPos() == this.getEndPos())
        return 0;

      if (this.getEndPos() < aRangeObj.getEndPos())
        return -1;
      else
        return +1;
    }
    else if (this.getStartPos() < aRangeObj.getStartPos())
      return -1;

    return +1;
  }

}
