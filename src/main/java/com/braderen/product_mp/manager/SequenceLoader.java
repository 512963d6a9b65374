package com.braderen.product_mp.manager;

import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.control.FilterFactory;
import com.braderen.product_mp.control.GenBankReader;
import com.braderen.product_mp.control.GenBankTask;
import com.braderen.product_mp.control.DownloadTask;
import com.braderen.product_mp.control.RemoteFetcher;
import com.braderen.product_mp.control.SequenceValidator;
import com.braderen.product_mp.control.TaskQueue;
import com.braderen.product_mp.data.NSequence;
import com.braderen.product_mp.data.ProgressBarModel;
import com.braderen.product_mp.data.QueryBundle;
import com.braderen.product_mp.data.SelectedSeqInfo;
import com.braderen.product_mp.exception.TextException;
import com.braderen.product_mp.gui.MessageDlg;
import com.braderen.product_mp.utility.ResultTableModel;
import com.braderen.product_mp.utility.SequenceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * SequenceLoader as the name says, loads the sequence.
 */
public class SequenceLoader implements Runnable{

  /**
   * Loading modes; the list constructors map a TYPE_REMOTE request to TYPE_LOCAL and anything else
   * to TYPE_ACCESSION.
   */
  public static final int TYPE_LOCAL      = 0;
  public static final int TYPE_REMOTE     = 1;
  public static final int TYPE_BATCH      = 2;
  public static final int TYPE_ACCESSION  = 3;
  public static final int TYPE_BLAST      = 4;

  /**
   *  A list of invalid sequoences.
   */
  private ArrayList invalidSequences = new ArrayList();

  /**
   * The loading mode.
   */
  private int mode;
  
  /**
   * Finished flag.
   */
  private boolean finished = false;

  /**
   * The download queue
   */
  private TaskQueue pendingQueue = new TaskQueue();

  /**
   * The task scheduler.
   */
  private RemoteFetcher scheduler = new RemoteFetcher();

  /**
   * The thread group from which threads run together.
   */
  private ThreadGroup threadGroup = new ThreadGroup("Thread Group");

  /**
   * Running flag.
   */
  private boolean running = true;

  /**
   * The processes request count.
   */
  private int processedCount = 0;

  /**
   * The cancel flag.
   */
  private boolean cancelled = false;

  /**
   * Flag indicating the presence of extra message.
   */
  private boolean hasMessages  = false;

  /**
   * The filter that checks the validity of sequences as per given criteria.
   */
  private SequenceValidator validator;

  /**
   * The status message of the moment - use it for updating labels.
   */
  private String statusMessage = "";

  /** The status flag that indicates the loss of connection while downloading.*/
  private boolean connectionLost = false;

  /** The result table model. */
  private ResultTableModel table;

  /** The index to deal with selected indices. */
  private Map seqIndexMap;

  /**
   * Constructor.
   * @param filter - the filter over check to check the validity of the entities.
   */
  public SequenceLoader(SequenceValidator filter){
    this.validator = filter;

    // clear earlier messages
    PApplication.itsMessageDoc.clear();

    // set the default mode
    mode = TYPE_BATCH;
  }

  /**
   * Constructor for loading the selected sequences.
   * @param queue - the task queue.
   * @param selectedList - list of selected items.
   * @param table - the result table model.
   */
  public SequenceLoader(TaskQueue queue, List selectedList, ResultTableModel table){
    // Uses the caller's queue, so tasks added or removed here are visible to its other holders.
    this.pendingQueue = queue;

    // not very pretty
    buildIndex(selectedList);
    // Each entry maps a sequence number to its row so getTableIndex can find it later.
    this.table = table;

    // reset the count
    processedCount = 0;

    // reset limit
    setLimit(0);

    // set it true
    setSuspended(true);

    // clear earlier messages
    PApplication.itsMessageDoc.clear();

    // set the mode
    mode = TYPE_REMOTE;
  }

  /**
   * The third constructor of loader->
   * @param obj
   * @param source
   * @param mode
   * @param filter
   */
  public SequenceLoader(List obj, String source, int mode, 
                        SequenceValidator filter, int localTaskID){
    this.validator = filter;

    // Remote requests become one download task per accession; other modes only run a format check.
    if(mode == TYPE_REMOTE){
      // add tasks to queue
      addTasks(obj, localTaskID);
      this.mode = TYPE_LOCAL;
    }//if
    else{
      // check the format
      checkFormat(obj, localTaskID);
      this.mode = TYPE_ACCESSION;
    }//else

    // clear earlier messages
    PApplication.itsMessageDoc.clear();

    // An empty source sets no source.
    if(!"".equals(source)){
      PApplication.itsMessageDoc.setSource(source);
      hasMessages = true;
    }//if
  }

