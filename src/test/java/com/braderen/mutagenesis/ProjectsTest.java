/*
 * Covers the project life cycle through the frame's project manager: creating, saving, opening,
 * upgrading, reopening from the recent list, closing and exiting. newProject is the shared way to
 * make a project, and the other test classes use it too; it answers the New Project file chooser
 * and returns the project file the job writes. Project state lives in static flags such as
 * DatabaseStatus.projectOpen and DatabaseConnection.connected. Creating a project while one is
 * open saves the old one first, so each test's checks depend on the order of its own steps.
 */
package com.braderen.mutagenesis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braderen.mutagenesis.gui.MutagenesisFrame;
import com.braderen.oligo.data.ReactionConditions;
import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.data.ProjectInfo;
import com.braderen.product_mp.database.DatabaseConnection;
import com.braderen.product_mp.database.DatabaseSettings;
import com.braderen.product_mp.database.DatabaseStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.security.Permission;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

class ProjectsTest
{
    /** Creates a project through the New Project job, answering its file chooser. */
    static File newProject(String name) throws Exception
    {
        MutagenesisFrame frame = TestSupport.frame();
        // A fresh temporary folder for each call lets tests reuse names without clashing; the
        // chosen name has no extension, and the database goes into a folder of that name beside
        // the project file, as the first test checks.
        File file = new File(Files.createTempDirectory("projects").toFile(), name);
        TestSupport.answer("New Project", TestSupport.choose(file));
        TestSupport.onEdt(() -> frame.getProjectManager().createProject());
        // Rebuilds the path of the file the job wrote: the chosen name plus the application
        // extension.
        return new File(file.getParent(), name + "." + PApplication.APP_EXTN);
    }

    @Test
    void newProjectMakesFileAndDatabaseAndRefusesAnExistingName() throws Exception
    {
        MutagenesisFrame frame = TestSupport.frame();
        File project = newProject("Alpha");
        assertTrue(project.exists());
        assertTrue(new File(project.getParent(), "Alpha/Alpha.mv.db").exists());
        // Both flags are static, so they reflect whichever project was opened last.
        assertTrue(DatabaseStatus.projectOpen && DatabaseConnection.connected);
        assertEquals(PApplication.APP_TITLE + " - " + project.getPath(), frame.getTitle());
        assertEquals(project.getPath(), frame.getApplication().getHistory().get(0));
        // The database stores the application version as a float, which is compared with the
        // parsed VERSION string.
        assertEquals(Float.parseFloat(PApplication.VERSION), frame.getApplication().getDataBase().getStoredValue());
        assertEquals(PApplication.itsOS, frame.getApplication().getDataBase().getDatabaseType());
        assertEquals("Alpha", DatabaseSettings.getProjectInfo().getProjectId());

        // Choosing the bare name Alpha again in the same folder runs into the existing project, so
        // creation is refused with a message.
        TestSupport.answer("New Project", TestSupport.choose(new File(project.getParent(), "Alpha")));
        List<String> dialogs = TestSupport.dialogsDuring(() -> frame.getProjectManager().createProject());
        assertTrue(dialogs.toString().contains("project with the name you specified already exists"), dialogs.toString());
    }

