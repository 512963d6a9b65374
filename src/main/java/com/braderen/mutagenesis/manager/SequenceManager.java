/*
 * Carries out the sequence commands of the main window: each edit changes the sequence store
 * PApplication.itsSeqModule and then calls refreshList, which reloads the frame's table model and
 * makes the frame re-read its selection. Disk, Entrez, dbSNP and BLAST loads each run a
 * SequenceLoader on a separate thread behind a progress dialog, and finishLoading then refreshes
 * the list and shows the Message Log. Remote loads go through runRemote, which asks a Supplier for
 * a fresh loader on each pass and repeats while the user chooses to resend after a lost
 * connection. The typed-sequence and SNP dialogs reopen until the input passes its checks or is
 * cancelled.
 */
package com.braderen.mutagenesis.manager;

import com.braderen.mutagenesis.gui.MutagenesisFrame;
import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.control.BlastTask;
import com.braderen.product_mp.control.DownloadTask;
import com.braderen.product_mp.control.FilterFactory;
import com.braderen.product_mp.control.GenBankReader;
import com.braderen.product_mp.control.TaskQueue;
import com.braderen.product_mp.data.MSGBundle;
import com.braderen.product_mp.data.MenuBundle;
import com.braderen.product_mp.data.NSequence;
import com.braderen.product_mp.data.ProgressBarModel;
import com.braderen.product_mp.data.QueryBundle;
import com.braderen.product_mp.data.SelectedSeqInfo;
import com.braderen.product_mp.database.DatabaseStatus;
import com.braderen.product_mp.gui.AccessionInputDialog;
import com.braderen.product_mp.gui.MessageDlg;
import com.braderen.product_mp.gui.ProgressDialog;
import com.braderen.product_mp.manager.SequenceLoader;
import com.braderen.product_mp.utility.ResultTableModel;
import com.braderen.toolkit300.utility.PFileChooser;
import com.braderen.toolkit300.utility.ProgressDlg;

import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Loads, creates, shows and deletes the sequences of the open project, and their SNPs.
 */
public class SequenceManager
{
    private final MutagenesisFrame frame;

    public SequenceManager(MutagenesisFrame frame)
    {
        this.frame = frame;
    }

    /**
     * Fills the list from the open project, or empties it when none is open.
     */
    public void refreshList()
    {
        ResultTableModel model = frame.getSequenceTableModel();
        try
        {
            // DatabaseStatus.projectOpen decides both whether rows are loaded and, below, whether
            // the split panes show.
            if (DatabaseStatus.projectOpen)
                model.reloadRows(PApplication.itsSeqModule.getSequenceRows(), ResultTableModel.LOAD_PLAIN);
            else
                model.clearRows();
        }
        catch (Exception ex)
        {
            // A failed query leaves an empty list rather than the rows loaded before.
            ex.printStackTrace();
            model.clearRows();
        }
        frame.setSplitVisible(DatabaseStatus.projectOpen);
        // Every edit path ends here through refreshList, so the accession field, the Delete SNP
        // state and the lower tabs follow the new rows.
        frame.onSelectionChanged();
    }

    /**
     * Reads the chosen GenBank or FASTA files under a progress dialog; rejected records and
     * unreadable files go to the Message Log.
     */
    public void loadFromDisk(int mode)
    {
        // OPEN_DIALOG is neither 1001 nor 1002, so the frame gives this chooser the title passed
        // here and no project-file filter.
        PFileChooser chooser = frame.createFileChooser(JFileChooser.OPEN_DIALOG, MenuBundle.getValue("FILE_LOADSEQUENCE_LOCALDISK"));
        chooser.setMultiSelectionEnabled(true);
        if (chooser.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION)
            return;
        loadFiles(chooser.getSelectedFiles());
    }

    public void loadFiles(final File[] files)
    {
        final SequenceLoader loader = new SequenceLoader(FilterFactory.getFilter(FilterFactory.TYPE_DEFAULT));
        // Progress runs from zero up to the number of files chosen, for example 0 to 3 for three
        // files.
        final ProgressBarModel progress = new ProgressBarModel(0, files.length);
        progress.setMessage(MenuBundle.getValue("FILE_LOADSEQUENCE_LOCALDISK"));
        ProgressDlg dialog = new ProgressDlg(frame, progress, PApplication.APP_TITLE, false);
        new Thread()
        {
            public void run()
            {
                try
                {
                    loader.loadFiles(files, progress);
                }
                finally
                {
                    // In a finally block so the progress is marked done even if loadFiles throws.
                    progress.setDone();
                }
            }
        }.start();
        dialog.showDlg();
        // Disk loading cannot resend, so false is passed and the result of finishLoading is not
        // used.
        finishLoading(false);
    }

