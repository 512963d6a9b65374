/*
 * Static helpers for DNA sequence text and the Swing views around it: cleaning, complementing and
 * reversing base strings, and mapping bases to numeric codes and back. Other helpers merge region
 * coordinates into sorted sets and format or parse numbers through shared static formatters.
 * buildColoredHtml builds a two-cell HTML label and extractPlainText unpicks it. The selection
 * helpers compare each SelectedSeqInfo status with "Selected". removeListedItems reports what it
 * removed through the static removedAccNos field, which each call resets.
 */
package com.braderen.product_mp.utility;

import com.braderen.oligo.data.RepeatRegion;
import com.braderen.product_mp.data.CHomologySeq;
import com.braderen.product_mp.data.GeneralBundle;
import com.braderen.product_mp.data.IAppParameters;
import com.braderen.product_mp.data.SelectedSeqInfo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * 
 * This is an Utility class
 * Class contains utility methods for Seqcuence
 *
 */
public class SequenceUtil {

    /**
     * Font face written into both FONT tags built by buildColoredHtml.
     */
    public static String fontFace = "Courier New";

    public static String removedAccNos = "";

    /**
     * At least one integer digit and one to five fraction digits, so 3 formats as 3.0 and
     * 0.1234567 as 0.12346, using the default locale's symbols.
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("#0.0####");

    /**
     * Default-locale formatter shared by formatValue, formatInt and parseFloat, so they group and
     * parse digits alike.
     */
    public static NumberFormat numberFormat = NumberFormat.getInstance();

    public static final String[] STRAND_TYPES = {"Sense", "Anti-sense", "Wild", "Mutant" };

    public static final String BLUE_COLOR = "#0000ff";

    public static final String RED_COLOR = "#960033";

    public static final String WHITE_COLOR = "#FFFFFF";

    public static final String NAVY_COLOR = "#0A246A";

    /**
     * removes items in itemsToDel from seqsToCheck. Returns the modified
     * seqsToCheck
     *
     * @param itemsToDel
     *            List
     * @param seqsToCheck
     *            List
     *
     * @return List
     */
    public static List removeListedItems(List itemsToDel, List seqsToCheck) {
	// Matches are removed in place, so the returned list is the caller's own list. Removing X1 and
	// X2 builds "X1, X2, ", and the cut at the last comma leaves "X1, X2"; with no match the field
	// stays empty.
	removedAccNos = "";
	Iterator itr = seqsToCheck.iterator();
	Object o = null;
	while (itr.hasNext()) {
	    o = itr.next();
	    if (itemsToDel.contains(o)) {
		removedAccNos += o + ", ";
		itr.remove();
	    }
	}
	if (removedAccNos.lastIndexOf(",") != -1) {
	    removedAccNos = removedAccNos.substring(0, removedAccNos.lastIndexOf(","));
	}

	return seqsToCheck;
    }

    /**
     * constructs a new string by replacing non-ATGCN characters with N
     *
     * @param oldSeq
     *            String
     * @return String
     */
    public static String sanitizeSequence(String oldSeq) {
	StringBuffer oldSeqBuff = new StringBuffer(oldSeq);
	int oldSeqLength = oldSeqBuff.length();
	String string = new String("ACTGN");
	int baseIndex;

	for (int oldSeqInd = 0; oldSeqInd < oldSeqLength; oldSeqInd++) {
	    // Only upper-case A, C, T, G and N survive; every other character, lower case included,
	    // becomes N, so "ACgT-" turns into "ACNTN".
	    baseIndex = string.indexOf(oldSeqBuff.charAt(oldSeqInd));
	    if (baseIndex < 0) {
		oldSeqBuff.replace(oldSeqInd, oldSeqInd + 1, "N");
	    }
	}

	return oldSeqBuff.toString();
    }

