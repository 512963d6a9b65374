// Stand-in for the maker's toolkit library (toolkit300.utility): a plain-text editor pane.
package com.braderen.toolkit300.utility;

import javax.swing.JEditorPane;

public class PEditorPane extends JEditorPane
{
    public PEditorPane()
    {
        super("text/plain", "");
    }
}
