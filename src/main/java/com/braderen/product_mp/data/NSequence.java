package com.braderen.product_mp.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one sequence's bases with its identifiers, source, mode, status and feature list. Defaults
 * are a complete sequence, default mode, NCBI source, mRNA molecule and Eukaryota organism.
 */
public class NSequence
{

  private int itsLength;

  private String itsPrimerStatus;

  private String itsOriginalAccNo;

  private String itsDefinition;

  private int itsSeqNo;

  /**
   * Takes COMPLETE_SEQ or PRIMER_FRAGMENT_SEQ from the seq Type constants below.
   */
  private int itsSeqType = COMPLETE_SEQ;

  private int itsSeqMode = DEFAULT_MODE;

  public static final int DNA_SEQUENCE = 0;

  public static final int PROTIEN_SEQUENCE = 1;

  /**
   * SNP_SEQ, SNP and PROBE_FRAGMENT_SEQ share no value with DNA_SEQUENCE or PROTIEN_SEQUENCE, but
   * they do share values with the source and seq Type constants, so an int alone does not say
   * which group it came from.
   */
  public static final int SNP_SEQ = 5;

  public static final int SNP = 6;

  public static final int PROBE_FRAGMENT_SEQ = 2;

  private String itsOriginalSeq;

  private String itsMutationStatus;

  private String itsTranslationStatus;

  // Constants used for source No.
  public static final int LOCAL_SEQ = 0;

  public static final int NCBI_SEQ = 1;

  public static final int GENBANK = 2;

  public static final int FASTA = 3;


  public static final int GENBANK_LIKE = 4;

  // Constants used for seq Type
  public static final int COMPLETE_SEQ = 0;

  public static final int PRIMER_FRAGMENT_SEQ = 1;



  public static final int GENOME_ANALYSIS_DONE = 1;

  public static final int GENOME_ANALYSIS_NOTDONE = 0;

  // Constants used for primer design mode
  public static final int GENOME_MODE = 7;

  public static final int TILING_MODE = 8;

  public static final int DEFAULT_MODE = 2;

  public void setLength(int theLength)
  {
    itsLength = theLength;
  }

  public int getLength()
  {
    return itsLength;
  }

  public void setSeqType(int theSeqType)
  {
    itsSeqType = theSeqType;
  }

  public int getSeqType()
  {
    return itsSeqType;
  }

  private int itsPrimerSearchType = 0;

  public void setPrimerSearchType(int theType)
  {
    itsPrimerSearchType = theType;
  }

  public int getPrimerSearchType()
  {
    return itsPrimerSearchType;
  }

  public void setSeqMode(int theSeqMode)
  {
    itsSeqMode = theSeqMode;
  }

  // Constants used for Sequence Status
  private int itsSeqStatus = GENOME_ANALYSIS_NOTDONE;

  public void setSeqStatus(int theSeqStatus)
  {
    itsSeqStatus = theSeqStatus;
  }

  public int getSeqStatus()
  {
    return itsSeqStatus;
  }

  public int getSeqMode()
  {
    return itsSeqMode;
  }

  /** Feature List of the Sequence. */
  private List itsFeatureList = new ArrayList();

  /**
   * Appends to the current list, so calling it twice with the same list stores every feature
   * twice. A null argument throws NullPointerException.
   */
  public void addFeatures(List theFeatureList)
  {
    itsFeatureList.addAll(theFeatureList);
  }

  /**
   * Returns the live list, not a copy, so changes made by the caller change this sequence.
   */
  public List getFeatureList()
  {
    return itsFeatureList;
  }

  public String getTranslationStatus()
  {
    return itsTranslationStatus;
  }

  public void setTranslationStatus(String theStatus)
  {
    itsTranslationStatus = theStatus;
  }


  public String getMutationStatus()
  {
    return itsMutationStatus;
  }

  public void setMutationStatus(String theStatus)
  {
    itsMutationStatus = theStatus;
  }

  /**
   * Sets the original sequence.
   * 
   * @param theStatus
   */
  public void setOriginalSeq(String theStatus)
  {
    itsOriginalSeq = theStatus;
  }

  public String getOriginalSeq()
  {
    return itsOriginalSeq;
  }

  public NSequence()
  {

  }

  /**
   * Used for copy constructor
   * 
   * @param theSeq
   */
  public NSequence(NSequence theSeq)
  {
    itsGINo = theSeq.getGINo();

    itsOriginalFormat = theSeq.getOriginalFormat();

    itsSeqNo = theSeq.getSeqNo();
    itsSeqType = theSeq.getSeqType();
    itsSeqMode = theSeq.getSeqMode();
    itsSource = theSeq.getSource();
    itsSeqStatus = theSeq.getSeqStatus();
    itsBases = theSeq.getBases();

    // Length is taken from the copied bases rather than from theSeq.getLength(), so a length set
    // by hand on theSeq is not carried over.
    itsLength = itsBases.length();

    itsCDSInfo = theSeq.getCDSInfo();
    itsAccNo = theSeq.getAccNo();
    itsDefinition = theSeq.getDefinition();

    itsMoleculeType = theSeq.getMoleculeType();
    itsOrganism = theSeq.getOrganism();

    // Use copy constructor for list
    itsFeatureList = new ArrayList(theSeq.getFeatureList());

    itsPrimerStatus = theSeq.getPrimerStatus();
    itsOriginalSeq = theSeq.getOriginalSeq();
    itsMutationStatus = theSeq.getMutationStatus();
    itsTranslationStatus = theSeq.getTranslationStatus();
    itsPrimerSearchType = theSeq.getPrimerSearchType();
    itsOriginalAccNo = theSeq.getOriginalAccNo();
  }

