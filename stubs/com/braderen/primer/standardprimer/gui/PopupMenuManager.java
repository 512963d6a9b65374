// Stand-in for the maker's primer library (primer.standardprimer.gui): the primer table's pop-up menu with
// its two copy items.
package com.braderen.primer.standardprimer.gui;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class PopupMenuManager
{
    private final JPopupMenu popupMenu = new JPopupMenu();

    public PopupMenuManager()
    {
        popupMenu.add(new JMenuItem());
        popupMenu.add(new JMenuItem());
    }

    public JPopupMenu getPopupMenu() { return popupMenu; }
}
