/*
 * Coordinates the life of a project: creating it, opening it from a chooser, a recent-files entry
 * or a path, saving it, saving it under a new name, and closing it. The project's settings live in
 * a ProjectInfo object. That object is serialized to the project file and read back through a
 * class-filtered stream. Its database path is handed to the application's database, which must
 * exist, match PApplication.itsOS and carry an accepted stored version before the frame is
 * refreshed by finishOpenProject. That refresh runs either directly or on a worker thread behind a
 * progress dialog. The methods share the projectInfo and currentDirectory fields, the static
 * DatabaseStatus.projectOpen flag and the "project.identifier" system property.
 */
package com.braderen.product_mp.manager;

import com.braderen.mutagenesis.gui.MutagenesisFrame;
import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.data.FileBundle;
import com.braderen.product_mp.data.MSGBundle;
import com.braderen.product_mp.data.MenuBundle;
import com.braderen.product_mp.data.ProgressBarModel;
import com.braderen.product_mp.data.ProjectInfo;
import com.braderen.product_mp.database.DatabaseConnection;
import com.braderen.product_mp.database.DatabaseSettings;
import com.braderen.product_mp.database.DatabaseStatus;
import com.braderen.product_mp.gui.MainFrame;
import com.braderen.product_mp.utility.ExtensionFileFilter;
import com.braderen.toolkit300.utility.PFileChooser;
import com.braderen.toolkit300.utility.ProgressDlg;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Manages creation, opening, saving and the close sequence of project files.
 */
public class ProjectManager {
    /**
     * The owning window; createProject and finishOpenProject cast it to MutagenesisFrame, so any
     * frame passed in must be of that type for those paths to work.
     */
    private MainFrame             frame;
    /**
     * The project currently handled, replaced by each create or open; it is null until one of
     * those or setProjectInfo runs, and saveProject then fails inside its own try block.
     */
    private ProjectInfo           projectInfo;
    /**
     * The folder the file choosers start in; it is set from the constructor's path and moved to
     * the parent folder of each file opened by openProjectDialog or openProjectPath.
     */
    private String                currentDirectory = "";
    private String                initialPath;

    /**
     * When true, opening goes through openProjectWithProgress and closing through a progress
     * dialog with a worker thread; when false, both run directly on the calling thread.
     */
    private boolean               openInBackground = true;

    public ProjectManager(MainFrame frame, String projectPath, boolean openInBackground) {
        this.frame = frame;
        this.initialPath = projectPath;
        this.currentDirectory = this.initialPath;
        this.openInBackground = openInBackground;
    }

