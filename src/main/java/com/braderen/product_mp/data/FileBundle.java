/*
 * Maps keys to the names of the files and folders the application uses; getValue reads them
 * through a bundle loaded once for the class.
 */
package com.braderen.product_mp.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Names of the files and folders the application keeps under the working directory.
 */
public class FileBundle extends ListResourceBundle
{
  /**
   * getBundle finds this class by name; a key not in the table makes getString throw
   * MissingResourceException.
   */
  private static ResourceBundle itsResourceBundle = ResourceBundle
      .getBundle("com.braderen.product_mp.data.FileBundle");

  final static Object[][] itsGenralContents = {
      {"DATA_FILES_FOLDER", "data"},
      {"SEARCH_PARAM_FILE", "SearchParams.dat"},
      {"CONN_PARAM", "ConnectionTime.dat"},
      {"DEMO_PROJECT", "Demo"},
      {"DEMO_PROJECT_MP", "DemoProject"},
      {"PROXY_FILES_FOLDER", "ProxySequence"},
      {"REACTIONCONDITIONS_HELP_INDEX", "help/ReactionConditions"},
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
