package com.braderen.product_mp.database;

import com.braderen.product_mp.data.NSequence;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * Stores the sequences of the open project.
 */
public abstract class AbstractSequenceDao
{
  public abstract void createTables() throws SQLException;

  public abstract int getNextSequenceNo() throws SQLException;

  /**
   * The accession given to a sequence that brings none of its own.
   */
  public abstract String getAccessionNo(int seqNo) throws Exception;

  /**
   * SequenceDao stores on its writer thread and ignores the flag.
   */
  public abstract void saveSequence(NSequence sequence, boolean isUpdate) throws Exception;

  public abstract void addSequence(NSequence sequence, boolean isUpdate) throws Exception;

  public abstract void addSequenceWithAttributes(NSequence sequence, List attributes) throws Exception;

  public abstract int getMode();

  /** The rows of the sequence list, in the column order of GUIConstants. */
  public abstract ResultSet getSequenceRows() throws SQLException;

  public abstract NSequence getSequence(int seqNo) throws SQLException;

  /** Removes the sequences with their features, hits and stored properties. */
  public abstract void deleteSequences(List seqNos) throws SQLException;

  public abstract void addSnp(int seqNo, int position, String mutantBase) throws SQLException;

  public abstract void deleteSnps(int seqNo) throws SQLException;

  /**
   * Replaces the hits already stored for the sequence.
   */
  public abstract void saveHomologies(int seqNo, String blastStatus, List hits) throws SQLException;

  public abstract ResultSet getHomologyRows(int seqNo) throws SQLException;
}
