/*
 * Reads and writes key/value rows for the version, an OS-name code and the project id, using SQL
 * text looked up under the "PROJECTINFO" section. Writes bind values on prepared statements and go
 * through DatabaseConnection.executeUpdate(PreparedStatement), so SQL errors propagate to the
 * caller. Reads put the quoted key into the #APPKEY# token and read only the first row. Each key's
 * add method inserts its row; the update methods change an existing row and do nothing when none
 * exists.
 */
package com.braderen.product_mp.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

public class ProjectInfoQueries extends AbstractQueryMap
{
  public ProjectInfoQueries(){
    sectionName = "PROJECTINFO";
  }
  
  public static final String VERSION_KEY  = "VERSION";
  public static final String OSNAME_KEY   = "OSNAME";
  public static final String PROJ_ID_KEY  = "PROJ_ID";
  
  public void createPropsTable() throws SQLException{
    String query = DatabaseManager.getQueryReader().getQuery(sectionName, "PROPS_TBL_QRY");
    DatabaseManager.getConnection().executeUpdate(query); 
  }
  
  /**
   * Binds the key first and the value second, the reverse of the update methods, which bind the
   * value first and the key second.
   */
  public void addVersion(float value) throws SQLException{
    String query = DatabaseManager.getQueryReader().getQuery(sectionName,"ADD_PROPS_QRY");
    PreparedStatement smt = DatabaseManager.getConnection().prepareStatement(query);
    smt.setString(1, VERSION_KEY);
    // The float is stored as text, e.g. 1.5f becomes "1.5", which getVersion reads back with
    // Float.parseFloat.
    smt.setString(2, value+"");
    DatabaseManager.getConnection().executeUpdate(smt);
    smt.close();
  }
  
  /**
   * Returns 0 when no version row exists.
   */
  public float getVersion() throws SQLException{
    float result = 0;
    String query = DatabaseManager.getQueryReader().getQuery(sectionName,"GET_PROPS_QRY");
    HashMap m = new HashMap();
    // The quotes are added here because the key is put into the SQL text rather than bound, e.g.
    // #APPKEY# becomes 'VERSION'.
    m.put("#APPKEY#", "'" + VERSION_KEY + "'");
    query = DatabaseManager.getQueryReader().replaceTokens(query, m);
    ResultSet rs = DatabaseManager.getConnection().executeQuery(query);
    if(rs.next()){
      // Only the first matching row is read; a stored text that is not a number makes
      // Float.parseFloat throw NumberFormatException.
      result = Float.parseFloat(rs.getString(getStringById(0, "APPVALUE")));
    }
    return result;
  }
  
  public void updateVersion(float value) throws SQLException{
      String query = DatabaseManager.getQueryReader().getQuery(sectionName,"UPDATE_PROPS_QRY");
      PreparedStatement smt = DatabaseManager.getConnection().prepareStatement(query);
      smt.setString(1, value+"");
      smt.setString(2, VERSION_KEY);
      DatabaseManager.getConnection().executeUpdate(smt);
      smt.close();
  }
  
  /**
   * Runs the same update with the same bindings as updateProjectId. It changes a row only if
   * addProjectId inserted one earlier; otherwise 0 rows are affected.
   */
  public void setProjectId(String projectId) throws SQLException{
    String query = DatabaseManager.getQueryReader().getQuery(sectionName,"UPDATE_PROPS_QRY");
    PreparedStatement smt = DatabaseManager.getConnection().prepareStatement(query);
    smt.setString(1, projectId);
    smt.setString(2, PROJ_ID_KEY);
    DatabaseManager.getConnection().executeUpdate(smt);
    smt.close();
  }
  
  public void updateProjectId(String projectId) throws SQLException{
      String query = DatabaseManager.getQueryReader().getQuery(sectionName,"UPDATE_PROPS_QRY");
      PreparedStatement smt = DatabaseManager.getConnection().prepareStatement(query);
      smt.setString(1, projectId);
      smt.setString(2, PROJ_ID_KEY);
      DatabaseManager.getConnection().executeUpdate(smt);
      smt.close();
  }
  
  public void addProjectId(String projectId) throws SQLException{
    String query = DatabaseManager.getQueryReader().getQuery(sectionName,"ADD_PROPS_QRY");
    PreparedStatement smt = DatabaseManager.getConnection().prepareStatement(query);
    smt.setString(1, PROJ_ID_KEY);
    smt.setString(2, projectId);
    DatabaseManager.getConnection().executeUpdate(smt);
    smt.close();
  }
  
  /**
   * Returns null when no project id row exists.
   */
  public String getProjectId() throws SQLException{
    String result = null;
    String query = DatabaseManager.getQueryReader().getQuery(sectionName,"GET_PROPS_QRY");
    HashMap m = new HashMap();
    m.put("#APPKEY#", "'" + PROJ_ID_KEY + "'");
    query = DatabaseManager.getQueryReader().replaceTokens(query, m);
    ResultSet rs = DatabaseManager.getConnection().executeQuery(query);
    if(rs.next()){
      result = rs.getString(getStringById(0, "APPVALUE"));
    }
    return result;
  }
  
  public void addOsName(int osName) throws SQLException{
    String query = DatabaseManager.getQueryReader().getQuery(sectionName,"ADD_PROPS_QRY");
    PreparedStatement smt = DatabaseManager.getConnection().prepareStatement(query);
    smt.setString(1, OSNAME_KEY);
    // The int is stored as decimal text, e.g. 2 becomes "2".
    smt.setString(2, new Integer(osName).toString());
    DatabaseManager.getConnection().executeUpdate(smt);
    smt.close();
  }
  
  public int getOsName() throws SQLException{
    String stringResult = "";
    String query = DatabaseManager.getQueryReader().getQuery(sectionName,"GET_PROPS_QRY");
    HashMap m = new HashMap();
    m.put("#APPKEY#", "'" + OSNAME_KEY + "'");
    query = DatabaseManager.getQueryReader().replaceTokens(query, m);
    ResultSet rs = DatabaseManager.getConnection().executeQuery(query);
    if(rs.next()){
      stringResult = rs.getString(getStringById(0, "APPVALUE"));
    }
    // When no row matches, the empty default reaches Integer.parseInt, which throws
    // NumberFormatException.
    return Integer.parseInt(stringResult);
  }
  
  /**
   * Empty override, so calling it has no effect for this helper.
   */
  public void loadQueries(int i){}
}
