package com.braderen.product_mp.data;

import com.braderen.toolkit300.activation.Application;

import java.io.File;
import java.util.Vector;

/**
 * The recently opened project files, newest first, without repeats, kept to the history size the
 * application was started with.
 */
public class History extends Vector
{
  private String itsProjectExtension;

  public History(String theProjectExtension)
  {
    itsProjectExtension = theProjectExtension;
  }

  /**
   * Puts the path first, removing an earlier entry of the same path.
   */
  public synchronized boolean add(Object theProjectFile)
  {
    // remove matches by equals, so reopening a path moves it to the front instead of adding a
    // repeat.
    remove(theProjectFile);
    insertElementAt(theProjectFile, 0);
    // The oldest entries drop off the end once the list is longer than HISTORY_SIZE.
    while (size() > Application.HISTORY_SIZE)
      removeElementAt(size() - 1);
    return true;
  }

  /**
   * The file name without the extension, numbered from 1, as the File menu shows it.
   */
  public String getFileNameForDisplay(int theIndex)
  {
    String name = new File((String)get(theIndex)).getName();
    // Strips "." plus the extension. At index 0, "Plan.prj" with extension prj shows as "1 Plan".
    if (name.endsWith("." + itsProjectExtension))
      name = name.substring(0, name.length() - itsProjectExtension.length() - 1);
    return (theIndex + 1) + " " + name;
  }

  /**
   * The path of the entry whose index the menu item carries as its action command.
   */
  public String getFilePath(String theActionCommand)
  {
    // A non-numeric command or an index past the end throws.
    return (String)get(Integer.parseInt(theActionCommand));
  }
}
