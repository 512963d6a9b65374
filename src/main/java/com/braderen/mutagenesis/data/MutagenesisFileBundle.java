/*
 * List resource bundle mapping file keys to paths; getValue looks keys up in a bundle loaded once,
 * by this class's name, when the class initialises.
 */
package com.braderen.mutagenesis.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Names of the files this program reads.
 */
public class MutagenesisFileBundle extends ListResourceBundle
{
    private static ResourceBundle itsResourceBundle = ResourceBundle
        .getBundle("com.braderen.mutagenesis.data.MutagenesisFileBundle");

    final static Object[][] itsGenralContents = {
        {"SV_HELPFILE", "help/Mutagenesis.htm"},
    };

    /**
     * A key absent from the bundle throws MissingResourceException.
     */
    public static String getValue(String theKey)
    {
        return itsResourceBundle.getString(theKey);
    }

    public Object[][] getContents()
    {
        return itsGenralContents;
    }
}
