package com.braderen.product_mp.manager;

import com.braderen.product_mp.data.ConnectionTime;
import com.braderen.product_mp.data.FileBundle;
import com.braderen.product_mp.exception.MessageException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * ThrottleManager a manager for connection as well local file.
 */
public class ConnectionThrottle{

  /**
   * The max download sessions allowed.
   */
  private final int  maxAttempts   =  21;

  /**
   * The retry limit - how many times to try download.
   */
  private final int  retryLimit    =   5;

  /**
   * The interval between requests in milliseconds.
   */
  private final long intervalMillis = 3 * 1000;

  /**
   * The last request time.
   */
  private static long lastRequestTime = 0;

  /**
   * The connection time parameters.
   */
  private ConnectionTime connectionTime = new ConnectionTime();

  /**
     * Throttle request pattern.
     * @return always true.
     */
  public synchronized boolean throttle() throws MessageException{
    // Takes the monitor, so concurrent callers run one at a time and each is spaced at least
    // intervalMillis after the previous stamp.
    long delayTime;
    delayTime = remainingDelay();

    if(delayTime > 0){
      waitFor(delayTime);
    }

    // Stamped after the wait, so the next caller's delay counts from when this request was
    // actually released.
    lastRequestTime = System.currentTimeMillis();

    return true;
  }

  /**
   * Calculates the remaining delay time.
   * @return the remaining delay in milliseconds.
   */
  private long remainingDelay(){
    // Clamped at zero so a clock that moved backwards yields the full interval instead of a
    // negative gap.
    long diff = Math.max( System.currentTimeMillis()-lastRequestTime, 0);

    if(diff < intervalMillis){
      // With a 3000 ms interval and 1200 ms elapsed, this returns 1800.
      return (intervalMillis - diff);
    }

    return 0;
  }

  /**
   * Waits for the given delay.
   * @param delay - the delay in ms
   */
  protected void waitFor(long delay){
    try{
      // Sleeps with the monitor held by throttle, so the next caller computes its delay after
      // this one is stamped; an interrupt ends the sleep early and the caller proceeds without
      // the full delay.
      Thread.sleep(delay);
    }//try
    catch(InterruptedException ex){
      ex.printStackTrace();
    }//catch
  }

  /**
   * @fn ConnectionTime loadConnectionTime()
   * @return the connection time.
   */
  private ConnectionTime loadConnectionTime(){
    ConnectionTime timeInfo = null;
        
    //retrieve from file
    try{
      // Path is the working directory plus the CONN_PARAM file name.
      ObjectInputStream fromFile = new ObjectInputStream(
                                       new FileInputStream(
                                           System.getProperty("user.dir") +
                                           System.getProperty("file.separator") +
                                           FileBundle.getValue("CONN_PARAM")));

      timeInfo = (ConnectionTime)fromFile.readObject();
      fromFile.close();

    }
    catch(Exception fex){
      // no saved parameters - use defaults
    }//catch

    // Any read failure, a missing file or a bad class, leaves null and falls back to defaults.
    if(timeInfo == null){
      timeInfo = new ConnectionTime();
    }//if
    
    return timeInfo;
  }


  /**
   *  @fn void saveConnectionTime()
   *   Saves conn params to file.
   */
  private void saveConnectionTime(){
    ObjectOutputStream stream = null;

    try{
      stream = new ObjectOutputStream(new FileOutputStream(
                                          System.getProperty("user.dir")+
                                          System.getProperty("file.separator") +
                                          FileBundle.getValue("CONN_PARAM")));

      // Written under the same CONN_PARAM path that loadConnectionTime reads.
      stream.writeObject(connectionTime);
      stream.close();
    }//try
    catch (Exception ex){
      ex.printStackTrace();
    }//catch
  }
}
