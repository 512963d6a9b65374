// Stand-in for the maker's oligo library (oligo.data): a dimer of two strands and its free energy.
package com.braderen.oligo.data;

public class Dimer
{
    private final String upper, middle, lower;
    private final float dg;
    private final boolean threePrimeEnd;

    public Dimer(String upper, String middle, String lower, float dg, boolean threePrimeEnd)
    {
        this.upper = upper;
        this.middle = middle;
        this.lower = lower;
        this.dg = dg;
        this.threePrimeEnd = threePrimeEnd;
    }

    public String getUpperFragment() { return upper; }
    public String getMiddleString() { return middle; }
    public String getLowerFragment() { return lower; }
    public float getDg() { return dg; }
    public boolean is3PrimeEnd() { return threePrimeEnd; }
}
