// Stand-in for the maker's toolkit library (toolkit300.help): the Help menu with Contents and About.
package com.braderen.toolkit300.help;

import com.braderen.toolkit300.activation.IApplication;
import com.braderen.toolkit300.utility.PMenu;
import com.braderen.toolkit300.utility.PMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class HelpMenu extends PMenu
{
    /** Item 0 is Contents, whose action the frame sets; the last item opens the About box. */
    public HelpMenu(String title, String aboutText, final IApplication application)
    {
        super(title);
        add(new PMenuItem("Contents"));
        addSeparator();
        PMenuItem about = new PMenuItem(aboutText);
        about.setMnemonic('A');
        about.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) { application.showAboutBox(); }
        });
        add(about);
    }
}
