// Stand-in for the maker's licence check (toolkit300.activation). It never activates anything.
package com.braderen.toolkit300.activation;

public class ActivationGUI
{
    /** True only right after a first activation; the stand-in never activates. */
    public static boolean isFirstTimeActivated = false;
}
