/*
 * Unit checks on helper classes, with no window involved. The app-info reader is fed a temporary
 * XML file, and the result table model is loaded from an in-memory H2 query. The row comparator,
 * text replacing, the file filter description and the state button are each checked on their own.
 */
package com.braderen.mutagenesis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braderen.product_mp.utility.AppInfoReader;
import com.braderen.product_mp.utility.ExtensionFileFilter;
import com.braderen.product_mp.utility.ResultTableModel;
import com.braderen.product_mp.utility.RowComparator;
import com.braderen.product_mp.utility.SequenceUtil;
import com.braderen.product_mp.utility.StateButton;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

/** The utility rules the jobs rest on: app info, the list table and its sort, text replacing, file filters and state buttons. */
class UtilityRulesTest
{
    @Test
    void appInfoKeepsTheWholeTextOfEachElement() throws Exception
    {
        Path file = Files.createTempFile("appinfo", ".xml");
        // The &amp; entity must join the text around it, so the whole element text is kept; the
        // empty element must give "" rather than nothing.
        Files.writeString(file, "<APPINFO><APPTITLE>Primers &amp; Oligos</APPTITLE><APPNAME></APPNAME></APPINFO>");
        try
        {
            Map info = new AppInfoReader(file.toFile()).parse();
            assertEquals("Primers & Oligos", info.get("appTitle"));
            assertEquals("", info.get("appName"));
        }
        finally
        {
            // In finally, so the working directory's AppInfo.xml is read again whether or not the
            // assertions pass.
            new AppInfoReader(new File(System.getProperty("user.dir"), "AppInfo.xml")).parse();
        }
    }

    @Test
    void formattedRowsTakeAnyNumberAndAnEmptyTableHasAColumnClass() throws Exception
    {
        ResultTableModel model = new ResultTableModel();
        model.setColumnIdentifiers(new Vector(List.of("Count", "Share")));
        // With no rows yet, the column class must still be Object.
        assertEquals(Object.class, model.getColumnClass(0));

        Connection connection = DriverManager.getConnection("jdbc:h2:mem:");
        try
        {
            // An unnamed H2 memory database lives only for this connection. The BIGINT must be
            // formatted like formatInt, and the NULL-only column must still report Object.
            model.reloadRows(connection.createStatement().executeQuery("SELECT CAST(1234 AS BIGINT), CAST(NULL AS VARCHAR)"), ResultTableModel.LOAD_FORMATTED);
        }
        finally
        {
            connection.close();
        }
        assertEquals(1, model.getRowCount());
        assertEquals(SequenceUtil.formatInt(1234), model.getValueAt(0, 0));
        assertEquals(Object.class, model.getColumnClass(1));
    }

    @Test
    void sortingAndReplacingTreatEveryCellAlike()
    {
        RowComparator comparator = new RowComparator(0, -1);
        comparator.setMixedMode(1);
        Vector empty = new Vector(Arrays.asList(new Object[] {null}));
        Vector filled = new Vector(List.of("ZX100001"));
        // A null cell against a filled one must compare antisymmetrically: the sign in one order
        // is the negation of the sign in the other.
        assertEquals(-Integer.signum(comparator.compare(empty, filled)), Integer.signum(comparator.compare(filled, empty)));

        // Replacing with an empty string removes every match: AACGAT loses its three A's and
        // becomes CGT.
        assertEquals("CGT", SequenceUtil.replaceAllOccurrences("AACGAT", "A", ""));
    }

    @Test
    void aFilterWithoutExtensionsIsDescribedAndAStateButtonKeepsItsStateOnRefresh()
    {
        // With no extensions, the description is the name followed by empty parentheses.
        assertEquals("Sequences ()", new ExtensionFileFilter(new String[0], "Sequences").getDescription());

        StateButton button = new StateButton("Sort");
        Icon[] icons = {new ImageIcon(), new ImageIcon(), new ImageIcon()};
        button.setIcons(icons);
        // After refreshState, state 2 must remain STATE_FLAT, and the icon must still be the third
        // one, compared by identity.
        button.setState(2);
        button.refreshState();
        assertEquals(StateButton.STATE_FLAT, button.getState());
        assertTrue(button.getIcon() == icons[2]);
    }
}
