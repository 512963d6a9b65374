/*
 * Supplies the error texts for a sequence file that is not GenBank or FASTA, or not of the
 * expected nucleotide or protein kind; getValue looks them up by key.
 */
package com.braderen.product_mp.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Texts of the errors met while reading sequence files.
 */
public class SequenceBundle extends ListResourceBundle
{
  /**
   * Loaded once at class initialisation; an unknown key makes getValue throw
   * MissingResourceException.
   */
  private static ResourceBundle itsResourceBundle = ResourceBundle
      .getBundle("com.braderen.product_mp.data.SequenceBundle");

  final static Object[][] itsGenralContents = {
      {"FILE_INV_FORMAT", "Selected sequence is not in GenBank/FASTA format."},
      {"NOT_NUCLEOTIDE", "Selected sequence is not a nucleotide sequence."},
      {"NOT_PROTEIN", "Selected sequence is not a protein sequence."},
  };

  public static String getValue(String theKey)
  {
    return itsResourceBundle.getString(theKey);
  }

  public Object[][] getContents()
  {
    return itsGenralContents;
  }
}
