package com.braderen.product_mp.utility;

import com.braderen.mutagenesis.data.GUIConstants;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * A comparator for comparing two given rows in the result table.
 * Provides additional functionalities which can be used for different
 * applications.
 *
 */

public class RowComparator implements Comparator {

	protected int column, otherColumn;
	protected Vector rows = null;
	protected Map sequenceMap = null;

	// when non-zero, compare() skips the status, sequence and hyphen rules
	private int mixedMode = 0;

	// constants for comparison modes
	public static final int MODE_PLAIN = 1;
	public static final int MODE_SEQUENCE = 2;
	public static final int MODE_HYPHEN = 3;

	protected int mode = MODE_PLAIN;

	public RowComparator() {
		this.column = -1;
		this.otherColumn = -1;
	}

	public RowComparator(int col, int otherCol) {
		this.column = col;
		this.otherColumn = otherCol;
	}

	public RowComparator(int col, int otherCol, Vector rows) {
		this.column = col;
		this.otherColumn = otherCol;
		this.rows = rows;
	}

	public void configure(int col, int otherCol, Vector rows, int mode) {
		this.column = col;
		this.otherColumn = otherCol;
		this.rows = rows;
		this.mode = mode;

		// The sequence map is rebuilt only in sequence mode and read by compare in that mode.
		if (mode == MODE_SEQUENCE) {
			buildSequenceMap(column);
		}

		if (mode == MODE_PLAIN) {
			// Plain mode drops the row reference, since nothing else reads it.
			this.rows = null;
		}
	}

	// maps the sequence id (column 9) of each primary row, where column 9
	// equals column 12, to its value in the given column
	private void buildSequenceMap(int col) {
		int size = rows.size();
		// An empty vector leaves any earlier map in place.
		if (size == 0) return;

		sequenceMap = new HashMap();

		Object key = null,
		       value = null;

		for (int i = 0; i < size; i++) {
			key = ((Vector) rows.get(i)).get(GUIConstants.SEQNO_COLUMN_INDEX);
			value = ((Vector) rows.get(i)).get(col);
			// Only primary rows, where columns 9 and 12 are equal, are mapped; other rows borrow
			// their primary's value in compare.
			if (((Integer) ((Vector) rows.get(i)).get(GUIConstants.SEQNO_COLUMN_INDEX)).intValue() == ((Integer) ((Vector) rows.get(i)).get(12)).intValue()) {
				sequenceMap.put(key, value);
			}
		}
	}

