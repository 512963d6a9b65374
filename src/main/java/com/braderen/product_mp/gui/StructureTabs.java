/*
 * Shows the oligo secondary-structure results held in a SecStructure as a tabbed pane with
 * Hairpin, Runs and Repeats tabs, plus a leading Dimer tab whenever the display mode is not 0.
 * Each tab holds a vertical split pane: the top half lists the sense strand's results and the
 * bottom half the antisense strand's, and a half is filled only when its entry in the
 * strand-selection array is not -1. At construction the dimer tab is built, or the hairpin tab in
 * mode 0; other tabs are built the first time a change event selects them. Every build follows one
 * order: create a fresh table in the shared table field, fill its model, wrap it in a scroll pane,
 * and place it in the split pane most recently made by createDimerPanel.
 */
package com.braderen.product_mp.gui;

import com.braderen.oligo.data.Dimer;
import com.braderen.oligo.data.Hairpin;
import com.braderen.oligo.data.RepeatRun;
import com.braderen.oligo.data.SecStructure;
import com.braderen.primer.standardprimer.data.StructureOligoData;
import com.braderen.product_mp.data.MenuBundle;
import com.braderen.product_mp.utility.OligoCellRenderer;
import com.braderen.product_mp.utility.SequenceUtil;
import com.braderen.toolkit300.IToolkitConstants;
import com.braderen.toolkit300.activation.Application;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.util.Iterator;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * This class displays the oligo secondary structure results in a tabbed panel.
 */
public class StructureTabs extends javax.swing.JTabbedPane {

    private final int MODE_COUNT = 3;

    private final int TAB_COUNT = 4;

    /**
     * Mode codes used both for the display mode and for strand selections: 0 sense, 1 antisense, 2
     * wild, 3 mutant. The literal codes 4 and 5 in the switches below also carry Wild and Mutant
     * labels, but they take the antisense side's colour, primer and unselected rendering.
     */
    private final int SENSE_MODE = 0;

    private final int ANTISENSE_MODE = 1;

    private final int WILD_MODE = 2;

    private final int MUTANT_MODE = 3;

    /**
     * Table currently being built. createTable replaces it, and the fill and column methods write
     * into whichever table it holds at that moment, so each table must be wrapped in its scroll
     * pane before the next createTable call.
     */
    protected JTable table;

    /**
     * Tab positions for the layout that has the Dimer tab first (dimer 0, hairpin 1, runs 2,
     * repeats 3). When mode is 0, initTabs shifts them down by one and sets dimerTabIndex to -1.
     */
    protected int dimerTabIndex = SENSE_MODE;

    protected int hairpinTabIndex = 1;

    /**
     * Never reassigned in this class, so the listener's cross-dimer branch matches only when
     * getSelectedIndex reports -1, which JTabbedPane does when no tab is selected.
     */
    protected int crossDimerTabIndex = -1;

    protected int runsTabIndex = 2;

    protected int repeatsTabIndex = 3;

    /**
     * Split pane most recently made by createDimerPanel. Build methods set its top and bottom
     * halves, so a tab's panel must be created before its tables are placed.
     */
    protected JSplitPane splitPane;

    /* Selected mode per strand: index 0 holds the sense selection,
     * index 1 the antisense selection; -1 means not selected.
     */
    private int[] strandSelections;

    /* Hold reference to SecStructure bean */
    private SecStructure structure;

    /**
     * Only the comparison with 0 matters: in that mode the Dimer tab is left out and the hairpin
     * tab is built at once.
     */
    private int mode;

    /* Holds height of panel depends upon mode */
    private int panelHeight = 50;

    /**
     * Creates instance of StructureTabs & sets mode
     * 
     * @param structure
     *            Bean which contains Secondary structure results.
     * @param mode
     *            Display mode
     * @param dimerTabSelections
     *            Array having selected mode for Dimer Tab.
     */
    public StructureTabs(SecStructure structure, int mode, int[] dimerTabSelections) {

        this.structure = structure;
        // Keeps the caller's array itself, not a copy, so tabs built lazily see any later change
        // the caller makes to it. Indexes 0 and 1 are read, so the array needs at least two
        // entries.
        this.strandSelections = dimerTabSelections;
        this.mode = mode;
        
        // Mode 0 raises the panel height from the default 50 to 85.
        if(this.mode == 0) {
            this.panelHeight = 85;
        }
        initTabs();
    }