  /**
   * SeqNo of sequence in various operations
   * 
   * @param theSeqNo
   */
  public void setSeqNo(int theSeqNo)
  {
    itsSeqNo = theSeqNo;
  }

  private String itsAccNo;

  private int itsGINo;

  private int itsOriginalFormat;


  /**
   * Accno. of sequence as given in the format
   * 
   * @param theAccNo
   *            String
   */
  public void setAccNo(String theAccNo)
  {
    itsAccNo = theAccNo;
  }

  /**
   * Original format of the sequence.
   * 
   * @param theOriginalFormat
   *            int
   */
  public void setOriginalFormat(int theOriginalFormat)
  {
    itsOriginalFormat = theOriginalFormat;
  }

  /**
   * Sequence description
   * 
   * @param theDef
   */
  public void setDefinition(String theDef)
  {
    itsDefinition = theDef;
  }

  private int itsSource = NCBI_SEQ;

  /**
   * Sets the source of the sequence
   * 
   * @param theSource
   *            int its value should be one of the mentioned constants
   */
  public void setSource(int theSource)
  {
    itsSource = theSource;
  }

  /**
   * Returns the source of the sequence. its value should be one of the
   * mentioned constants
   * 
   * @return int
   */
  public int getSource()
  {
    return itsSource;
  }

  /**
   * Returns SeqNo of the sequence in various opeartions
   * 
   * @return int
   */
  public int getSeqNo()
  {
    return itsSeqNo;
  }

  public String getAccNo()
  {
    return itsAccNo;
  }

  /**
   * Returns the GI number of the sequence.
   * 
   * @return int
   */
  public int getGINo()
  {
    return itsGINo;
  }

  public int getOriginalFormat()
  {
    return itsOriginalFormat;
  }

  public String getDefinition()
  {
    return itsDefinition;
  }

  /**
   * Sets GI number of the sequence.
   * 
   * @param theNo
   *            int
   */
  public void setGINo(int theNo)
  {
    itsGINo = theNo;
  }

  private BigString itsBases = new BigString();

  public void setBases(BigString theBases)
  {
    itsBases = theBases;
    // Length is reset from the bases on every call, so a value given earlier to setLength is
    // replaced. A null argument throws NullPointerException here.
    itsLength = itsBases.length();
  }

  public BigString getBases()
  {
    return itsBases;
  }

  private static final int BASE = 0;

  /**
   * Returns the bases in lines of 80, each prefixed by its 1-based start
   * position.
   */
  public String showBases()
  {
    int aRemainder = itsBases.length() % 80;
    int aLen = itsBases.length();
    // This is only a starting capacity. The buffer grows as needed for the position numbers and
    // tabs.
    StringBuffer anOutput = new StringBuffer(aLen + aRemainder + 1);

    for (int aPos = 0; aPos < aLen; aPos = aPos + 80)
    {
      int aSpan1 = aPos + 1;

      String aNSeq;
      int aSpan2 = aPos + 80;
      // The last chunk is cut at the sequence end so substring never reads past it.
      if (aSpan2 > aLen)
      {
        aNSeq = itsBases.substring(aPos, aLen);
      }
      else
      {
        aNSeq = itsBases.substring(aPos, aSpan2);
      }

      anOutput.append(aSpan1 + "\t" + aNSeq + "\n");
    }

    return anOutput.toString();
  }

  private CDSInfo itsCDSInfo = new CDSInfo();

  public void setCDSInfo(CDSInfo theCdsInfo)
  {
    itsCDSInfo = theCdsInfo;
  }

  public CDSInfo getCDSInfo()
  {
    return itsCDSInfo;
  }


  // /////////////////////////////////////Molecule Type Management //////////

  public static final String MOLECULETYPE_DNA = "DNA";

  public static final String MOLECULETYPE_mRNA = "MRNA";

  private String itsMoleculeType = MOLECULETYPE_mRNA;

  public void setMoleculeType(String theMolType)
  {
    itsMoleculeType = theMolType;
  }

  /**
   * @return Returns one of the Constants, MOLECULETYPE_DNA or
   *         MOLECULETYPE_mRNA
   */
  public String getMoleculeType()
  {
    return itsMoleculeType;
  }

  public static final String ORGANISM_EUK = "Eukaryota";

  public static final String ORGANISM_BACTERIA = "Bacteria";

  public static final String ORGANISM_ARCHAEA = "Archaea";

  private String itsOrganism = ORGANISM_EUK;

  /**
   * @param theOrganism
   *            The organism to set.
   */
  public void setOrganism(String theOrganism)
  {
    itsOrganism = theOrganism;
  }

  /**
   * @return Returns the organism.
   */
  public String getOrganism()
  {
    return itsOrganism;
  }

  /**
   * @return Returns the primerStatus.
   */
  public String getPrimerStatus()
  {
    return itsPrimerStatus;
  }

  /**
   * @param theOligoStatus
   *            The primerStatus to set.
   */
  public void setPrimerStatus(String theOligoStatus)
  {
    itsPrimerStatus = theOligoStatus;
  }

  public void setOriginalAccno(String theOriginalAccno)
  {
    itsOriginalAccNo = theOriginalAccno;
  }

  public String getOriginalAccNo()
  {
    return itsOriginalAccNo;
  }


    
  /**
   * Prints only the accession number, which may be null.
   */
  public String toString()
  {
    return itsAccNo;
  }

  /**
   * Main method to perform testing of logic.
   * 
   * @param args
   *            String[]
   */
  public static void main(String[] args)
  {
    new NSequence();
  }

}
