// Stand-in for the maker's oligo library (oligo.data): the secondary structures of a primer pair.
package com.braderen.oligo.data;

import java.util.ArrayList;
import java.util.Collection;

public class SecStructure
{
    private final String accNo, sensePrimer, antiSensePrimer;
    private final Collection senseDimers = new ArrayList(), antiSenseDimers = new ArrayList(), crossDimers = new ArrayList();
    private final Collection senseHairpins = new ArrayList(), antiSenseHairpins = new ArrayList();
    private final Collection senseRuns = new ArrayList(), antiSenseRuns = new ArrayList();
    private final Collection senseRepeats = new ArrayList(), antiSenseRepeats = new ArrayList();

    public SecStructure(String accNo, String sensePrimer, String antiSensePrimer)
    {
        this.accNo = accNo;
        this.sensePrimer = sensePrimer;
        this.antiSensePrimer = antiSensePrimer;
    }

    public String getAccNo() { return accNo; }
    public String getSensePrimer() { return sensePrimer; }
    public String getAntiSensePrimer() { return antiSensePrimer; }
    public Collection getSenseDimerList() { return senseDimers; }
    public Collection getAntiSenseDimerList() { return antiSenseDimers; }
    public Collection getCrossDimerList() { return crossDimers; }
    public Collection getSenseHairPinList() { return senseHairpins; }
    public Collection getAntiSenseHairPinList() { return antiSenseHairpins; }
    public Collection getSenseRunList() { return senseRuns; }
    public Collection getAntiSenseRunList() { return antiSenseRuns; }
    public Collection getSenseRepeatList() { return senseRepeats; }
    public Collection getAntiSenseRepeatList() { return antiSenseRepeats; }
}
