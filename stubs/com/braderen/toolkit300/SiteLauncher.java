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
        String os = System.getProperty("os.name").toLowerCase();
        String[] command = os.startsWith("windows") ? new String[] {"rundll32", "url.dll,FileProtocolHandler", url}
            : os.startsWith("mac") ? new String[] {"open", url} : new String[] {"xdg-open", url};
        Process process = new ProcessBuilder(command).start();
        if (process.waitFor() != 0)
            throw new IOException("Cannot open " + url + ": " + command[0] + " exited with " + process.exitValue());
    }
}
