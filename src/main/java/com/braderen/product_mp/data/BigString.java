/*
 * Keeps sequence text as raw bytes in a growable buffer, appended through add and read back
 * through substring, indexOf and toString, which decode them as US-ASCII.
 */
package com.braderen.product_mp.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Holds a possibly large bio-sequence as bytes.
 * The containing string is kept in a ByteArrayOutputStream
 */

public class BigString 
{
  private ByteArrayOutputStream itsByteArray;

  public ByteArrayOutputStream getStream(){ return itsByteArray; }
  
  public BigString(){ itsByteArray = new ByteArrayOutputStream(); }
  
  public BigString( BigString bs )
  {
  	// Shares the other object's stream instead of copying it, so an add or reset on either one
  	// shows in both.
  	this.itsByteArray = bs.getStream();
  }
  
  public BigString( String s )
  {
  	itsByteArray = new ByteArrayOutputStream();
  	try{
  		// getBytes uses the platform charset while reads decode US-ASCII; for base letters such as
  		// ACGT both use one byte per character, so length counts bases.
  		itsByteArray.write( s.getBytes() );
  	}catch( IOException e ) { e.toString(); }
  }
  
  public void add( String s )
  {
  	try{
  		itsByteArray.write( s.getBytes() );
  	}catch( IOException e ) { e.toString(); } 
  }
  
  public void add( byte[] b )
  {
  	try{
  		itsByteArray.write( b );
  	}catch( IOException e ) { e.toString(); } 
  }
  
  public String substring( int from, int to )
  {
  	String s = "";
  	try{
  		byte[] b = itsByteArray.toByteArray();
  		// Copies the whole buffer each call and decodes to-from bytes starting at from: from 0, to
  		// 3 on ATGC gives ATG.
  		s = new String( b, from, to-from, "US-ASCII"  );
  	}catch( UnsupportedEncodingException e ) { e.printStackTrace(); }
  	return s;
  }
  
  public int length() {return itsByteArray.size(); }
  
  public void reset(){ itsByteArray.reset(); }
  
  public int indexOf( String s  )
  {
  	BigString bs = new BigString( s );
  	return this.toString().indexOf( bs.toString() );
  }
  
  public int indexOf( String s , int from )
  {
  	BigString bs = new BigString( s );
  	return this.toString().indexOf( bs.toString(), from );
  }
  
  public byte[] toByteArray(){ return itsByteArray.toByteArray(); }
  
  public String toString() 
  { 
  	String s = "";
  	
  	try{
  		s = new String( itsByteArray.toByteArray(), "US-ASCII" );
  	} catch( UnsupportedEncodingException e ) { e.printStackTrace(); }
  	
  	return s; 
  }
  
  public static void main( String a[] )
  {
  	BigString bfs = new BigString();
  	
  	
  }
}
