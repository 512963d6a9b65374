// Stand-in for the maker's toolkit library (toolkit300.utility): the toolkit's menu.
package com.braderen.toolkit300.utility;

import javax.swing.JMenu;

public class PMenu extends JMenu
{
    public PMenu(String text)
    {
        super(text);
    }
}
