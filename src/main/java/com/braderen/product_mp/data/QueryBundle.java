/*
 * Holds the network query strings and the download and BLAST error messages as a
 * ListResourceBundle. It is loaded once under its own name and read through the static getValue or
 * getRBInstance methods.
 */
package com.braderen.product_mp.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class QueryBundle extends ListResourceBundle
{

  /**
   * Loaded with the default locale during class initialisation and shared by both static
   * accessors; getBundle instantiates this class through its public no-argument constructor.
   */
  private static ResourceBundle itsResourceBundle = ResourceBundle
      .getBundle("com.braderen.product_mp.data.QueryBundle");

  public QueryBundle()
  {
    super();
  }

  /**
   * Query entries hold only the fixed part of a request. The SNP, Entrez and download parameter
   * strings end with an empty id field, so an identifier must be appended to form a complete
   * request.
   */
  final static Object[][] itsGenralContents = {
      {"BKUP_PRJ_SUFFIX", "_old"},

      {"SNP_QUERY_ADDRESS", "http://www.ncbi.nlm.nih.gov/SNP/snp_retrieve.cgi?subsnp_id="},
     
      {"BLAST_QUERY_ADDRESS", "http://www.ncbi.nlm.nih.gov/blast/Blast.cgi"},

      // Used for Entrez Query Retrieval
      {"ENTREZ_QUERY_URL",
          "http://www.ncbi.nlm.nih.gov/entrez/viewer.fcgi?db=nucleotide&dopt=gb&send=Send&sendto=t&list_uids="},

      // Used for download operations.
      {"GB_QUERY_ADDRESS", "http://www.ncbi.nlm.nih.gov/entrez/eutils/efetch.fcgi?"},
      
      {"GB_QUERY_PARAM", "rettype=gb&retmode=text&db=nucleotide&retstart=0&retmax=1&id="},

      {"USER_OFFLINE",
          "Connection with the server could not be established, check the network connection."},
      
      {"IO_EXCEPTION",
          "Error in downloading, request could not be processed by the server, try again later."},
         
      {"FILE_NOT_FOUND","File not found."}, 
      
      {"SNPFILE_INV_FORMAT","Selected sequence is not in SNP file format."},
      
      {"FILE_INV_FORMAT","Selected sequence is not in GenBank/FASTA format."},
      
      
      // BLAST related messages
      {"BLAST_RID_NOT_FOUND","BLAST search failed, check BLAST input parameters."},
      {"BLAST_SEARCH_UNSUCCESS","Connection reset with the NCBI server during executing BLAST search."},
      {"NOT_SUPPORTED_FORMAT","This is not a valid BLAST result page, or its format is not currently supported."},
      {"NO_SIG_SIM_FOUND","No significant similarity found."},
      {"NR_GENOME","NR_ORGANISM"},
  };

  /**
   * Method returns instance of bundle
   */
  public static ResourceBundle getRBInstance()
  {
    return itsResourceBundle;
  }

  public static String getValue(String theKey)
  {
    // Throws MissingResourceException when the key is not in the table, so key spellings must
    // match the entries above exactly.
    return itsResourceBundle.getString(theKey);

  }

  /**
   * Overrides parent class method
   */
  public Object[][] getContents()
  {
    return itsGenralContents;
  }

}
