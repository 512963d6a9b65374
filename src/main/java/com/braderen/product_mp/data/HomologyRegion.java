package com.braderen.product_mp.data;

import java.util.Collection;
import java.util.TreeSet;

/**
 * The query positions, from and to inclusive, that one BLAST hit covers.
 */
public class HomologyRegion
{
  private int itsFrom;
  private int itsTo;

  public HomologyRegion(int theFrom, int theTo)
  {
    // The two ends may come in either order: (120, 80) is kept as 80 - 120.
    itsFrom = Math.min(theFrom, theTo);
    itsTo = Math.max(theFrom, theTo);
  }

  public Collection getRegionSet()
  {
    TreeSet set = new TreeSet();
    // One Integer per position, so the set grows with the region's length.
    for (int i = itsFrom; i <= itsTo; i++)
      set.add(Integer.valueOf(i));
    return set;
  }

  public String toString()
  {
    return itsFrom + " - " + itsTo;
  }
}
