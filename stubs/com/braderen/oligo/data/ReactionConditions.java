// Stand-in for the maker's oligo library (oligo.data): the reaction conditions of one application mode,
// each value with its lower (LR) and upper (UR) range and its default.
package com.braderen.oligo.data;

import java.io.Serializable;

public class ReactionConditions implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** Per mode 1..9: nucleic acid (nM), monovalent (mM), Mg (mM), temperature and beacon temperature (C). */
    private static final float[][] DEFAULTS = {
        {250f, 50f, 1.5f, 25f, 55f},   // 1 default
        {200f, 50f, 4f, 25f, 55f},     // 2 molecular beacon
        {250f, 50f, 5f, 25f, 55f},     // 3 TaqMan
        {250f, 50f, 1.5f, 25f, 55f},   // 4 AlphaScreen
        {250f, 50f, 1.5f, 25f, 55f},   // 5 tagged primers
        {100f, 50f, 2.5f, 25f, 55f},   // 6 sequencing
        {250f, 50f, 1.5f, 25f, 55f},   // 7 in-vitro expression
        {200f, 50f, 3f, 25f, 55f},     // 8 FRET
        {200f, 50f, 3f, 25f, 55f},     // 9 SYBR Green
    };

    private final float[] defaults;
    private float nucleicAcidConc, monovalentConc, mgConc, temperature, beaconTemperature;

    public ReactionConditions(int mode)
    {
        defaults = DEFAULTS[(mode >= 1 && mode <= DEFAULTS.length) ? mode - 1 : 0];
        nucleicAcidConc = defaults[0];
        monovalentConc = defaults[1];
        mgConc = defaults[2];
        temperature = defaults[3];
        beaconTemperature = defaults[4];
    }

    public float getNucleicAcidConc() { return nucleicAcidConc; }
    public float getNucleicAcidConcLR() { return 0.01f; }
    public float getNucleicAcidConcUR() { return 100000f; }
    public float getNucleicAcidConcDefault() { return defaults[0]; }
    public void setNucleicAcidConc(float value) { nucleicAcidConc = value; }

    public float getMonovalentConc() { return monovalentConc; }
    public float getMonovalentConcLR() { return 1f; }
    public float getMonovalentConcUR() { return 1000f; }
    public float getMonovalentConcDefault() { return defaults[1]; }
    public void setMonovalentConc(float value) { monovalentConc = value; }

    public float getMgConc() { return mgConc; }
    public float getMgConcLR() { return 0f; }
    public float getMgConcUR() { return 100f; }
    public float getMgConcDefault() { return defaults[2]; }
    public void setMgConc(float value) { mgConc = value; }

    public float getTemperature() { return temperature; }
    public float getTemperatureLR() { return 0f; }
    public float getTemperatureUR() { return 100f; }
    public float getTemperatureDefault() { return defaults[3]; }
    public void setTemperature(float value) { temperature = value; }

    public float getBeaconTemperature() { return beaconTemperature; }
    public float getBeaconTempLR() { return 0f; }
    public float getBeaconTempUR() { return 100f; }
    public float getBeaconTempDefault() { return defaults[4]; }
    public void setBeaconTemperature(float value) { beaconTemperature = value; }

    /** The Na+ equivalent of the default concentrations in M: [monovalent] + 4 * sqrt([Mg]). */
    public float getSaltEquivDefault()
    {
        return 0.001f * defaults[1] + 4f * (float)Math.sqrt(0.001f * defaults[2]);
    }
}
