package com.braderen.product_mp.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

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
   * Static, so this flag is shared by every connection instance.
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
   * Errors are printed and reported as false, the same value as a statement with no result set.
   */
  public boolean execute(String qry){
    boolean ret = false;
    try{
      ret = connection.createStatement().execute(qry);
    }catch(SQLException ex){
      ex.printStackTrace();
    }
    return ret;
  }
  
  /**
   * Returns -1 on an SQL error, which callers can tell apart from zero rows.
   */
  public int executeUpdate(String qry){
    int count = -1;
    try{
      count = connection.createStatement().executeUpdate(qry);
    }catch(SQLException ex){
      ex.printStackTrace();
    }
    return count;
  }
  
  public int executeUpdate(PreparedStatement ps){
    int count = -1;
    try{
      count = ps.executeUpdate();
    }catch(SQLException ex){
      ex.printStackTrace();
    }
    return count;
  }
  
  /**
   * Returns null on failure, so callers that set parameters straight away will throw.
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
   * Returns null on failure; callers that call next() on the result need a working query.
   */
  public ResultSet executeQuery(String qry){
    ResultSet ret = null;
    try{
        ret = connection.createStatement().executeQuery(qry);
    }catch(Exception ex){
      ex.printStackTrace();
    }
    return ret;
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