  /**
   * The fourth constructor of loader->
   * @param obj
   * @param source
   * @param mode
   * @param filter
   * @param perFrom, perTo - left to right for trimming- percentage.
   */
  public SequenceLoader(List obj, String source, int mode, SequenceValidator filter, 
                        int perFrom, int perTo){
    this.validator = filter;

    if(mode == TYPE_REMOTE){
      // add tasks to queue
      addTasksWithRange(obj, perFrom, perTo);
      this.mode = TYPE_LOCAL;
    }//if
    else{
      // check the format
      checkFormat(obj, perFrom);
      this.mode = TYPE_ACCESSION;
    }//else

    // clear earlier messages
    PApplication.itsMessageDoc.clear();

    if(!"".equals(source)){
      PApplication.itsMessageDoc.setSource(source);
      hasMessages = true;
    }//if
  }

  /**
   * Alternate constructor.
   * @param obj
   * @param source
   * @param mode
   */
  public SequenceLoader(List obj, String source, int mode, int localTaskID){
    // Delegates with the filter built from code 1900.
    this(obj, source, mode, FilterFactory.getFilter(FilterFactory.TYPE_DEFAULT), localTaskID);
  }

  /**
   * Filters files as per the given criteria.
   * @param files - the raw files
   * @param obj - the progress model.
   * @param perFrom, perTo - left to right trim in % as single decimal.
   */
  public void loadFilesWithRange(File[] files, ProgressBarModel obj, int perFrom, int perTo){
      // clear earlier messages
      PApplication.itsMessageDoc.clear();

      // go over all files
      for(int i = 0; i < files.length; i++){

           // filter over given one
           if(obj.isIntrupted())
              break;

           BufferedReader reader = null;
           try{
             // get the file and create reader
             File fl = files[i];
             reader = new BufferedReader(new FileReader(fl));
             GenBankReader gbReader = new GenBankReader(reader);
             // Streaming hands each sequence to the observer as it is read instead of returning a
             // full list.
             gbReader.setStreaming(true);
             gbReader.setProgressModel(obj);

             gbReader.addObserver(new Observer(){

               // Counts every sequence seen in this file, accepted or not, and only feeds the
               // fallback ID.
               int count = 0;

               public void update(Observable o, Object arg){

                  NSequence seq = (NSequence)arg;

                  // sequences above the size limit stop the loading
                  if(seq.getBases().length() > 1000020){
                    ((GenBankReader)o).getProgressModel().setIntrupted();
                    ((GenBankReader)o).getProgressModel().setDone();
                    // Interrupting the shared progress model also stops the outer loop before the
                    // next file.
                    MessageDlg.setMessage("Sequence(s) of size more than 1 MB can not be loaded.");
                    return;
                  }//if

                  // heuristiics to get an ID
                  String seqID = seq.getAccNo();

                  if(seqID == null)
                   seqID = seq.getGINo()+"";

                  // no such luck - give some id anyway
                  if(seqID.trim().equalsIgnoreCase("0")){
                    // Numbering follows the sequence's position in the file, e.g. the third
                    // sequence becomes Seq3.
                    seqID = "Seq"+(count+1);
                  }//if

                  // check validity
                  if(validator.accept(seq)){
                    List tempList = new ArrayList();
                    tempList.add(seq);
                    // Stored one at a time as each arrives rather than after the whole file is
                    // read.
                    storeSequences(tempList);

                  }//if
                  else{
                    PApplication.itsMessageDoc.appendMessage(fl.getName() +" "+
                                                 seqID + "-" +
                                                 validator.getMessage() +
                                                 System.getProperty("line.separator"));

                  }//else

                  count++;
               }
             });

             gbReader.readSequences(0, perFrom, perTo);

           }//try
           catch(FileNotFoundException nf){
             PApplication.itsMessageDoc.appendError(files[i].getName() + "-" +  QueryBundle.getValue("FILE_NOT_FOUND") + System.getProperty("line.separator"));
           }//catch
           catch(TextException ex){
             PApplication.itsMessageDoc.appendMessage(files[i].getName() + "-" + ex.getMessage() + System.getProperty("line.separator"));
           }//catch
           catch(IOException ioe){
             ioe.printStackTrace();
             // append the message to the existing one
             PApplication.itsMessageDoc.appendError(files[i].getName()+ "-" + QueryBundle.getValue("IO_EXCEPTION")+ System.getProperty("line.separator"));
           }//catch
           finally{
             SequenceUtil.closeReader(reader);
           }

      }//for
  }

