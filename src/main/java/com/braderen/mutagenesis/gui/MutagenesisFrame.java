/*
 * Main window of the program: it builds the menus, the actions and a ten-column sequence table,
 * then keeps the accession field, the Delete SNP state and the two lower tabs in step with the
 * table selection. Every settled selection change runs onSelectionChanged, which rebuilds
 * currentSelection through getSelectionList and loads the BLAST hits of the first selected row
 * from PApplication.itsSeqModule. Data and load events go to SequenceManager.refreshList, which
 * reloads the table model and then calls onSelectionChanged again. Most commands are handed to
 * SequenceManager; the text-sequence and dbSNP loads run only on an activated application.
 */
package com.braderen.mutagenesis.gui;

import com.braderen.mutagenesis.data.GUIConstants;
import com.braderen.mutagenesis.manager.SequenceManager;
import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.data.MenuBundle;
import com.braderen.product_mp.data.SelectedSeqInfo;
import com.braderen.product_mp.gui.MainFrame;
import com.braderen.product_mp.manager.ProjectManager;
import com.braderen.product_mp.utility.ProjectFileFilter;
import com.braderen.product_mp.utility.ResultTableModel;
import com.braderen.toolkit300.help.HelpMenu;
import com.braderen.toolkit300.manager.InternetSettingMng;
import com.braderen.toolkit300.utility.PFileChooser;
import com.braderen.toolkit300.utility.PMenu;
import com.braderen.toolkit300.utility.PMenuItem;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The main window: the sequence list above, the sequence and BLAST information below.
 */
public class MutagenesisFrame extends MainFrame
{
    /** The selection the frame last reported; reset when a project is opened or created. */
    public SelectedSeqInfo currentSelection;
    /**
     * The constructor reads this field and the two views right after super(...) returns without
     * setting them, so createComponents must have run by then; if it runs inside super(...), an
     * initializer added here would wipe its value, since field initializers run after super
     * returns.
     */
    private ResultTableModel sequenceModel;
    private SequenceView sequenceView;
    private AlignmentView alignmentView;

    public MutagenesisFrame(PApplication application)
    {
        super(application, "Mutagenesis.gif", "Mutagenesis");
        // Uses sequenceTable as set by createSequenceTable; wrapping the table in a scroll pane is
        // what shows its header.
        sequenceTabs.addTab(MenuBundle.getValue("SEQUENCE_LIST_TAB"), new JScrollPane(sequenceTable));
        // SequenceManager calls selectBottomTab(0) for the sequence view and selectBottomTab(1)
        // for the BLAST hits, which matches the order of these two tabs.
        bottomTabs.addTab(MenuBundle.getValue("SEQ_VIEW_TAB"), sequenceView);
        bottomTabs.addTab(MenuBundle.getValue("BLAST_TAB"), alignmentView);
        layoutComponents();
        setTitle(PApplication.APP_TITLE);
    }

    /**
     * Builds the managers, the list, the actions, the menus and the toolbar.
     */
    protected void createComponents()
    {
        // PApplication.DEFAULT_PATH and APP_NAME are read here and below, so
        // Mutagenesis.readAppInfo must have run before the frame is built; Mutagenesis.start calls
        // it first.
        projectManager = new ProjectManager(this, PApplication.DEFAULT_PATH, true);
        // Kept in the shared sequenceManager field as the base type; createOwnActions,
        // onDataChanged and onLoaded cast it back to SequenceManager.
        sequenceManager = new SequenceManager(this);
        internetSettings = InternetSettingMng.getISettingMgr();
        sequenceView = new SequenceView();
        alignmentView = new AlignmentView();
        createSequenceTable();
        createMenuBar();
        createActions();
        // Follows the shared actions and comes before the menus, because buildDataMenu reads
        // copySenseAction and copyAntisenseAction, which are set here.
        createOwnActions();
        buildFileMenu();
        menuBar.add(fileMenu);
        PMenu editMenu = new PMenu(MenuBundle.getValue("EDIT_MENU"));
        editMenu.setMnemonic('E');
        buildDataMenu(editMenu);
        menuBar.add(editMenu);
        PMenu viewMenu = new PMenu(MenuBundle.getValue("VIEW_MENU"));
        viewMenu.setMnemonic('V');
        buildViewMenu(viewMenu);
        menuBar.add(viewMenu);
        PMenu optionsMenu = new PMenu(MenuBundle.getValue("OPTIONS_MENU"));
        optionsMenu.setMnemonic('O');
        buildSnpMenu(optionsMenu);
        menuBar.add(optionsMenu);
        PMenu toolsMenu = new PMenu(MenuBundle.getValue("TOOL_MENU") + "/" + MenuBundle.getValue("ONLINE_MENU"));
        toolsMenu.setMnemonic('T');
        buildToolsMenu(toolsMenu);
        menuBar.add(toolsMenu);
        HelpMenu helpMenu = new HelpMenu(MenuBundle.getValue("HELP_MENU"), "About " + PApplication.APP_NAME, application);
        helpMenu.setMnemonic('H');
        menuBar.add(helpMenu);
        buildToolBar();
        addHelpControls(helpMenu);
        setEditEnabled(false);
    }

