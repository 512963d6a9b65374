/*
 * Base for one download: it holds the server address, query parameter, format, and a message and
 * key describing the outcome. Subclasses supply the parsing in process, the follow-up in
 * onComplete, the result and a cache key. GenBankTask, for example, resets message and key in
 * process, overwrites them from the outcome, and checks the key in onComplete.
 */
package com.braderen.product_mp.control;

import java.io.BufferedReader;

public abstract class DownloadTask {
	public static final long TIMEOUT_MS = 60000;
	
	protected String serverAddress;
	protected String queryParam;
	protected String format; 
	
	protected String message;
	protected String key;
	
	public DownloadTask(String loc, String param, String form, String message, String key) {
		this.serverAddress = loc;
		this.queryParam = param;
		this.format =form;
		this.message = message;
		this.key = key;
	}
	
	public abstract Object getResult();
	public abstract void release();
	public abstract String getCacheKey();
	public abstract void process(BufferedReader reader);
	public abstract void onComplete();
	
	
	public void setFormat(String newForm) {
		this.format = newForm;
	}
	public void setServerAddress(String addr) {
		this.serverAddress = addr;
	}
        public void setMessage(String msg) {
		this.message = msg;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public void setQueryParam(String param) {
		this.queryParam = param;
	}
	
	public String getFormat() {
		return format;
	}
	public String getServerAddress() {
		return serverAddress;
	}
	public String getMessage() {
		return message;
	}
        public String getKey() {
		return key;
	}
	public String getQueryParam() {
		return queryParam;
	}

	/**
	 * Must be called while holding this task's monitor, as Object.wait requires; it waits up to
	 * TIMEOUT_MS plus millis, e.g. 60000 + 500 = 60500 ms.
	 */
	protected void waitFor(long millis) {
		try {
			wait(TIMEOUT_MS+millis);
		}
		catch(InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public String toString()
        {
	    return
		"Server Address  : "+serverAddress+
		"Query Parameter : "+queryParam+
		"Download Format : "+format+
		"DownLoad Key    : "+key+
		"DownLoad Message: "+message;
	}
	

}