    /**
     * Asks for a new project file, refuses one that already exists, then builds a fresh database
     * and project file and resets the frame to an empty selection.
     */
    public void createProject() {
        File tmpCurrentDirectory = new File(currentDirectory);
        PFileChooser fc = frame.createFileChooser(1001, currentDirectory);
        if (fc.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
            File temp1 = fc.getSelectedFile();
            // An existing file is never overwritten; the user is told and nothing else changes.
            if (temp1.exists()) {
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(frame, MSGBundle.getValue("DUPLICATE_PROJECT"), PApplication.APP_TITLE,
                    JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // The open project is closed before projectInfo is replaced, because closeProject
            // saves whatever projectInfo holds at that moment.
            if (DatabaseStatus.projectOpen)
                closeProject();

            projectInfo = new ProjectInfo(temp1, PApplication.APP_EXTN);
            // The database folder is created before initializeDatabase is asked to fill it.
            new File(projectInfo.getDatabasePath()).mkdir();

            try {
                // The current application version, parsed as a float, is stored in the new
                // database; a non-numeric VERSION throws here and lands in the catch below.
                frame.getApplication().getDataBase().initializeDatabase(projectInfo.getDatabasePath(), projectInfo.getDatabaseName(), Float.parseFloat(PApplication.VERSION));
                String fn = projectInfo.getProjectFile();
                frame.setTitle(PApplication.APP_TITLE + " - " + fn);
                frame.getApplication().getHistory().add(fn);
                frame.resetFileMenu();
                frame.onRowSelected(2);
                frame.onDataChanged();

                ((MutagenesisFrame) frame).getAlignmentView().reset();

                // Writes the new ProjectInfo to its project file right away, so the project can be
                // reopened even if nothing else is saved.
                saveProject();

                ((MutagenesisFrame) frame).currentSelection = null;
                frame.onSelectionChanged();
            } catch (Exception qe) {
                // Any failure while building the project is reported to the user as an invalid
                // project name for the chosen file.
                qe.printStackTrace();
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(frame, PApplication.APP_NAME + " " + MSGBundle.getValue("INVALID_PRJ_NAME") + " " + temp1.getName() + ".",
                    PApplication.APP_TITLE, JOptionPane.ERROR_MESSAGE);
            }

            ((MutagenesisFrame) frame).getAlignmentView().reset();
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public void closeProject() {
        try {
            // Saving comes first so the project file matches the in-memory ProjectInfo before the
            // database is closed; any exception is only printed, and the rest of the steps are
            // skipped.
            saveProject();
            frame.getApplication().getDataBase().closeDatabase();

            frame.setTitle(PApplication.APP_TITLE);
            // onLoaded is called only when the frame has an alignment view.
            if (frame.getAlignmentView() != null)
                frame.onLoaded();
            frame.onSelectionChanged();
        } catch (Exception qe) {
            qe.printStackTrace();
        }
    }

    public void finishOpenProject() {
        // Pushes the freshly loaded project into the frame: history entry, title, row mode taken
        // from the ProjectInfo, data and menu refresh, and a cleared selection; it may run on the
        // worker thread started by openProjectWithProgress.
        String pext = PApplication.APP_EXTN;
        String fn = projectInfo.getProjectFile();
        frame.getApplication().getHistory().add(fn);

        int rnum[] = { 0 };
        try {
            if (fn != null)
                frame.setTitle(PApplication.APP_TITLE + " - " + fn);
        } catch (Exception qe) {
            qe.printStackTrace();
        }

        // The row mode comes from the stored ProjectInfo, whereas createProject always passes 2.
        frame.onRowSelected(projectInfo.getMode());
        frame.onDataChanged();
        frame.resetFileMenu();
        ((MutagenesisFrame) frame).currentSelection = null;
        frame.onSelectionChanged();

        frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    public void openProjectDialog() {
        File tmpCurrentDirectory = new File(currentDirectory);
        // The starting folder is created when missing; mkdir makes only its last level.
        if (!tmpCurrentDirectory.exists())
            tmpCurrentDirectory.mkdir();

        PFileChooser fc = frame.createFileChooser(1002, currentDirectory);
        if (fc.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            File temp = fc.getSelectedFile();
            if (!temp.exists()) {
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                // The chooser result is rejected when the selected file does not exist.
                String msg = temp + "." + PApplication.APP_EXTN + MSGBundle.getValue("FILE_NOT_FOUND");
                JOptionPane.showMessageDialog(frame, msg, PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
                return;
            } else {
                currentDirectory = temp.getParent();
                // Three cases: nothing open loads the file; a different project open is closed
                // first and then loaded; the same file already open ends here without changes.
                if (!DatabaseStatus.projectOpen) {
                    this.projectInfo = loadProject(temp.getAbsolutePath());
                    projectInfo.setSelectedProject(temp);
                } else if (!projectInfo.getProjectFile().equals(temp.getAbsolutePath())) {
                    closeProject();
                    this.projectInfo = loadProject(temp.getAbsolutePath());
                    projectInfo.setSelectedProject(temp);
                } else {
                    frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    return;
                }

                try {
                    // The database path must be set before isValidDatabase, which asks that
                    // database whether it exists.
                    frame.getApplication().getDataBase().setDatabasePath(projectInfo.getDatabasePath(), projectInfo.getDatabaseName());
                    if (isValidDatabase()) {
                        frame.getApplication().getDataBase().connect();
                        // A database of a different type than PApplication.itsOS is refused and
                        // closed again.
                        if (frame.getApplication().getDataBase().getDatabaseType() != PApplication.itsOS) {
                            JOptionPane.showMessageDialog(frame, buildMacNotUpdateMessage(), PApplication.APP_TITLE, JOptionPane.ERROR_MESSAGE);
                            frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                            frame.getApplication().getDataBase().closeDatabase();
                            return;
                        }
                        float prjVersion = frame.getApplication().getDataBase().getStoredValue();
                        float vString = Float.parseFloat(PApplication.VERSION);
                        // Versions are compared as exact floats; an equal stored version goes
                        // straight to opening, and any other stored version is either refused or
                        // offered an update.
                        if (vString != prjVersion) {
                            // With hypothetical bounds of 2.0 to 3.0, a stored 2.5 leads to the
                            // update prompt, while 1.5 or 3.5 is refused and the database is
                            // closed.
                            if (prjVersion < PApplication.PREV_VERSION_FROM || prjVersion > PApplication.PREV_VERSION_TO) {
                                JOptionPane.showMessageDialog(frame, buildVersionMismatchMessage(vString, prjVersion, PApplication.PREV_VERSION_FROM), PApplication.APP_TITLE,
                                    JOptionPane.ERROR_MESSAGE);
                                frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                                frame.getApplication().getDataBase().closeDatabase();
                                return;
                            }

                            int confirmation = JOptionPane.showConfirmDialog(frame, buildUpdateMessage(prjVersion), PApplication.APP_TITLE, JOptionPane.ERROR_MESSAGE);
                            if (confirmation == JOptionPane.YES_OPTION) {
                                // updateProject finishes the open by itself, so this path must not
                                // fall through to the open calls below.
                                updateProject(prjVersion);
                                return;
                            } else {
                                frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                                frame.getApplication().getDataBase().closeDatabase();
                                return;
                            }
                        }

                        if (openInBackground)
                            openProjectWithProgress();
                        else
                            finishOpenProject();
                    } else {
                        // The database was reported missing, so the project file is shown with the
                        // not-found text.
                        frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        String message = temp + "\n" + PApplication.APP_NAME + " " + MSGBundle.getValue("PROJECT_NOT_FOUND1") + MSGBundle.getValue("PROJECT_NOT_FOUND2");

                        JOptionPane.showMessageDialog(frame, message, PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
                    }
                } catch (Exception de) {
                    frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    de.printStackTrace();
                    String message = temp + "\n" + PApplication.APP_NAME + " " + MSGBundle.getValue("PROJECT_NOT_FOUND1") + MSGBundle.getValue("PROJECT_NOT_FOUND2");

                    JOptionPane.showMessageDialog(frame, message, PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }
    }

    private String buildUpdateMessage(float version) {
        // Builds the update prompt, naming the project file, the target version and the backup
        // file name.
        String name = projectInfo.getProjectName();

        StringBuffer message = new StringBuffer(MSGBundle.getValue("UPDATE_PRJ_MSG1"));

        message.append(" " + name + "." + PApplication.APP_EXTN + " ");
        message.append(MSGBundle.getValue("UPDATE_PRJ_MSG2") + " ");
        message.append(PApplication.VERSION + "\n");

        message.append(MSGBundle.getValue("UPDATE_PRJ_MSG3"));
        message.append(MSGBundle.getValue("UPDATE_PRJ_MSG4"));
        // The backup name carries the old version times 100, rounded, so a float such as 1.1f
        // (about 110.0000024) becomes 110 and the name reads name + suffix + "110." + extension.
        message.append(" " + name + MSGBundle.getValue("BKUP_PRJ_SUFFIX") + Math.round(version * 100) + "." + PApplication.APP_EXTN + ".\n");

        message.append(MSGBundle.getValue("UPDATE_PRJ_MSG5"));
        return message.toString();
    }

    private String buildVersionMismatchMessage(float vString, float prjVersion, float prevFrom) {
        // Example: with the application at 3.0, a stored 4.0 gives the newer-version text, while a
        // stored 1.0 gives the cannot-update text.
        if (prjVersion > vString)
            return buildNotUpdateHigherMessage(prjVersion);
        return buildCannotUpdateMessage(prevFrom);
    }

    private String buildNotUpdateHigherMessage(float version) {
        String name = projectInfo.getProjectName();

        StringBuffer message = new StringBuffer(MSGBundle.getValue("NOT_UPDATE_HIGHER_PRJ_MSG1"));

        message.append(" " + name + "." + PApplication.APP_EXTN + " ");
        message.append(MSGBundle.getValue("NOT_UPDATE_HIGHER_PRJ_MSG2") + " ");
        message.append(PApplication.APP_NAME + " " + version + ".\n");
        message.append(MSGBundle.getValue("NOT_UPDATE_HIGHER_PRJ_MSG3") + " ");
        message.append(PApplication.APP_NAME + " " + PApplication.VERSION + " ");
        message.append(MSGBundle.getValue("NOT_UPDATE_HIGHER_PRJ_MSG4") + " ");
        message.append(PApplication.APP_NAME + " " + version + ".");

        return message.toString();
    }

    private String buildCannotUpdateMessage(float prevFrom) {
        // When PApplication.itsOS is 2, the text from buildMacNotUpdateMessage is returned
        // instead.
        if (PApplication.itsOS == 2)
            return buildMacNotUpdateMessage();

        String name = projectInfo.getProjectName();
        StringBuffer message = new StringBuffer(MSGBundle.getValue("CANNOT_UPDATE_PRJ_MSG1"));
        message.append(" " + name + "." + PApplication.APP_EXTN + " ");
        message.append(MSGBundle.getValue("CANNOT_UPDATE_PRJ_MSG2") + "\n");
        // prevFrom is the lowest stored version the update path accepts, printed after the
        // application name.
        message.append(PApplication.APP_NAME + " " + prevFrom);
        message.append(MSGBundle.getValue("CANNOT_UPDATE_PRJ_MSG3") + "\n");
        message.append(MSGBundle.getValue("CANNOT_UPDATE_PRJ_MSG4"));
        message.append(MSGBundle.getValue("CANNOT_UPDATE_PRJ_MSG5") + " ");

        return message.toString();
    }

    private String buildMacNotUpdateMessage() {
        // Builds the text shown when the database type differs from PApplication.itsOS, and also
        // the text that buildCannotUpdateMessage returns when itsOS is 2.
        String name = projectInfo.getProjectName();

        StringBuffer message = new StringBuffer(MSGBundle.getValue("NOT_UPDATE_MAC_PRJ_MSG1"));

        message.append(" " + name + "." + PApplication.APP_EXTN + " ");
        message.append(MSGBundle.getValue("NOT_UPDATE_MAC_PRJ_MSG2") + "\n");
        message.append(MSGBundle.getValue("NOT_UPDATE_MAC_PRJ_MSG3") + " ");
        message.append(PApplication.APP_NAME + " " + PApplication.VERSION + " ");
        message.append(MSGBundle.getValue("NOT_UPDATE_MAC_PRJ_MSG4"));

        return message.toString();
    }

    private void updateProject(final float updateVersion) throws Exception {
        // Rebuilds the database in place on a worker thread while a progress dialog with no cancel
        // button is shown, then reconnects and finishes opening on the calling thread.
        final ProgressBarModel pModel = new ProgressBarModel();
        pModel.setMessage(MSGBundle.getValue("UPDATE_PRJ"));
        ProgressDlg progress = new ProgressDlg(frame, pModel, MenuBundle.getValue("UPDATE_PRJ_TITLE"), false);
        progress.disableCancelBtn();

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // create project identifier
                    if (PApplication.APP_INDEX == 0) {
                        // A new proxy-folder identifier is created only when APP_INDEX is 0.
                        createProjectIdentifier(projectInfo.getProjectName());
                    }
                    // The connection opened by the caller is closed before createDatabase runs
                    // against the same path, and the stored version passed along is the one read
                    // from the database.
                    frame.getApplication().getDataBase().closeDatabase();
                    frame.getApplication().getDataBase().createDatabase(projectInfo.getDatabasePath(), projectInfo.getDatabaseName(), updateVersion);
                    frame.getApplication().getDataBase().connect();
                    frame.getApplication().getDataBase().isDatabaseReady();
                    // The worker ends with the database closed, which is why the caller connects
                    // again after the dialog.
                    frame.getApplication().getDataBase().closeDatabase();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // setDone is outside the try, so the progress model is finished even when the
                // rebuild throws.
                pModel.setDone();
            }
        };
        thread.start();
        progress.showDlg();
        // Reconnects after the worker's final close, so finishOpenProject works against an open
        // database.
        frame.getApplication().getDataBase().connect();
        finishOpenProject();
    }

    public void openRecentProject(ActionEvent e) {
        // Opens a project picked from the recent-files menu, where the action command is the key
        // that the history maps to a file path.
        frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        String temp = frame.getApplication().getHistory().getFilePath(e.getActionCommand());

        if (!DatabaseStatus.projectOpen) {
            File tmpFile = new File(temp);
            this.projectInfo = loadProject(tmpFile.getAbsolutePath());
            this.projectInfo.setSelectedProject(tmpFile);
        } else if (!(projectInfo.getProjectFile()).equals(temp)) {
            closeProject();
            File tmpFile = new File(temp);
            this.projectInfo = loadProject(tmpFile.getAbsolutePath());
            this.projectInfo.setSelectedProject(tmpFile);
        } else {
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        try {
            frame.getApplication().getDataBase().setDatabasePath(projectInfo.getDatabasePath(), projectInfo.getDatabaseName());
            if (!isValidDatabase()) {
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                String message = temp + "\n" + PApplication.APP_NAME + " " + MSGBundle.getValue("PROJECT_NOT_FOUND1") + MSGBundle.getValue("PROJECT_NOT_FOUND2");
                JOptionPane.showMessageDialog(frame, message, PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
            } else {
                frame.getApplication().getDataBase().connect();
                // A false result covers refusal, a declined update and an accepted update, and
                // updateProject has already finished the open in that last case.
                if (!checkVersionCompatible())
                    return;

                if (openInBackground)
                    openProjectWithProgress();
                else
                    finishOpenProject();
            }
        } catch (Exception de) {
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            de.printStackTrace();
            String message = temp + "\n" + PApplication.APP_NAME + " " + MSGBundle.getValue("PROJECT_NOT_FOUND1") + MSGBundle.getValue("PROJECT_NOT_FOUND2");
            JOptionPane.showMessageDialog(frame, message, PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
        }
    }

    public boolean checkVersionCompatible() throws Exception {
        // Returns true only when the database type matches PApplication.itsOS and the stored
        // version equals VERSION exactly; every other outcome shows a dialog or runs the update
        // and returns false.
        if (frame.getApplication().getDataBase().getDatabaseType() != PApplication.itsOS) {
            JOptionPane.showMessageDialog(frame, buildMacNotUpdateMessage(), PApplication.APP_TITLE, JOptionPane.ERROR_MESSAGE);
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            frame.getApplication().getDataBase().closeDatabase();
            return false;
        }
        float prjVersion = frame.getApplication().getDataBase().getStoredValue();
        float vString = Float.parseFloat(PApplication.VERSION);
        if (vString != prjVersion) {
            if (prjVersion < PApplication.PREV_VERSION_FROM || prjVersion > PApplication.PREV_VERSION_TO) {
                JOptionPane.showMessageDialog(frame, buildVersionMismatchMessage(vString, prjVersion, PApplication.PREV_VERSION_FROM), PApplication.APP_TITLE, JOptionPane.ERROR_MESSAGE);
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                frame.getApplication().getDataBase().closeDatabase();
                return false;
            }

            int confirmation = JOptionPane.showConfirmDialog(frame, buildUpdateMessage(prjVersion), PApplication.APP_TITLE, JOptionPane.ERROR_MESSAGE);
            if (confirmation == JOptionPane.YES_OPTION) {
                // After a successful update the open is already complete, yet false is returned so
                // callers do not open it a second time.
                updateProject(prjVersion);
                return false;
            } else {
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                frame.getApplication().getDataBase().closeDatabase();
                return false;
            }
        }

        return true;
    }

    public void setProjectInfo(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }

    public boolean isValidDatabase() {
        // Meaningful only after setDatabasePath has pointed the database at this project.
        return frame.getApplication().getDataBase().isDatabaseExists();
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public void saveProject() {
        // Serializes the current ProjectInfo with Java object serialization over the project file,
        // replacing its contents; failures are printed, not thrown, and the stream is closed in
        // finally.
        ObjectOutputStream objectOutputStream = null;
        try {
            String pfn = projectInfo.getProjectFile();
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(pfn));
            objectOutputStream.writeObject(projectInfo);
        } catch (IOException io) {
            io.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (objectOutputStream != null)
                    objectOutputStream.close();
            } catch (IOException io) {
                io.printStackTrace();
            }
        }
    }

    public ProjectInfo loadProject(String fileName) {
        ProjectInfo tmp = null;
        try {
            // The stream checks each class name before resolving it, so a file naming a class
            // outside the allowed set fails with InvalidClassException.
            ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(fileName)) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!isProjectClass(desc.getName()))
                        throw new InvalidClassException(desc.getName(), "Unexpected class in project file");
                    return super.resolveClass(desc);
                }
            };
            // Any read or cast failure, including a rejected class, falls to the catch and yields
            // a default ProjectInfo built for that path.
            tmp = (ProjectInfo) objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback lets callers continue with a ProjectInfo for the file, so the database
            // check later decides whether the project can open.
            tmp = new ProjectInfo(new File(fileName), PApplication.APP_EXTN);
        }
        return tmp;
    }

    private static boolean isProjectClass(String name) {
        // Accepts primitive types, arrays of any depth, and classes under the java. or
        // com.braderen. packages.
        String element = name;
        // Array names are stripped of their leading brackets: "[[I" becomes "I", which has length
        // one and is accepted as a primitive element type.
        while (element.startsWith("["))
            element = element.substring(1);
        if (element.length() == 1)
            return true;
        // An object element such as "Ljava.lang.String;" from "[Ljava.lang.String;" is unwrapped
        // to "java.lang.String" and then checked by package prefix.
        if (element.startsWith("L") && element.endsWith(";"))
            element = element.substring(1, element.length() - 1);
        return element.startsWith("java.") || element.startsWith("com.braderen.");
    }

    private void openProjectWithProgress() {
        // Runs finishOpenProject on a new thread while the progress dialog, with no cancel button,
        // is shown on the calling thread.
        final ProgressBarModel pModel = new ProgressBarModel();
        ProgressDlg progress = new ProgressDlg(frame, pModel, MSGBundle.getValue("OPEN_PRJ_TITLE"), false);

        pModel.setMessage(MSGBundle.getValue("OPEN_PRJ_MSG"));
        progress.disableCancelBtn();

        Thread thread = new Thread() {
            public void run() {
                try {
                    finishOpenProject();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The model is marked done after the try, so the dialog is told to finish even
                // when finishOpenProject throws.
                pModel.setDone();
            }
        };
        thread.start();

        progress.showDlg();
    }

    public void closeConnections() throws Exception {
        // The project file is written before the database closes, on both the background and the
        // direct path.
        saveProject();
        if (openInBackground) {
            // The model's constructor arguments are passed as given; the other progress dialogs in
            // this class use the default constructor.
            final ProgressBarModel pModel = new ProgressBarModel(1, 10);
            ProgressDlg progress = new ProgressDlg(frame, pModel, MSGBundle.getValue("CLOSE_PRJ_TITLE"), false);
            progress.disableCancelBtn();

            pModel.setMessage(MSGBundle.getValue("CLOSE_PRJ_MSG"));

            Thread thread = new Thread() {
                public void run() {
                    try {
                        frame.getApplication().getDataBase();
                        // Closing failures are only printed, and the model is still marked done
                        // afterward.
                        frame.getApplication().getDataBase().closeDatabase();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    pModel.setDone();
                }
            };
            thread.start();
            progress.showDlg();
        } else {
            try {
                frame.getApplication().getDataBase();
                frame.getApplication().getDataBase().closeDatabase();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    protected void loadProjectIdentifier() throws Exception {
        // Copies the project id held by DatabaseSettings into the "project.identifier" system
        // property; a null id throws a plain Exception and leaves the property as it was.
        String projID = DatabaseSettings.getProjectInfo().getProjectId();
        if (projID == null) {
            throw new Exception();
        }
        System.setProperty("project.identifier", projID);
    }

    protected void createProjectIdentifier(String pName) {
        // Builds an identifier of the form name_number, creates its folder under the proxy files
        // folder in the working directory, and stores it in the "project.identifier" system
        // property.
        String projName = pName;
        String fs = System.getProperty("file.separator");
        // Only names with a space are changed: " My Proj " is trimmed to "My Proj" and becomes
        // "My_Proj".
        if (projName.indexOf(' ') != -1) {
            projName = projName.trim();
            projName = projName.replace(' ', '_');
        }
        String projID = projName + "_";
        // Math.random times 1000 cast to int gives 0 to 999, so "My_Proj" may become "My_Proj_42".
        int random = (int) (Math.random() * 1000);
        projID += random;
        File file = new File(System.getProperty("user.dir") + fs + FileBundle.getValue("PROXY_FILES_FOLDER") + fs + projID);
        // A clash gets one more random number appended, so "My_Proj_42" may become
        // "My_Proj_42317"; a second clash is not checked.
        if (file.exists()) {
            random = (int) (Math.random() * 1000);
            projID += random;
            file = new File(System.getProperty("user.dir") + fs + FileBundle.getValue("PROXY_FILES_FOLDER") + fs + projID);
        }
        // mkdirs also creates the proxy files folder itself when it is missing.
        file.mkdirs();
        System.setProperty("project.identifier", projID);
    }

    /**
     * save as method
     * 
     */
    public void saveProjectAs() {
        // Copies the current project file into a new project folder chosen by the user, then opens
        // the copy with a new identifier and copies the proxy files across.
        try {
            // The source file is expected at projectPath/name/name.jds; when it is absent the
            // method returns without showing anything.
            String projectDirectory = projectInfo.getProjectPath() + System.getProperty("file.separator") + projectInfo.getProjectName() + System.getProperty("file.separator") + projectInfo.getProjectName();
            String projectFileName = projectDirectory + ".jds";
            File projFile = new File(projectFileName);
            if (!projFile.exists())
                return;

            String[] tableSet = { PApplication.APP_EXTN };
            frame.getApplication();
            ExtensionFileFilter fileFilter = new ExtensionFileFilter(tableSet, PApplication.DEFAULT_PATH);

            PFileChooser fileChooser = frame.createFileChooser(JFileChooser.OPEN_DIALOG, currentDirectory);
            fileChooser.setDialogTitle(MSGBundle.getValue("TITLE_SAVE_AS_DIALOG"));
            // The chooser's current filter is removed so that the extension filter added next is
            // offered in its place.
            fileChooser.removeChoosableFileFilter(fileChooser.getFileFilter());
            fileChooser.addChoosableFileFilter(fileFilter);

            if (fileChooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
                File selectedFile = fileChooser.getSelectedFile();
                String projName = selectedFile.getName();
                // The extension is matched without regard to case, so with APP_EXTN "ext",
                // "Copy.EXT" becomes "Copy".
                if (projName.toLowerCase().endsWith("." + PApplication.APP_EXTN.toLowerCase()))
                    projName = projName.substring(0, projName.length() - (PApplication.APP_EXTN.length() + 1));
                String projFilePath = selectedFile.getParent() + System.getProperty("file.separator") + projName;
                File projectFolder = new File(projFilePath);

                String[] pProjects = projectFolder.getParentFile().list();

                // A folder or file with the bare project name in the target folder, ignoring case,
                // blocks the save.
                for (int i = 0; i < pProjects.length; i++) {
                    if (projName.equalsIgnoreCase(pProjects[i])) {
                        String messgage = projectFolder.getAbsolutePath() + "." + PApplication.APP_EXTN + MSGBundle.getValue("PRJ_FILE_EXSIST");
                        JOptionPane.showMessageDialog(frame, messgage, PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
                // A file named projName plus the extension in the target folder also blocks the
                // save, with its own message.
                for (int i = 0; i < pProjects.length; i++) {
                    if ((projName + "." + PApplication.APP_EXTN).equalsIgnoreCase(pProjects[i])) {
                        String messgage = projectFolder.getAbsolutePath() + "." + PApplication.APP_EXTN + MSGBundle.getValue("PRJ_FILE_NOT_EXSIST");
                        JOptionPane.showMessageDialog(frame, messgage, PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }

                // The current project is saved and closed before the new folder is made and the
                // file is copied.
                closeProject();

                // The copy and every step after it happen only when mkdirs reports that it created
                // the folder.
                boolean successful = projectFolder.mkdirs();
                if (successful) {
                    File logFolder = new File(projFilePath + System.getProperty("file.separator") + "log");
                    logFolder.mkdirs();
                    String newProjFileName = projFilePath + System.getProperty("file.separator") + projName + ".jds";
                    File newProjFile = new File(projFilePath + System.getProperty("file.separator") + projName + ".jds");
                    BufferedInputStream in = new BufferedInputStream(new FileInputStream(projFile));
                    BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(newProjFileName));
                    int c = -1;
                    // Copies one byte at a time through buffered streams, giving the new folder
                    // projName.jds with the old file's bytes.
                    while ((c = in.read()) != -1)
                        out.write(c);
                    in.close();
                    out.close();

                    // The in-memory ProjectInfo takes the new name before the copy is opened.
                    this.projectInfo.setProjectName(projName);

                    String fs = System.getProperty("file.separator");
                    // The old identifier is read before createProjectIdentifier overwrites the
                    // property, since it names the proxy folder to copy from.
                    String oldIdentifier = System.getProperty("project.identifier");
                    createProjectIdentifier(projName);
                    String newIdentifier = System.getProperty("project.identifier");

                    // Opens the path built from the new folder name plus the extension;
                    // openProjectPath creates that file when it does not exist.
                    openProjectPath((projFilePath + "." + PApplication.APP_EXTN));
                    try {
                        // The stored project id is switched to the new identifier, then each file
                        // in the old proxy folder is copied into the new one.
                        DatabaseSettings.getProjectInfo().updateProjectId(newIdentifier);
                        File proxyFolderOld = new File(System.getProperty("user.dir") + fs + FileBundle.getValue("PROXY_FILES_FOLDER") + fs + oldIdentifier);
                        File proxyFolderNew = new File(System.getProperty("user.dir") + fs + FileBundle.getValue("PROXY_FILES_FOLDER") + fs + newIdentifier);
                        if (!proxyFolderNew.exists())
                            proxyFolderNew.mkdirs();
                        File[] proxyFiles = proxyFolderOld.listFiles();
                        for (int i = 0; i < proxyFiles.length; i++) {
                            // proxyFileTarget is the copy of the proxy file in the new folder
                            File proxyFileTarget = new File(proxyFolderNew + fs + proxyFiles[i].getName());
                            copyFile(proxyFiles[i], proxyFileTarget);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // Sets the new identifier as the final value of the property after the copy,
                    // whether the copy succeeded or not.
                    System.setProperty("project.identifier", newIdentifier);
                }
            }
        } catch (IOException io) {
            io.printStackTrace();
        }
    }

    /**
     * copy file method
     */
    public void copyFile(File file1, File file2) throws Exception {
        // Copies file1 to file2 in 1024-byte chunks, replacing any content file2 had; the input is
        // opened first, so a missing source throws before file2 is touched.
        FileInputStream in = new FileInputStream(file1);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file2);
            int length = 0;
            byte[] buffer = new byte[1024];
            // read returns the count actually filled, so only that many bytes are written and a
            // short final chunk is handled.
            while ((length = in.read(buffer)) != -1) { // * read from file1
                out.write(buffer, 0, length); // * write to file2
            }
        } finally {
            // Both streams are closed in finally, even when a read or write throws.
            in.close();
            if (out != null)
                out.close();
        }
    }

    /** This method will open up a project with a path */
    public void openProjectPath(String path) {
        // Opens a project from a path with no chooser or version check; a missing file is first
        // created empty, and a failure to create it ends the method silently.
        File temp = new File(path);
        try {
            if (!temp.exists())
                temp.createNewFile();
        } catch (Exception e) {
            return;
        }

        if (!temp.exists()) {
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            String message = temp + "." + PApplication.APP_EXTN + MSGBundle.getValue("FILE_NOT_FOUND");
            JOptionPane.showMessageDialog(frame, message, PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
        } else {
            currentDirectory = temp.getParent();
            // With nothing open the file is loaded; with a different project open, the current
            // ProjectInfo is kept and only its selected project changes; with the same file open
            // the method returns.
            if (!DatabaseStatus.projectOpen) {
                this.projectInfo = loadProject(temp.getAbsolutePath());
                projectInfo.setSelectedProject(temp);
            } else if (!projectInfo.getProjectFile().equals(temp.getAbsolutePath())) {
                projectInfo.setSelectedProject(temp);
            } else {
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return;
            }
            try {
                frame.getApplication().getDataBase().setDatabasePath(projectInfo.getDatabasePath(), projectInfo.getDatabaseName());
                if (isValidDatabase()) {
                    try {
                        // A failed connect is only printed, and opening still goes on.
                        frame.getApplication().getDataBase().connect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (openInBackground)
                        openProjectWithProgress();
                    else
                        finishOpenProject();
                } else {
                    // The database was reported missing, so the file is shown with the not-found
                    // text.
                    frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    String message = temp + "\n" + PApplication.APP_NAME + " " + MSGBundle.getValue("PROJECT_NOT_FOUND1") + MSGBundle.getValue("PROJECT_NOT_FOUND2");
                    JOptionPane.showMessageDialog(frame, message, PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
                }
            } catch (Exception de) {
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                de.printStackTrace();
                String message = temp + "\n" + PApplication.APP_NAME + " " + MSGBundle.getValue("PROJECT_NOT_FOUND1") + MSGBundle.getValue("PROJECT_NOT_FOUND2");
                JOptionPane.showMessageDialog(frame, message, PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

}