  /**
   * Filters files as per the given criteria.
   * @param files - the raw files
   * @param obj - the progress model.
   */
  public void loadFiles(File[] files, ProgressBarModel obj){

      // clear earlier messages
      PApplication.itsMessageDoc.clear();

      // Declared outside the loop but reassigned for every sequence before use.
      String seqID = "";

      // go over all files
      for(int i = 0; i < files.length; i++){

           // filter over given one
           if(obj.isIntrupted())
              break;

           BufferedReader reader = null;
           try{

             // get the file and create reader
             reader   = new BufferedReader(new FileReader(files[i]));
             GenBankReader gbReader  = new GenBankReader(reader);
             gbReader.setProgressModel(obj);

             // read in the sequences
             List testList = gbReader.readSequences(0, 2, 0);

             // check each sequence
             for(int j = 0; j < testList.size(); j++){

                  // get the accession number
                  seqID = ((NSequence)testList.get(j)).getAccNo();

                  if(seqID == null)
                   seqID = ((NSequence)testList.get(j)).getGINo()+"";

                  // no such luck - give some id anyway
                  if(seqID.trim().equalsIgnoreCase("0")){
                    // Here the fallback uses the list position, so the first sequence is Seq1.
                    seqID = "Seq"+(j+1);
                  }//if

                  // check validity
                  if(validator.accept((NSequence)testList.get(j))){
                      // prepare tmp list to store sequence
                      List tempList = new ArrayList();

                      // add this into list
                      tempList.add(testList.get(j));

                      // store into the database
                      storeSequences(tempList);

                  }//if
                  else{
                    // No separator between file name and ID here, unlike the ranged loader.
                    PApplication.itsMessageDoc.appendMessage(files[i].getName() +
                                                 seqID + "-" +
                                                 validator.getMessage() +
                                                 System.getProperty("line.separator"));

                  }//else

            }//for
           }//try
           catch(FileNotFoundException nf){
             PApplication.itsMessageDoc.appendError(files[i].getName() + "-" +  QueryBundle.getValue("FILE_NOT_FOUND") + System.getProperty("line.separator"));
           }//catch
           catch(TextException ex){
             PApplication.itsMessageDoc.appendMessage(files[i].getName() + "-" + ex.getMessage() + System.getProperty("line.separator"));
           }//catch
           catch(IOException ioe){
             // append the message to the existing one
             PApplication.itsMessageDoc.appendError(files[i].getName() + "-" + QueryBundle.getValue("IO_EXCEPTION")+ System.getProperty("line.separator"));
           }//catch
           finally{
             // close reader
             SequenceUtil.closeReader(reader);
           }
      }//for
  }

  /**
   * Executes the loader.
   */
  synchronized public void run(){
    // The whole run holds this object's monitor, which wait() below needs.
    scheduler.dispatch(this);

    // keep on going until the moment is there
    while(running && hasPending())
      scheduler.dispatchOne(this, nextTask());

    // Counts live worker threads; the loop ends when none remain or stop clears running.
    int activeGroups = threadGroup.activeCount();

    // wait for finish
    while( (activeGroups != 0) && running){

      try{
        // With more than two workers the scheduler is paused; otherwise polls every second.
        if(activeGroups > 2){
          scheduler.pause();
        }//if
        else{
          wait(1*1000);
        }//else

        activeGroups = threadGroup.activeCount();
      }//try
      catch(InterruptedException ex){
        ex.printStackTrace();
      }
    }//while

    // stop has already processed the results.
    if(running)
      processResults();

    // we are done !
    running = false;
  }

  /**
   * Stop the loader.
   */
  public void stop(){
      // do the processing
      processResults();

      // quit
      running = false;

      // interrup all
      threadGroup.interrupt();

      // wakeup the scheduler
      scheduler.resume();
  }

  /**
   * Gets the task scheduler of the loader.
   * @return scheduler of the loader - customized by processors.
   */
  public RemoteFetcher getTaskScheduler(){
      return scheduler;
  }

