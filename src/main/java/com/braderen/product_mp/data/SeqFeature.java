package com.braderen.product_mp.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A feature read from a GenBank record, with its position in the sequence and its qualifiers.
 */
public class SeqFeature extends Feature
{
  /**
   * The strings start empty rather than null, and the positions start at 0.
   */
  private String itsFeatureType = "";
  private String itsLocationDescription = "";
  private int itsFeatureNo;
  /**
   * Set here but not read in this class. SequenceDao passes the sequence number on its own when
   * storing.
   */
  private int itsSeqNo;
  private int itsStartPos;
  private int itsEndPos;
  private List itsQualifierList = new ArrayList();

  public SeqFeature()
  {
  }

  /**
   * The feature key is the feature type, so a CDS feature is recognised by either name.
   */
  public String getFeatureKey()
  {
    return itsFeatureType;
  }

  public void setFeatureType(String theType)
  {
    itsFeatureType = theType;
  }

  public String getFeatureType()
  {
    return itsFeatureType;
  }

  public void setLocationDescription(String theLocation)
  {
    itsLocationDescription = theLocation;
  }

  public String getLocationDescription()
  {
    return itsLocationDescription;
  }

  /**
   * Together with the sequence number, this ties each qualifier row to its feature.
   */
  public void setFeatureNo(int theFeatureNo)
  {
    itsFeatureNo = theFeatureNo;
  }

  public int getFeatureNo()
  {
    return itsFeatureNo;
  }

  public void setSeqNo(int theSeqNo)
  {
    itsSeqNo = theSeqNo;
  }

  public void setStartPos(int thePos)
  {
    itsStartPos = thePos;
  }

  public int getStartPos()
  {
    return itsStartPos;
  }

  public void setEndPos(int thePos)
  {
    itsEndPos = thePos;
  }

  public int getEndPos()
  {
    return itsEndPos;
  }

  public void addQualifier(Qualifier theQualifier)
  {
    itsQualifierList.add(theQualifier);
  }

  /**
   * Returns the live list, so qualifiers added through it stay with the feature.
   */
  public List getQualifierList()
  {
    return itsQualifierList;
  }
}
