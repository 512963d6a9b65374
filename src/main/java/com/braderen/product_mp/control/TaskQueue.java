/*
 * A list of download tasks walked by a cursor; next hands out the task at the cursor, and hasMore
 * tells whether another follows.
 */
package com.braderen.product_mp.control;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskQueue
{
    private List tasks;
    private int cursor;
    private boolean hasMore=true;

    public TaskQueue()
    {
	tasks = new ArrayList();
	cursor=0;
    }

    /**
     * Advances only when a later task exists: with 3 tasks, calls return tasks 0, 1 and 2, and the
     * third call sets hasMore false and leaves the cursor on 2, so another call returns task 2
     * again; an empty queue throws IndexOutOfBoundsException.
     */
    public DownloadTask next()
    {
	int oldIndex=cursor;
	if(tasks.size() > cursor+ 1)
	{		    
	    hasMore=true;
	    cursor++;
	}
	else
	    hasMore= false;
	return (DownloadTask)tasks.get(oldIndex);
    }

    public void add(DownloadTask task)
    {
	tasks.add(task);
    }
    
    public void remove(DownloadTask task)
    {
	tasks.remove(task);
    }

    public int size()
    {
	return tasks.size();
    }

    public Iterator iterator()
    {
	return tasks.iterator();
    }

    public boolean isEmpty()
    {
	return tasks.isEmpty();
    }
    
    public boolean hasMore()
    {
	return hasMore;
    }
    
    
    /** 
     * sets the cursor to indicate which task to do next.
     */
    public void setCursor(int newCursor)
    {
	cursor=newCursor;
    }
    
    /** 
     * sets whether there are tasks to do.
     */
    public void setHasMore(boolean newHasMore)
    {
	hasMore=newHasMore;
    }


    public String toString()
    {
	return tasks.toString();
    }

}