    /**
     * Downloads the typed accessions from Entrez.
     */
    public void loadFromGenBank()
    {
        // A null server address leaves the download tasks as the loader set them up.
        loadRemote(MSGBundle.getValue("ENTREZ_DIALOG_TITLE"), MenuBundle.getValue("ACCESSION_LBL"), null);
    }

    /**
     * Downloads the typed ss ids from dbSNP.
     */
    public void loadFromDbSnp()
    {
        loadRemote(MenuBundle.getValue("DBSNP_DLG_TITLE"), MenuBundle.getValue("DBSNP_BORDER_TITLE"), QueryBundle.getValue("SNP_QUERY_ADDRESS"));
    }

    private void loadRemote(String title, String borderTitle, final String serverAddress)
    {
        AccessionInputDialog input = new AccessionInputDialog(frame, title, borderTitle, "", "");
        if (input.showDlg() != JOptionPane.OK_OPTION)
            return;
        final List accessions = input.getAccessions();
        // Each get builds a new loader from the same accession list, so a resend repeats the same
        // requests.
        runRemote(title, new Supplier() {
            public Object get()
            {
                SequenceLoader loader = new SequenceLoader(accessions, "", SequenceLoader.TYPE_REMOTE, NSequence.DEFAULT_MODE);
                if (serverAddress != null)
                {
                    // Every download task is pointed at the dbSNP address with an empty query
                    // parameter before the loader runs; because this happens inside get, a resent
                    // loader is redirected too.
                    for (Iterator it = loader.iterateResults(); it.hasNext();)
                    {
                        DownloadTask task = (DownloadTask)it.next();
                        task.setServerAddress(serverAddress);
                        task.setQueryParam("");
                    }
                }
                return loader;
            }
        });
    }

    /**
     * Runs a remote loader; after a lost connection the Message Log asks to resend, and a new
     * loader sends the same requests again.
     */
    private void runRemote(String title, Supplier newLoader)
    {
        boolean resend = true;
        while (resend)
        {
            SequenceLoader loader = (SequenceLoader)newLoader.get();
            // A null loader ends the loop without running anything; the BLAST supplier returns
            // null when a sequence cannot be read.
            if (loader == null)
                return;
            runLoader(loader, title);
            // The status has to be logged first, because finishLoading offers a resend only when
            // the Message Log is not empty.
            if (loader.isConnectionLost())
                PApplication.itsMessageDoc.appendError(loader.getStatusMessage());
            // Loops again only if the connection was lost and the user pressed OK in the log; OK
            // after a complete load stops the loop.
            resend = finishLoading(loader.isConnectionLost());
        }
    }