    /**
     * used to store the homologous region coordinates in form of a set
     *
     * @param regionList
     *            List
     * @return Set
     */
    public static Set collectHomologyRegions(List regionList) {
	int size = regionList.size();
	// The TreeSet sorts the coordinates and keeps a coordinate shared by several regions only
	// once.
	Set regionsSet = new TreeSet();
	CHomologySeq homologySeq;

	for (int ind = 0; ind < size; ind++) {
	    homologySeq = (CHomologySeq) regionList.get(ind);
	    regionsSet.addAll(homologySeq.getRegionsSet());
	}

	return regionsSet;

    }

    /**
     * used to store the repeat region coordinates in form of a set
     *
     * @param regionList
     *            List
     * @return Set
     */
    public static Set collectRepeatRegions(List regionList) {
	int size = regionList.size();
	Set regionsSet = new TreeSet();
	RepeatRegion repeat_region;

	for (int ind = 0; ind < size; ind++) {
	    repeat_region = (RepeatRegion) regionList.get(ind);
	    regionsSet.addAll(repeat_region.getRegionSet());
	}

	return regionsSet;

    }

    /**
     * formats a float with up to five decimal places
     *
     * @param value
     *            float
     * @return String
     */
    public static String formatFloat(float value) {
	return decimalFormat.format(value);
    }

    /**
     * formats a double with up to five decimal places
     *
     * @param value
     *            double
     * @return String
     */
    public static String formatDouble(double value) {
	return decimalFormat.format(value);
    }

    public static String formatValue(Object obj) {

	String valueStr = "";
	if (obj instanceof Number) {
	    // Numbers go through numberFormat, so 12345 becomes "12,345" in an English locale;
	    // anything else uses toString.
	    valueStr = numberFormat.format(obj);
	} else {
	    valueStr = obj.toString();
	}
	return valueStr;
    }

    public static void writeFile(String dataStr, String fileName) throws IOException {

	File file = new File(fileName);
	// Missing parent directories are created first. An existing file is overwritten in the
	// platform default charset, and the writer is closed even when writing fails.
	if (file.getParentFile() != null && file.getParentFile().exists() == false) {
	    file.getParentFile().mkdirs();
	}
	BufferedWriter bw = new BufferedWriter(new FileWriter(file));
	try {
	    bw.write(dataStr);
	} finally {
	    bw.close();
	}

    }

    /**
     * Closes the reader, if any; a failure to close is only printed.
     */
    public static void closeReader(Reader reader) {
	try {
	    if (reader != null)
		reader.close();
	} catch (IOException ex) {
	    ex.printStackTrace();
	}
    }

    public static void copyToClipboard(String dataStr) {

	if (dataStr != null) {
	    StringSelection trans = new StringSelection(dataStr);
	    // The selection serves as both the contents and the clipboard owner; a null string leaves
	    // the clipboard untouched.
	    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(trans, trans);
	}
    }

    /**
     * formats an int with the default number format
     *
     * @param value
     *            int
     * @return String
     */
    public static String formatInt(int value) {
	return numberFormat.format(value);
    }

    public static float parseFloat(String valueStr) {

	float floatValue = 0.00f;
	try {
	    // Only the leading number is parsed, so "1.5kb" gives 1.5; text with no leading number, or
	    // null, prints the error and returns 0.
	    floatValue = numberFormat.parse(valueStr).floatValue();
	} catch (Exception ex) {
	    ex.printStackTrace();
	}

	return floatValue;
    }

    /**
     * returns the complement base of that passsed in base
     *
     * @param oldBase
     *            char
     * @return char
     */
    public static char complementBase(char oldBase) {

	char newBase;

	// Only upper-case A, T, C and G are paired; N and any other character give N.
	if (oldBase == 'A') {
	    newBase = 'T';
	} else if (oldBase == 'T') {
	    newBase = 'A';
	} else if (oldBase == 'C') {
	    newBase = 'G';
	} else if (oldBase == 'G') {
	    newBase = 'C';
	} else if (oldBase == 'N') {
	    newBase = 'N';
	} else {
	    newBase = 'N';
	}

	return newBase;
    }

