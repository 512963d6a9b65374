/*
 * Stores reaction-condition values keyed by sequence number and condition type, with SQL text from
 * the "RCOND" section. setProperty updates first and inserts only when no row matched. The read
 * and delete methods put the numbers into tokens in the query text, while setProperty binds them.
 * Delete failures are printed by the string-based executeUpdate and never reach the caller.
 */
package com.braderen.product_mp.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class ReactionConditionQueries extends PropertyQueries 
{
  public ReactionConditionQueries() 
	{
    this.sectionName = "RCOND";
  }

  public void setProperty(int seqNo, int reactionCondition, Object propertyValue) 
	{
    String query = DatabaseManager.getQueryReader().getQuery(sectionName,"UPDATE_PROPS_QRY");
    try{
      PreparedStatement smt = DatabaseManager.getConnection().prepareStatement(query);
      smt.setObject(1, propertyValue);
      smt.setInt(2, seqNo);
      smt.setInt(3, reactionCondition);
      // A return of 0 means the update matched no row, so a new row is inserted, binding seqNo,
      // type and value in that order.
      if((DatabaseManager.getConnection().executeUpdate(smt)) == 0){
        query = DatabaseManager.getQueryReader().getQuery(sectionName, "ADD_PROPS_QRY");
        smt = DatabaseManager.getConnection().prepareStatement(query);
        smt.setInt(1, seqNo);
        smt.setInt(2, reactionCondition);
        smt.setObject(3, propertyValue);
        DatabaseManager.getConnection().executeUpdate(smt);
      }
    }catch(SQLException ex){
      ex.printStackTrace();
    }
  }

  public Object getProperty(int seqNo, int reactionCondition) 
	{
    String query = DatabaseManager.getQueryReader().getQuery(sectionName,"GET_RCOND_QRY");
    HashMap m = new HashMap();
    m.put("#SEQNO#", seqNo+"");
    m.put("#RCONDITIONTYPE#", reactionCondition+"");  
    query = DatabaseManager.getQueryReader().replaceTokens(query, m);
    ResultSet rs;
    Object result = null;
    try {
      rs = DatabaseManager.getConnection().executeQuery(query);
			String fieldName = getStringById(0, "REACTIONCONDITION");
      // If several rows match, the value of the last one is kept; the result is null if none match
      // or an error was caught.
      while(rs.next()) {
        result = rs.getObject(fieldName);
      }		
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  public void loadQueries(int seqNo) 
	{
   // Despite the method name, this removes every reaction-condition row for the given sequence
   // number.
   String query = DatabaseManager.getQueryReader().getQuery(sectionName,"DELETE_PROPS_QRY");
   HashMap m = new HashMap();
   m.put("#SEQNO#", seqNo+"");
   query = DatabaseManager.getQueryReader().replaceTokens(query, m);
   DatabaseManager.getConnection().executeUpdate(query);
  }

  // Deletes in batches of at most 500 sequence numbers per query.
  public void deleteMultipleProperties(List seqNoList) 
	{
    int index = 0;
    if(seqNoList.size() > 0) 
		{
      while(index < seqNoList.size()) 
			{
        // Example: [3, 7, 9] builds " 3,7,9," and the trim gives " 3,7,9". 1200 numbers run three
        // queries covering indexes 0–499, 500–999 and 1000–1199. An empty list runs none.
        String queryMoiety = " ";
        for(int i=0; (index + i) < seqNoList.size() && i < 500; i++) 
				{
          int seqNo = ((Integer)seqNoList.get(i+index)).intValue();
          queryMoiety += seqNo + ",";
        }
        queryMoiety = queryMoiety.substring(0, queryMoiety.length() - 1);
        String query = DatabaseManager.getQueryReader().getQuery(sectionName,"DELETE_MULTIPLE_PROPS_QRY");
        HashMap m = new HashMap();
        m.put("#SEQNO#", queryMoiety);
        query = DatabaseManager.getQueryReader().replaceTokens(query, m);
        DatabaseManager.getConnection().executeUpdate(query);
        // Steps by the batch size so the next pass starts right after the last number used.
        index += 500;
      }
    }
  }

  public void deletePropertiesOfType(int seqNo, int condition) 
	{
    String query = DatabaseManager.getQueryReader().getQuery(sectionName,"DELETE_PROPS_ON_TYPE_QRY");
    HashMap m = new HashMap();
    m.put("#SEQNO#", seqNo+"");
    m.put("#RCONDITIONTYPE#", condition+"");
    query = DatabaseManager.getQueryReader().replaceTokens(query, m);
    // Removes only the rows of one condition type for this sequence number; the string
    // executeUpdate returns -1 on failure, which is dropped here.
    DatabaseManager.getConnection().executeUpdate(query);    
  }
}