    /**
     * Runs the loader on its own thread under the progress dialog until it has finished.
     */
    private void runLoader(SequenceLoader loader, String title)
    {
        ProgressDialog dialog = new ProgressDialog(frame, loader, title);
        // The loader runs on its own thread while this thread waits in the progress dialog.
        Thread thread = new Thread(loader);
        thread.start();
        dialog.showAndGetOption();
        try
        {
            // join makes sure the loader has finished before runRemote reads its connection state
            // and status message, even if the dialog closes first.
            thread.join();
        }
        catch (InterruptedException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Refreshes the list and shows what the loading left in the Message Log; after a lost
     * connection the log asks to resend, and the answer is returned.
     */
    private boolean finishLoading(boolean connectionLost)
    {
        // The list is refreshed before the message dialog, so newly loaded sequences already show
        // behind it.
        refreshList();
        MessageDlg.showMessage(frame, PApplication.APP_TITLE);
        // An empty Message Log means nothing to report: no log is shown and no resend happens.
        if (PApplication.itsMessageDoc.getLength() == 0)
            return false;
        // connectionLost goes to showModal and is also required by the &&, so only a lost
        // connection followed by OK returns true.
        return PApplication.itsViewLog.showModal(connectionLost) == JOptionPane.OK_OPTION && connectionLost;
    }

    /**
     * A sequence typed in: its definition and bases, checked against the nucleotide letters the
     * reader accepts.
     */
    public void addTextSequence()
    {
        JTextField definition = new JTextField(MenuBundle.getValue("DEF_TEXT"), 40);
        JTextArea bases = new JTextArea(8, 40);
        definition.setName("definition");
        bases.setName("bases");
        bases.setLineWrap(true);
        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.add(new JLabel(MenuBundle.getValue("SEQ_DEF_LBL")));
        panel.add(definition);
        panel.add(new JScrollPane(bases));
        // The same panel and fields are shown on every pass, so after an error message the typed
        // text is still there to correct.
        while (JOptionPane.showConfirmDialog(frame, panel, MenuBundle.getValue("ADDSEQ_DLG_TITLE"), JOptionPane.OK_CANCEL_OPTION,
            JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION)
        {
            // Whitespace and digits are dropped so numbered, spaced listings can be pasted: the
            // lines "1 ACGT ACGT" and "11 TT" become "ACGTACGTTT".
            String typed = bases.getText().replaceAll("[\\s\\d]", "");
            // Input that is empty after stripping counts as invalid, and the first character not
            // in GenBankReader.NUCLEOTIDE_LETTERS ends the check.
            boolean valid = typed.length() > 0;
            for (int i = 0; i < typed.length() && valid; i++)
                valid = GenBankReader.NUCLEOTIDE_LETTERS.indexOf(typed.charAt(i)) != -1;
            if (!valid)
            {
                JOptionPane.showMessageDialog(frame, MSGBundle.getValue("INVALID_SEQ_MSG"), MSGBundle.getValue("EMPTY_SEQ"), JOptionPane.ERROR_MESSAGE);
                continue;
            }
            try
            {
                // Wraps the input as a one-record FASTA text, a '>' line with the trimmed
                // definition followed by the bases; get(0) takes that single record.
                GenBankReader reader = new GenBankReader(new BufferedReader(new StringReader(">" + definition.getText().trim() + "\n" + typed + "\n")));
                NSequence sequence = (NSequence)reader.readSequences(NSequence.LOCAL_SEQ, NSequence.DEFAULT_MODE, NSequence.DNA_SEQUENCE).get(0);
                PApplication.itsSeqModule.addSequence(sequence, false);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(frame, ex.getMessage(), PApplication.APP_TITLE, JOptionPane.ERROR_MESSAGE);
            }
            // Whether the store accepted the sequence or threw, the list is refreshed and the
            // dialog is not shown again.
            refreshList();
            return;
        }
    }

    /**
     * Deletes the selected sequences with their stored properties, after confirmation.
     */
    public void deleteSelected()
    {
        List selection = frame.getSelectionList();
        // With nothing selected, no confirmation is asked.
        if (selection.isEmpty())
            return;
        if (JOptionPane.showConfirmDialog(frame, MSGBundle.getValue("DELETE_CONFIRM"), MenuBundle.getValue("CONFIRM_DELETE_TITLE"),
            JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
            return;
        List seqNos = new ArrayList();
        for (Iterator it = selection.iterator(); it.hasNext();)
            seqNos.add(((SelectedSeqInfo)it.next()).getSeqNoObj());
        try
        {
            PApplication.itsSeqModule.deleteSequences(seqNos);
        }
        catch (Exception ex)
        {
            // A failed delete is only printed; the list is still refreshed from the store.
            ex.printStackTrace();
        }
        // The topmost selected view index is taken before refreshList rebuilds the rows, and that
        // index is selected again afterwards; if the new rows keep the old order, deleting rows 2
        // and 3 of 6 selects the row that was 4.
        int first = ((SelectedSeqInfo)selection.get(0)).getTableIndex();
        refreshList();
        frame.selectRows(new int[] {first});
    }

    /**
     * Shows the selected sequence in the sequence information tab.
     */
    public void viewSequence()
    {
        SelectedSeqInfo selected = frame.getSelectedSequenceInfo();
        if (selected == null)
            return;
        try
        {
            frame.getSequenceView().showSequence(PApplication.itsSeqModule.getSequence(selected.getSeqNoObj().intValue()));
            // Bottom tab 0 is the sequence tab, the first one the frame constructor adds.
            frame.selectBottomTab(0);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Adds a SNP to the selected sequence: a position within it and a mutant base A, C, G or T.
     */
    public void addSnp()
    {
        SelectedSeqInfo selected = frame.getSelectedSequenceInfo();
        if (selected == null)
            return;
        JTextField position = new JTextField(8);
        JTextField base = new JTextField(2);
        position.setName("position");
        base.setName("base");
        JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
        panel.add(new JLabel(MenuBundle.getValue("SNP_POSITION_LBL")));
        panel.add(position);
        panel.add(new JLabel(MenuBundle.getValue("SNP_MUTANT_BASE_LBL")));
        panel.add(base);
        while (JOptionPane.showConfirmDialog(frame, panel, MenuBundle.getValue("ADDSNP_DLG_TITLE"), JOptionPane.OK_CANCEL_OPTION,
            JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION)
        {
            // Starts at -1 so text that is not a number fails the range check and gets the
            // position message.
            int pos = -1;
            try
            {
                pos = Integer.parseInt(position.getText().trim());
            }
            catch (NumberFormatException ex)
            {
            }
            // Upper-cased, so a typed 'a' is accepted as A.
            String mutant = base.getText().trim().toUpperCase();
            // Positions are 1-based and inclusive: for a 500-base sequence, 1 to 500 pass and 0 or
            // 501 do not.
            if (pos < 1 || pos > selected.getSeqLength())
            {
                JOptionPane.showMessageDialog(frame, MSGBundle.getValue("EMPTY_MUTANT_POS") + " (1 - " + selected.getSeqLength() + ")",
                    MSGBundle.getValue("INVALIDMUTANTPOS"), JOptionPane.ERROR_MESSAGE);
                continue;
            }
            // The length test is needed because indexOf finds substrings: "CG" would match at 1
            // and an empty entry at 0.
            if (mutant.length() != 1 || "ACGT".indexOf(mutant) == -1)
            {
                JOptionPane.showMessageDialog(frame, MSGBundle.getValue("EMPTY_MUTANT_BASE") + " (A, C, G, T)",
                    MSGBundle.getValue("INVALIDMUTANTBASE"), JOptionPane.ERROR_MESSAGE);
                continue;
            }
            try
            {
                PApplication.itsSeqModule.addSnp(selected.getSeqNoObj().intValue(), pos, mutant);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            refreshList();
            // Selects the same view index again after the reload, so the edited sequence stays
            // selected if the rows keep their order.
            frame.selectRows(new int[] {selected.getTableIndex()});
            return;
        }
    }

    /**
     * Removes the SNPs of the selected sequence, after confirmation.
     */
    public void deleteSnp()
    {
        SelectedSeqInfo selected = frame.getSelectedSequenceInfo();
        // Short-circuits: with no selection no confirmation is shown.
        if (selected == null || JOptionPane.showConfirmDialog(frame, MSGBundle.getValue("DELETESNP"), MenuBundle.getValue("DELETE_SNP_TITLE"),
            JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
            return;
        try
        {
            PApplication.itsSeqModule.deleteSnps(selected.getSeqNoObj().intValue());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        refreshList();
        frame.selectRows(new int[] {selected.getTableIndex()});
    }

    /**
     * BLAST search of the selected sequences.
     */
    public void blastSearch()
    {
        // Final so the supplier below can read it on every pass.
        final List selection = frame.getSelectionList();
        if (selection.isEmpty())
            return;
        runRemote(MenuBundle.getValue("DIALOG_BLAST_TITLE_OTHERS"), new Supplier() {
            public Object get()
            {
                // A new queue is built on each get, so a resend reads the sequences from the store
                // again.
                TaskQueue queue = new TaskQueue();
                try
                {
                    for (Iterator it = selection.iterator(); it.hasNext();)
                    {
                        SelectedSeqInfo selected = (SelectedSeqInfo)it.next();
                        int seqNo = selected.getSeqNoObj().intValue();
                        // Each task carries the sequence number, the accession and the bases as
                        // text of one selected sequence.
                        queue.add(new BlastTask(seqNo, selected.getAccNo(), PApplication.itsSeqModule.getSequence(seqNo).getBases().toString()));
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    // Any failed read drops the whole search: runRemote then runs nothing.
                    return null;
                }
                // Unlike the accession loaders, this loader also receives the selection and the
                // table model.
                return new SequenceLoader(queue, selection, frame.getSequenceTableModel());
            }
        });
        // Reselects the first selected row by its old view index and brings forward the BLAST tab,
        // bottom tab 1.
        frame.selectRows(new int[] {((SelectedSeqInfo)selection.get(0)).getTableIndex()});
        frame.selectBottomTab(1);
    }
}
