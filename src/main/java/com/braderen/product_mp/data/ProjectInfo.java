package com.braderen.product_mp.data;

import java.io.File;
import java.io.Serializable;

/**
 * Only the name, extension and mode are serialized. The path is transient and is null after
 * deserialization.
 */
public class ProjectInfo implements Serializable
{
  /** Name of the project. */
  private String itsProjName = "";

  /** holds the extention of project file */
  private String itsProjExtension = "";

  /** Holds the application mode. */
  private int itsApp_Mode = 2;

  /** Holds the absolute path of the project. */
  private transient String itsProjectPath = "";

  /**
   * Constructor to create Project information for future processing
   * @param theProjFile
   * @param theProjExtn
   */
  public ProjectInfo(File theProjFile, String theProjExtn)
  {
    itsProjExtension = theProjExtn;
    itsProjName = theProjFile.getName();
    // A bare file name has no parent, so the path is taken from its absolute form.
    itsProjectPath = theProjFile.getAbsoluteFile().getParent();

    // Remove the extension of project.
    int aFindIndex = itsProjName.lastIndexOf("." + itsProjExtension);
    // The test is > 0, not >= 0, so a name that is only the extension, such as ".adp", is kept
    // whole.
    if (aFindIndex > 0)
    {
      String aStr = itsProjName.substring(aFindIndex);
      // lastIndexOf can find the extension in the middle of a name. This check strips it only when
      // it ends the name: "tt.adp" becomes "tt", but "tt.adp.bak" stays unchanged.
      if(aStr.equals("." + itsProjExtension))
      {
        itsProjName = itsProjName.substring(0, aFindIndex);
      }
    }
  }


  /**
   * Sets selected project name and project path.
   */
  public void setSelectedProject(File theProjFile)
  {
    itsProjectPath = theProjFile.getAbsoluteFile().getParent();
    itsProjName = theProjFile.getName();
    // Uses the extension given to the constructor. With an empty extension the search is for "."
    // alone, so "a.b" becomes "a".
    int aFindIndex = itsProjName.lastIndexOf("." + itsProjExtension);
    if (aFindIndex > 0)
    {
      String aStr = itsProjName.substring(aFindIndex);

      if(aStr.equals("." + itsProjExtension))
        itsProjName = itsProjName.substring(0, aFindIndex);

    }
  }


  

  /**
   * To set the application mode.
   */
  public void setMode(int theMode)
  {
    itsApp_Mode = theMode;
  }

  /**
   * Returns the application mode.
   */
  public int getMode()
  {
    return itsApp_Mode;
  }

  /**
   * To get the name of the project.
   */
  public String getProjectName()
  {
    return itsProjName;
  }
  
  public void setProjectName(String theProjName)
  {
    itsProjName = theProjName;
  }
  /**
   * To get the absolute path of Project.
   */
  public String getProjectPath()
  {
    return itsProjectPath;
  }

  /**
   * To get the name of database.
   */
  public String getDatabaseName()
  {
    return itsProjName;
  }

  /**
   * To get the absolute path of the project file.
   */
  public String getProjectFile()
  {
    // For example, path c:/temp/test, name tt and extension adp give c:/temp/test + separator +
    // tt.adp.
    return itsProjectPath + System.getProperty("file.separator") + itsProjName
        + "." + itsProjExtension;
  }

  /**
   * To get the absolute path of database.
   */
  public String getDatabasePath()
  {
    return itsProjectPath + System.getProperty("file.separator") + itsProjName;
  }


  /**
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    StringBuffer aStr = new StringBuffer(" ProjectName: ");
    aStr.append(itsProjName);
    aStr.append(", PrjPath: ");
    aStr.append(itsProjectPath);
   
    aStr.append(", Mode:");
    aStr.append(itsApp_Mode);
       
    return aStr.toString();
  }

  public static void main(String[] args)
  {
    File aProjectFile = new File("c:/temp/test/tt.adp");
    ProjectInfo aPrjInfoObj = new ProjectInfo(aProjectFile,"adp");
    File aProjectFile1 = new File("c:/temp/test1/tt1.adp");
    aPrjInfoObj.setSelectedProject(aProjectFile1);
  }

}
