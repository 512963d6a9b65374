package com.braderen.product_mp.utility;

import java.util.LinkedList;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;

 public class LogDocument extends DefaultStyledDocument {
	    /**
	     * These sets start empty, so every message uses the document's default style unless
	     * attributes are added elsewhere.
	     */
	    private SimpleAttributeSet normalAttributes  = new SimpleAttributeSet();
	    /**
	     * SimpleAttributeSet for the exception messages
	     * type: SimpleAttributeSet
	     */
	    private SimpleAttributeSet exceptionAttributes  = new SimpleAttributeSet();
	    /**
	     * SimpleAttributeSet for the error messages
	     * type: SimpleAttributeSet
	     */
	    private SimpleAttributeSet errorAttributes  = new SimpleAttributeSet();
	    /**
	     * A list containing the length of each individual message
	     * type: LinkedList
	     */
	    private LinkedList messageLengths  = new LinkedList();
	    /**
	     * Keeps no of messages to appear in the Document
	     * type: final int
	     */
	    final int maxMessages = 300;
	    
	    public LogDocument(){
	    }
	    
	    /**
	     * Clears the Document Model removing every message data
	     * and resets the message length list
	     */
	    public void clear() {
	        try {   
	            // The document always keeps one trailing character, so the end offset minus one is
	            // the length of the text.
	            remove( 0, getEndPosition().getOffset() - 1 );
	            messageLengths.clear();
	        } catch ( BadLocationException ex ) {
	            ex.printStackTrace();
	        }
	    }
	    /**
	     * Adds normal message to the end of the Document Model
	     * @param message  a String normal message
	     */
	    public void appendMessage( String message ) {
	        try {
	            insertString( prepareInsertOffset(), message, normalAttributes );
	            // Each length is recorded after its insert, so the list stays in the same order as
	            // the text and prepareInsertOffset can trim from the front.
	            messageLengths.addLast( new Integer( message.length() ) );
	        } catch ( BadLocationException ex ) {
	            ex.printStackTrace();
	        }
	    }
	    /**
	     * Adds the name of the input the following messages are about, as a line of its own
	     * @param source  a String name of the input
	     */
	    public void setSource( String source ) {
	        appendMessage( source + System.getProperty( "line.separator" ) );
	    }
	    /**
	     * Adds error message to the end of the Document Model
	     * @param message  a String error message
	     */
	    public void appendError( String message ) {
	        try {     
	            insertString( prepareInsertOffset(), message, errorAttributes );
	            messageLengths.addLast( new Integer( message.length() ) );
	        } catch ( BadLocationException ex ) {
	            ex.printStackTrace();
	        }
	    }
	    /**
	     * Adds exception message to the end of the Document Model
	     * @param message  a String exception message
	     */
	    public void appendException( String message ) {
	        try {
	            insertString( prepareInsertOffset(), message, exceptionAttributes );
	            messageLengths.addLast( new Integer( message.length() ) );
	        } catch ( BadLocationException ex ) {
	            ex.printStackTrace();
	        }
	    }
	    /**
	     * Method used to check if number of messages to be
	     * allowed is greater than permissible limit
	     * @return int insert postiion
	     * @throws BadLocationException
	     */
	    private int prepareInsertOffset() throws BadLocationException {
	        // Only one message is dropped per insert, which keeps the count at the cap as long as
	        // it is never above it.
	        if ( messageLengths.size() == maxMessages ) {
	            remove( 0, ( ( Integer ) messageLengths.removeFirst() ).intValue() );
	        }  
	        // The end offset minus one places new text before the document's trailing character.
	        return getEndPosition().getOffset() - 1;
	    }
	    /**
	     * Returns the attribute sets and message lengths as a string
	     */
	    public String toString() {
	        return "NormalMessageAttrSet " + normalAttributes + " " +
	        	   "ExceptionMessageAttrSet " + exceptionAttributes.toString() + " " +
	        	   "ErrorMessageAttrSet " + errorAttributes.toString() + " " +
	        	   "MsgLengthList " + messageLengths;
	    }
	    /**
	     * Test function
	     * @param args
	     * @throws Exception
	     */    
	    public static void main( String[] args ) throws Exception {
	        LogDocument clD = new LogDocument();
	    }  
	}