    public static String reverseComplement(String oldSequence) {
	StringBuffer sbuff = new StringBuffer(oldSequence);
	// using the default implementation
	sbuff.reverse();
	// Complements after reversing, so "AACG" becomes "GCAA" and then "CGTT". Characters other than
	// upper-case A, T, G and C stay as they are, unlike complementBase, which turns them into N.
	for (int index = 0; index < sbuff.length(); index++) {
	    switch (sbuff.charAt(index)) {
	    case 'A':
		sbuff.setCharAt(index, 'T');
		break;
	    case 'T':
		sbuff.setCharAt(index, 'A');
		break;
	    case 'G':
		sbuff.setCharAt(index, 'C');
		break;
	    case 'C':
		sbuff.setCharAt(index, 'G');
		break;
	    }
	}
	return sbuff.toString();
    }
    

    public static String reverseString(String oldSequence) {
	StringBuffer sbuff = new StringBuffer(oldSequence);
	sbuff.reverse();
	return sbuff.toString();
    }

    public static String complementString(String oldSequence) {
	StringBuffer sbuff = new StringBuffer(oldSequence);
	// Same pairing as reverseComplement without the reversal, so "AACG" becomes "TTGC".
	for (int index = 0; index < sbuff.length(); index++) {
	    switch (sbuff.charAt(index)) {
	    case 'A':
		sbuff.setCharAt(index, 'T');
		break;
	    case 'T':
		sbuff.setCharAt(index, 'A');
		break;
	    case 'G':
		sbuff.setCharAt(index, 'C');
		break;
	    case 'C':
		sbuff.setCharAt(index, 'G');
		break;
	    }
	}
	return sbuff.toString();
    }

    public static int getSelectionState(List selectedSeqInfoList) {

	int selected = 0, deselected = 0;
	SelectedSeqInfo sInfo = null;
	for (int i = 0; i < selectedSeqInfoList.size(); i++) {
	    sInfo = (SelectedSeqInfo) selectedSeqInfoList.get(i);
	    if (sInfo.getSnpStatus().equals("Selected")) {
		selected++;
	    } else {
		deselected++;
	    }
	}

	// Returns 0 when nothing is selected, which includes an empty list because this check comes
	// first, 1 when every entry is selected and 2 for a mix.
	if (deselected == selectedSeqInfoList.size()) {
	    return 0;
	} else if (selected == selectedSeqInfoList.size()) {
	    return 1;
	} else {
	    return 2;
	}

    }

    /**
     * Unlike the other helpers this is an instance method. It reads the limit from the bundle key
     * MAX_LENGTH_RANGE and lists the accession numbers of strictly longer sequences, such as "[X1,
     * X2]", or returns an empty string when there are none.
     */
    public String findOverlengthAccNos(List seqList) {

	int maxValue = Integer.parseInt(GeneralBundle.getRBInstance().getString("MAX_LENGTH_RANGE"));
	List accNos = new ArrayList();
	SelectedSeqInfo sInfo = null;

	for (int i = 0, n = seqList.size(); i < n; i++) {
	    sInfo = (SelectedSeqInfo) seqList.get(i);
	    if (sInfo.getSeqLength() > maxValue) {
		accNos.add(sInfo.getAccNo());
	    }
	}

	if (!accNos.isEmpty()) {
	    return accNos.toString();
	} else {
	    return "";
	}
    }

    public static String statusForScore(float score) {
	// Scores of 75 or more keep entry 1 of SEARCH_STATUS, 50 up to 75 give entry 2 and below 50
	// give entry 4; a score of 60 yields entry 2.
	String status = IAppParameters.SEARCH_STATUS[1];

	if (score < 50) {
	    status = IAppParameters.SEARCH_STATUS[4];
	} else if (score < 75) {
	    status = IAppParameters.SEARCH_STATUS[2];
	}

	return status;
    }

    public static boolean isSelected(SelectedSeqInfo sInfo) {
	if (sInfo.getSnpStatus().equals("Selected")) {
	    return true;
	}

	return false;

    }

    public static void main(String args[]) {
    }

