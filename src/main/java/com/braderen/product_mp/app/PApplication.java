/*
 * Base application class that sets platform defaults once, opens a project at start-up, and saves
 * user state at exit. The static block picks the OS code, font face and taskbar height.
 * initApplication makes an empty history and the data folder, createApplication replaces that
 * history from disk, and openApplication builds the log, loads reaction conditions, chooses a
 * project path, loads the project and connects its database. openApplication needs itsTopFrame and
 * itsDatabase to be non-null. Reaction conditions live in rcondMap, and switchRCond picks the
 * current set from it; closeApp and closeAppMP write that map back, and also the history when the
 * app is activated.
 */
package com.braderen.product_mp.app;

import com.braderen.oligo.data.ReactionConditions;
import com.braderen.product_mp.data.FileBundle;
import com.braderen.product_mp.data.History;
import com.braderen.product_mp.data.MSGBundle;
import com.braderen.product_mp.data.ProjectInfo;
import com.braderen.product_mp.database.AbstractSequenceDao;
import com.braderen.product_mp.database.DatabaseAccess;
import com.braderen.product_mp.gui.LogDialog;
import com.braderen.product_mp.gui.MainFrame;
import com.braderen.product_mp.gui.MessageDlg;
import com.braderen.product_mp.manager.ProjectManager;
import com.braderen.product_mp.utility.LogDocument;
import com.braderen.product_mp.utility.SequenceUtil;
import com.braderen.toolkit300.activation.ActivationGUI;
import com.braderen.toolkit300.activation.Application;
import com.braderen.toolkit300.activation.IApplication;

import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import javax.swing.JOptionPane;

public abstract class PApplication extends Application implements IApplication
{
    public static float PREV_VERSION_FROM;
    public static float PREV_VERSION_TO;
    
    public static int TASKBAR_SIZE;
    
    // 1 = Windows, 2 = Mac, 3 = Linux
    public static int itsOS=1;
    public static String APP_NAME;
    public static String VERSION;
    public static String APP_TITLE;
    public static String APP_EXTN;
    public static String DEFAULT_PATH;

    /**
     * String keys such as DEFAULT_RCOND mapped to ReactionConditions; read from the
     * search-parameter file or rebuilt by loadSearchParams, and written back whole by
     * saveSearchParams.
     */
    private HashMap rcondMap;
    /**
     * Static so download tasks can reach it directly, as GenBankTask does when it saves a finished
     * sequence.
     */
    public static AbstractSequenceDao itsSeqModule;
    protected DatabaseAccess itsDatabase;
   
    /**
     * Used here only as the ReactionConditions mode that switchRCond falls back to on an
     * exception.
     */
    private int appMode;
    /**
     * Chooses which default reaction-condition sets loadSearchParams builds when no saved file can
     * be read.
     */
    public static int APP_INDEX=0;
    public static String PROJECT_PATH="";
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");
    
    public static LogDialog itsViewLog;
    public static LogDocument itsMessageDoc;
    
    protected MainFrame        itsTopFrame;    
    
    protected History itsProjHistory;

    private ReactionConditions reactionConditions;  
    public static int MIN_THREAD=10;
    protected boolean isAppActivated;
    /**
     * Name of the serialized history file inside the data folder; it must be set before
     * openHistory or saveHistory run, or the path ends in "null".
     */
    protected String  itsHistoryFileName;
    private int defaultAppMode;
 
    /**
     * Runs once when the class loads, before any instance exists, so the OS code, font face and
     * taskbar size are ready for the constructor.
     */
    static
    {
	// Matched case-insensitively by prefix; any name not starting with mac or linux, Windows
	// included, keeps code 1.
	String os=System.getProperty("os.name");
	if(os.toLowerCase().startsWith("mac"))
	    itsOS=2;
	else if(os.toLowerCase().startsWith("linux"))
	    itsOS=3;
	
	
	// default font face; Linux uses monospaced
	SequenceUtil.fontFace = "Courier New";
	// Mac gets a taskbar size of 0 and every other code gets 25; Linux also switches the font to
	// monospaced.
	switch(itsOS)
	{
	    case 1:            
		TASKBAR_SIZE=25;
		break;
	    case 2:                        
		TASKBAR_SIZE=0;
		break;
	    case 3:                      
		SequenceUtil.fontFace = "monospaced";
		TASKBAR_SIZE=25;
		break;
	    default:                            
		TASKBAR_SIZE=25;
	}

    }
    
