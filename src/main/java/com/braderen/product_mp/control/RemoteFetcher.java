package com.braderen.product_mp.control;

import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.data.QueryBundle;
import com.braderen.product_mp.manager.ConnectionThrottle;
import com.braderen.product_mp.manager.SequenceLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * <p>Este objeto es llamado por el Thread que se debe encargar de conectarse con SQ1 mediante el loader  para obtener una o mas conexiones
 * hay un loader por cada vez que se crea una consulta y se va a buscar o agregar secuencias remotas.
 * Cada una de estas llamadas al thread.dispatch() pueden requerir lanzar hasta PApplication.MIN_THREAD de threads( ReaderThread  )
 * </p>
 *
 */
public class RemoteFetcher {
  /**
   * Set by openReader on each call; false means the last connection attempt failed and no thread
   * should be started or waited on.
   */
  boolean fetchOk = true ;
  /**
   *  dispatch un reader Thread
   */
  public synchronized void dispatch( SequenceLoader loader ){
    int min = PApplication.MIN_THREAD ;

    // Starts up to MIN_THREAD readers per call, stopping early when the loader has no pending
    // tasks or is no longer running.
    for( int k = 0; loader.hasPending() && k<min && loader.isRunning() ; k++){
      DownloadTask t = loader.nextTask();
      BufferedReader reader = null;
      // Modes 1 and 4 never open a URL here; their ReaderThread is started with a null reader.
      if( loader.getMode() != 1 && loader.getMode()!= 4 ){
        reader = openReader( t, loader.getMode() );
      }

      // For other modes, a failed open stops the loop, and the task keeps the error message and
      // key set by openReader.
      if(  (loader.getMode() == 1
    		  || loader.getMode()== 4) 
    		  || ( reader != null && fetchOk ) ) {
        ReaderThread rt = new ReaderThread( loader , t, reader );
        rt.setPriority( 3 );
        rt.start();
      }
      else break;
    }//for (each MIN_THREADS)

    try {
        // Blocks until resume() calls notify; if the last open failed, it returns right away
        // instead of waiting forever.
        if( fetchOk )  wait();	//wait until SRV responds
    }
    catch (Exception e) {
        e.printStackTrace();
    }
  }

  /**
   *  pausa la ejecucion
   */
  public synchronized void pause() throws InterruptedException{ wait(); }

  public synchronized void dispatchOne( SequenceLoader loader, DownloadTask t  ){
    BufferedReader reader = null;
    if( loader.getMode()!= 1 && loader.getMode()!= 4 )
      reader = openReader( t, loader.getMode() );

    // Unlike dispatch, this only looks at fetchOk, so in modes 1 and 4 it depends on the value
    // left by an earlier call.
    if( fetchOk ){
      ReaderThread rt = new ReaderThread( loader ,t , reader );
      rt.setPriority( 3 );
      rt.start();
    }
    try {
        if( fetchOk )  wait();	//wait until SRV responds
     }
    catch (Exception e) {
        e.printStackTrace();
    }

  }

  //===========================================================================
  //Esta funcion no puede set llamada mas de una vez al reader varia ese dato. ON sinchronized.
  private BufferedReader openReader( DownloadTask t , int mode ){
    BufferedReader reader = null;
    // Reset first so a failure from an earlier call does not block this task.
    fetchOk = true;
    try {
    	if( mode== 0 ){

    		long time = System.currentTimeMillis();
    		ConnectionThrottle throttler = new ConnectionThrottle();
    		throttler.throttle();
    	}
      // The task's cache key is used directly as the URL to fetch.
      URL u = new URL( t.getCacheKey() );

      reader = new BufferedReader(
          new InputStreamReader( u.openStream() ));

    }//trycatch
    catch (UnknownHostException unk){
      fetchOk  = false;
      t.setMessage(QueryBundle.getValue("USER_OFFLINE") ) ;
      t.setKey( "USER_OFFLINE");

     }
    catch(MalformedURLException e){
      fetchOk  = false;
      t.setMessage( QueryBundle.getValue("USER_OFFLINE") + "\n");
      t.setKey( "USER_OFFLINE");
    	}
    catch(IOException e){
      fetchOk  = false;
      t.setMessage( QueryBundle.getValue("IO_EXCEPTION") + "\n");
      t.setKey( "IO_EXCEPTION");
    	}
    catch(Exception e){
      fetchOk  = false;
      t.setMessage( QueryBundle.getValue("IO_EXCEPTION") + "\n");
      t.setKey( "IO_EXCEPTION");
    	}
    return reader ;
  }

  /**
   * El lanzador-reader se invoca cada vez que obtiene una conexion ya sea por razon de que ya se ha leido todo del socket
   *
   */
  public synchronized void resume(){ notify(); }
}//CLass