  /**
   * Gets the thread group.
   * @return the thread group.
   */
  public ThreadGroup getThreadGroup(){
    return threadGroup;
  }

  /**
   * Checks whether we are running or not.
   * @return true if running, false otherwise.
   */
  public boolean isRunning(){
      return running;
  }

  /**
   * Adds task to the scheduler.
   * @param accList - list of accession numbers.
   */
  private void addTasksWithRange(List accList, int rangeFrom, int rangeTo){

    Iterator iter = accList.iterator();

    while(iter.hasNext()){
      // create task
      GenBankTask task = new GenBankTask((String)iter.next(), validator, 
                                         rangeFrom, rangeTo);

      // add it
      addResult(task);
    }//while
  }

  /**
   * Adds task to the scheduler.
   * @param acceList - list of accession numbers.
   */
  private void addTasks(List acceList, int localTaskID){
    Iterator iter = acceList.iterator();

    while(iter.hasNext()){
      // create task
      GenBankTask task = new GenBankTask((String)iter.next(), validator, localTaskID);

      // add it
      addResult(task);
    }//while
  }

  /**
   * Checks format.
   */
  private void checkFormat(List acceList, int localTaskID){
      // Each entry must be a String with at least two characters, or substring throws and the
      // constructor fails.
      Iterator iter = acceList.iterator();

      while(iter.hasNext()){
        ((String)iter.next()).substring(2);
      }//while
  }

  /**
   * Gets the processed count.
   */
  public int getProcessedCount(){
    return processedCount;
  }

  /**
   * Increments the count.
   */
  public void incrementProcessed(){
    ++processedCount;
  }

  /**
   * accepts object to the internal queue.
   * @param obj - the generic object.
   */
  public void addResult(DownloadTask obj){
      pendingQueue.add(obj);
  }

  /**
   * removes object
   * @param obj - removable object.
   */
  public void removeResult(DownloadTask obj){
      pendingQueue.remove(obj);
  }

  /**
   * Checks whether there are pending tasks or not.
   * @return true if there are still tasks, false otherwise.
   */
  public boolean hasPending(){
      return pendingQueue.hasMore();
  }

  /**
   * Gets the next available task from the queue.
   * @return the task instace
   */
  public DownloadTask nextTask(){
      return pendingQueue.next();
  }

  /**
   * Sets/resets the suspension flag.
   * @param flag - the flag
   */
  public void setSuspended(boolean flag){
      pendingQueue.setHasMore(flag);
  }

  /**
   * Sets the limit.
   * @param cursorLimit - an integer value as limit.
   */
  public void setLimit(int cursorLimit){
      pendingQueue.setCursor(cursorLimit);
  }

  /**
   * Gets the size of the queue.
   */
  public int getSize(){
      return pendingQueue.size();
  }

  /**
   * @fn iterateResults()
   * @return an iterator
   */
  public Iterator iterateResults(){
      return pendingQueue.iterator();
  }

  /**
   * @fn isConnectionLost()
   * @return true if connection is lost else false otherwise.
   */
  public boolean isConnectionLost(){
      return connectionLost;
  }

  /**
   * @fn getStatusMessage()
   * @return current status message
   */
  public String getStatusMessage(){
      return statusMessage;
  }

