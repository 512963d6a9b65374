/*
 * Holds one homology hit: reference, definition, score and e-value as strings, plus a list of
 * HomologyRegion objects. The five-argument constructor parses the e-value and unchecks the hit
 * when it is zero or below. getRegionsSet then merges the regions of a checked hit into one sorted
 * set and gives an empty set for an unchecked one. setChecked can change the flag afterwards.
 */
package com.braderen.product_mp.data;

import java.io.Serializable;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Homology seq
 */

public class CHomologySeq  implements Serializable 
{

	
	static final long serialVersionUID = 130799030220706303L;
   
  private String itsLink = "";
	
  private String itsSeqDefinition = "";
  private String itsSeqReference = "";
  
  private String itsScore = "";
  
  private String itsEValue = "";

  private List itsHomologyRegionList;

  /**
   * Starts true; the no-argument constructor keeps it so and leaves the region list null.
   */
  private boolean isChecked = true;
  
  public static final float MIN_EVALUE  = 0;
  private float itsIdentities;
  
  public String getLink() { return this.itsLink ;} 
  
  public void setLink( String link ) { this.itsLink = link; }
  
  public CHomologySeq() { }
  
  public CHomologySeq( String seqReference, String seqDefinition, String eValue,
                       List rList, String score )
  {
    itsSeqReference = seqReference;
    itsSeqDefinition = seqDefinition;
    itsEValue = eValue;
    itsHomologyRegionList = rList;
    itsScore = score;
    
    // An e-value of 0.0 gives 0 <= 0 and unchecks the hit, while 1e-5 stays checked. Text that
    // fails to parse, such as abc, only prints a stack trace and leaves the hit checked.
    try{
    	float f = Float.parseFloat( itsEValue.trim() );
    	if( f <= MIN_EVALUE ) isChecked = false;
    	
    }catch( NumberFormatException e ) { e.printStackTrace();  }
    
  }
  
  public boolean isChecked() { return isChecked; }
  
  public List getHomologyRegionList() { return itsHomologyRegionList; }
  
  public String getSeqReference()     { return itsSeqReference; }
  
  public String getSeqDefinition()    { return itsSeqDefinition; }
  
  public String getScore() 						{ return itsScore; }
  
  public String getEValue() 					{ return itsEValue; }
  

  //SETTERS 
  public void setHomologyRegionList(List homologyRegionList)
  { itsHomologyRegionList = homologyRegionList; }
  
  public void setSeqReference(String seqReference)
  { itsSeqReference = seqReference; }
  
  public void setSeqDefinition(String seqDefinition)
  { itsSeqDefinition = seqDefinition; }
  
  public void setScore(String score)
  { itsScore = score; }
  
  public void setEValue(String eValue)
  { itsEValue = eValue; }
  
  public void setChecked( boolean b )
  { isChecked = b; }
  
  /**
   * Return the set of numbers representing the regions sorted
   * in ascending order
   * @return the sorted region set, empty if this sequence is not checked
   */
  public Set getRegionsSet()
  {
  	// Needs a non-null region list, set by the five-argument constructor or setHomologyRegionList;
  	// this holds even when the hit is unchecked.
  	int n = itsHomologyRegionList.size();
  	
  	// A TreeSet keeps the merged elements in ascending order and holds each value once, even when
  	// several regions share it.
  	Set s = new TreeSet();
  	for( int i=0;i< n; i++ )
  	{
  		if( isChecked )
  					s.addAll(((HomologyRegion)itsHomologyRegionList.get(i)).getRegionSet());
  	}
  	
  	return s;
  }
  
  
  public float getIdentities() 
  {
    return itsIdentities;
  }
  
  public void setIdentities(float newIdentities)
  {
    itsIdentities = newIdentities;
  }
  
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("\n");
    sb.append("seqReference" + "\t" + itsSeqReference + "\n");
    sb.append("seqDefinition" + "\t" + itsSeqDefinition + "\n");
    sb.append("score" + "\t" + itsScore + "\n");
    sb.append("eValue" + "\t" + itsEValue + "\n");
    sb.append("homologyRegionList" + "\t" + itsHomologyRegionList + "\n");
    sb.append("isChecked" + "\t" + isChecked);
    return sb.toString();
  }
}
