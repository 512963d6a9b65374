/*
 * Stores search-parameter values keyed by sequence number and parameter type. The section name
 * "SEARCHPARAM" is written into every call rather than taken from the sectionName field. It uses
 * the same update-then-insert and token-substitution pattern as the reaction-condition helper, and
 * reads the value from the SEARCHPARAM column. The deletes go through the string executeUpdate, so
 * their failures are only printed.
 */
package com.braderen.product_mp.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class SearchParamQueries extends PropertyQueries 
{

    public void setProperty(int seqNo, int paramType, Object propertyValue) 
    {
        String query = DatabaseManager.getQueryReader().getQuery("SEARCHPARAM","UPDATE_PROPS_QRY");
        try{
            PreparedStatement smt = DatabaseManager.getConnection().prepareStatement(query);
            // The update binds the value, seqNo and type in that order; the insert below binds
            // seqNo, type and value.
            smt.setObject(1, propertyValue);
            smt.setInt(2, seqNo);
            smt.setInt(3, paramType);
            // A failed update throws, so no insert follows a failure.
            if(DatabaseManager.getConnection().executeUpdate(smt) == 0){
                query = DatabaseManager.getQueryReader().getQuery("SEARCHPARAM","ADD_PROPS_QRY");
                smt = DatabaseManager.getConnection().prepareStatement(query);
                smt.setInt(1, seqNo);
                smt.setInt(2, paramType);
                smt.setObject(3, propertyValue);
                // The insert runs on the statement directly; an error here is an SQLException
                // handled by the catch below.
                smt.executeUpdate();
            }
        }catch(SQLException ex){
        // Any SQLException from lookup, binding, update or insert is printed here, and the caller
        // gets no sign of it.
        ex.printStackTrace();
        }
      
    }


    public Object getProperty(int seqNo, int paramType) 
    {
        
          String query = DatabaseManager.getQueryReader().getQuery("SEARCHPARAM","GET_PROPS_QRY");
          HashMap m = new HashMap();
          m.put("#SEQNO#", seqNo + "");
          m.put("#PARAMTYPE#", paramType + "");
          query = DatabaseManager.getQueryReader().replaceTokens(query, m);
          ResultSet rs;
          Object result = null;
          try{
              rs = DatabaseManager.getConnection().executeQuery(query);
              // The loop leaves the value of the last matching row; the result stays null when no
              // row matches or an exception was caught.
              while(rs.next()){
                  result = rs.getObject("SEARCHPARAM");
              }
          }catch(Exception ex){ex.printStackTrace();}
          return result;
    }
    
    /**
     * Despite its name, this deletes every search-parameter row for the sequence number instead of
     * loading anything.
     */
    public void loadQueries(int seqNo)
    {
            String query = DatabaseManager.getQueryReader().getQuery("SEARCHPARAM","DELETE_PROPS_QRY");
            HashMap m = new HashMap();
            m.put("#SEQNO#", seqNo + "");
            query = DatabaseManager.getQueryReader().replaceTokens(query, m);
            DatabaseManager.getConnection().executeUpdate(query);
    }



    public void deletePropertiesOfType(int seqNo, int paramType) 
    {
            String query = DatabaseManager.getQueryReader().getQuery("SEARCHPARAM","DELETE_PROPS_ON_TYPE_QRY");
            HashMap m = new HashMap();
            m.put("#SEQNO#", seqNo + "");
            m.put("#PARAMTYPE#", paramType + "");
            query = DatabaseManager.getQueryReader().replaceTokens(query, m);
            // Only rows of the given parameter type are removed; other types under the same
            // sequence number remain.
            DatabaseManager.getConnection().executeUpdate(query);  
    }


	// Deletes in batches of at most 500 sequence numbers per query.
	public void deleteMultipleProperties(List seqNoList) 
	{
		int index = 0, seqNo;
		if(seqNoList.size() > 0)
		{
			while(index < seqNoList.size())
			{
				// The leading space keeps the list apart from the text before the token, e.g. [4,
				// 8] gives " 4,8" after the trailing comma is cut.
				String queryMoiety = " ";
				for(int i = 0; (index + i) < seqNoList.size() && i < 500; i++)
				{
					seqNo = ((Integer)seqNoList.get(i+index)).intValue();
					queryMoiety += seqNo + ",";
				}
				// Removes the trailing comma; each batch has at least one number because the while
				// condition ensures index is within the list.
				queryMoiety = queryMoiety.substring(0,queryMoiety.length()-1);
				String query = DatabaseManager.getQueryReader().getQuery("SEARCHPARAM","DELETE_MULTIPLE_PROPS_QRY");
				HashMap m = new HashMap();
				m.put("#SEQNO#", queryMoiety);
				query = DatabaseManager.getQueryReader().replaceTokens(query, m);
				DatabaseManager.getConnection().executeUpdate(query);
				// Moves on to the next block of 500; for 501 numbers the second pass takes only
				// the last one.
				index += 500;
			}
		} 	
	}
}
