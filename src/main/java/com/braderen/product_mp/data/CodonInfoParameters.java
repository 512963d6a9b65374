package com.braderen.product_mp.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start and stop codons a coding sequence is checked against.
 */
public class CodonInfoParameters
{
  /**
   * These are mutable copies, so callers can change the codons through the getters. ATG is the
   * only start codon by default.
   */
  private List itsStartCodonList = new ArrayList(Arrays.asList(new String[] {"ATG"}));
  private List itsStopCodonList = new ArrayList(Arrays.asList(new String[] {"TAA", "TAG", "TGA"}));

  public List getStartCodonList()
  {
    return itsStartCodonList;
  }

  public List getStopCodonList()
  {
    return itsStopCodonList;
  }
}