	public int compare(Object o1, Object o2) {
		int result = 1;
		Object a = null, b = null;
		try {
			 a = ((Vector) o1).get(column);
			 b = ((Vector) o2).get(column);

			 // rows with status 1 sort after rows with status 0
			 if (mixedMode == 0) {
				 int status1 = ((Integer) ((Vector) o1).get(GUIConstants.SEQSTATUS_COLUMN_INDEX)).intValue();
				 int status2 = ((Integer) ((Vector) o2).get(GUIConstants.SEQSTATUS_COLUMN_INDEX)).intValue();
				 if (status1 == 1 && status2 == 0) {
					 return 1;
				 }
				 else if (status1 == 0 && status2 == 1) {
					 return -1;
				 }
				 else if (status1 == 1 && status2 == 1) {
					 // Two status 1 rows compare equal, so the stable sort keeps their existing
					 // order.
					 return 0;
				 }

				 if (mode == MODE_SEQUENCE) {

					 // column 9: sequence id, column 12: primary sequence id
					 Integer seq1 = ((Integer) ((Vector) o1).get(GUIConstants.SEQNO_COLUMN_INDEX));
					 Integer seq2 = ((Integer) ((Vector) o2).get(GUIConstants.SEQNO_COLUMN_INDEX));

					 Integer primSeq1 = ((Integer) ((Vector) o1).get(12));
					 Integer primSeq2 = ((Integer) ((Vector) o2).get(12));

					 boolean trapSeq1 = false;
					 boolean trapSeq2 = false;

					 if (seq1.intValue() != primSeq1.intValue()) {
					 	trapSeq1 = true;
					 }
					 if (seq2.intValue() != primSeq2.intValue()) {
					 	trapSeq2 = true;
					 }

					 // Rows of different groups compare by their primaries' values, keeping a
					 // group together.
					 if (primSeq1.intValue() != primSeq2.intValue()) {
						 if (trapSeq1) {
						 	a = sequenceMap.get(primSeq1);
						 }
						 if (trapSeq2) {
						 	b = sequenceMap.get(primSeq2);
						 }
					 }
					 else {
						if (trapSeq1 && trapSeq2) {
					     	if (column == GUIConstants.ACCNNO_COLUMN_INDEX) {
								a = seq1;
								b = seq2;
							}
							return compareValues(a, b);
					 	}
						else if (seq1.intValue() > seq2.intValue()) {
							return 1;
						}
						else if (seq1.intValue() == seq2.intValue()) {
							return 0;
						}
						else {
							return -1;
						}
					 }
				 }
				 if (mode == MODE_HYPHEN) {
					 if (a.toString().indexOf('-') != -1 && b.toString().indexOf('-') != -1) {
						 String at = a.toString().substring(a.toString().indexOf('-') + 1);
						 String bt = b.toString().substring(b.toString().indexOf('-') + 1);
						 // Takes the digits between the first hyphen and the next 'B'; "X-12B3"
						 // yields 12. Values without that form throw, and compare falls back to
						 // their text.
						 String ax = at.substring(0, at.indexOf('B'));
						 String bx = bt.substring(0, bt.indexOf('B'));
						 return compareValues(new Integer(ax), new Integer(bx));
					 }
				 }
	   		 }

	   		 result = compareValues(a, b);
		}
		catch (Exception e) {
		    e.printStackTrace();
		    // Cells that cannot be compared by type, such as a null cell, compare by their text,
		    // alike in both orders.
		    result = String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
		}

	    return result;
	}

	public int compareValues(Object o1, Object o2) {
		int result = 1;
		Class cls = o1.getClass();
		if (o1 instanceof String) {
			result = ((String) o1).compareToIgnoreCase((String) o2);
		}
		else if (cls.getSuperclass() == Number.class) {
			result = compareNumbers((Number) o1, (Number) o2);
		}
		else if (cls.getSuperclass() == Date.class) {
			result = compareDates((Date) o1, (Date) o2);
		}
		else if (cls.getSuperclass() == Boolean.class) {
			result = compareBooleans((Boolean) o1, (Boolean) o2);
		}
		else if (o1 instanceof Comparable) {
			result = ((Comparable) o1).compareTo(o2);
		}

		if (column == otherColumn) {
		    // Reversal happens here, so every path through compareValues honours it.
		    result = -1 * result;  // reverse the order when sorting the previous sort column again
		}

		return result;
	}

	public int compareNumbers(Number a, Number b) {
		double a1 = a.doubleValue();
		double b1 = b.doubleValue();

		if (a1 < b1) return -1;
		if (a1 > b1) return 1;
		return 0;
	}

	public int compareDates(Date a, Date b) {
		long a1 = a.getTime();
		long b1 = b.getTime();
		if (a1 < b1) return -1;
		if (a1 > b1) return 1;
		return 0;
	}

	public int compareBooleans(Boolean a, Boolean b) {
		boolean a1 = a.booleanValue(),
		        b1 = b.booleanValue();
		if (a1 == b1) return 0;
		return a1 ? 1 : -1;
	}

	public void setColumn(int col) {
	    this.column = col;
	}

	public void setOtherColumn(int col) {
	    this.otherColumn = col;
	}

	public int getColumn() {
	    return column;
	}

	public int getOtherColumn() {
	    return otherColumn;
	}

	public void setRows(Vector rows) {
		this.rows = rows;
	}

	public int isMixedMode() {
	    return mixedMode;
	}

	public void setMixedMode(int mixedMode) {
	    this.mixedMode = mixedMode;
	}
}