    private void createSequenceTable()
    {
        sequenceModel = new ResultTableModel();
        Vector columns = new Vector();
        String[] keys = {"ACCESSION_NUM_COLUMN", "SEQ_DEFINITION_COLUMN", "SEQ_LEN_TBL_COL", "MOLECULE_TYPE_COL", "ORGANISM_COL",
            "TOOLTIP_SNP", "BLASTSTATUS", "FORMAT", "STATUS_LBL", "SEQUENCE_INDEX_HEADER"};
        for (int i = 0; i < keys.length; i++)
            columns.add(MenuBundle.getValue(keys[i]));
        sequenceModel.setColumnIdentifiers(columns);
        sequenceTable = new JTable(sequenceModel);
        // Several rows may be selected; deleteSelected and blastSearch act on all of them, while
        // the views below follow only the first.
        sequenceTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // the status and number columns are kept in the model only
        sequenceTable.removeColumn(sequenceTable.getColumnModel().getColumn(GUIConstants.SEQNO_COLUMN_INDEX));
        // Index 9 goes before index 8: removing 8 first would shift the later columns left,
        // leaving nine view columns (0 to 8), so getColumn(9) would fail.
        sequenceTable.removeColumn(sequenceTable.getColumnModel().getColumn(GUIConstants.SEQSTATUS_COLUMN_INDEX));
        sequenceModel.installHeader(sequenceTable.getTableHeader());
        sequenceTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent event)
            {
                // Waits until the selection settles, so dragging over rows does not query the
                // BLAST hits of every row passed.
                if (!event.getValueIsAdjusting())
                    onSelectionChanged();
            }
        });
    }

    /**
     * The actions MainFrame leaves to this window.
     */
    private void createOwnActions()
    {
        // Assumes createComponents stored a SequenceManager; the anonymous actions below call this
        // local copy.
        final SequenceManager manager = (SequenceManager)sequenceManager;
        closeAction = new AbstractAction(MenuBundle.getValue("FILE_CLOSEPROJECT")) {
            public void actionPerformed(ActionEvent event) { projectManager.closeProject(); }
        };
        addTextSequenceAction = gated("ADD_TX_SEQ", "images/NewSeq.gif", new Runnable() {
            public void run() { manager.addTextSequence(); }
        });
        loadDbSnpAction = gated("FILE_LOADSEQUENCE_DBSNP", "images/OpenFromDbSnp.gif", new Runnable() {
            public void run() { manager.loadFromDbSnp(); }
        });
        copySenseAction = new AbstractAction(MenuBundle.getValue("POPUP_COPY_SENSE_PRIMER")) {
            public void actionPerformed(ActionEvent event) { }
        };
        copyAntisenseAction = new AbstractAction(MenuBundle.getValue("POPUP_COPY_ANTISENSE_PRIMER")) {
            public void actionPerformed(ActionEvent event) { }
        };
        allStructuresAction = new AbstractAction(MenuBundle.getValue("ALL_STRUCT_MENU")) {
            public void actionPerformed(ActionEvent event) { }
        };
        listAction = new AbstractAction(MenuBundle.getValue("VIEW_LIST")) {
            public void actionPerformed(ActionEvent event) { selectTopTab(0); }
        };
        blastSearchAction = new AbstractAction(MenuBundle.getValue("BLAST_ADVANCEBLAST"), icon("images/Blast.gif")) {
            public void actionPerformed(ActionEvent event) { manager.blastSearch(); }
        };
        addSnpAction = new AbstractAction(MenuBundle.getValue("ADD_SNP_MENUITEM"), icon("images/AddSnp.gif")) {
            public void actionPerformed(ActionEvent event) { manager.addSnp(); }
        };
        deleteSnpAction = new AbstractAction(MenuBundle.getValue("DELETE_SNP_MENUITEM"), icon("images/DeleteSnp.gif")) {
            public void actionPerformed(ActionEvent event) { manager.deleteSnp(); }
        };
    }

    private ImageIcon icon(String path)
    {
        // A path classLoader cannot find yields a null URL and the ImageIcon constructor then
        // throws, so each icon file must be present among the resources.
        return new ImageIcon(classLoader.getResource(path));
    }

    /**
     * An action that runs only when the application is activated, like its File-menu neighbours.
     */
    private Action gated(String nameKey, String iconPath, final Runnable job)
    {
        return new AbstractAction(MenuBundle.getValue(nameKey), icon(iconPath)) {
            public void actionPerformed(ActionEvent event)
            {
                // Activation is checked at each use, not when the action is built, so activating
                // the application later takes effect without rebuilding the menus.
                if (application.isActivated())
                    job.run();
                else
                    showDemoMessage();
            }
        };
    }

    /**
     * The Edit menu.
     */
    protected void buildDataMenu(PMenu menu)
    {
        PMenuItem deleteItem = new PMenuItem(deleteAction);
        deleteItem.setMnemonic('D');
        menu.add(deleteItem);
        PMenuItem selectAllItem = new PMenuItem(selectAllAction);
        selectAllItem.setMnemonic('A');
        menu.add(selectAllItem);
        menu.addSeparator();
        menu.add(new PMenuItem(copySenseAction));
        menu.add(new PMenuItem(copyAntisenseAction));
    }

    /**
     * This window has no menu beyond the shared ones.
     */
    protected void buildExtraMenu(PMenu menu)
    {
    }

    /**
     * 1001 a new project, 1002 an existing project, otherwise a chooser titled as given.
     */
    public PFileChooser createFileChooser(int mode, String title)
    {
        PFileChooser chooser = new PFileChooser(PApplication.DEFAULT_PATH);
        // Only 1001 and 1002 get the project-file filter; any other mode, such as
        // JFileChooser.OPEN_DIALOG (0) sent by SequenceManager.loadFromDisk, gets the caller's
        // title and the chooser's default filter.
        if (mode == 1001 || mode == 1002)
        {
            chooser.setFileFilter(new ProjectFileFilter(PApplication.APP_NAME, PApplication.APP_EXTN));
            if (mode == 1001)
            {
                chooser.setDialogTitle(MenuBundle.getValue("FILE_NEWPROJECT"));
                chooser.setApproveButtonText(MenuBundle.getValue("NEW_PRJ_FILE_CH_LBL"));
            }
            else
                chooser.setDialogTitle(MenuBundle.getValue("OPEN_MENU") + " " + MenuBundle.getValue("FILE_OPENPROJECT"));
        }
        else
            chooser.setDialogTitle(title);
        return chooser;
    }

    /**
     * Puts the reaction conditions of the given mode in force.
     */
    public void onRowSelected(int row)
    {
        // The row index is handed on unchanged as the mode number of the reaction conditions.
        application.switchRCond(row);
    }

    protected void openInternetSettings()
    {
        internetSettings.showISettingDlg(this);
    }

    /**
     * Follows the selection: accession field, Delete SNP, the views below the list.
     */
    public void onSelectionChanged()
    {
        // Rebuilt from the table on every call; null when no row is selected, which blanks the
        // accession field.
        currentSelection = getSelectedSequenceInfo();
        setAccessionText(currentSelection == null ? "" : currentSelection.getAccNo());
        updateDeleteSnpState();
        // Hits are cleared before the lookup, so an empty selection or a failed query leaves the
        // BLAST tab blank rather than showing the hits of the previous sequence.
        alignmentView.reset();
        // With a selection the sequence tab keeps its text; only SequenceManager.viewSequence
        // fills it.
        if (currentSelection == null)
            sequenceView.reset();
        else
        {
            try
            {
                // Only the first selected row's hits are loaded, looked up by its sequence number.
                alignmentView.showHits(PApplication.itsSeqModule.getHomologyRows(currentSelection.getSeqNoObj().intValue()));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A data change rebuilds the whole list from the store, which in turn re-runs
     * onSelectionChanged.
     */
    public void onDataChanged()
    {
        ((SequenceManager)sequenceManager).refreshList();
    }

    public void onLoaded()
    {
        ((SequenceManager)sequenceManager).refreshList();
    }

    /**
     * SequenceManager reloads and clears the rows through this model and hands it to the BLAST
     * loader.
     */
    public ResultTableModel getSequenceTableModel()
    {
        return sequenceModel;
    }

    public AlignmentView getAlignmentView()
    {
        return alignmentView;
    }

    public SequenceView getSequenceView()
    {
        return sequenceView;
    }

    /**
     * The selected rows, in table order.
     */
    public List getSelectionList()
    {
        List selection = new ArrayList();
        int[] rows = sequenceTable.getSelectedRows();
        for (int i = 0; i < rows.length; i++)
        {
            // rows[i] is a view index; convertRowIndexToModel maps it to the row of the model
            // data, and the two differ once the view is sorted or filtered.
            Vector row = (Vector)sequenceModel.getRowData().get(sequenceTable.convertRowIndexToModel(rows[i]));
            // The row vector must hold Integers at columns 9 and 2 and Strings at columns 0 and 5,
            // or the casts throw; the view index rows[i] is kept as the table index that later
            // selectRows calls restore.
            selection.add(new SelectedSeqInfo(((Integer)row.get(GUIConstants.SEQNO_COLUMN_INDEX)).intValue(), rows[i],
                (String)row.get(GUIConstants.ACCNNO_COLUMN_INDEX), ((Integer)row.get(GUIConstants.LENGTH_COLUMN_INDEX)).intValue(),
                (String)row.get(GUIConstants.SNPSTATUS_COLUMN_INDEX)));
        }
        return selection;
    }

    /**
     * The first selected row, or null.
     */
    public SelectedSeqInfo getSelectedSequenceInfo()
    {
        List selection = getSelectionList();
        // getSelectedRows lists rows in ascending order, so this is the topmost selected row in
        // the view.
        return selection.isEmpty() ? null : (SelectedSeqInfo)selection.get(0);
    }
}
