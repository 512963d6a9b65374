// Stand-in for the maker's toolkit library (toolkit300.help): a dialog showing one topic of the help page.
package com.braderen.toolkit300.help;

import java.awt.Frame;
import java.net.URL;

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
        URL url = getClass().getClassLoader().getResource(helpFile);
        if (url == null)
            throw new Exception("Help file not found: " + helpFile);
        page.setEditable(false);
        page.setPage(url);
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
