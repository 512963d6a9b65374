package com.braderen.product_mp.data;

import java.io.Serializable;

/**
 *
 * <p>CDSInfo is a small class to define the border of the CDS.
 * This class contaminates a class dependecy in Bio-Sequence since it is to define the
 * borders that a BioSequence has. If a BioSequence has undefined borders for the sequence then
 * it must have defined an undefined start and end pos of indices (-1,-1) </p>
 *
 */

public class CDSInfo implements Serializable , Comparable
{

  /**
   * Positions are 1-based like FIRST_BASE; -1 in all fields means the borders are undefined.
   */
  static final long serialVersionUID = 776811663426010060L;
  
  public final static int NONE_UTR_PRESENT_TYPE  = 0;
  public final static int BOTH_UTR_PRESENT_TYPE  = 1;
  public final static int PRIME_3_UTR_PRESENT_TYPE = 2;
  public final static int PRIME_5_UTR_PRESENT_TYPE = 3;
  public final static int FIRST_BASE = 1;


	/** start and end positions relative to sequence.
	 * i. seq: "ACCTTTGGATGCTAGTATCTACGTATGCGAC"
	 *          |     ||        | 
	 *          cds-start        cds-end
 	 *     where :
	 *     cds-start = 3 and cds-end = 15
	 */
  protected int itsCDSStartPos;
  protected int itsCDSEndPos;
  protected int itsSeqLength;

  public CDSInfo()
  {
    itsCDSStartPos = -1;
    itsCDSEndPos = -1;
    itsSeqLength = -1;
  }
  
  public CDSInfo( int start, int end, int seqLength)
  {
    itsCDSStartPos = start;
    itsCDSEndPos = end;
    itsSeqLength = seqLength;
  }
  
  public int getCDSStartPos(){ return itsCDSStartPos; }
  public int getCDSEndPos(){ return itsCDSEndPos; }
  public int getSeqLength(){ return itsSeqLength; }
  
  public void setSeqLength( int seqLength ){ itsSeqLength = seqLength; }
  public void setCDSStartPos(int pos) { itsCDSStartPos = pos; }
  public void setCDSEndPos( int pos) { itsCDSEndPos = pos; }
  
  public int compareTo( Object o ){
  	CDSInfo other = (CDSInfo) o;
  	
  	// Orders by start position, then by end position.
  	if( other.getCDSStartPos()	< this.getCDSStartPos() ) return 1;
  	else if( other.getCDSStartPos( ) > this.getCDSStartPos( ) ) return -1;
  	else if( other.getCDSEndPos() < this.getCDSEndPos()  ) return 1;
  	else  if( other.getCDSEndPos() > this.getCDSEndPos()  ) return -1;
  	return 0;
  }
  
  /**
   * returns CDSInfo.BOTH_UTR_PRESENT_TYPE
   *         CDSInfo.PRIME_3_UTR_PRESENT_TYPE,
   *         CDSInfo.PRIME_5_UTR_PRESENT_TYPE
   *         CDSInfo.NONE_UTR_PRESENT_TYPE
   */
  public int getUTRType(){
  	int utrtype = -1;
  	boolean left=false;
  	boolean right=false;
  	// A CDS starting at base 1 has no 5' UTR, and one ending at the sequence length has no 3' UTR;
  	// for example, 1..300 in a 300-base sequence gives NONE_UTR_PRESENT_TYPE.
  	if( getCDSStartPos() == CDSInfo.FIRST_BASE ) left = true;
  	if( getCDSEndPos() == getSeqLength() ) right = true;
  	
  	if( left && right ) utrtype = NONE_UTR_PRESENT_TYPE;
  	else if( left ) utrtype = PRIME_3_UTR_PRESENT_TYPE;
  	else if( right ) utrtype = PRIME_5_UTR_PRESENT_TYPE;
  	else utrtype = BOTH_UTR_PRESENT_TYPE;
  	
  	return utrtype;
  }
  
  public String toString(){
  	String s="";
  	// Undefined borders print as a single space; defined ones print as, e.g., "3...15".
  	if( itsCDSStartPos != -1 && itsCDSEndPos != -1 ) 
  				s = itsCDSStartPos+"..."+itsCDSEndPos;	
  	else s+= " ";
  	return s;
  }
}
