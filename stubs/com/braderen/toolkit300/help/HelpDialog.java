// Stand-in for the maker's toolkit library (toolkit300.help): a dialog showing one topic of the help page.
package com.braderen.toolkit300.help;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class HelpDialog extends JDialog
{
    private final JEditorPane page = new JEditorPane();
    private final String topic;

    public HelpDialog(Frame owner, String helpFile) throws Exception
    {
        this(owner, null, helpFile);
    }

    /** Fails when the help file is not on the class path. */
    public HelpDialog(Frame owner, String topic, String helpFile) throws Exception
    {
        super(owner, "Help", false);
        this.topic = topic;
        page.setEditable(false);
        page.setPage(getClass().getClassLoader().getResource(helpFile));
        getContentPane().add(new JScrollPane(page));
        setSize(600, 400);
        setLocationRelativeTo(owner);
    }

    public void showHelp() throws Exception
    {
        setVisible(true);
        if (topic != null)
            page.scrollToReference(topic);
    }
}
