/*
 * Table panel whose six column titles come from MenuBundle; showHits loads a result set into its
 * model and reset empties it.
 */
package com.braderen.mutagenesis.gui;

import com.braderen.product_mp.data.MenuBundle;
import com.braderen.product_mp.utility.ResultTableModel;

import java.awt.BorderLayout;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The BLAST information tab: the hits kept for the selected sequence.
 */
public class AlignmentView extends JPanel
{
    private final ResultTableModel model = new ResultTableModel();

    public AlignmentView()
    {
        super(new BorderLayout());
        Vector columns = new Vector();
        String[] keys = {"REFERENCE_COLUMN", "DESCRIPTION_COLUMN", "EVALUE_COLUMN", "SCORE_COLUMN", "IDENTITIES_COLUMN", "FROM_TO_COLUMN"};
        for (int i = 0; i < keys.length; i++)
            columns.add(MenuBundle.getValue(keys[i]));
        model.setColumnIdentifiers(columns);
        add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
    }

    /**
     * MutagenesisFrame.onSelectionChanged calls reset first and then this with the homology rows
     * of the first selected sequence, so a failed lookup leaves the table empty.
     */
    public void showHits(ResultSet hits)
    {
        model.reloadRows(hits, ResultTableModel.LOAD_PLAIN);
    }

    public void reset()
    {
        model.clearRows();
    }
}