    @Test
    void newProjectSavesTheOpenProjectFirstAndProjectPropertiesAreWrittenOrRefused() throws Exception
    {
        MutagenesisFrame frame = TestSupport.frame();
        File old = newProject("Old");
        // Mode 7 is set only in memory; creating Young must save Old to disk, and Old's file is
        // read back as a serialized ProjectInfo to prove it.
        frame.getProjectManager().getProjectInfo().setMode(7);
        newProject("Young");
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(old)))
        {
            assertEquals(7, ((ProjectInfo)in.readObject()).getMode());
        }

        DatabaseSettings.getProjectInfo().setProjectId("Renamed");
        assertEquals("Renamed", DatabaseSettings.getProjectInfo().getProjectId());
        // The id row already exists, so adding another id fails with SQLException, while
        // setProjectId updates the row in place.
        assertThrows(SQLException.class, () -> DatabaseSettings.getProjectInfo().addProjectId("Twice"));
    }

    @Test
    void openProjectOpensItAndRefusesANewerVersionOrAnotherPlatform() throws Exception
    {
        MutagenesisFrame frame = TestSupport.frame();
        File newer = newProject("Newer");
        // Each change is made to the project that is still open, before the next newProject moves
        // on to another.
        DatabaseSettings.getProjectInfo().updateVersion(9.5f);
        File other = newProject("Other");
        // Writes a different OSNAME value straight into PROJECTINFO, so the project looks as if it
        // was made on another platform.
        com.braderen.product_mp.database.DatabaseManager.getConnection().executeUpdate("UPDATE PROJECTINFO SET APPVALUE = '2' WHERE APPKEY = 'OSNAME'");
        File plain = newProject("Plain");

        List<String> dialogs = TestSupport.dialogsDuring(() -> {
            TestSupport.answer("Open Project", TestSupport.choose(other));
            frame.getProjectManager().openProjectDialog();
        });
        // Both refusals leave no project open; only the plain project then opens and sets the
        // title.
        assertTrue(dialogs.toString().contains("This project Other.jds"), dialogs.toString());
        assertFalse(DatabaseStatus.projectOpen);

        dialogs = TestSupport.dialogsDuring(() -> {
            TestSupport.answer("Open Project", TestSupport.choose(newer));
            frame.getProjectManager().openProjectDialog();
        });
        assertTrue(dialogs.toString().contains("9.5"), dialogs.toString());
        assertFalse(DatabaseStatus.projectOpen);

        TestSupport.answer("Open Project", TestSupport.choose(plain));
        TestSupport.onEdt(() -> frame.getProjectManager().openProjectDialog());
        assertTrue(DatabaseStatus.projectOpen);
        assertEquals(PApplication.APP_TITLE + " - " + plain.getPath(), frame.getTitle());
    }

    @Test
    void openingAnOlderProjectUpdatesItAndKeepsABackup() throws Exception
    {
        MutagenesisFrame frame = TestSupport.frame();
        File older = newProject("Older");
        DatabaseSettings.getProjectInfo().updateVersion(1.5f);
        // Closing first means the open below starts with no project open.
        TestSupport.onEdt(() -> frame.getProjectManager().closeProject());

        List<String> dialogs = TestSupport.dialogsDuring(() -> {
            TestSupport.answer("Open Project", TestSupport.choose(older));
            frame.getProjectManager().openProjectDialog();
        });
        // The backup is named after the project plus _old and the old version without its point,
        // so 1.5 gives 150; both the project file and its database folder are kept under that
        // name, and the reopened project's version is raised to the current one.
        assertTrue(dialogs.toString().contains("Older_old150." + PApplication.APP_EXTN), dialogs.toString());
        assertTrue(DatabaseStatus.projectOpen);
        assertEquals(Float.parseFloat(PApplication.VERSION), frame.getApplication().getDataBase().getStoredValue());
        assertTrue(new File(older.getParent(), "Older_old150/Older.mv.db").exists());
        assertTrue(new File(older.getParent(), "Older_old150." + PApplication.APP_EXTN).exists());
    }

    @Test
    void recentProjectReopensFromTheFileMenu() throws Exception
    {
        MutagenesisFrame frame = TestSupport.frame();
        File first = newProject("First");
        newProject("Second");
        JMenu fileMenu = frame.getJMenuBar().getMenu(0);
        // Recent items are numbered from 1, most recent first: Second, then First.
        assertTrue(TestSupport.find(fileMenu.getPopupMenu(), JMenuItem.class, "1 Second") != null);
        JMenuItem recent = TestSupport.find(fileMenu.getPopupMenu(), JMenuItem.class, "2 First");
        // Reopening First moves it to the top of the list, renumbered 1.
        TestSupport.onEdt(() -> recent.doClick());
        assertEquals(PApplication.APP_TITLE + " - " + first.getPath(), frame.getTitle());
        assertTrue(TestSupport.find(fileMenu.getPopupMenu(), JMenuItem.class, "1 First") != null);
    }

    @Test
    void closeProjectEmptiesTheListAndTitle() throws Exception
    {
        MutagenesisFrame frame = TestSupport.frame();
        newProject("Closing");
        TestSupport.onEdt(() -> frame.getProjectManager().closeProject());
        assertFalse(DatabaseStatus.projectOpen);
        assertEquals(PApplication.APP_TITLE, frame.getTitle());
        // Closing also empties the sequence table and takes the path out of the title.
        assertEquals(0, frame.getSequenceTable().getRowCount());
    }

    @Test
    void exitClosesTheDatabaseAndKeepsTheReactionConditions() throws Exception
    {
        MutagenesisFrame frame = TestSupport.frame();
        newProject("Exiting");
        frame.getApplication().getReactionConditions().setMgConc(3.25f);
        SecurityManager previous = System.getSecurityManager();
        // This manager allows every permission but throws on any exit, so closeApp can close the
        // database and save its settings without ending the JVM; the previous manager is restored
        // in finally even if closeApp fails.
        System.setSecurityManager(new SecurityManager()
        {
            public void checkPermission(Permission permission)
            {
            }

            public void checkExit(int status)
            {
                throw new SecurityException("exit " + status);
            }
        });
        try
        {
            TestSupport.onEdt(() -> frame.getApplication().closeApp());
        }
        finally
        {
            System.setSecurityManager(previous);
        }
        assertFalse(DatabaseConnection.connected);
        // The settings are saved as data/SearchParams.dat in the run folder, as a serialized
        // HashMap whose DEFAULT_RCOND entry holds the reaction conditions.
        File params = new File(TestSupport.runFolder().toFile(), "data/SearchParams.dat");
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(params)))
        {
            assertEquals(3.25f, ((ReactionConditions)((HashMap)in.readObject()).get("DEFAULT_RCOND")).getMgConc());
        }
    }
}