    public static int screenFraction(double fraction, boolean height) {

	// The product is truncated toward zero, so half of a 1080-pixel height gives 540 and a third
	// of 1024 gives 341.
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	int fractionValue;

	if (height) {
	    fractionValue = (int) (screenSize.height * fraction);
	} else {
	    fractionValue = (int) (screenSize.width * fraction);
	}

	return fractionValue;
    }

    public static String getStrandName(int strandType) {
	String strand = "";

	// Codes 0 to 3 index STRAND_TYPES directly, 4 gives the same name as 2 and 5 the same as 3;
	// any other code returns an empty string.
	switch (strandType) {
	case 0:
	    strand = STRAND_TYPES[0];
	    break;
	case 1:
	    strand = STRAND_TYPES[1];
	    break;
	case 2:
	    strand = STRAND_TYPES[2];

	    break;
	case 3:
	    strand = STRAND_TYPES[3];

	    break;

	case 5:
	    strand = STRAND_TYPES[3];
	    break;

	case 4:
	    strand = STRAND_TYPES[2];
	    break;

	}
	return strand;
    }

    public static void applyMnemonicsToDialog(JDialog parent) {
	int size = parent.getContentPane().getComponentCount();
	for (int j = 0; j < size; j++) {
	    applyMnemonics((JComponent) parent.getContentPane().getComponent(j));
	}
    }

    /**
     * Walks the component tree depth first and gives every JLabel and AbstractButton found,
     * however deeply nested, the same key code 150.
     */
    public static void applyMnemonics(JComponent panel) {
	Component[] components;

	components = panel.getComponents();

	for (int i = 0; i < components.length; i++) {
	    if (components[i] instanceof JLabel) {
		((JLabel) components[i]).setDisplayedMnemonic(150);
	    } else if (components[i] instanceof AbstractButton) {
		((AbstractButton) components[i]).setMnemonic(150);
	    }

	    if (components[i] instanceof JComponent) {
		applyMnemonics((JComponent) components[i]);
	    }
	}
    }

    public static String replaceAllOccurrences(String orig, String value,
	    String replace) {

	// With "aaa", "a" and "bb" the matches at 0, 2 and 4 of the growing buffer are replaced,
	// giving "bbbbbb". An empty replacement moves index back by one, so the search restarts
	// exactly where the removed text was.
	int cutLength = value.length();
	StringBuffer buf = new StringBuffer(orig);
	int index = -1;

	while (true) {
	    // The search resumes right after the inserted replacement; an empty value never advances
	    // and loops forever.
	    index = buf.toString().indexOf(value, index + 1);
	    if (index == -1)
		return buf.toString();
	    buf.replace(index, index + cutLength, replace);
	    index += replace.length() - 1;
	}

    }

    /**
     * An empty list gets -1 added to it, changing the caller's list, and prints as "(-1)";
     * otherwise [1, 2] prints as "(1, 2)". Square brackets inside element text are also turned
     * into parentheses.
     */
    public static String formatListAsTuple(List aList) {
	if (aList.isEmpty()) {
	    aList.add(new Integer(-1));
	}
	return aList.toString().replace('[', '(').replace(']', ')');
    }

    public static boolean areSelectedRowsValid(JTable opTable,
	    int snpStatusIndex) {
	// A row fails when its status text is blank or equals entry 0 or 3 of SEARCH_STATUS, and the
	// first failure ends the check; with no selected rows the result is true. The status column is
	// cast to String.
	int selectedRows[] = opTable.getSelectedRows();

	for (int j = 0; j < selectedRows.length; j++) {
	    String sStatus = (String) opTable.getModel().getValueAt(
		    selectedRows[j], snpStatusIndex);
	    if (sStatus.trim().length() <= 0
		    || sStatus.equals(IAppParameters.SEARCH_STATUS[0])
		    || sStatus.equals(IAppParameters.SEARCH_STATUS[3])) {
		return false;
	    }
	}
	return true;
    }