    public PApplication(String arg[], String strSplashStr, int year, int nFixedLD, int arg2, int histSize, boolean isBeta, boolean isStandAlone)
    {
	super(arg, strSplashStr, year, nFixedLD, arg2, histSize, isBeta, isStandAlone);
    }
    
    public void setTopFrame (MainFrame itsFrame)
    {
	itsTopFrame = itsFrame;
    }
   
    /**
     * Waits on this object's monitor, so it returns after time milliseconds or earlier if
     * notified; an interrupt is printed and otherwise ignored.
     */
    private void pause(long time)
    {
	try
	{
	    synchronized(this){this.wait(time);}
	}
	catch(InterruptedException ex)
	{
	    ex.printStackTrace();
	}
    }
    
    protected abstract void initDBModules();
    protected void launchSplash(){}

    
    /**
     * MODE is the inherited activation mode; 1 marks the app as not activated, which later sends
     * openApplication to the demo project and stops history saving.
     */
    protected void initApplication()
    {
	itsProjHistory					= new History(APP_EXTN);
	isAppActivated					= true;
	if(MODE==1)
	{
	    isAppActivated				= false;
	}
	File dataDir					= new File(System.getProperty("user.dir")+ System.getProperty("file.separator") +FileBundle.getValue("DATA_FILES_FOLDER"));
	if(!dataDir.exists())
	{
	    dataDir.mkdir();
	}
    }

    /**
     * Replaces the empty History from initApplication with the saved one when the file exists, so
     * initApplication must run first.
     */
    protected void createApplication()
    {
	pause(50);
	openHistory();
	pause(50);
    }

    protected void openApplication()
    {
	pause(50);
	File projectFile;
	itsMessageDoc=new LogDocument();
	// Full screen width, with 25 pixels taken off the height.
	itsTopFrame.setSize(Toolkit.getDefaultToolkit().getScreenSize().width, Toolkit.getDefaultToolkit().getScreenSize().height-25);
	// Must run before the try below, since its failure branch calls switchRCond, which reads
	// rcondMap.
	loadSearchParams();
	itsViewLog=new LogDialog(itsTopFrame);
	MessageDlg.showMessage(itsTopFrame,APP_TITLE);
	pause(50);
	ProjectManager projectManager	= itsTopFrame.getProjectManager();
	String path					= "";
	
	// Uses the demo project when not activated or on first activation; otherwise the first history
	// entry, falling back to the demo project if that lookup throws.
	if(!isAppActivated)
	{
	    // check here for trial mode
	    path					= System.getProperty("user.dir") + FILE_SEPARATOR +FileBundle.getValue("DEMO_PROJECT")+FILE_SEPARATOR+FileBundle.getValue("DEMO_PROJECT_MP")+FILE_SEPARATOR+FileBundle.getValue("DEMO_PROJECT")+"." + APP_EXTN;
	    projectFile				= new File(path);
	    pause(50);
	}
	else
	{
	    if (ActivationGUI.isFirstTimeActivated)
	    {
		path = System.getProperty("user.dir")+FILE_SEPARATOR+FileBundle.getValue("DEMO_PROJECT")+FILE_SEPARATOR+FileBundle.getValue("DEMO_PROJECT_MP")+FILE_SEPARATOR+FileBundle.getValue("DEMO_PROJECT")+"."+APP_EXTN;
	    }
	    else
	    {
		try
		{
		    path = (String)itsProjHistory.get(0);
		}
		catch(java.lang.Exception ex)
		{
		    path = System.getProperty("user.dir")+FILE_SEPARATOR+FileBundle.getValue("DEMO_PROJECT")+FILE_SEPARATOR+FileBundle.getValue("DEMO_PROJECT_MP")+FILE_SEPARATOR+FileBundle.getValue("DEMO_PROJECT")+"."+APP_EXTN;
		}
	    }
	    projectFile				= new File(path);
	}
	pause(500);
	// The loaded ProjectInfo supplies the database path and name used in the try below.
	ProjectInfo projectInfo			= projectManager.loadProject(path);			
	projectInfo.setSelectedProject(projectFile);
	projectManager.setProjectInfo(projectInfo);

	// Any failure while connecting or finishing the open leaves the app on the default reaction
	// conditions, with a reset file menu and a not-found message naming the path.
	try
	{
	    pause(300);
	    itsDatabase.setDatabasePath(projectInfo.getDatabasePath(),projectInfo.getDatabaseName());
	    itsDatabase.connect();
	    pause(300);
	    // An incompatible version skips finishOpenProject without raising an error.
	    if(projectManager.checkVersionCompatible())
		projectManager.finishOpenProject();
	}
	catch(Exception e2)
	{
	    System.out.println("Commented in PApplication");
	    switchRCond(2);
	    itsTopFrame.setTitle(APP_TITLE);
	    itsTopFrame.resetFileMenu();
	    itsTopFrame.setVisible(true);
	    String message 	= path+ ".\n"+APP_NAME+ " "  +MSGBundle.getValue("PROJECT_NOT_FOUND1")+"\n"+MSGBundle.getValue("PROJECT_NOT_FOUND2");  
	    JOptionPane.showMessageDialog(itsTopFrame,message,APP_TITLE,JOptionPane.INFORMATION_MESSAGE);
	}	
	pause(50);
    }

