/*
 * Serves as the abstract base for a JDBC database link. It holds one Connection, which subclasses
 * open through connect or reconnect, and runs SQL text or prepared statements over it. The
 * concrete methods use the connection field directly, so a subclass must have set it before any of
 * them is called. Query helpers reach this object through DatabaseManager.getConnection().
 */
package com.braderen.product_mp.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public abstract class DatabaseConnection 
{
    protected String databaseName = null;
    protected String databasePath = null;

    public String getDatabaseName()
    {
        return this.databaseName;
    }
    
    public String getDatabasePath()
    {
        return this.databasePath;
    }
    
  protected ConnectionPool connectionPool = new ConnectionPool();
  protected MessageQueue queue = new MessageQueue();  
  protected String userName = "";
  protected String password = "";
  
  protected String sectionName = "PBI";
  protected String prefix = "PBI";  
  protected final String fileSeparator = System.getProperty("file.separator");
  
  public static final int DEFAULT_TYPE = 1;
  protected String driverName, url;  
  protected Connection connection;
  /**
   * Static, so one flag is shared by every instance of every subclass rather than tracked per
   * connection.
   */
  public static boolean connected = false;
 
  
  public DatabaseConnection(){}
    
  public DatabaseConnection(String secName, String prefix){
    this.sectionName = secName;
    this.prefix = prefix;
  }
  
  public abstract void reconnect() throws Exception;
  public abstract void connect(String username,String password) throws Exception;
  public abstract void disconnect() throws Exception; 
  public abstract void close() throws Exception;
  public abstract boolean databaseExists();
  public abstract void setDatabasePath(String dbase, String defaultDir);
  public abstract void importFile();
  public abstract void createDatabase(String dbName, String path) throws Exception;
  
  /**
   * Returns the JDBC execute flag: true when the first result is a ResultSet. It returns false for
   * an update or no result, and also when an SQLException was caught and printed, so false alone
   * does not mean success.
   */
  public boolean execute(String qry){
    boolean ret = false;
    Statement statement = null;
    try{
      statement = connection.createStatement();
      ret = statement.execute(qry);
    }catch(SQLException ex){
      ex.printStackTrace();
    }finally{
      // Runs whether or not execution threw; statement is still null if createStatement failed,
      // which the helper allows.
      close(statement);
    }
    return ret;
  }
  
  /**
   * Returns the affected row count, or -1 when an SQLException was caught and printed, so 0 means
   * nothing matched and -1 means failure.
   */
  public int executeUpdate(String qry){
    int count = -1;
    Statement statement = null;
    try{
      statement = connection.createStatement();
      count = statement.executeUpdate(qry);
    }catch(SQLException ex){
      ex.printStackTrace();
    }finally{
      close(statement);
    }
    return count;
  }
  
  /**
   * An SQL error reaches the caller, so a failed write is not taken as done.
   */
  public int executeUpdate(PreparedStatement ps) throws SQLException{
    return ps.executeUpdate();
  }
  
  /**
   * On failure the trace is printed and null is returned, so callers binding parameters on the
   * result get a NullPointerException rather than an SQLException.
   */
  public PreparedStatement prepareStatement(String qry){
    try{
      return connection.prepareStatement(qry);
    }catch(SQLException ex){
      ex.printStackTrace();
    }
    return null;
  }
    
  /**
   * An SQL error reaches the caller instead of a null result.
   */
  public ResultSet executeQuery(String qry) throws SQLException{
    // The Statement is left open here because closing it would also close the ResultSet being
    // returned.
    return connection.createStatement().executeQuery(qry);
  }
  
  /**
   * Close errors are printed and dropped, so a finally block never replaces the outcome of the
   * statement it cleans up.
   */
  private static void close(Statement statement){
    try{
      if(statement != null) statement.close();
    }catch(SQLException ex){
      ex.printStackTrace();
    }
  }
  
  public Connection getConnection(){
    return connection;
  }

  public String getSectionName()
	{
    return sectionName;
  }

  public String getPrefix()
	{
    return prefix;
  }
    
}