    /**
     * Creates tabs depending upon mode
     */
    protected void initTabs() {

        // Without a Dimer tab every later tab moves one place left. The indices must be rewritten
        // here, before the listener compares them with the selected index.
        if (mode == SENSE_MODE) {
            hairpinTabIndex = 0;
            runsTabIndex = 1;
            repeatsTabIndex = 2;
            dimerTabIndex = -1;

        } else {
            // The Dimer panel, and with it the split pane, is created here ahead of
            // loadDimerTabSafely, which places its tables in that split pane.
            addTab(MenuBundle.getValue("DIMER_TAB"), createDimerPanel());
        }

        // create 3 panels to be inserted into tabs

        JPanel panelHairPin = new JPanel();
        // Empty placeholders; buildHairpinTab and buildRepeatOrRunTabs swap in a real panel
        // through setComponentAt when the tab is first loaded.
        addTab(MenuBundle.getValue("HAIRPIN_TAB"), panelHairPin);

        JPanel panelRunTab = new JPanel();
        addTab(MenuBundle.getValue("RUNS_TAB"), panelRunTab);

        JPanel panelRepeatTab = new JPanel();
        addTab(MenuBundle.getValue("REPEATS_TAB"), panelRepeatTab);

        // The listener is added after all tabs exist, so the automatic selection of the first
        // added tab triggers no load. The first tab is loaded directly just below instead.
        addChangeListener(new TabChangeListener());

        // In mode 0 the hairpin tab is built directly, which does not set the listener's
        // hairpinLoaded flag. The next change event that selects the hairpin tab therefore builds
        // it once more.
        if(this.mode == SENSE_MODE) {
            loadHairpinTab();
        } else {
            loadDimerTabSafely();
        }
    }

