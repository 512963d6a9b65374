package com.braderen.product_mp.data;

import java.io.Serializable;

/**
 *Defines a codon bean across the app
 */


public class Codon implements  Comparable, Serializable
{

	private String itsCodonStr;
	private boolean isSelectedCodon;
	private boolean isStartCodon;
	
	/**
	 * @param acodonstr the codon string.
	 */
	public Codon( String acodonstr , boolean isSelected, boolean isStart ) 
	{
		itsCodonStr = acodonstr;
		isSelectedCodon = isSelected;
		isStartCodon = isStart;
	}

	
	public void setSelected( boolean b ){ isSelectedCodon = b; }
	public void setStartCodon( boolean b ) { isStartCodon = b; }
	
	public boolean isSelected(){ return isSelectedCodon; }
	public boolean isStartCodon(){ return isStartCodon; }
	
	/**
	 * Compares this object with another Codon
	 * @param o the Codon to compare.
	 * @return a negative number, zero or a positive number if the string in this object is less,
	 * equal or greater than the string in o.
	 */
	public int compareTo( Object o )
	{
		Codon acd = (Codon) o;
		
		// Orders by codon text only, while equals also compares the selected and start flags.
		return this.itsCodonStr .compareTo( acd.itsCodonStr );
	}
	
	public boolean equals( Object o )
	{
		// The cast runs before the null check, so a non-Codon argument throws ClassCastException.
		Codon acd = (Codon) o;
		if( acd == null ) return false;
		
		if( this.itsCodonStr.equals( acd.itsCodonStr ) &&
				this.isSelectedCodon == acd.isSelectedCodon &&
				acd.isStartCodon == this.isStartCodon ) return true;
		return false;
	}
  	
	public int hashCode()
	{
		// Based on the codon text, so equal Codons hash alike.
		return itsCodonStr.hashCode() + 2;
	}
	
	public String toString()
	{
		return itsCodonStr;
	}
}
