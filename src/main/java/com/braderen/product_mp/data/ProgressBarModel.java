/*
 * Adds fixed-step advancement to the toolkit's progress bar model, writing the inherited minimum,
 * maximum and current values directly.
 */
package com.braderen.product_mp.data;

import com.braderen.toolkit300.data.DefaultProgressBarModel;

public class ProgressBarModel extends DefaultProgressBarModel
{

  private int itsUpdateFactor = 0;

  public ProgressBarModel()
  {
    super();
  }

  /**
   * @param theMnValue
   * @param theMxValue
   */
  public ProgressBarModel(int theMnValue, int theMxValue)
  {
    itsMinValue = theMnValue;
    itsMaxValue = theMxValue;
  }

  public void setMinValue(int theMnValue)
  {
    itsMinValue = theMnValue;
  }

  public void setUpdateFactor(int theUpdFactor)
  {
    itsUpdateFactor = theUpdFactor;
  }

  /**
   * Advances the current value by the update factor.
   */
  public void updateProgressBar()
  {
    // The factor starts at 0, so calls do nothing until setUpdateFactor. With a factor of 5, three
    // calls raise the value by 15, and the maximum is not checked here.
    itsCurrentValue += itsUpdateFactor;
  }

}
