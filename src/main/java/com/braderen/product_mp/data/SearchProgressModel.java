/*
 * Read-only view of a primer search's progress for its dialog: connection state, whether to show
 * the closing message, oligo name, four label texts, process type, counts and accession numbers.
 */
package com.braderen.product_mp.data;

/**
 * The progress of a primer search, as the search progress dialog shows it.
 */
public class SearchProgressModel extends ProgressBarModel
{
  private boolean itsConnOff;
  private boolean itsShowEndMsg = true;
  private String itsOligoName = "";
  /**
   * Four slots, one per label getter, read at indexes 0 to 3.
   */
  private String[] itsLabelTexts = {"", "", "", ""};
  private int itsProcessType;
  private int itsNumSeqsProcessed;
  private String itsAccession = "";
  private int itsNumErrorMsgs;
  /**
   * Empty rather than null, so callers can loop over it without a check.
   */
  private String[] itsAccNoArr = new String[0];

  public boolean getConnOff()
  {
    return itsConnOff;
  }

  public boolean isShowEndMsg()
  {
    return itsShowEndMsg;
  }

  public String getOligoName()
  {
    return itsOligoName;
  }

  public String getLabel1Text()
  {
    return itsLabelTexts[0];
  }

  public String getLabel2Text()
  {
    return itsLabelTexts[1];
  }

  public String getLabel3Text()
  {
    return itsLabelTexts[2];
  }

  public String getLabel4Text()
  {
    return itsLabelTexts[3];
  }

  /** 0 normal, 1 multiplex. */
  public int getProcessType()
  {
    return itsProcessType;
  }

  public int getNumSeqsProcessed()
  {
    return itsNumSeqsProcessed;
  }

  public String getAccession()
  {
    return itsAccession;
  }

  public int getNumErrorMsgs()
  {
    return itsNumErrorMsgs;
  }

  public String[] getAccNoArr()
  {
    return itsAccNoArr;
  }
}
