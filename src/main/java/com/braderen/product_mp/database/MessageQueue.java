/*
 * Works as a blocking first-in, first-out queue: put appends and wakes one waiting thread, and
 * take blocks while empty, then removes the oldest item.
 */
package com.braderen.product_mp.database;

import java.util.Vector;

public class MessageQueue 
{
    private Vector items = new Vector();

    public synchronized void put(Object item) 
    {
        items.add(item);
        notify();
    }

    public synchronized Object take() 
    {
        while (items.size() == 0) 
        {
            try 
            {
                // Releases the monitor so put can add an item; the loop checks the size again
                // after waking, and an interrupt is printed and waiting resumes.
                wait();
            }
            catch(InterruptedException ex){
            ex.printStackTrace();
            }
        }
        Object item = items.elementAt(0);
        items.removeElementAt(0);
        return item;
    }  
}
