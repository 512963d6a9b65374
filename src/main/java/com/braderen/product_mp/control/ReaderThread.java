package com.braderen.product_mp.control;

import com.braderen.product_mp.manager.SequenceLoader;

import java.io.BufferedReader;

/**
 * Runs the processing of a download task in the loader's thread group.
 */
public class ReaderThread extends Thread
{
    BufferedReader reader;
    DownloadTask task;
    SequenceLoader manager;

    /**
     * loadManager, task and reader must not be null.
     */
    public ReaderThread(SequenceLoader loadManager, DownloadTask task, BufferedReader reader)
    {
	super(loadManager.getThreadGroup(),"");
	this.reader = reader;
	this.task = task;
	this.manager = loadManager;
    }
    
    /**
     * process method of the DownloadTask using the reader
     */
    public void run()
    {
	task.process(reader);
	// onComplete runs only if the task was not interrupted and the loader is still running, but
	// the processed count always advances.
	if(!this.isInterrupted() && manager.isRunning())
	    task.onComplete();
	manager.incrementProcessed();
	manager.getTaskScheduler().resume();
	try
	{
	    finalize();
	}
	catch(Throwable t)
	{
	    t.printStackTrace();
	}
    }
}
