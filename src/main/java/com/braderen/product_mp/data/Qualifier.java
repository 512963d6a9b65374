/*
 * Holds one qualifier of a sequence feature as a key/value pair, tagged with the number of the
 * feature it belongs to.
 */
package com.braderen.product_mp.data;

public class Qualifier {

    private String itsQualKey;

    private String itsValue;

    private int itsFeatureNo;

    public void setQualkey(String theQualkey)  
    {
        itsQualKey = theQualkey;
    }

    public void setValue(String theValue)  
    {
        itsValue = theValue;
    }

    public void setFeatureNo(int theFeatureNo)  
    {
        itsFeatureNo = theFeatureNo;
    }

    public String getQualkey()  
    {
        return itsQualKey;
    }

    public String getValue()  
    {
        return itsValue;
    }

    public int getFeatureNo(int theQualKeyNo)  
    {
        return itsFeatureNo;
    }
    
    /**
     * Builds one line with a tab before each label and its value. Unset string fields appear as
     * the text null, because StringBuffer.append writes a null reference that way.
     */
    public String toString() {
        StringBuffer aBuf = new StringBuffer();
        
        aBuf.append("\tQualkey: ");
        aBuf.append(itsQualKey);
        aBuf.append("\tValue: ");
        aBuf.append(itsValue);
        aBuf.append("\tFeatureNo: ");
        aBuf.append(itsFeatureNo);
        
        return aBuf.toString();
    }

}
