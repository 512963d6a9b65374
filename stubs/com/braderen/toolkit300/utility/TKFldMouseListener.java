// Stand-in for the maker's toolkit library (toolkit300.utility): pressing a button that carries it does not
// trigger the focus-lost validation of the field that held focus.
package com.braderen.toolkit300.utility;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class TKFldMouseListener extends MouseAdapter
{
    public TKFldMouseListener()
    {
    }

    @Override
    public void mousePressed(MouseEvent event)
    {
        TKFldFocusManager.ignoreNextFocusLost = true;
    }

    @Override
    public void mouseReleased(MouseEvent event)
    {
        TKFldFocusManager.ignoreNextFocusLost = false;
    }
}
