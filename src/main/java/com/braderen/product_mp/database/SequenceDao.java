package com.braderen.product_mp.database;

import com.braderen.product_mp.data.BigString;
import com.braderen.product_mp.data.CHomologySeq;
import com.braderen.product_mp.data.HomologyRegion;
import com.braderen.product_mp.data.NSequence;
import com.braderen.product_mp.data.Qualifier;
import com.braderen.product_mp.data.SeqFeature;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stores sequences, their features with qualifiers, and their BLAST hits in the project database.
 */
public class SequenceDao extends AbstractSequenceDao
{
  private static final String SECTION = "SEQUENCE";

  /**
   * Download and BLAST tasks store their results from the loader's worker threads, and the loader
   * waits until no thread of its group is alive. The database may start background threads of its
   * own on a write, so those results are written on this thread, which is outside that group.
   */
  private final ExecutorService writer;

  public SequenceDao()
  {
    final ThreadGroup group = Thread.currentThread().getThreadGroup();
    writer = Executors.newSingleThreadExecutor(new ThreadFactory() {
      public Thread newThread(Runnable job)
      {
        Thread thread = new Thread(group, job, "sequence writer");
        // A daemon thread, so the writer never keeps the JVM running.
        thread.setDaemon(true);
        return thread;
      }
    });
  }

  private PreparedStatement prepare(String key, Object[] values) throws SQLException
  {
    // The statement belongs to the current connection, so a reconnect needs a new one.
    PreparedStatement smt = DatabaseManager.getConnection().getConnection()
        .prepareStatement(DatabaseManager.getQueryReader().getQuery(SECTION, key));
    // Binds from index 1 in array order, matching the order of the "?" marks in the query.
    for (int i = 0; i < values.length; i++)
      smt.setObject(i + 1, values[i]);
    return smt;
  }

  private void update(String key, Object[] values) throws SQLException
  {
    PreparedStatement smt = prepare(key, values);
    try
    {
      smt.executeUpdate();
    }
    finally
    {
      smt.close();
    }
  }

  private int queryInt(String key, Object[] values) throws SQLException
  {
    PreparedStatement smt = prepare(key, values);
    try
    {
      ResultSet rs = smt.executeQuery();
      // Assumes the query returns at least one row.
      rs.next();
      return rs.getInt(1);
    }
    finally
    {
      smt.close();
    }
  }

  public void createTables() throws SQLException
  {
    String[] tables = {"SEQ_TBL_QRY", "FEATURE_TBL_QRY", "QUALIFIER_TBL_QRY", "HOMOLOGY_TBL_QRY"};
    for (int i = 0; i < tables.length; i++)
      update(tables[i], new Object[0]);
  }

  public int getNextSequenceNo() throws SQLException
  {
    return queryInt("NEXT_SEQNO_QRY", new Object[0]);
  }

  /**
   * The name given to a sequence that brings no accession number of its own.
   */
  public String getAccessionNo(int seqNo) throws Exception
  {
    return "Seq" + seqNo;
  }

  /**
   * Stores a downloaded sequence on the writer thread; the flag is not used by this store.
   */
  public void saveSequence(final NSequence sequence, final boolean isUpdate) throws Exception
  {
    onWriter(new Callable() {
      public Object call() throws Exception
      {
        addSequence(sequence, isUpdate);
        return null;
      }
    });
  }

  private void onWriter(Callable job) throws Exception
  {
    try
    {
      // get blocks until the job ends, so the caller returns only after the write has finished or
      // failed.
      writer.submit(job).get();
    }
    catch (ExecutionException ex)
    {
      // Unwraps the job's exception, so callers see the SQLException itself.
      throw (Exception)ex.getCause();
    }
  }

  /**
   * Stores the sequence under the next sequence number, with its features and their qualifiers.
   */
  public synchronized void addSequence(NSequence sequence, boolean isUpdate) throws Exception
  {
    // Synchronized, so two adds cannot take the same next number.
    int seqNo = getNextSequenceNo();
    sequence.setSeqNo(seqNo);
    // A null or blank accession becomes e.g. "Seq12" for sequence 12.
    if (sequence.getAccNo() == null || sequence.getAccNo().trim().length() == 0)
      sequence.setAccNo(getAccessionNo(seqNo));
    String bases = sequence.getBases().toString();
    update("ADD_SEQ_QRY", new Object[] {seqNo, sequence.getAccNo(), sequence.getGINo(), sequence.getDefinition(), bases,
        bases.length(), sequence.getSource(), sequence.getOriginalFormat(), sequence.getMoleculeType(), sequence.getOrganism()});
    // Features go after the sequence row, each followed by its qualifiers.
    for (Iterator it = sequence.getFeatureList().iterator(); it.hasNext();)
      addFeature(seqNo, (SeqFeature)it.next());
  }

  private void addFeature(int seqNo, SeqFeature feature) throws SQLException
  {
    update("ADD_FEATURE_QRY", new Object[] {seqNo, feature.getFeatureNo(), feature.getFeatureType(),
        feature.getLocationDescription(), feature.getStartPos(), feature.getEndPos()});
    for (Iterator it = feature.getQualifierList().iterator(); it.hasNext();)
    {
      Qualifier qualifier = (Qualifier)it.next();
      update("ADD_QUALIFIER_QRY", new Object[] {seqNo, feature.getFeatureNo(), qualifier.getQualkey(), qualifier.getValue()});
    }
  }

