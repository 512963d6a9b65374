// Stand-in for the maker's toolkit library (toolkit300.utility): the toolkit's menu item.
package com.braderen.toolkit300.utility;

import javax.swing.Action;
import javax.swing.JMenuItem;

public class PMenuItem extends JMenuItem
{
    public PMenuItem(Action action)
    {
        super(action);
    }

    public PMenuItem(String text)
    {
        super(text);
    }
}
