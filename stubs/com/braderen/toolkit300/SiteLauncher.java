// Stand-in for the maker's toolkit library (toolkit300): opens a web address in the desktop's browser.
package com.braderen.toolkit300;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

public class SiteLauncher
{
    /** Opens the address with the desktop API, or with the system's opener where that is missing. */
    public static void displaySite(String url) throws Exception
    {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
        {
            Desktop.getDesktop().browse(new URI(url));
            return;
        }
        Process process = new ProcessBuilder(new String[] {"xdg-open", url}).start();
        if (process.waitFor() != 0)
            throw new IOException("Cannot open " + url + ": xdg-open exited with " + process.exitValue());
    }
}
