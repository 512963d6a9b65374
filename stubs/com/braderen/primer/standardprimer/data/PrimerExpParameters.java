// Stand-in for the maker's primer library (primer.standardprimer.data): what a primer export writes.
package com.braderen.primer.standardprimer.data;

public class PrimerExpParameters
{
    private final boolean ampliconBases;

    public PrimerExpParameters(boolean ampliconBases)
    {
        this.ampliconBases = ampliconBases;
    }

    public boolean isAmpliconBases() { return ampliconBases; }
}