  /**
   * processes the result.
   */
  private void processResults(){

    // Status flags are reset here so they reflect only this pass over the queue.
    this.invalidSequences = new ArrayList();

    // reset the status var
    this.connectionLost   = false;
    this.hasMessages      = false;
    this.statusMessage    = "";
    int sequenceCount = 0;

    // Removing through the iterator keeps the traversal valid while the queue shrinks.
    for(Iterator iter = iterateResults(); iter.hasNext();){
        DownloadTask task = (DownloadTask)iter.next();
        // Several checks below can match one key; a second remove on the same element would throw
        // IllegalStateException, so keys must stay distinct.
        String key        = task.getKey();

        // download success
        if(key.equals("FILE_DL_SUCCESS")){
            // first remove the resultant task
            iter.remove();
        }//if

        // connection related erros
        if(key.equals("USER_OFFLINE") || key.equals("IO_EXCEPTION")){
            // remove from the result queue
            iter.remove();

            // set these flags
            this.connectionLost = true;
            // When several tasks lost the connection, the last one's message is kept.
            this.statusMessage  = task.getMessage();
        }//if

        // donwload task was not started/intruped
        if(key.equals("FILE_DL_NOT_START")){
            // remove from the result queue
            iter.remove();
        }//if

        // sequence exists with the same GI number
        if(key.equals("SEQ_EXIST")){
            // remove from the result queue
            iter.remove();

            // get the status message
            PApplication.itsMessageDoc.appendMessage(task.getMessage() + "\n");
            hasMessages = true;
        }//if

        // invalid sequence format
        if(key.equals("FILE_INV_FORMAT")){
            // remove from the result queue
            iter.remove();

            // get the status message
            PApplication.itsMessageDoc.appendMessage(task.getMessage() + "\n");
            hasMessages = true;
        }//if

        // The validator's key is matched after the fixed keys, so a clash with one of them would
        // remove the task twice.
        if(validator != null && key.equals(validator.getKey())){

            // write it to message pane
            PApplication.itsMessageDoc.appendMessage(task.getMessage() + "\n");
            hasMessages = true;

            // remove this one from the result queue
            iter.remove();
        }//if

        // blast search unsuccessful
        if(key.equals("BLAST_SEARCH_UNSUCCESS") || key.equals("NOT_SUPPORTED_FORMAT")){
            // write it to resultant pan
            PApplication.itsMessageDoc.appendMessage(task.getMessage() + "\n");
            hasMessages = true;
            // These tasks stay in the queue, unlike the other failure keys.
            sequenceCount = 1;
        }//if
     }//for

     // flushed out all tasks
      finished = true;
  }

  /**
   * Gets the list of invalid sequences.
   * @return an array list of invalid sequences.
   */
  public ArrayList getInvalidSequences(){
     return invalidSequences;
  }

  /**
   * Saves sequences to a DB.
   * @param seqList - a list of NSequence objects each holding a genetic string.
   */
  private void storeSequences(List seqList){
     try{

       // store one by one
       for(int k = 0; k < seqList.size(); k++){
           // A failure on one sequence stops the rest of the list and goes to the Message Log.
           PApplication.itsSeqModule.addSequence(((NSequence)seqList.get(k)), false);
       }//for
     }
     catch(Exception ex){
        ex.printStackTrace();
        PApplication.itsMessageDoc.appendError(ex.getMessage() + System.getProperty("line.separator"));
     }
  }

  /**
   * Saves a sequence with its attributes to a DB.
   * @param sequence - the sequence to store.
   * @param attribs - the attributes of the sequence.
   */
  private void storeSequence(NSequence sequence, List attribs){
    try{
          PApplication.itsSeqModule.addSequenceWithAttributes(sequence, attribs);
    }
    catch(Exception ex){
       ex.printStackTrace();
       PApplication.itsMessageDoc.appendError(sequence.getAccNo() + "-" + ex.getMessage() + System.getProperty("line.separator"));
    }
  }

  /**
   * Checks whether the task has yielded extra messages.
   * @return true if hasExtra messages is set, false otherwise.
   */
  public boolean hasMessages(){
      return hasMessages;
  }

  /**
   * Checks whether the process has been finished or not.
   * @return true if task has been flushed out false otherwise.
   */
  public boolean isFinished(){
      return finished;
  }

  /**
   * getMode()
   * @return current mode of loading.
   */
  public int getMode(){
      return mode;
  }


  /**
   * setMode()
   * @param mode - set loading mode of table manager.
   */
  public void setMode(int mode){
      this.mode = mode;
  }

  /**
   * getQueue()
   * @return the task queue
   */
  public TaskQueue getQueue(){
      return pendingQueue;
  }

  /**
   * @fn buildIndex(SelectedSeqInfo)
   */
  private void buildIndex(List list){
      // build model
      seqIndexMap = new HashMap();

      // index the data objects
      for(Iterator iter = list.iterator(); iter.hasNext();){
          SelectedSeqInfo seqObj = (SelectedSeqInfo)iter.next();
          // Keys are sequence number objects; getTableIndex looks up with an Integer, so both must
          // compare equal.
          seqIndexMap.put(seqObj.getSeqNoObj(), new Integer(seqObj.getTableIndex()));
      }//for
  }

  /**
   * getTableIndex()
   * @return index of the given aliased seq no.
   */
  public int getTableIndex(int seqNo){
      // Throws NullPointerException for a number not in the index, or if this loader was built
      // without a selection list.
      return ((Integer)(seqIndexMap.get(new Integer(seqNo)))).intValue();
  }

  /**
   * @return the result table model.
   */
  public ResultTableModel getTable(){
      return table;
  }
}
