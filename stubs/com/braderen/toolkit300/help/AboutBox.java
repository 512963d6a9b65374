// Stand-in for the maker's toolkit library (toolkit300.help): the About box, filled from the app info.
package com.braderen.toolkit300.help;

import com.braderen.product_mp.utility.AppInfoReader;

import java.awt.Frame;
import java.util.Map;

import javax.swing.JOptionPane;

public class AboutBox
{
    /** Shows the program's name, version and copyright as the app-info file gives them. */
    public AboutBox(Frame owner, String appName)
    {
        Map info = AppInfoReader.settings;
        String name = (String)info.get("appName");
        String text = name + "\nVersion " + info.get("appVer")
            + "\nCopyright (c) " + info.get("copyrightyear") + " " + info.get("name");
        JOptionPane.showMessageDialog(owner, text, "About " + name, JOptionPane.INFORMATION_MESSAGE);
    }
}