    public ReactionConditions getReactionConditions()
    {
	return reactionConditions;
    }

    public boolean isActivated()
    {
	return isAppActivated;
    }

    public History getHistory()
    {
	return itsProjHistory;
    }
    
    public int getDefaultAppMode()
    {
	return defaultAppMode;
    }
    
    public void setDefaultAppMode(int type)
    {
	defaultAppMode=type;
    }

    /**
     * Connections are closed only when DatabaseConnection reports connected; an exception before
     * System.exit is printed and the application keeps running.
     */
    public void closeApp()
    {
	try
	{
	    if(com.braderen.product_mp.database.DatabaseConnection.connected)
		itsTopFrame.getProjectManager().closeConnections() ;
	    saveSearchParams();
	    if(isAppActivated)
		saveHistory();
	    System.exit(0);
	}
	catch(java.lang.Exception ex)
	{
	    ex.printStackTrace();
	} 
    }
    
    /**
     * Saves the same state as closeApp but leaves connections open and the process running.
     */
    public void closeAppMP()
    {
	try
	{
	    saveSearchParams();
	    if(isAppActivated)
		saveHistory();
	}
	catch(java.lang.Exception ex)
	{
	    ex.printStackTrace();
	} 
    }

    /**
     * A missing file keeps the current History; an unreadable or non-History file is replaced by a
     * new empty one for APP_EXTN.
     */
    protected void openHistory()
    {
	String  historyPath		    = System.getProperty("user.dir")+System.getProperty("file.separator")+FileBundle.getValue("DATA_FILES_FOLDER")+System.getProperty("file.separator")+itsHistoryFileName;
	boolean fileExist		    = (new File(historyPath)).exists();
	if(fileExist)
	{
	    try
	    {
		ObjectInputStream in	    = new ObjectInputStream(new FileInputStream(historyPath));
		itsProjHistory		    = (History)in.readObject();
		in.close();
	    }
	    catch(Exception ex)
	    {
		itsProjHistory		    = new History(APP_EXTN);
	    }
	}
    }
    
    //save user history in system
    protected void saveHistory()
    {
	// Overwrites any earlier history file; write failures are only printed.
	String historyPath			= System.getProperty("user.dir")+System.getProperty("file.separator")+FileBundle.getValue("DATA_FILES_FOLDER")+System.getProperty("file.separator")+itsHistoryFileName;
	try
	{
	    ObjectOutputStream out	= new ObjectOutputStream(new FileOutputStream(historyPath));
	    out.writeObject(itsProjHistory);
	    out.close();
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	}
    }

