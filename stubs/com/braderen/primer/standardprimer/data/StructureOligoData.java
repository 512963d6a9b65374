// Stand-in for the maker's primer library (primer.standardprimer.data): one cell of a structure table, with
// up to three strands and the colour type of each (0 sense, 1 antisense, -1 keep the colour).
package com.braderen.primer.standardprimer.data;

public class StructureOligoData
{
    /** 1 or 2: which primer of the pair is drawn on top. */
    private static int forPrimer = 1;
    private String upperVal = "", midVal = "", midVal2 = "", lowerVal = "";
    private int upperType = -1, midType = -1, midType1 = -1, lowerType = -1;
    private int checked;

    public static void setForPrimer(int mode) { forPrimer = mode; }

    private static int typeOf(boolean sense) { return (sense == (forPrimer == 1)) ? 0 : 1; }

    public void setMidVal(String value) { midVal = value; midType = -1; }
    public void setMidVal(String value, boolean sense) { midVal = value; midType = typeOf(sense); }
    public void setUpperVal(String value, boolean sense) { upperVal = value; upperType = typeOf(sense); }
    public void setLowerVal(String value, boolean sense) { lowerVal = value; lowerType = typeOf(sense); }
    public String getUpperVal() { return upperVal; }
    public int getUpperType() { return upperType; }
    public String getMidVal() { return midVal; }
    public int getMidType() { return midType; }
    public String getMidVal2() { return midVal2; }
    public int getMidType1() { return midType1; }
    public String getLowerVal() { return lowerVal; }
    public int getLowerType() { return lowerType; }
    public int getChecked() { return checked; }
}