  /**
   * Stores the sequence; its attributes are its features, added to those it already has.
   */
  public void addSequenceWithAttributes(NSequence sequence, List attributes) throws Exception
  {
    sequence.addFeatures(attributes);
    addSequence(sequence, false);
  }

  /**
   * The default sequence mode: sequences are kept whole in the database.
   */
  public int getMode()
  {
    return NSequence.DEFAULT_MODE;
  }

  public ResultSet getSequenceRows() throws SQLException
  {
    // The statement is left open, since closing it would close the returned rows. The caller owns
    // both.
    return prepare("LIST_QRY", new Object[0]).executeQuery();
  }

  /**
   * The stored sequence, or null when there is none with that number.
   */
  public NSequence getSequence(int seqNo) throws SQLException
  {
    PreparedStatement smt = prepare("GET_SEQ_QRY", new Object[] {seqNo});
    try
    {
      ResultSet rs = smt.executeQuery();
      if (!rs.next())
        return null;
      NSequence sequence = new NSequence();
      sequence.setSeqNo(rs.getInt("SEQNO"));
      sequence.setAccNo(rs.getString("ACCNO"));
      sequence.setGINo(rs.getInt("GINO"));
      sequence.setDefinition(rs.getString("DEFINITION"));
      sequence.setBases(new BigString(rs.getString("BASES")));
      sequence.setSource(rs.getInt("SOURCE"));
      sequence.setOriginalFormat(rs.getInt("ORIGFORMAT"));
      sequence.setMoleculeType(rs.getString("MOLTYPE"));
      sequence.setOrganism(rs.getString("ORGANISM"));
      return sequence;
    }
    finally
    {
      smt.close();
    }
  }

  public synchronized void deleteSequences(List seqNos) throws SQLException
  {
    // Children are deleted before the sequence row: qualifiers, features, hits, then the sequence.
    String[] deletes = {"DELETE_QUALIFIERS_QRY", "DELETE_FEATURES_QRY", "DELETE_HOMOLOGY_QRY", "DELETE_SEQ_QRY"};
    for (Iterator it = seqNos.iterator(); it.hasNext();)
    {
      Object seqNo = it.next();
      for (int i = 0; i < deletes.length; i++)
        update(deletes[i], new Object[] {seqNo});
    }
    // Afterwards, the reaction conditions and search parameters stored for the same numbers are
    // removed.
    DatabaseSettings.getReactionCondition().deleteMultipleProperties(seqNos);
    DatabaseSettings.getSearchParam().deleteMultipleProperties(seqNos);
  }

  /**
   * Stores a SNP as GenBankReader keeps one: a "Snp" feature at one position with its replace
   * qualifier.
   */
  public synchronized void addSnp(int seqNo, int position, String mutantBase) throws SQLException
  {
    SeqFeature feature = new SeqFeature();
    // Feature numbers are counted per sequence.
    feature.setFeatureNo(queryInt("NEXT_FEATURENO_QRY", new Object[] {seqNo}));
    feature.setFeatureType("Snp");
    feature.setLocationDescription(String.valueOf(position));
    feature.setStartPos(position);
    feature.setEndPos(position);
    Qualifier replace = new Qualifier();
    replace.setQualkey("replace");
    replace.setValue(mutantBase);
    feature.addQualifier(replace);
    addFeature(seqNo, feature);
  }

  public synchronized void deleteSnps(int seqNo) throws SQLException
  {
    // The query uses the sequence number twice.
    update("DELETE_SNP_QUALIFIERS_QRY", new Object[] {seqNo, seqNo});
    update("DELETE_SNPS_QRY", new Object[] {seqNo});
  }

  /**
   * Replaces the hits kept for the sequence and sets its BLAST status.
   */
  public void saveHomologies(final int seqNo, final String blastStatus, final List hits) throws SQLException
  {
    try
    {
      onWriter(new Callable() {
        public Object call() throws Exception
        {
          storeHomologies(seqNo, blastStatus, hits);
          return null;
        }
      });
    }
    catch (SQLException ex)
    {
      // An SQLException passes through unchanged; other exceptions are wrapped.
      throw ex;
    }
    catch (Exception ex)
    {
      throw new SQLException(ex);
    }
  }

  private synchronized void storeHomologies(int seqNo, String blastStatus, List hits) throws SQLException
  {
    // Old hits go first, so a failed or empty search leaves none behind.
    update("DELETE_HOMOLOGY_QRY", new Object[] {seqNo});
    for (int i = 0; i < hits.size(); i++)
    {
      CHomologySeq hit = (CHomologySeq)hits.get(i);
      TreeSet positions = new TreeSet();
      for (Iterator it = hit.getHomologyRegionList().iterator(); it.hasNext();)
        positions.addAll(((HomologyRegion)it.next()).getRegionSet());
      // Ranks start at 1, and identities get "%" (e.g. 93.5%). Start and end span all regions:
      // 80-120 and 200-250 give 80 and 250, or null when there are no regions.
      update("ADD_HOMOLOGY_QRY", new Object[] {seqNo, i + 1, hit.getSeqReference(), hit.getSeqDefinition(),
          hit.getEValue(), hit.getScore(), hit.getIdentities() + "%",
          positions.isEmpty() ? null : positions.first(), positions.isEmpty() ? null : positions.last()});
    }
    // The status is written after the hits.
    update("SET_BLAST_STATUS_QRY", new Object[] {blastStatus, seqNo});
  }

  public ResultSet getHomologyRows(int seqNo) throws SQLException
  {
    return prepare("GET_HOMOLOGY_QRY", new Object[] {seqNo}).executeQuery();
  }
}