    /**
     * method forms the base code for each of the base.
     *
     * @param base
     *            char
     * @return int
     */
    public static int baseCode(char base) {
	// Case-insensitive A, C, G and T map to 1 through 4, and any other character maps to 5.
	// indexToBase and codesToString reverse this mapping and turn 5 or any unknown code into N.
	int code = 5;

	switch (base) {
	case 'A':
	case 'a':
	    code = 1;
	    break;
	case 'C':
	case 'c':
	    code = 2;
	    break;
	case 'G':
	case 'g':
	    code = 3;
	    break;
	case 'T':
	case 't':
	    code = 4;
	    break;
	}
	return code;
    }

    /**
     * method is used to return the base for different index value.
     *
     * @param index
     *            int
     * @return char
     */
    public static char indexToBase(int index) {
	char ch = 'N';
	switch (index) {
	case 1:
	    ch = 'A';
	    break;
	case 2:
	    ch = 'C';
	    break;
	case 3:
	    ch = 'G';
	    break;
	case 4:
	    ch = 'T';
	    break;
	}
	return ch;
    }

    public static String codesToString(int[] codes) {
	StringBuffer buff = new StringBuffer("");
	for (int i = 0; i < codes.length; i++) {
	    switch (codes[i]) {
	    case 1:
		buff.append('A');
		break;
	    case 2:
		buff.append('C');
		break;
	    case 3:
		buff.append('G');
		break;
	    case 4:
		buff.append('T');
		break;

	    default:
		buff.append('N');
		break;
	    }

	}
	return buff.toString().trim();
    }

    public static int countSelected(List selectedSeqInfoList) {

	int selected = 0;
	SelectedSeqInfo sInfo = null;
	for (int i = 0; i < selectedSeqInfoList.size(); i++) {
	    sInfo = (SelectedSeqInfo) selectedSeqInfoList.get(i);
	    if (sInfo.getSnpStatus().equals("Selected")) {
		selected++;
	    }
	}
	return selected;
    }

    public static String buildColoredHtml(String plainStr, int cutLen,
	    String colorStr) {

	// The last cutLen characters go into the second cell and the rest into an underlined, italic
	// first cell. "ACGTACGT" with cutLen 3 splits into "ACGTA" and "CGT"; a cutLen of at least the
	// string's length leaves the first cell empty.
	int index = plainStr.length() - cutLen;
	if (index <= 0) {
	    index = 0;
	}

	String htmlStr, font;

	font = "<FONT face = \"" + fontFace + "\" SIZE=3>";

	if (colorStr.equals(WHITE_COLOR)) {
	    String newColor = NAVY_COLOR; // new color in html
	}

	htmlStr = "<html><table border=0 cellspacing=0 cellpadding=0 ><tr><td color= "
		+ colorStr
		+ " valign=TOP><U><I>"
		+ font
		+ plainStr.substring(0, index)
		+ "</FONT></U></I>"
		+ "</td>"
		+ "<td color= "
		+ colorStr
		+ ">"
		+ font
		+ plainStr.substring(index) + "</FONT></TD></TR></table></html>";

	return htmlStr;
    }

    public static String extractPlainText(String str) {

	String htmlStart = "HTML";
	String firstEnd = "SIZE=3>";
	String lastStart = "<";

	// Undoes buildColoredHtml: it takes the text after the first "SIZE=3>" up to the next tag,
	// then the text after the following "SIZE=3>" up to its tag, and joins the two, so the
	// "ACGTACGT" example comes back whole. The result is always upper case, even for input without
	// HTML.
	String plainText = str.toUpperCase(Locale.ENGLISH);
	if (plainText.indexOf(htmlStart) != -1) {
	    int sInd = plainText.indexOf(firstEnd);
	    plainText = plainText.substring(sInd + firstEnd.length());
	    int eInd = plainText.indexOf(lastStart);
	    String firstPart = plainText.substring(0, eInd);

	    sInd = plainText.indexOf(lastStart);
	    plainText = plainText.substring(sInd);
	    sInd = plainText.indexOf(firstEnd);
	    plainText = plainText.substring(sInd + firstEnd.length());
	    eInd = plainText.indexOf(lastStart);
	    plainText = firstPart + plainText.substring(0, eInd);
	}

	return plainText;
    }

};
