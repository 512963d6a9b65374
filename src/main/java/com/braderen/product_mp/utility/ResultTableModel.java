/*
 * Holds result-table rows as a vector of row vectors, filled from a JDBC ResultSet either as raw
 * objects or with numbers formatted through SequenceUtil, then sorted and searched in place. A
 * header mouse listener calls sortByHeaderColumn or sortByHeaderColumnWithKey, which update the
 * sort indicator and then sort rowData with one shared RowComparator whose column, reversal and
 * mode settings persist between calls. Each sort saves the selected row vector and finds it again
 * by identity afterwards. rowData must be the vector the table reads, dataVector; installHeader or
 * installSortHeader sets this and must run before any sort that uses the header.
 */
package com.braderen.product_mp.utility;

import com.braderen.mutagenesis.data.GUIConstants;
import com.braderen.product_mp.app.PApplication;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

/**
 * An extended subclass of DefaultTableModel.  Provides additional sortable
 * and searching functions, and sequence formatting.
 *
 */
public class ResultTableModel extends DefaultTableModel {

	// editable column indices for this model
	private int[] editableColumns = {};

	// constants for loading rows using different formatting
	public static final int LOAD_PLAIN     = 0;
	public static final int LOAD_FORMATTED = 1;

	/**
	 * Created by the install methods; every sort-by-header and indicator method dereferences it,
	 * so an install call must come first.
	 */
	protected ImageToggleButton sortState;
	/**
	 * Column last sorted ascending, or -1 when none; it is passed to the comparator as its other
	 * column, and if it equals the clicked column the sort runs descending.
	 */
	private int sortColumn = -1;

	private Vector rowData;
	private Vector columnNames = null;  // column names
	protected JTableHeader header;

	/**
	 * Reaches 1 on a repeated click and is reset at once, so it holds 0 between sorts.
	 */
	private int sameColumnClicks = 0;

	/**
	 * sortByColumn sets only its columns, so its mode and sequence map stay as the last configure
	 * call left them.
	 */
	private RowComparator comparator = new RowComparator();

	// row selected before sorting, used to restore the selection afterwards
	private Vector selectedRowData;
	/**
	 * -1 means nothing to restore; sortByColumn uses the value stored through setSelectedRow,
	 * while the other sort methods read the table's selection first.
	 */
	protected int selectedRow = -1;

	public ResultTableModel() {
		// Aliases rowData to the inherited dataVector so that changes to rowData reach the table.
		rowData = dataVector;
	}

	public ResultTableModel(Vector rowData, Vector columnNames) {
		super(rowData, columnNames);
		this.rowData = rowData;
		this.columnNames = columnNames;
	}

	@Override
	public void setColumnIdentifiers(Vector v) {
		super.setColumnIdentifiers(v);
		columnNames = columnIdentifiers;
	}

	public Vector getRowData() {
		return rowData;
	}

	public void setEditableColumns(int[] cols) {
		editableColumns = cols;
	}

	/**
	 * Returns true if the selected column is one of the given editable
	 * column indices.
	 */
	@Override
	public boolean isCellEditable(int row, int col) {
		for (int i = 0; i < editableColumns.length; i++) {
			if (col == editableColumns[i]) return true;
		}
		return false;
	}

	/**
	 * Returns the class of the value in the first row of the given column, or Object when the
	 * table is empty or that value is null. This approach fails when the value in the
	 * first row is not representative of most rows in the column.
	 */
	@Override
	public Class getColumnClass(int column) {
		Object value = getRowCount() == 0 ? null : getValueAt(0, column);
		return value == null ? Object.class : value.getClass();
	}

	public void clearRows() {
		if (rowData != null) {
			// Empties the vector in place rather than replacing it, so the alias with dataVector
			// is kept.
			rowData.removeAllElements();
			fireTableDataChanged();
		}
	}

	public void installHeader(JTableHeader h) {
		sortState = new ImageToggleButton();
		header = h;
		// Re-points rowData at dataVector so sorts act on the rows the table displays.
		rowData = dataVector;
		header.addMouseListener(new SortHeaderListener());
	}

	public void installSortHeader(JTableHeader h, int mixedMode) {
		sortState = new HeaderButtonRenderer();
		header = h;
		rowData = dataVector;
		// Mode 1 sends presses through sortByHeaderColumnWithKey and turns on the comparator's
		// mixed mode, which skips its status, sequence and hyphen rules.
		header.addMouseListener(new SortHeaderListener(1));
	}

