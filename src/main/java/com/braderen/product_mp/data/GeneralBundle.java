/*
 * Holds one general limit, MAX_LENGTH_RANGE, kept as text; getRBInstance returns the bundle,
 * loaded once when the class initialises.
 */
package com.braderen.product_mp.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * General limits of the application.
 */
public class GeneralBundle extends ListResourceBundle
{
  private static ResourceBundle itsResourceBundle = ResourceBundle
      .getBundle("com.braderen.product_mp.data.GeneralBundle");

  final static Object[][] itsGenralContents = {
      {"MAX_LENGTH_RANGE", "1000020"},
  };

  public static ResourceBundle getRBInstance()
  {
    return itsResourceBundle;
  }

  public Object[][] getContents()
  {
    return itsGenralContents;
  }
}
