// Stand-in for the maker's toolkit library (toolkit300.utility): the toolkit's file chooser.
package com.braderen.toolkit300.utility;

import javax.swing.JFileChooser;

public class PFileChooser extends JFileChooser
{
    public PFileChooser(String currentDirectory)
    {
        super(currentDirectory);
    }
}
