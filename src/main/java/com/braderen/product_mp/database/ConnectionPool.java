package com.braderen.product_mp.database;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

public class ConnectionPool 
{
    private Vector connections=new Vector();

    // Closes the connection on a low-priority background thread; while it is
    // closing, the connection stays listed so hasConnectionTo can see it.
    public synchronized void release(final Object conn)
    {
        // The close runs on its own thread, so release returns before the connection is closed.
        Thread t=new Thread()
        {
            public void run(){
                long time;
                try{
                    time=System.currentTimeMillis();
                    // Added before closing and removed after, so the connection is listed only
                    // while its close is in progress.
                    connections.add(conn);
                    ((Connection)conn).close();
                    connections.remove(conn);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        };
        // Priority 3 is below Thread.NORM_PRIORITY (5), so closing yields to normal work.
        t.setPriority(3);
        t.start();
    }
    
    public synchronized boolean hasConnectionTo(String url) throws SQLException 
    {
        // Iterates a copy, since the release threads add and remove connections meanwhile.
        for(Iterator it = new Vector(connections).iterator();it.hasNext();){
            Connection cc=(Connection)it.next();
            // A substring match: any listed connection whose URL contains the argument counts.
            if(cc.getMetaData().getURL().indexOf(url) != -1)
                return true;
    	}
        return false;
    }
  
    public Vector getConnections()
    {
      return connections;
    }   
}
