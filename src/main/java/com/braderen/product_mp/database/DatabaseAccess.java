package com.braderen.product_mp.database;

import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.data.MSGBundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.DriverManager;

/**
 * The project database: one embedded H2 database per project, in the project's database folder.
 */
public class DatabaseAccess extends DatabaseConnection
{
  public DatabaseAccess()
  {
    driverName = "org.h2.Driver";
  }

  /**
   * The database folder and the database name, as ProjectInfo gives them.
   */
  public void setDatabasePath(String dbPath, String dbName)
  {
    databasePath = dbPath;
    databaseName = dbName;
    // A file URL. H2 adds .mv.db to the name, which is the file databaseExists looks for.
    url = "jdbc:h2:file:" + new File(dbPath, dbName).getAbsolutePath();
  }

  public void connect() throws Exception
  {
    connect(userName, password);
  }

  /**
   * Opens the existing project database; fails when there is none.
   */
  public void connect(String username, String password) throws Exception
  {
    // With IFEXISTS=TRUE, H2 refuses to create a missing database, so opening never makes an empty
    // project.
    open(";IFEXISTS=TRUE", username, password);
  }

  private void open(String options, String username, String password) throws Exception
  {
    // Closes the previous connection first, so only one is held.
    if (connection != null && !connection.isClosed())
      connection.close();
    connection = DriverManager.getConnection(url + options, username, password);
    connected = true;
    // The global flag follows each open and disconnect.
    DatabaseStatus.projectOpen = true;
  }

  public void reconnect() throws Exception
  {
    disconnect();
    connect();
  }

  public void disconnect() throws Exception
  {
    if (connection != null && !connection.isClosed())
      connection.close();
    connected = false;
    DatabaseStatus.projectOpen = false;
  }

  public void close() throws Exception
  {
    disconnect();
  }

  public void closeDatabase() throws Exception
  {
    disconnect();
  }

  public boolean databaseExists()
  {
    return new File(databasePath, databaseName + ".mv.db").exists();
  }

  public boolean isDatabaseExists()
  {
    return databaseExists();
  }

  public void importFile()
  {
  }

  /**
   * Creates a new project database with its tables and its VERSION, OSNAME and PROJ_ID rows, and
   * leaves it open.
   */
  public void initializeDatabase(String dbPath, String dbName, float version) throws Exception
  {
    createDatabase(dbName, dbPath);
    ProjectInfoQueries info = DatabaseSettings.getProjectInfo();
    info.addVersion(version);
    info.addOsName(PApplication.itsOS);
    info.addProjectId(dbName);
  }

  /**
   * Creates the database at the path and its tables.
   */
  public void createDatabase(String dbName, String path) throws Exception
  {
    setDatabasePath(path, dbName);
    // No IFEXISTS here, so H2 creates the file.
    open("", userName, password);
    createTables();
  }

  private void createTables() throws Exception
  {
    // The properties table is made first, because initializeDatabase writes its version rows into
    // it.
    DatabaseSettings.getProjectInfo().createPropsTable();
    execute(DatabaseManager.getQueryReader().getQuery("RCOND", "PROPS_TBL_QRY"));
    execute(DatabaseManager.getQueryReader().getQuery("SEARCHPARAM", "PROPS_TBL_QRY"));
    PApplication.itsSeqModule.createTables();
  }

  /**
   * Updates a project of an older version: the project file and its database folder are first
   * copied to NAME + BKUP_PRJ_SUFFIX + version x 100, then the tables are completed and the stored
   * version set to the current one. The database is left closed.
   */
  public void createDatabase(String dbPath, String dbName, float version) throws Exception
  {
    disconnect();
    File folder = new File(dbPath);
    // Math.round absorbs float error. Version 2.1 gives 210, although 2.1f * 100 is not exactly
    // 210.
    String backup = dbName + MSGBundle.getValue("BKUP_PRJ_SUFFIX") + Math.round(version * 100);
    // The folder is copied before any table changes, so a failed update still leaves the copy.
    copyTree(folder, new File(folder.getParentFile(), backup));
    File projectFile = new File(folder.getParentFile(), dbName + "." + PApplication.APP_EXTN);
    // The project file is optional; only the database folder is always copied.
    if (projectFile.exists())
      Files.copy(projectFile.toPath(), new File(folder.getParentFile(), backup + "." + PApplication.APP_EXTN).toPath(), StandardCopyOption.REPLACE_EXISTING);
    setDatabasePath(dbPath, dbName);
    // connect uses IFEXISTS, so the folder must already hold the database.
    connect();
    createTables();
    // The version is raised only after the tables are completed.
    DatabaseSettings.getProjectInfo().updateVersion(Float.parseFloat(PApplication.VERSION));
    disconnect();
  }

  private static void copyTree(File from, File to) throws IOException
  {
    if (from.isDirectory())
    {
      to.mkdirs();
      File[] children = from.listFiles();
      for (int i = 0; i < children.length; i++)
        copyTree(children[i], new File(to, children[i].getName()));
    }
    else
      Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  /**
   * True when the open database holds the current version.
   */
  public boolean isDatabaseReady() throws Exception
  {
    // Exact float equality, so the stored value must come from the same VERSION string.
    return getStoredValue() == Float.parseFloat(PApplication.VERSION);
  }

  /**
   * The version the project was stored with.
   */
  public float getStoredValue() throws Exception
  {
    return DatabaseSettings.getProjectInfo().getVersion();
  }

  /**
   * The platform the project was made on (1 Windows, 2 Mac, 3 Linux).
   */
  public int getDatabaseType() throws Exception
  {
    return DatabaseSettings.getProjectInfo().getOsName();
  }
}