    /**
     * Any failure, including a missing file, rebuilds the defaults, which stay in memory until
     * saveSearchParams writes them.
     */
    private void loadSearchParams()
    {
	String  searchPramPath		= System.getProperty("user.dir")+System.getProperty("file.separator")+FileBundle.getValue("DATA_FILES_FOLDER")+System.getProperty("file.separator")+FileBundle.getValue("SEARCH_PARAM_FILE");
	try
	{
	    ObjectInputStream ois   = new ObjectInputStream(new FileInputStream(searchPramPath));
	    rcondMap		    = (HashMap)ois.readObject();
	    ois.close();

	}
	catch(Exception ex)
	{
	    rcondMap							    = new HashMap();    
	    ReactionConditions defaultRCond			    = new ReactionConditions(1);//default mode
	    // Case 1 has no break, so it falls into case 2: APP_INDEX 1 yields 9 entries, 2 yields 4,
	    // and any other value yields only DEFAULT_RCOND.
	    switch(APP_INDEX)
	    {
		case(1):
		    ReactionConditions beacon			    = new ReactionConditions(2);
		    ReactionConditions taqman			    =	new ReactionConditions(3);
		    ReactionConditions alphaScreen		    = new ReactionConditions(4);
		    ReactionConditions fret    = new ReactionConditions(8);
		    ReactionConditions sybrGreen    = new ReactionConditions(9);

		    rcondMap.put("BEACON_RCOND",beacon);
		    rcondMap.put("TAQMAN_RCOND",taqman);
		    rcondMap.put("ALPHA_RCOND",alphaScreen);
		    rcondMap.put("FRET_RCOND",fret);
		    rcondMap.put("SYBRGREEN_RCOND",sybrGreen);
			
		case(2):
		    ReactionConditions taggedReact					    =new ReactionConditions(5);
		    ReactionConditions sequencingRCond				    =new ReactionConditions(6);
		    ReactionConditions invitroExpression		    =new ReactionConditions(7);
		    rcondMap.put("TAGGED_RCOND",taggedReact);
		    rcondMap.put("SEQUENCING_RCOND",sequencingRCond);
		    rcondMap.put("INVITROEXPRESION_RCOND",invitroExpression);
	    }
	    rcondMap.put("DEFAULT_RCOND",defaultRCond);
	}
    }

    private void saveSearchParams()
    {
	String  searchPramPath	= System.getProperty("user.dir")+System.getProperty("file.separator")+FileBundle.getValue("DATA_FILES_FOLDER")+System.getProperty("file.separator")+FileBundle.getValue("SEARCH_PARAM_FILE");
	try
	{
	    ObjectOutputStream oos	=new ObjectOutputStream(new FileOutputStream(searchPramPath));
	    oos.writeObject(rcondMap);
	    oos.close();
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	}
    }
    
    public DatabaseAccess getDataBase()
    {
	return itsDatabase;
    }

    /**
     * Types 0 to 5 select a stored set, with 2 as the default; any other type leaves the current
     * conditions unchanged, and an exception falls back to a new set built from appMode.
     */
    public void switchRCond(int rcondType)
    {
	try
	{
	    switch (rcondType)
	    {
		case 0:
		{
		    reactionConditions =(ReactionConditions)rcondMap.get("BEACON_RCOND");
		} break;
		case 1:
		{
		    reactionConditions =(ReactionConditions)rcondMap.get("TAQMAN_RCOND");
		} break;
		case 2:
		{
		    reactionConditions =(ReactionConditions)rcondMap.get("DEFAULT_RCOND");
		} break;
		case 3:
		{
		    reactionConditions =(ReactionConditions)rcondMap.get("ALPHA_RCOND");
		} break;
		case 4:
		{
		    reactionConditions =(ReactionConditions)rcondMap.get("FRET_RCOND");
		} break;
		case 5:
		{
		    reactionConditions =(ReactionConditions)rcondMap.get("SYBRGREEN_RCOND");
		} break;
	    }
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	    reactionConditions = new ReactionConditions(appMode);
	}
    }

    public void close()
    {
	closeApp();
    }

 
    public void showAboutBox()
    {
	itsTopFrame.showAboutBox();
    }

    /**
     * The argument is ignored, and nothing happens until setTopFrame has supplied a frame.
     */
    public void handleNewAppRequest(String str)
    {
	if(itsTopFrame!=null)
	{
	    setProperties(itsTopFrame);
	}
    }

    /**
     * Goes through close to closeApp, so it saves state and ends the process with System.exit.
     */
    public void exitApplication()
    {
	close();
    }
   
    public HashMap getRCondMap()
    {
	return rcondMap;
    }
    
    public void setAppMode(int appMode)
    {
	this.appMode=appMode;
    }
    
    public int getAppMode()
    {
	return appMode;
    }

}
