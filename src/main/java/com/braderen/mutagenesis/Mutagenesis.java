package com.braderen.mutagenesis;

import com.braderen.mutagenesis.gui.MutagenesisFrame;
import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.database.DatabaseAccess;
import com.braderen.product_mp.database.DatabaseManager;
import com.braderen.product_mp.database.SequenceDao;
import com.braderen.product_mp.utility.AppInfoReader;

import java.io.File;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * The mutagenesis primer design program: its start and its application.
 */
public class Mutagenesis extends PApplication
{
    /** The app-info file in the run folder. */
    public static final String APP_INFO_FILE = "AppInfo.xml";
    /**
     * Passed to the superclass constructor as the history length.
     */
    private static final int HISTORY_SIZE = 4;

    public Mutagenesis(String[] args)
    {
        super(args, "", 2026, 0, 0, HISTORY_SIZE, false, true);
        itsHistoryFileName = "History.dat";
        initDBModules();
    }

    /**
     * The project database and the sequence store.
     */
    protected void initDBModules()
    {
        itsDatabase = new DatabaseAccess();
        DatabaseManager.setConnection(itsDatabase);
        itsSeqModule = new SequenceDao();
    }

    /**
     * Sets the application's name, title, version, project extension and default project folder
     * from the app-info file of the run folder.
     */
    public static void readAppInfo() throws Exception
    {
        // The app-info file is looked up in the working folder, so the program must be started
        // from the folder that holds it. A key that is absent reads as null.
        Map info = new AppInfoReader(new File(System.getProperty("user.dir"), APP_INFO_FILE)).parse();
        APP_NAME = (String)info.get("appName");
        APP_TITLE = (String)info.get("appTitle");
        VERSION = (String)info.get("appVer");
        APP_EXTN = (String)info.get("prjExt");
        // The project folder is resolved against the working folder. For example, prjDefDir
        // "Projects" gives <working folder>/Projects.
        DEFAULT_PATH = new File(System.getProperty("user.dir"), (String)info.get("prjDefDir")).getPath();
        PREV_VERSION_FROM = 1.0f;
        // appVer must be a plain number such as "2.1". Anything else, or an absent key, makes
        // parseFloat throw and start-up stops.
        PREV_VERSION_TO = Float.parseFloat(VERSION);
    }

    /**
     * Builds the main window once the history exists, before the project is opened.
     */
    protected void createApplication()
    {
        super.createApplication();
        try
        {
            // The frame is built on the event thread, and this thread waits until it is set. A
            // failure is only printed, and start-up carries on.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() { setTopFrame(new MutagenesisFrame(Mutagenesis.this)); }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the application, then runs the start-up through the licence layer.
     */
    public static Mutagenesis start(String[] args) throws Exception
    {
        // This must run before the constructor, because the frame reads APP_TITLE, APP_NAME and
        // DEFAULT_PATH while it is being built.
        readAppInfo();
        final Mutagenesis application = new Mutagenesis(args);
        application.startApplication();
        // The window is shown on the event thread, only after startApplication has returned.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() { application.itsTopFrame.setVisible(true); }
        });
        return application;
    }

    public static void main(String[] args) throws Exception
    {
        start(args);
    }
}
