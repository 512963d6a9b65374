package com.braderen.product_mp.utility;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/**
 * A convenience implementation of FileFilter 
 * that filters out all files except for those 
 * types or extensions that we specify
 */

public class ExtensionFileFilter extends FileFilter {

    private static String typeUnknownDesc = "Type Unknown";
    private static String hiddenFileDesc = "Hidden File";
    
    private Hashtable extensionMap = null;

    private String description = null;
    private String cachedDescription = null;
    private boolean extensionsShown = true;
     /**
   * Creates file filter that accepts directories and 
   * files that end with "." + extension
   * and whose description is description
   *
   * Example: 
   *    new ExtensionFileFilter(
   *        "mpg", "MPEG Animation Files");
   *
   *@param extension   String 
   *@param description String 
   */
    public ExtensionFileFilter(String extension, String description) {
        this.extensionMap = new Hashtable();
        if (extension != null) {
            addExtension(extension);
        }
        if (description != null) {
            setDescription(description);
        }
    }

    /**
   * Creates file filter that accepts directories and files with 
   * extensions listed in extensions
   * and whose description is description
   *
   * @param extensions    String[] 
   * @param description   String 
   */
    public ExtensionFileFilter(String extensions[], String description) {
        this.extensionMap = new Hashtable();
        for (int i = 0; i < extensions.length; i++) {
            addExtension(extensions[i]);
        }
        if (description != null) {
            setDescription(description);
        }
    } //-- End Constructor

    /**
   * Implmentation of FileFilter.accepts()
   *
   * @param file File
   *
   * @return boolean
   */
    public boolean accept(File file) {
        if (file != null) {
            if (file.isDirectory()) {
                return true;
            }
            // Matches by key only; the value stored with each extension is this filter and is
            // never read.
            if ((getExtension(file) != null) && (this.extensionMap.get(getExtension(file)) != null)) {
                return true;
            }
        }
        return false;
    }

    /**
   * Get the lower-case extension portion of the file name
   *
   *@param file File
   * @return String
   */
    public String getExtension(File file) {
        
        if (file != null) {
            String fileName = file.getName();
            int i = fileName.lastIndexOf('.');
            // Names starting with a dot, like ".profile", or ending with one have no extension and
            // are rejected.
            if ((i > 0) && (i < fileName.length() - 1)) {
                return fileName.substring(i + 1).toLowerCase(Locale.ENGLISH);
            }
        }
        return null;
    }

    /**
   * Add the given extension to this file filter
   *
   * @param extension String
   *
   */
    public void addExtension(String extension) {
        if (this.extensionMap == null) {
            this.extensionMap = new Hashtable(5);
        }
        // Stored in lowercase to match getExtension, so "TXT" and "txt" are the same entry; each
        // change drops the cached description.
        this.extensionMap.put(extension.toLowerCase(Locale.ENGLISH), this);
        this.cachedDescription = null;
    }

    /**
   * Implementation of FileFilter.getDescription()
   *
   * @return String
   */
    public String getDescription() {
        // intended to cache the description
        if (this.cachedDescription == null) {
            // Without a description the text is only the extension list, for example "(*.mpg)";
            // with one it reads "MPEG Animation Files (*.mpg)".
            if ((this.description == null) || isExtensionsShown()) {
                this.cachedDescription = (this.description == null) ? "(" : this.description + " (";
                // Build the description from the extension list...
                Enumeration extensions = this.extensionMap.keys();
                // With no extensions the list stays empty; the order follows the hash order, not
                // the order added.
                if (extensions.hasMoreElements()) {
                    this.cachedDescription += "*." + extensions.nextElement();
                    while (extensions.hasMoreElements()) {
                        this.cachedDescription += ", *." + extensions.nextElement();
                    }
                }
                this.cachedDescription += ")";
            } else {
                this.cachedDescription = this.description;
            }  
        }  
        return this.cachedDescription;
    } 

    public void setDescription(String description) {
        this.description = description;
        this.cachedDescription = null;
        
    }
   
    public void setExtensionsShown(boolean value) {
  this.extensionsShown = value;
  this.cachedDescription = null;
  
   }
    public boolean isExtensionsShown() {
  return this.extensionsShown;
     }
    
}
