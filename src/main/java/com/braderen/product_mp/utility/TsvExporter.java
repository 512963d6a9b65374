/*
 * Writes export data to a tab-separated text file, using the cancelled flag, progress model and
 * converter inherited from AbstractDataTask. The constructor replaces any existing file, and
 * processList writes the header row and keeps it. processResultSet, processRecord and processItems
 * stream rows straight out. onRecordRead and onResultSetLoaded instead group rows by their first
 * column into two sorted maps, which onListProcessed or writeMixedGroups later write in the order
 * of a given key list. Every field is followed by a tab, and execute flushes and closes the file,
 * so it must come last.
 */
package com.braderen.product_mp.utility;

import com.braderen.primer.standardprimer.data.ExportOutputInfo;
import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.data.MSGBundle;
import com.braderen.product_mp.data.MenuBundle;
import com.braderen.product_mp.data.ProgressBarModel;
import com.braderen.product_mp.data.WellID;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TsvExporter extends AbstractDataTask
{
  public final static String TAB = "\t";
  /**
   * A 1-based well counter shared by processResultSet and writeParamGroup, so well ids keep
   * counting across both.
   */
  private int wellIndex = 1;
  private List header;
  private ExportOutputInfo exportInfo;
  private PrintWriter writer;

  /**
   * Maps a group key to a list of row lists and is filled by onRecordRead; plainRows is filled the
   * same way by onResultSetLoaded.
   */
  private Map paramRows = new TreeMap();
  private Map plainRows = new TreeMap();

  public TsvExporter(ExportOutputInfo exportInfo,
      boolean cancelled, ProgressBarModel progressModel)
    throws IOException
  {
    this.exportInfo = exportInfo;
    this.cancelled = cancelled;
    this.progressModel = progressModel;
    File fExport = new File(this.exportInfo.getExportFile());
    // Any existing file is deleted first, and FileWriter then creates it anew; an I/O failure here
    // reaches the caller.
    if(fExport.exists())
    {
      fExport.delete();
    }
    FileWriter fWriter = new FileWriter(fExport);
    writer = new PrintWriter(fWriter);
  }
  public void processList(List header)
  {
    this.header = header;
    String coln;
    Iterator iter = header.iterator();
    while(iter.hasNext())
    {
      coln = (String) iter.next();
      // Every name, the last one included, is followed by a tab.
      writer.print(coln + TAB);
    }
    writer.println();
  }

  public void processResultSet(ResultSet rset)
  {
    try
    {
      ResultSetMetaData  meta = rset.getMetaData();

      int colno = meta.getColumnCount();
      Object value;
      String str = "";
      int rowno = 0;
      // Stops early once the progress model reports an interrupt; otherwise each row advances
      // progress by one.
      while ( rset.next() && !progressModel.isIntrupted())
      {
        // When cancelled is true, each row starts with the plate, row and column of the next well
        // from converter, with wellIndex going 1, 2, 3 and so on.
        if(cancelled)
        {
          WellID wellID = converter.toWellId(wellIndex++);
          str = wellID.getPlateId() + TAB
                + wellID.getRowNo() + TAB
                + wellID.getColNo() + TAB;
          writer.print(str);
        }
        value = null;
        for(int i = 1; i <= colno; i++)
        {
          value = rset.getObject(i);
          // Nulls become empty fields; other values go through SequenceUtil.formatValue.
          if(null != value)
          {
            str = SequenceUtil.formatValue(value);
          }
          else
          {
            str = "";
          }
          writer.print(str + TAB);
        }
        writer.println();
        progressModel.updateCurrentValue(1);
      }
    }
    catch(Exception ex)
    {
      // SQL errors are printed and swallowed, leaving the rows written so far in the file.
      ex.printStackTrace();
    }
  }

  public void processRecord(ResultSet rset)
  {
    try
    {
      ResultSetMetaData  meta = rset.getMetaData();

      int colno = meta.getColumnCount();
      Object value; String str = "";
      while( rset.next() && !progressModel.isIntrupted())
      {
        if(cancelled)
        {
          // The prefix has the same layout as in processResultSet but uses three blank fields, and
          // no well counter advances.
          str = cancelled
                ? str = converter.getBlankField()+ TAB
                        + converter.getBlankField() + TAB
                        + converter.getBlankField() + TAB
                : "";
          writer.print(str);
        }
        value = null;
        for(int i = 1; i <= colno; i++)
          {
            value = rset.getObject(i);
            // Unlike processResultSet, every value, null included, is handed to formatValue.
            str = SequenceUtil.formatValue(value);
            writer.print(str + TAB);
          }
        writer.println();
        progressModel.updateCurrentValue(1);
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public void processItems(List list)
  {
    Iterator iter = list.iterator();
    List item; String str = ""; Object value;
    while( iter.hasNext() && !progressModel.isIntrupted())
    {
      if(cancelled)
      {
        str = cancelled
              ? str = converter.getBlankField()+ TAB
                      + converter.getBlankField() + TAB
                      + converter.getBlankField() + TAB
              : "";
        writer.print(str);
      }
      // Each item is itself a List whose elements are written with toString.
      item = (List) iter.next();
      Iterator subiter = item.iterator();
      while(subiter.hasNext())
      {
        value = subiter.next();
        str = value.toString();
        writer.print(str + TAB);
      }
      writer.println();

      progressModel.updateCurrentValue(1);

    }
  }

  public void execute()
    throws IOException
  {
    // Must be the last call: output buffered in the PrintWriter reaches the file only on flush,
    // and nothing written after close is kept.
    writer.flush();
    writer.close();
  }

  public String getTitle()
  {
    return PApplication.APP_NAME + " " + MSGBundle.getValue("EXCEL_NOT_FOUND");
  }

  public String getStatusText()
  {
    return MSGBundle.getValue("EXCEL_ERROR_TITLE");
  }

  /**
   * For each key in list, in that order, writes the param group under it if one exists and
   * otherwise the plain group; progress advances by one per key.
   */
  public void onListProcessed(List list)
  {
    try
    {
      List params, records;
       String str = "";
      for(int i = 0; i < list.size() && !progressModel.isIntrupted(); i++)
      {

        params = (List) paramRows.get(list.get(i));
        if(null != params)
        {
          writeParamGroup(params);
        }
        else
        {
          records = (List) plainRows.get(list.get(i));
          writePlainGroup(records);
        }

        progressModel.updateCurrentValue(1);
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Writes both groups for each key, the param group first, and skips whichever is absent.
   */
  public void writeMixedGroups(List list) {
    try
    {
      List params, records;
       String str = "";
      for(int i = 0; i < list.size() && !progressModel.isIntrupted(); i++)
      {
        params = (List) paramRows.get(list.get(i));
        if(null != params)
        {
          writeParamGroup(params);
        }
        records = (List) plainRows.get(list.get(i));
        if(null != records) {
          writePlainGroup(records);
        }
        progressModel.updateCurrentValue(1);
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Writes each record of one group as a line, prefixing well ids when cancelled is true and
   * advancing wellIndex once per line.
   */
  private void writeParamGroup(List list)
  {
    String str = ""; Object value;
    for(int i = 0; i < list.size(); i++)
    {
      if(cancelled)
      {
        WellID wellID = converter.toWellId(wellIndex++);
        str = wellID.getPlateId() + TAB
              + wellID.getRowNo() + TAB
              + wellID.getColNo() + TAB;
        writer.print(str);
      }
      List record = (List) list.get(i);
      for(int j = 0; j < record.size(); j++)
      {
        value = record.get(j);
        if(null != value)
        {
          str = SequenceUtil.formatValue(value);
        }
        else
        {
          str = "";
        }
        writer.print(str + TAB);
      }
      writer.println();
    }
  }

  /**
   * Same layout as writeParamGroup, but the prefix is three blank fields and wellIndex is not
   * used.
   */
  private void writePlainGroup(List list)
  {
    String str = "";Object value;
    for(int i = 0; i < list.size(); i++)
    {
      if(cancelled)
      {
        str = converter.getBlankField()+ TAB
            + converter.getBlankField() + TAB
            + converter.getBlankField() + TAB;
        writer.print(str);
      }
      List record = (List) list.get(i);
      for(int j = 0; j < record.size(); j++)
      {
        value = record.get(j);
        if(null != value)
        {
          str = SequenceUtil.formatValue(value);
        }
        else
        {
          str = "";
        }
        writer.print(str + TAB);
      }
      writer.println();
    }
  }

  public void onRecordRead(ResultSet rset)
  {
    try
    {

      ResultSetMetaData  meta = rset.getMetaData();
      int colno = meta.getColumnCount(); Object value;
      //use param_id_column to divide the sequence of records into param groups

      List group = new ArrayList();
      Integer paramId = null;
      // Groups consecutive rows by column 1: with keys 7, 7, 9, the first two rows end up in
      // paramRows under 7 and the third under 9. A key that reappears after a different one
      // replaces its earlier group.
      while(rset.next())
      {
        List rowList = new ArrayList();
        //use positive integer number as parem key
        value = rset.getObject(1);
        if(null == paramId)
        {
          int paramIndex = rset.getInt(1);
          paramId = new Integer(paramIndex);
        }
        // The comparison is with an Integer, so grouping relies on getObject returning an Integer
        // for column 1.
        if(!value.equals(paramId))
        {
          paramRows.put(paramId, group);
          int paramIndex = rset.getInt(1);
          paramId = new Integer(paramIndex);
          group = new ArrayList();
        }
        // Primer layout: data columns start at column 5 and line up with header entries from index
        // 0, so processList must have run first; columns 2 to 4 are not copied in this branch.
        if(null != exportInfo.getPrimerExpParameters())
        {
        	int countBase = 0;
        	int countAminoAcid = 0;
        	int count = 0;
      	  int nSensePos = rset.getInt("SENSEPOS");
      	  int nAntiPos = rset.getInt("ANTIPOS");
      	  String seqSource = rset.getString("BASES");
      	  // SENSEPOS and ANTIPOS are 1-based inclusive positions: SENSEPOS 3 and ANTIPOS 6 on
      	  // ACGTACGT give substring(2, 6), which is GTAC.
      	  String seqTarget = seqSource.substring(nSensePos - 1, nAntiPos);
      	  for (int i = 5; i <= colno; i++)
            {
              value = rset.getObject(i);
              try
              {
              	// When amplicon bases are requested and the header at this position is the
              	// amplicon label, the amplicon is inserted once before this column's own value;
              	// countBase blocks a second insertion when the column is revisited. If the header
              	// lookup throws, the error is printed and the value is still added.
              	if (0 == countBase && exportInfo.getPrimerExpParameters().isAmpliconBases() && header.get(i - 5).equals(MenuBundle.getValue("EXPORT_AMPLICON_BASES"))) {
              		// insert the amplicon bases, then revisit the same column
              		rowList.add(seqTarget);
                    --i;
                    ++countBase;

                    continue;
              	}
              }
              catch(Exception ex)
              {
                ex.printStackTrace();
              }
              rowList.add(value);
            }
        }
        if(null == exportInfo.getPrimerExpParameters())
        {
          // Without primer parameters, every column after the key is kept.
          for(int i = 2; i <= colno; i++)
          {
            value = rset.getObject(i);
            rowList.add(value);
          }
        }

        group.add(rowList);
        // Re-stored after every row so that the final group is in the map when the loop ends.
        paramRows.put(paramId, group);
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public void onResultSetLoaded(ResultSet rset)
  {

    try
    {

      ResultSetMetaData  meta = rset.getMetaData();
      int colno = meta.getColumnCount(); Object value;
      List group = new ArrayList();
      Integer paramId = null;
      while(rset.next())
      {
        List rowList = new ArrayList();
        //use positive integer number as parem key
        value = rset.getObject(1);
        if(null == paramId)
        {
          int paramIndex = rset.getInt(1);
          paramId = new Integer(paramIndex);
        }
        if(!value.equals(paramId))
        {
          // Same consecutive-key grouping as onRecordRead, stored in plainRows.
          plainRows.put(paramId, group);
          int paramIndex = rset.getInt(1);
          paramId = new Integer(paramIndex);
          group = new ArrayList();
        }

        for(int i = 2; i <= colno; i++)
        {
          value = rset.getObject(i);
          rowList.add(value);
        }
        group.add(rowList);
        plainRows.put(paramId, group);
      }

    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

}
