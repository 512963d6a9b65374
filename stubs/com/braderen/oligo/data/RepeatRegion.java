// Stand-in for the maker's oligo library (oligo.data): the positions a repeat covers.
package com.braderen.oligo.data;

import java.util.Collection;
import java.util.TreeSet;

public class RepeatRegion
{
    private final TreeSet regionSet = new TreeSet();

    public RepeatRegion(int from, int to)
    {
        for (int i = from; i <= to; i++)
            regionSet.add(Integer.valueOf(i));
    }

    public Collection getRegionSet() { return regionSet; }
}
