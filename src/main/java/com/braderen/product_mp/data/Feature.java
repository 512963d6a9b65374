package com.braderen.product_mp.data;

/**
 * A feature of a sequence record: its key and its location as the record writes it.
 */
public abstract class Feature
{
  /**
   * For SeqFeature, this is the feature type, e.g. Snp.
   */
  public abstract String getFeatureKey();

  public abstract String getLocationDescription();
}
