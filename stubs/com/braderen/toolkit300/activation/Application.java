// Stand-in for the maker's licence layer (toolkit300.activation.Application). The licence check
// always refuses: every application runs unactivated (MODE 1). It runs the start-up hooks in order.
package com.braderen.toolkit300.activation;

import javax.swing.JFrame;

public abstract class Application
{
    /** 1 = not activated (demo). The stand-in has no licence server and always refuses. */
    protected final int MODE = 1;
    /** 1 = Windows, 2 = Mac, 3 = other. */
    public static int OS_NAME = System.getProperty("os.name").toLowerCase().startsWith("windows") ? 1
        : System.getProperty("os.name").toLowerCase().startsWith("mac") ? 2 : 3;
    /** How many recent projects the history keeps. */
    public static int HISTORY_SIZE = 4;

    public Application(String[] args, String splash, int year, int nFixedLD, int arg2, int histSize, boolean isBeta, boolean isStandAlone)
    {
        HISTORY_SIZE = histSize;
    }

    protected abstract void launchSplash();
    protected abstract void initApplication();
    protected abstract void createApplication();
    protected abstract void openApplication();

    /** Runs the start-up hooks in their order. */
    public void startApplication()
    {
        launchSplash();
        initApplication();
        createApplication();
        openApplication();
    }

    /** Brings the frame to the front for a second start request. */
    public void setProperties(JFrame frame)
    {
        frame.setVisible(true);
        frame.toFront();
    }
}