    /**
     * Create Structure Table
     * 
     * @param columns
     *            No of columns to be created
     */
    private void createTable(int columns) {

        // Each call makes a new table and replaces the one held in this.table. The count is copied
        // into a final local so the anonymous subclass can return it.
        final int columnCount = columns;

        // create Dimer Table
        this.table = new JTable() {

            // cells are not editable
            public boolean isCellEditable(int row, int column) {
                return false;
            }

            // Reports the fixed count whatever the model holds, so callers pass 3 for dimer and
            // hairpin models and 4 for run and repeat models.
            public int getColumnCount() {
                return columnCount;
            }
        };
        // Rows cannot be selected and columns cannot be dragged, so the column indexes used for
        // widths and renderers keep their positions.
        this.table.setRowSelectionAllowed(false);
        this.table.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Creates SplitPane to display Sense & Antisense Structure.
     */
    private JPanel createDimerPanel() {

        JPanel resultPainel = new JPanel();
        // A new split pane replaces the field on every call; the previous pane stays inside
        // whichever tab already holds it.
        this.splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        // One-touch arrows are offered only when both strands are selected, since otherwise only
        // one half receives a component.
        if (((this.strandSelections[0] != -1) && (this.strandSelections[1] != -1))) {
            this.splitPane.setOneTouchExpandable(true);
        }

        // In this vertical split the divider starts 170 pixels from the top, which gives the sense
        // table that much height.
        this.splitPane.setDividerLocation(170);
        resultPainel.add(this.splitPane);

        BoxLayout boxLayout = new BoxLayout(resultPainel, BoxLayout.X_AXIS);
        resultPainel.setLayout(boxLayout);

        return resultPainel;
    }

    /**
     * Sets model to Dimer Table. While setting model we provide header name and
     * type of oligo it's either Sense or AntiSense.
     * 
     * @param oligoList
     *            List containing fragment structure
     * @param mode
     *            Type of oligo
     * @param crossdimer
     *            denotes whether oligolist is cross dimer or not
     */
    private void fillDimerTable(Iterator oligoList, int mode, boolean crossdimer) {

        // Whether the structure cell's fragments are drawn as selected: true for modes 0, 2 and 3,
        // and false for 1, 4 and 5, for cross dimers and for the default branch.
        boolean selection = false;
        DefaultTableModel tableModel = new DefaultTableModel();

        // Number column
        tableModel.addColumn("#");

        // Structure column
        if (crossdimer == true) {
            // Cross-dimer tables get one fixed header whatever the mode, and their fragments never
            // take the mode's selection.
            tableModel.addColumn(MenuBundle.getValue("CROSS_DIMER_COLUMN"));
            selection = false;
        } else {

            switch (mode) {
            case SENSE_MODE:
                tableModel
                        .addColumn(MenuBundle.getValue("SENSESELF_DIMER_TBLHEADER"));
                selection = true;
                break;
            case ANTISENSE_MODE:
                tableModel
                        .addColumn(MenuBundle.getValue("ANTISENSESELF_DIMER_TBLHEADER"));
                selection = false;
                break;
            case WILD_MODE:
                tableModel.addColumn("Wild Self Dimer");
                selection = true;
                break;
            case MUTANT_MODE:
                tableModel.addColumn("Mutant Self Dimer");
                selection = true;
                break;

            case 4:
                tableModel.addColumn("Wild Self Dimer");
                selection = false;
                break;
            case 5:
                tableModel.addColumn("Mutant Self Dimer");
                selection = false;
                break;
            default:
                // Reached for -1 (strand not selected) or any other code, and the header then
                // comes from the other strand's selection. For example, selections {-1, 1} give
                // the sense table the SENSESELF header through addDimerColumn.
                this.addDimerColumn(tableModel);
                break;
            }

        }

        // deltaG column
        tableModel.addColumn(MenuBundle.getValue("DG_UNIT"));

        // set table model
        this.table.setModel(tableModel);

        // assign custom renderer
        OligoCellRenderer renderer = new OligoCellRenderer();
        // Column 1 holds StructureOligoData objects drawn by OligoCellRenderer. The renderer is
        // set after setModel because setModel rebuilds the column model.
        this.table.getColumnModel().getColumn(1).setCellRenderer(renderer);

        FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(
                getFont());

        // set width for number column
        int numberColumnWidth = fontMetrics.stringWidth("####");
        // The number column is as wide as four '#' characters in this component's font.
        this.table.getColumnModel().getColumn(0).setPreferredWidth(
                numberColumnWidth);

        // set width for Structure field
        String fieldVersion = System.getProperty("java.version");
        // When Application.OS_NAME is 1, the structure column is widened to 700 and the whole tab
        // pane gets a preferred size of 750 by 480. Otherwise the column is 545 and the pane's
        // size is left as it is.
        if (Application.OS_NAME == 1) {
            this.table.getColumnModel().getColumn(1).setPreferredWidth(700);
            this.setPreferredSize(new Dimension(750, 480));
        }

        else {
            this.table.getColumnModel().getColumn(1).setPreferredWidth(545);
        }

        // set width for DeltaG column
        String deltaG = "DG(Kcal/Mol)";
        int deltaGColumnWidth = Toolkit.getDefaultToolkit().getFontMetrics(
                getFont()).stringWidth(deltaG);
        // DeltaG column width is the text width of the label plus 40 pixels of padding.
        this.table.getColumnModel().getColumn(2).setPreferredWidth(
                deltaGColumnWidth + 40);


        // fill the rows Oligo list
        int count = 1;
        // On an empty list with mode -1, no row is added at all; otherwise a single row shows the
        // not-found label. Either way the method returns before setRowHeight, so the table keeps
        // its default row height.
        if (!oligoList.hasNext()) {
            StructureOligoData resultsData = new StructureOligoData();
            if (mode == -1)
                resultsData.setMidVal("Not Selected");
            else {
                resultsData.setMidVal(MenuBundle.getValue("NOT_FOUND_LBL"));

                Object[] rowData = new Object[3];
                rowData[0] = "";
                rowData[1] = resultsData;
                rowData[2] = "";
                ((DefaultTableModel) this.table.getModel()).addRow(rowData);
            }
            return;

        }
        while (oligoList.hasNext()) {

            // set structure
            StructureOligoData resultsData = new StructureOligoData();
          
            // These checks leave selection unchanged; its value is the one set by the header
            // switch above.
            if (crossdimer == true) {
                selection = false;
            } else {
                if (selection == true) {
                    selection = true;
                } else {
                    selection = false;
                }

            }
            
            Dimer dimer = (Dimer) oligoList.next();

            // Cross dimers draw the lower and middle strings unselected and the upper fragment
            // selected. Other dimers use the mode's selection for all three.
            resultsData.setLowerVal(dimer.getLowerFragment(),
                    (crossdimer == false) ? selection : false);

            resultsData.setMidVal(dimer.getMiddleString(), selection);
            resultsData
                    .setUpperVal(dimer.getUpperFragment(), crossdimer ? true
                            : selection);
            // set Free energy
            String deltaGValue = new DecimalFormat("#0.0#").format(dimer
                    .getDg());
            // The free energy is formatted with one or two decimals, so -5.678 gives -5.68 and 3
            // gives 3.0. Dimers at the 3' end get the THREE_END_DIMER label appended.
            if (dimer.is3PrimeEnd() == true) {
                deltaGValue = deltaGValue + " "
                        + MenuBundle.getValue("THREE_END_DIMER");
            }
            Object[] rowData = new Object[3];
            // Row numbers are 1-based with a trailing dot: 1., 2., and so on.
            rowData[0] = (count++) + ".";
            rowData[1] = resultsData;
            rowData[2] = deltaGValue;

            // add row data
            ((DefaultTableModel) this.table.getModel()).addRow(rowData);
        }

        // set row height
        Dimension size = new Dimension(25, 50);
        // Only the height of the Dimension, 50 pixels, is used as the row height.
        int rowHeight = (int) size.getHeight();

        this.table.setRowHeight(rowHeight);
    }

    /**
     * Adds table column depending upon the mode
     * 
     * @param tableModel
     *            Model where the column will be added
     */
    private void addDimerColumn(DefaultTableModel tableModel) {
        String columnName = "";

        int mode = -1;

        // The sense entry wins when set; otherwise the antisense entry is used. The header names
        // the strand complementary to the chosen entry: 0 gives the antisense header, 1 the sense
        // header, 2 and 4 give Mutant, and 3 and 5 give Wild.
        if (this.strandSelections[0] != -1) {
            mode = this.strandSelections[0];
        } else {
            mode = this.strandSelections[1];
        }

        // When the chosen entry is -1 or any unlisted code, no column is added.
        switch (mode) {
        case SENSE_MODE:
            tableModel
                    .addColumn(MenuBundle.getValue("ANTISENSESELF_DIMER_TBLHEADER"));
            break;
        case ANTISENSE_MODE:
            tableModel.addColumn(MenuBundle.getValue("SENSESELF_DIMER_TBLHEADER"));
            break;
        case WILD_MODE:
            tableModel.addColumn("Mutant");
            break;
        case MUTANT_MODE:
            tableModel.addColumn("Wild");
            break;
        case 4:
            tableModel.addColumn("Mutant");
            break;
        case 5:
            tableModel.addColumn("Wild");
            break;
        }

    }

    /**
     * Sets model to Hairpin Table.
     * 
     * @param oligoList
     *            List containing fragment structure
     * @param mode
     *            Type of oligo
     */
    private void fillHairpinTable(Iterator oligoList, int mode) {

        // Unlike the dimer table, all three hairpin fragments share one selection flag: true for
        // modes 0, 2 and 3, and false for 1, 4 and 5 and for the default branch.
        boolean selection = false;
        DefaultTableModel tableModel = new DefaultTableModel();

        // Number column
        tableModel.addColumn("#");

        // Structure column
        switch (mode) {

        case SENSE_MODE:
            tableModel.addColumn(MenuBundle.getValue("SENSEHAIRPIN_COLUMN"));
            selection = true;
            break;
        case ANTISENSE_MODE:
            tableModel
                    .addColumn(MenuBundle.getValue("ANTI_SENSEHAIRPIN_COLUMN"));
            selection = false;
            break;
        case WILD_MODE:
            tableModel.addColumn("Wild Hairpin");
            selection = true;
            break;
        case MUTANT_MODE:
            tableModel.addColumn("Mutant Hairpin");
            selection = true;
            break;
        case 4:
            tableModel.addColumn("Wild Hairpin");
            selection = false;
            break;
        case 5:
            tableModel.addColumn("Mutant Hairpin");
            selection = false;
            break;
        default:
            // Reached when this strand is not selected (-1) or holds another code.
            // addHairpinColumn then names the header after the other strand's selection.
            this.addHairpinColumn(tableModel);
            break;
        }

        // deltaG column
        tableModel.addColumn(MenuBundle.getValue("DG_UNIT"));

        // set table model
        this.table.setModel(tableModel);

        // assign custom renderer
        OligoCellRenderer renderer = new OligoCellRenderer();
        this.table.getColumnModel().getColumn(1).setCellRenderer(renderer);

        FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(
                getFont());

        // set width for number column
        int numberColumnWidth = fontMetrics.stringWidth("####");
        this.table.getColumnModel().getColumn(0).setPreferredWidth(
                numberColumnWidth);

        // set width for Structure field
        this.table.getColumnModel().getColumn(1).setPreferredWidth(445);

        // set width DeltaG column
        String deltaG = "DG(Kcal/Mol)  ";
        // The label includes two trailing spaces, which makes this column slightly wider than the
        // dimer table's.
        int deltaGColumnWidth = Toolkit.getDefaultToolkit().getFontMetrics(
                getFont()).stringWidth(deltaG);
        this.table.getColumnModel().getColumn(2).setPreferredWidth(
                deltaGColumnWidth + 40);

        // fill the rows Oligo list
        int count = 1;

        // Same empty-list rules as fillDimerTable: nothing is added for mode -1, one not-found row
        // is added otherwise, and the default row height is kept.
        if (!oligoList.hasNext()) {
            StructureOligoData resultsData = new StructureOligoData();
            if (mode == -1)
                resultsData.setMidVal("Not Selected");
            else {
                resultsData.setMidVal(MenuBundle.getValue("NOT_FOUND_LBL"));

                Object[] rowData = new Object[3];
                rowData[0] = "";
                rowData[1] = resultsData;
                rowData[2] = "";
                ((DefaultTableModel) this.table.getModel()).addRow(rowData);
            }

            return;

        }

        while (oligoList.hasNext()) {

            // set structure
            StructureOligoData resultsData = new StructureOligoData();

            Hairpin hairpin = (Hairpin) oligoList.next();

            resultsData.setUpperVal(hairpin.getUpperFragment(), selection);
            resultsData.setMidVal(hairpin.getMiddleString(), selection);
            resultsData.setLowerVal(hairpin.getLowerFragment(), selection);

            // set Free energy
            String deltaGValue = new DecimalFormat("#0.0#").format(hairpin
                    .getDg());
            // The 3' suffix here is a fixed English string rather than a bundle value.
            if (hairpin.is3PrimeEnd() == true) {
                deltaGValue = deltaGValue + " (3' Hairpin)";
            }
            Object[] rowData = new Object[3];
            rowData[0] = (count++) + ".";
            rowData[1] = resultsData;
            rowData[2] = deltaGValue;

            // add row data
            ((DefaultTableModel) this.table.getModel()).addRow(rowData);
        }

        // set row height
        Dimension size = new Dimension(25, 75);
        // Hairpin rows are 75 pixels high, taller than the 50 used for dimers.
        int rowHeight = (int) size.getHeight();

        this.table.setRowHeight(rowHeight);
    }

    /**
     * Adds table column depending upon the mode
     * 
     * @param tableModel
     *            Model where the column will be added
     */
    private void addHairpinColumn(DefaultTableModel tableModel) {
      
        String columnName = "";

        int mode = -1;

        // Same strand choice as addDimerColumn: the sense entry if set, else the antisense entry,
        // with the hairpin header swapped to the complementary strand.
        if (this.strandSelections[0] != -1) {
            mode = this.strandSelections[0];
        } else {
            mode = this.strandSelections[1];
        }

        switch (mode) {
        case SENSE_MODE:
            tableModel
                    .addColumn(MenuBundle.getValue("ANTI_SENSEHAIRPIN_COLUMN"));
            break;
        case ANTISENSE_MODE:
            tableModel.addColumn(MenuBundle.getValue("SENSEHAIRPIN_COLUMN"));
            break;
        case WILD_MODE:
            tableModel.addColumn("Mutant Hairpin");
            break;
        case MUTANT_MODE:
            tableModel.addColumn("Wild Hairpin");
            break;
        case 4:
            tableModel.addColumn("Mutant Hairpin");
            break;
        case 5:
            tableModel.addColumn("Wild Hairpin");
            break;
        }

    }

    /**
     * Sets model to Run or Repeat Table.
     * 
     * @param oligoList
     *            List containing fragment structure
     * @param isRepeat
     *            corresponds tab to be rendered
     * @param mode
     *            Type of oligo
     */
    private void fillRepeatTable(Iterator oligoList, boolean isRepeat, int mode) {

        DefaultTableModel tableModel = new DefaultTableModel();

        // Number column
        tableModel.addColumn("#");

        // This call also sets the table's foreground colour, so this.table must already be the new
        // table created for this model.
        this.addRepeatColumn(tableModel, mode, isRepeat);

        // add two columns for no of repeats/runs and their location

        if (isRepeat) {

            // Repeats count pairs and runs count bases. Both layouts have four columns, matching
            // createTable(4).
            tableModel.addColumn(MenuBundle.getValue("LOCATION_COLUMN"));
            tableModel.addColumn(MenuBundle.getValue("NUMBER_OFPAIRS_COLUMN"));

        } else {
            tableModel.addColumn(MenuBundle.getValue("LOCATION_COLUMN"));
            tableModel.addColumn(MenuBundle.getValue("NUMBER_OFBASES_COLUMN"));

        }

        // set table model
        this.table.setModel(tableModel);

        // fill the rows Oligo list
        int count = 1;

        // temporary variable to store primer. Used in displaying entire repeat
        // string with HTML representation
        String primerSeq = "";

        // Each HTML cell opens with this font tag, so the sequence uses SequenceUtil.fontFace at
        // size 3.
        String tagString = "<FONT face = \""
                + SequenceUtil.fontFace + "\" SIZE=" + "3" + ">";

        // Unlike the dimer and hairpin fills, there is no return here. The loop below simply does
        // not run, and the column widths are still set.
        if (!oligoList.hasNext()) {
            // if no repeats/runs found

            String text = "";

            if (mode == -1)
                text = "<html>" + tagString + "Not Selected" + "</html>";
            else {
                text = "<html>" + tagString
                        + MenuBundle.getValue("NOT_FOUND_LBL") + "</html>";
                Object[] rowData = new Object[4];
                rowData[0] = "";
                rowData[1] = text;
                rowData[2] = "";
                rowData[3] = "";
                ((DefaultTableModel) this.table.getModel()).addRow(rowData);
            }

            // Black overrides the mode colour chosen by addRepeatColumn whenever the list is
            // empty, including the -1 case that adds no row.
            this.table.setForeground(Color.black);

        }

        while (oligoList.hasNext()) {

            primerSeq = "";
            RepeatRun repeatRun = (RepeatRun) oligoList.next();
            // Modes 0, 2 and 3 take the sense primer, and modes 1, 4 and 5 take the antisense
            // primer. Any other mode leaves primerSeq empty.
            if ((mode == SENSE_MODE) || (mode == WILD_MODE)
                    || (mode == MUTANT_MODE)) {
                // get the sense
                primerSeq = this.structure.getSensePrimer();
            } else if ((mode == ANTISENSE_MODE) || (mode == 4) || (mode == 5)) {
                // get the Antisense
                primerSeq = this.structure.getAntiSensePrimer();
            }

            // StartPos is 1-based. For primer ACGTTTTGCA with start 4 and repeat TTTT, the text
            // before is ACG (indexes 0 to 2), and the text after starts at index 4+4-1 = 7, giving
            // GCA. A start below 1, or a repeat running past the primer end, makes substring
            // throw, and the loader catches it.
            String beforeRepeat = primerSeq.substring(0, repeatRun.getStartPos() - 1);

            String afterRepeat = primerSeq.substring(repeatRun.getStartPos()
                    + repeatRun.getRepeatSeq().length() - 1);

            // A one-row HTML table of three cells; the middle cell holds the repeat on a yellow
            // background, so the repeat is highlighted inside the full primer.
            String showString = "<html><table border=0 cellspacing=0 cellpadding=0><tr><td>"
                    + tagString
                    + beforeRepeat
                    + "<td bgcolor= yellow >"
                    + tagString
                    + repeatRun.getRepeatSeq() + "<td>" + tagString + afterRepeat;

            showString = showString + "</table></html>";

            Object[] rowData = new Object[4];
            rowData[0] = (count++) + ".";
            rowData[1] = showString;
            // Location shows the same 1-based start position used for the split above.
            rowData[2] = Integer.toString(repeatRun.getStartPos());
            rowData[3] = Integer.toString(repeatRun.getNoOfRepeat());

            // add row data
            ((DefaultTableModel) this.table.getModel()).addRow(rowData);
        }

        // Widths are set after setModel, since setModel rebuilds the column model for this table.
        FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(
                getFont());

        // set width for Name column
        int numberColumnWidth = fontMetrics.stringWidth("####");
        this.table.getColumnModel().getColumn(0).setPreferredWidth(
                numberColumnWidth);

        // set width for Structure field
        this.table.getColumnModel().getColumn(1).setPreferredWidth(380);

        // set width for Location
        String location = "Location  ";
        // The location width is the text width of "Location" plus two spaces; the count column
        // gets 70 pixels more.
        int locationColumnWidth = fontMetrics.stringWidth(location);
        this.table.getColumnModel().getColumn(2).setPreferredWidth(
                locationColumnWidth);

        // set width for no of repeats/runs
        this.table.getColumnModel().getColumn(3).setPreferredWidth(
                locationColumnWidth + 70);

    }

    /**
     * Adds table column depending upon the mode
     * 
     * @param tableModel
     *            Model where the column will be added
     */
    private void addRepeatColumn(DefaultTableModel tableModel, int mode,
            boolean isRepeat) {
        String columnName = "";
        String type = "";

        // The type word is used only for the Wild and Mutant headers; sense and antisense headers
        // come from the bundle.
        if (isRepeat == true)
            type = "Repeats";
        else
            type = "Runs";

        // The table foreground follows the mode: blue for 0, 2 and 3, and
        // IToolkitConstants.ANTISENSE_COLOR for 1, 4 and 5.
        switch (mode) {

        case SENSE_MODE:

            if (isRepeat == true)
                tableModel
                        .addColumn(MenuBundle.getValue("SENSE_REPEAT_TABLE_COL"));
            else
                tableModel
                        .addColumn(MenuBundle.getValue("SENSE_RUN_TABLE_COL"));

            this.table.setForeground(Color.blue);

            break;

        case ANTISENSE_MODE:

            if (isRepeat == true)
                tableModel
                        .addColumn(MenuBundle.getValue("ANTISENSE_REPEAT_TABLE_COL"));
            else
                tableModel
                        .addColumn(MenuBundle.getValue("ANTISENSE_RUN_TABLE_COL"));

            this.table.setForeground(IToolkitConstants.ANTISENSE_COLOR);

            break;

        case WILD_MODE:

            tableModel.addColumn("Wild " + type);

            this.table.setForeground(Color.blue);
            break;

        case MUTANT_MODE:

            tableModel.addColumn("Mutant " + type);

            this.table.setForeground(Color.blue);
            break;

        case 4:

            tableModel.addColumn("Wild " + type);

            this.table.setForeground(IToolkitConstants.ANTISENSE_COLOR);
            break;

        case 5:

            tableModel.addColumn("Mutant " + type);

            this.table.setForeground(IToolkitConstants.ANTISENSE_COLOR);
            break;

        default:
            // Reached for -1 or other codes; addRepeatColumnReversed picks the header and colour
            // from the other strand's selection.
            addRepeatColumnReversed(tableModel, isRepeat);

        }

    }

    /**
     * Adds table column depending upon the mode
     * 
     * @param tableModel
     *            Model where the column will be added
     */
    private void addRepeatColumnReversed(DefaultTableModel tableModel,
            boolean isRepeat) {
        String columnName = "";

        int mode = -1;

        // Same strand choice as addDimerColumn. The header names the complementary strand, but the
        // colour follows the chosen entry itself; for example, selections {0, -1} give the
        // antisense table the antisense header in blue.
        if (this.strandSelections[0] != -1) {
            mode = this.strandSelections[0];
        } else {
            mode = this.strandSelections[1];
        }

        String type = "";

        if (isRepeat == true)
            type = "Repeats";
        else
            type = "Runs";

        // No column or colour is set when the chosen entry is -1 or unlisted.
        switch (mode) {

        case SENSE_MODE:

            if (isRepeat == true)
                tableModel
                        .addColumn(MenuBundle.getValue("ANTISENSE_REPEAT_TABLE_COL"));
            else
                tableModel
                        .addColumn(MenuBundle.getValue("ANTISENSE_RUN_TABLE_COL"));

            this.table.setForeground(Color.blue);
            break;

        case ANTISENSE_MODE:

            if (isRepeat == true)
                tableModel
                        .addColumn(MenuBundle.getValue("SENSE_REPEAT_TABLE_COL"));
            else
                tableModel.addColumn(MenuBundle.getValue("SENSE_RUN_TABLE_COL"));

            this.table.setForeground(IToolkitConstants.ANTISENSE_COLOR);
            break;

        case WILD_MODE:

            tableModel.addColumn("Mutant " + type);
            this.table.setForeground(Color.blue);
            break;

        case MUTANT_MODE:
            tableModel.addColumn("Wild " + type);
            this.table.setForeground(Color.blue);
            break;
        case 4:
            tableModel.addColumn("Mutant " + type);
            this.table.setForeground(IToolkitConstants.ANTISENSE_COLOR);
            break;
        case 5:
            tableModel.addColumn("Wild " + type);
            this.table.setForeground(IToolkitConstants.ANTISENSE_COLOR);
            break;
        }

    }

    /**
     * Loads DimerTab panel
     */
    private void loadDimerTabSafely() {

        // Any exception while building is printed and swallowed, leaving in place whatever halves
        // were set before the failure.
        try {
            this.buildDimerTab();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds Dimer Tab
     */
    private void buildDimerTab() {

        // SENSE_MODE + 3 is simply 3 columns. The tables go into the split pane that initTabs
        // created through createDimerPanel.
        this.createTable(SENSE_MODE + 3);

        // Iterate through the list containing Sense Dimer fragment

        Iterator senseOligoList = this.structure.getSenseDimerList()
                .iterator();
        // The table is filled even when the strand is not selected (-1), but only selected strands
        // are put into the split pane.
        this.fillDimerTable(senseOligoList, this.strandSelections[SENSE_MODE],
                false);
        JScrollPane scrollPane = new JScrollPane(this.table);

        if (this.strandSelections[SENSE_MODE] != -1) {
            this.splitPane.setTopComponent(scrollPane);
        }

        // A new table for the antisense list. The sense table is already held by its scroll pane,
        // so replacing the field does not affect it.
        this.createTable(3);

        // Iterate through the list containing Antisense Dimer fragment
        Iterator antiSenseOligoList = this.structure.getAntiSenseDimerList()
                .iterator();
        this.fillDimerTable(antiSenseOligoList,
                this.strandSelections[ANTISENSE_MODE], false);
        scrollPane = new JScrollPane(this.table);

        // SENSE_MODE + ANTISENSE_MODE is index 1, the antisense selection.
        if (this.strandSelections[SENSE_MODE + ANTISENSE_MODE] != -1) {
            this.splitPane.setBottomComponent(scrollPane);
        }

    }

    /**
     * Loads RunTab panel
     */
    private void loadRepeatOrRunTabSafely(boolean isRepeat) {

        try {

            // The sense table is created here, before buildRepeatOrRunTabs, because
            // fillRepeatTable sets its model and colour. Failures are printed, and the tab keeps
            // its placeholder or partial content.
            this.createTable(4);
            this.buildRepeatOrRunTabs(isRepeat);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds Run Tab
     */
    private void buildRepeatOrRunTabs(boolean isRepeat) {

        Iterator senseRepeatOrRunList = null;
        // Repeat and run tabs share this code. The flag chooses the lists, the column headers and
        // which tab index receives the new panel.
        if (isRepeat == true) {
            senseRepeatOrRunList = this.structure.getSenseRepeatList()
                    .iterator();
            this.fillRepeatTable(senseRepeatOrRunList, isRepeat,
                    this.strandSelections[SENSE_MODE]);

            // first setup table => then use it to load table container
            this.setComponentAt(this.repeatsTabIndex, this.createDimerPanel());

        }

        else {
            senseRepeatOrRunList = this.structure.getSenseRunList().iterator();
            this.fillRepeatTable(senseRepeatOrRunList, isRepeat,
                    this.strandSelections[SENSE_MODE]);
            // first setup table => then use it to load table container
            this.setComponentAt(this.runsTabIndex, this.createDimerPanel());
        }

        // At this point this.splitPane refers to the panel just placed in this tab, so the sense
        // table goes into the correct pane.
        if (this.strandSelections[SENSE_MODE] != -1) {

            this.splitPane.setTopComponent(new JScrollPane(this.table));
        }

        // A fresh four-column table for the antisense list, created before filling so that its
        // colour is set on the correct table.
        this.createTable(4);

        // Iterate through the list containing Antisense Runs
        Iterator antiSenseRunList = null;
        if (isRepeat == true) {
            antiSenseRunList = this.structure.getAntiSenseRepeatList()
                    .iterator();
            this.fillRepeatTable(antiSenseRunList, isRepeat,
                    this.strandSelections[ANTISENSE_MODE]);
        } else {
            antiSenseRunList = this.structure.getAntiSenseRunList().iterator();
            this.fillRepeatTable(antiSenseRunList, isRepeat,
                    this.strandSelections[ANTISENSE_MODE]);
        }

        if (this.strandSelections[ANTISENSE_MODE] != -1) {
            this.splitPane.setBottomComponent(new JScrollPane(this.table));
        }

    }

    /**
     * Loads HairpinTab panel
     */
    private void loadHairpinTab() {
        // Runs without the exception guard the other loaders use, so any failure reaches the
        // caller, which is either the constructor or the tab listener.
        buildHairpinTab();
    }

    /**
     * Builds Hairpin Tab
     */
    private void buildHairpinTab() {

        this.createTable(SENSE_MODE + 3);

        // Iterate through the list containing Sense Hairpin fragment

        Iterator senseHairpinList = this.structure.getSenseHairPinList()
                .iterator();
        this.fillHairpinTable(senseHairpinList, this.strandSelections[0]);

        // The hairpin panel is created after the sense table is filled but before it is placed, so
        // this.splitPane is this tab's pane when setTopComponent runs.
        this.setComponentAt(this.hairpinTabIndex, this.createDimerPanel());

        if ((this.strandSelections[SENSE_MODE] != -1)) {

            JScrollPane sp = new JScrollPane(this.table);
            this.splitPane.setTopComponent(sp);
        }

        // Antisense hairpins get their own three-column table; the earlier one is already held by
        // its scroll pane.
        this.createTable(3);

        // Iterate through the list containing Antisense Hairpin fragment
        Iterator antiSenseHairpinList = this.structure.getAntiSenseHairPinList()
                .iterator();
        this.fillHairpinTable(antiSenseHairpinList,
                this.strandSelections[ANTISENSE_MODE]);

        if ((this.strandSelections[ANTISENSE_MODE] != -1)) {

            JScrollPane sp = new JScrollPane(this.table);

            this.splitPane.setBottomComponent(sp);
        }

    }

    /**
     * Change listener for each tab.Loads the panel for Hairpin/Run/Repeat panel
     */
    private class TabChangeListener implements ChangeListener {

        /**
         * Per-tab flags make each lazily loaded tab build once. They live in the listener, so
         * loads done outside it are not recorded.
         */
        boolean hairpinLoaded = false;

        boolean runsLoaded = false;

        boolean repeatsLoaded = false;

        boolean crossDimerLoaded = false;

        /**
         * Each branch compares the selected index with one tab index. A tab that is already loaded
         * returns at once, skipping the remaining checks.
         */
        public void stateChanged(ChangeEvent ce) {

            // Load hairpin tab
            if (StructureTabs.this.getSelectedIndex() == StructureTabs.this.hairpinTabIndex) {

                if (this.hairpinLoaded) {
                    return;
                }
                StructureTabs.this.loadHairpinTab();
                this.hairpinLoaded = true;
            }
            if (StructureTabs.this.getSelectedIndex() == StructureTabs.this.crossDimerTabIndex) {
                // Load CrossDimer tab

                if (this.crossDimerLoaded) {
                    return;
                }
                // Cross dimers pass the sense selection as the mode with crossdimer set to true,
                // which fixes the header and the selection flags in fillDimerTable.
                StructureTabs.this.createTable(SENSE_MODE + 3);
               

                Iterator crossDimerList = StructureTabs.this.structure
                        .getCrossDimerList().iterator();
                StructureTabs.this.fillDimerTable(crossDimerList,
                        StructureTabs.this.strandSelections[SENSE_MODE], true);
             JScrollPane sp=new JScrollPane(StructureTabs.this.table );
                // Container.add returns the component it added, so the tab's component here is the
                // scroll pane itself rather than the new JPanel.
                StructureTabs.this.setComponentAt(StructureTabs.this.crossDimerTabIndex,
                        new JPanel().add(sp) );

                this.crossDimerLoaded = false;
               
            }
            if (StructureTabs.this.getSelectedIndex() == StructureTabs.this.runsTabIndex) {
                // Load run tab
                if (this.runsLoaded) {
                    return;
                }
                // Runs and repeats each build their own split pane, which replaces the tab's
                // placeholder panel.
                StructureTabs.this.loadRepeatOrRunTabSafely(false);
                this.runsLoaded = true;
            }

            if (StructureTabs.this.getSelectedIndex() == StructureTabs.this.repeatsTabIndex) {
                // Load repeats tab

                if (this.repeatsLoaded) {
                    return;
                }
                StructureTabs.this.loadRepeatOrRunTabSafely(true);
                this.repeatsLoaded = true;
            }

        }
    }

}
