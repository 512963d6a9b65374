// Stand-in for the maker's toolkit library (toolkit300.help): a window showing the program's HTML help page.
package com.braderen.toolkit300.help;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class HelpFrame extends JFrame
{
    private final JEditorPane page = new JEditorPane();
    private final URL helpUrl;

    /** The help file is a resource on the class path. */
    public HelpFrame(String helpFile)
    {
        super("Help");
        helpUrl = getClass().getClassLoader().getResource(helpFile);
        page.setEditable(false);
        getContentPane().add(new JScrollPane(page));
        setSize(640, 480);
    }

    /** Shows the page beside the anchor at the topic's named anchor. */
    public void showHelp(Component anchor, String topicId)
    {
        try
        {
            page.setPage(new URL(helpUrl, "#" + topicId));
        }
        catch (IOException ex)
        {
            page.setText("Help page not found.");
        }
        setLocationRelativeTo(anchor);
        setVisible(true);
        toFront();
    }
}
