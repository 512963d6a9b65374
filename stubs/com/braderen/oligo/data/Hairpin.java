// Stand-in for the maker's oligo library (oligo.data): a hairpin of one strand; drawn like a dimer.
package com.braderen.oligo.data;

public class Hairpin extends Dimer
{
    public Hairpin(String upper, String middle, String lower, float dg, boolean threePrimeEnd)
    {
        super(upper, middle, lower, dg, threePrimeEnd);
    }
}