	public ImageToggleButton getSortState() {
		return sortState;
	}

	public JTableHeader getHeader() {
		return header;
	}

	public void reloadRows(ResultSet rs, int mode) {
		clearRows();
		fillRows(rs, mode);
	}

	public void appendRows(ResultSet rs, int mode) {
		fillRows(rs, mode);
	}

	private void fillRows(ResultSet rs, int mode) {

		Vector v = new Vector();
		Vector row;

		// get the column count and insert vector into dataVector
		try {
			ResultSetMetaData md = rs.getMetaData();
			int cols = md.getColumnCount();

			int seqPos = 0;

			if (PApplication.APP_INDEX == 0) {
				// Insertion point ahead of the trailing status-1 rows: statuses 0,0,1,1 give 2, so
				// new rows go in before the two status-1 rows.
				seqPos = countActiveRows();
			}

			if (mode == LOAD_PLAIN) {
				int size = rowData.size();

				// Rows are collected in v and added in one step after the loop, so an exception
				// while reading adds none of this batch.
				while (rs.next()) {
					Object o = null;

					row = new Vector();
					for (int i = 1; i <= cols; i++) {
						o = rs.getObject(i);
						row.add(o);
					}
					v.add(row);
				}

				if (PApplication.APP_INDEX == 0) {
					rowData.addAll(seqPos, v);
				}
				else {
					rowData.addAll(v);
				}
			}
			else {
				while (rs.next()) {
					Object o = null;

					row = new Vector();
					for (int i = 1; i <= cols; i++) {
						o  = rs.getObject(i);

						// Formatted mode passes non-numeric values through unchanged and formats
						// Float, Double or BigDecimal and every other Number through SequenceUtil.
						if (!(o instanceof java.lang.Number)) {
							row.add(o);
						}
						else if (o instanceof java.lang.Float) {
							float f = ((Float) o).floatValue();
							row.add(SequenceUtil.formatFloat(f));
						}
						else if (o instanceof java.lang.Double || o instanceof java.math.BigDecimal) {
							// BigDecimal goes through doubleValue, so any digits beyond double
							// precision are lost before formatting.
							double d = ((Number) o).doubleValue();
							row.add(SequenceUtil.formatDouble(d));
						}
						else {
							// Every other Number, such as a Long count, is an integral value.
							int n = ((Number) o).intValue();
							row.add(SequenceUtil.formatInt(n));
						}
					}

					v.add(row);
				}

				if (PApplication.APP_INDEX == 0) {
					rowData.addAll(seqPos, v);
				}
				else {
					rowData.addAll(v);
				}

			}
		}
		catch (SQLException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Fires even after a caught exception, so the table repaints either way.
		fireTableDataChanged();

	}

	public void replaceRows(Vector v) {
		clearRows();
		rowData.addAll(v);
		fireTableDataChanged();
	}

	public void setRowData(Vector v) {
		// Only re-points this model's reference; dataVector is left as it was, and no event fires.
		rowData = v;
	}

	public void sortByColumn(int col) {

		// In modes 9 and 7 the click becomes a sequence sort, which reads the table's own
		// selection and does not call restoreSelection.
		if (PApplication.itsSeqModule.getMode() == 9 || PApplication.itsSeqModule.getMode() == 7) {
			sortByColumnSequence(col);
			return;
		}

		if (selectedRow >= 0) {
			selectedRowData = (Vector) dataVector.get(selectedRow);
		}

		// Three clicks on column 3: the first has otherColumn -1 and sorts ascending, and
		// sortColumn becomes 3; the second has otherColumn 3 and sorts descending, then sortColumn
		// resets to -1; the third sorts ascending again.
		comparator.setColumn(col);
		comparator.setOtherColumn(sortColumn);
		if (sortColumn == col) {
			sameColumnClicks++;
		}

		// With mixed mode off, status-1 rows stay after status-0 rows in both directions, because
		// RowComparator returns that order before its reversal step.
		Collections.sort(rowData, comparator);

		// a repeated click on the same column reverses the order and resets the sort column
		sortColumn = col;
		if (sameColumnClicks == 1) {
			sameColumnClicks = 0;
			sortColumn = -1;
		}

		fireTableDataChanged();

		if (selectedRow >= 0) {
			// Finds the saved row vector again by identity, since the sort has changed its index.
			selectedRow = indexOfSelectedRowData();
		}
		// With no saved selection, or when the row is not found, restoreSelection selects the
		// first row.
		restoreSelection();
	}

	public void sortByColumnWithSelection(int col, int mode) {

		selectedRow = header.getTable().getSelectedRow();
		if (selectedRow >= 0) {
			selectedRowData = (Vector) dataVector.get(selectedRow);
		}

		comparator.setColumn(col);
		comparator.setOtherColumn(sortColumn);
		if (sortColumn == col) {
			sameColumnClicks++;
		}

		Collections.sort(rowData, comparator);

		sortColumn = col;
		if (sameColumnClicks == 1) {
			sameColumnClicks = 0;
			sortColumn = -1;
		}

		fireTableDataChanged();

		if (selectedRow >= 0) {
			selectedRow = indexOfSelectedRowData();
		}
		restoreSelection();
	}

	/**
	 * The index of the selected row vector itself; an equal duplicate row does not count.
	 */
	private int indexOfSelectedRowData() {
		for (int i = 0; i < dataVector.size(); i++) {
			if (dataVector.get(i) == selectedRowData) return i;
		}
		return -1;
	}

	public void sortByColumnAndDirection(int col, boolean isSameColumnClick) {

		// A fresh comparator in plain mode with mixed mode off leaves the shared one untouched;
		// the order is descending exactly when col equals sortColumn.
		RowComparator c = new RowComparator(col, sortColumn);

		Collections.sort(rowData, c);

		// A same-column click keeps sortColumn unchanged, so repeated calls give the same
		// direction each time instead of toggling.
		if (!isSameColumnClick) {
			sortColumn = col;
		}
		fireTableDataChanged();
	}
	public void sortByColumnSequence(int col) {

		selectedRow = header.getTable().getSelectedRow();
		if (selectedRow >= 0) {
			selectedRowData = (Vector) dataVector.get(selectedRow);
		}

		// Rebuilds the sequence map from the current rows before sorting, because compare gives
		// each non-primary row the col value of its primary row from that map.
		comparator.configure(col, sortColumn, rowData, RowComparator.MODE_SEQUENCE);
		if (sortColumn == col) {
			sameColumnClicks++;
		}

		Collections.sort(rowData, comparator);

		sortColumn = col;
		if (sameColumnClicks == 1) {
			sameColumnClicks = 0;
			sortColumn = -1;
		}

		fireTableDataChanged();

		// selectedRow is updated here but not applied; the table selection is restored only by a
		// later restoreSelection call.
		if (selectedRow >= 0) {
			selectedRow = indexOfSelectedRowData();
		}
	}

	public void sortByColumnHyphen(int col) {

		selectedRow = header.getTable().getSelectedRow();
		if (selectedRow >= 0) {
			selectedRowData = (Vector) dataVector.get(selectedRow);
		}

		// In hyphen mode, values like X-12B3 compare by the number after the hyphen; other values
		// fall back to ordinary comparison.
		comparator.configure(col, sortColumn, rowData, RowComparator.MODE_HYPHEN);
		if (sortColumn == col) {
			sameColumnClicks++;
		}

		Collections.sort(rowData, comparator);

		sortColumn = col;
		if (sameColumnClicks == 1) {
			sameColumnClicks = 0;
			sortColumn = -1;
		}

		fireTableDataChanged();

		if (selectedRow >= 0) {
			selectedRow = indexOfSelectedRowData();
		}
	}

	public void reapplySort() {
		// Re-sorts in sequence mode on the last sorted column, or on the SEQNO column when none is
		// set; otherColumn is kept, so a descending order stays descending.
		if (comparator.getColumn() != -1) {
			comparator.configure(comparator.getColumn(), comparator.getOtherColumn(), rowData, RowComparator.MODE_SEQUENCE);
			Collections.sort(rowData, comparator);
		}
		else {
			comparator.configure(GUIConstants.SEQNO_COLUMN_INDEX, comparator.getOtherColumn(), rowData, RowComparator.MODE_SEQUENCE);
			Collections.sort(rowData, comparator);
		}
		fireTableDataChanged();
	}

	public void clearSortIndicator() {
		// Runs on every header mouse release, undoing the index that was selected on press.
		sortState.setSelectedIndex(-1);
		header.repaint();
	}

	public void restoreSelection() {
		// Does nothing on an empty table; otherwise it selects the saved row, or the first row
		// when none is saved.
		if (header.getTable().getRowCount() > 0) {
			if (selectedRow >= 0) {
				header.getTable().setRowSelectionInterval(selectedRow, selectedRow);
			}
			else {
				header.getTable().setRowSelectionInterval(0, 0);
			}
		}
	}

	public int sortByHeaderColumn(int col) {
		sortState.setSelectedIndex(col);
		sortState.toggleState(col);
		header.repaint();
		sortByColumn(col);
		return col;
	}

	public int sortByHeaderColumnWithKey(int col, int mode) {
		sortState.setSelectedIndex(col);
		sortState.toggleState(col);
		header.repaint();

		sortByColumnWithSelection(col, mode);

		return col;
	}

	public void markSortColumn(int col) {
		sortState.setSelectedIndex(col);
		sortState.toggleState(col);
		header.repaint();
	}

	public void setComparator(RowComparator comp) {
		this.comparator = comp;
	}

	public RowComparator getComparator() {
		return comparator;
	}

	public Object search(String searchTerm, int col, boolean isCaseMatched, int mode) {

		return searchColumn(searchTerm, col, isCaseMatched, mode);
	}

	private Vector searchColumn(String searchTerm, int col, boolean isCaseMatched, int mode) {

		Vector v = new Vector();
		String element1 = "",
         upperSearchTerm = "";
		boolean found = false;
		int row = -1;

		// Without case matching, both the term and the cells are upper-cased; an empty term gives
		// an empty result.
		if (!isCaseMatched) {
			upperSearchTerm = searchTerm.toUpperCase();
		}
		else {
			upperSearchTerm = searchTerm;
		}

		if (upperSearchTerm.length() == 0) return v;

		for (int i = 0; i < this.getRowCount(); i++) {

			row = -1;
			// Each cell in col must be a String: a null cell throws NullPointerException, any
			// other type throws ClassCastException, and neither is caught here.
			element1 = ((String) this.getValueAt(i, col)).trim();
			if (!isCaseMatched) {
				element1 = element1.toUpperCase();
			}

			// Term kin, mode 0, cell Protein kinase in row 4: PROTEIN KINASE splits into PROTEIN
			// and KINASE, and KINASE starts with KIN, so the entry is 5 followed by that row's
			// ACCNNO and DEFINITION cells.
			found = matchToken(upperSearchTerm, element1, mode);

			if (found) {
				row = i;
				Vector temp = new Vector();
				String accnNo = (String) this.getValueAt(i, GUIConstants.ACCNNO_COLUMN_INDEX);
				String definition = (String) this.getValueAt(i, GUIConstants.DEFINITION_COLUMN_INDEX);

				temp.add((row+1) + "");
				temp.add(accnNo);
				temp.add(definition);
				v.add(temp);
			}
		}

		return v;
	}

	private Vector searchColumnUpper(String searchTerm, int col, int mode) {

		Vector v = new Vector();
		String element1 = "",
         upperSearchTerm = "";
		boolean found = false;
		int row = -1;

		upperSearchTerm = searchTerm.toUpperCase();

		if (upperSearchTerm.length() == 0) return v;

		for (int i = 0; i < this.getRowCount(); i++) {

			row = -1;
			element1 = ((String) this.getValueAt(i, col)).trim().toUpperCase();

			found = matchToken(upperSearchTerm, element1, mode);
			if (found) {
				row = i;
				Vector temp = new Vector();
				String accnNo = (String) this.getValueAt(i, GUIConstants.ACCNNO_COLUMN_INDEX);
				String definition = (String) this.getValueAt(i, GUIConstants.DEFINITION_COLUMN_INDEX);

				temp.add((row+1) + "");
				temp.add(accnNo);
				temp.add(definition);
				v.add(temp);
			}
		}

		return v;
	}

	private Vector searchContains(String searchTerm, int col) {

		Vector v = new Vector();
		String element = "";
		int row = -1;

		if (searchTerm.length() == 0) return v;

		for (int i = 0; i < this.getRowCount(); i++) {
			row = -1;
			element = ((String) this.getValueAt(i, col)).trim();

			if (element.indexOf(searchTerm) > -1) {
				row = i;
				Vector temp = new Vector();
				String accnNo = (String) this.getValueAt(i, GUIConstants.ACCNNO_COLUMN_INDEX);
				String definition = (String) this.getValueAt(i, GUIConstants.DEFINITION_COLUMN_INDEX);

				temp.add((row+1) + "");
				temp.add(accnNo);
				temp.add(definition);
				v.add(temp);
			}
		}

		return v;
	}

	public Vector searchColumns(String searchTerm, int[] cols) {

		Vector v = new Vector();
		String element1 = "",
		       element2 = "";
		String uppSearchTerm = searchTerm.toUpperCase();

		// Matches if either of the first two given columns contains the term, ignoring case; an
		// empty term matches nothing. Each entry holds the two cells and then the 1-based row
		// number as an Integer, an order unlike searchColumn's.
		for (int i = 0; i < this.getRowCount(); i++) {

			element1 = (String) this.getValueAt(i, cols[0]);
			element2 = (String) this.getValueAt(i, cols[1]);

			// Search and cell values are compared in uppercase.
			if ((uppSearchTerm.length() > 0 && element1.toUpperCase().indexOf(uppSearchTerm) > -1) ||
			    (uppSearchTerm.length() > 0 && element2.toUpperCase().indexOf(uppSearchTerm) > -1))
			{
				Vector temp = new Vector();
				temp.add(element1);
				temp.add(element2);
				temp.add(new Integer(i+1));

				v.add(temp);
			}
		}

		return v;
	}

	private boolean matchToken(String searchTerm, String element1, int mode) {
		String subString = "";
		int index = -1;
		boolean found = false;

		// The default delimiters split on whitespace. Modes 0 and 1 test each token, mode 2 tests
		// the whole string and so can match across a space, and any other mode gives false.
		StringTokenizer st = new StringTokenizer(element1);
		try {
			switch (mode) {
			case 0: // search start
				while (st.hasMoreElements()) {
					subString = st.nextToken();
					found = subString.startsWith(searchTerm);
					if (found) break;
				}
				break;
			case 1: // search end
				while (st.hasMoreElements()) {
					subString = st.nextToken();
					found = subString.endsWith(searchTerm);
					if (found) break;
				}
				break;
			case 2: // search contain
				index = element1.indexOf(searchTerm);
				if (index > -1) found = true;
				break;
			}
		}
		catch (NoSuchElementException e) {
			e.printStackTrace();
		}

		return found;
	}

	public Vector getColumnNames() {
		return columnNames;
	}

	// returns the number of rows without the trailing rows whose sequence
	// status is 1; used to calculate the starting position of appended rows

	public int countActiveRows() {

		int total = getRowCount();

		if (PApplication.APP_INDEX != 0) {
			return total;
		}

		int removed = 0;
		int seqStatus = -1;
		// Scans from the end and stops at the first status other than 1, so a status-1 row among
		// earlier rows still counts; if all rows are status 1, the result is 0. Each status cell
		// must be an Integer.
		for (int i = total-1; i >= 0; i--) {
			seqStatus = ((Integer) this.getValueAt(i, GUIConstants.SEQSTATUS_COLUMN_INDEX)).intValue();
			if (seqStatus == 1) {
				removed++;
			}
			else {
				return (total - removed);
			}
		}

		return (total - removed);
	}

	public int getSortColumn() {
		return sortColumn;
	}

	public Vector getColumnHeaders() {
		return columnIdentifiers;
	}

	public void setSelectedRow(int row) {
		this.selectedRow = row;
	}

	public void setSortColumn(int col) {
		this.sortColumn = col;
	}

	/**
	 * A mouse listener for the header of the target table.
	 */
	private class SortHeaderListener extends MouseAdapter {
		private int mode = 0;

		public void setMode(int i) {
			mode = i;
		}

		public int getMode() {
			return mode;
		}

		public SortHeaderListener() {}

		public SortHeaderListener(int mode) {
			this.mode = mode;
			// Set once, on the comparator held at construction; a comparator passed in later
			// through setComparator does not get it.
			comparator.setMixedMode(1);
		}

		@Override
		public void mousePressed(MouseEvent e) {
			int index = header.columnAtPoint(e.getPoint());

			if (mode == 0) {
				sortByHeaderColumn(index);
			}
			else {
				sortByHeaderColumnWithKey(index, mode);
			}
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			clearSortIndicator();
		}
	}

}
