/*
 * Drives the sequence list of the shared application frame through its sequence manager: loading
 * records from disk, from a local NCBI server reached through an HTTP proxy, and from dbSNP,
 * typing a new sequence, viewing, selecting and deleting. One NcbiServer serves the records
 * directory on a free port for the whole class. The JVM-wide proxy properties route the
 * application's downloads to that server and are cleared after the last test. Each test starts a
 * new project and queues answers for the dialogs the manager will open, matched by title. It then
 * runs the action and checks table cells and the collected dialog texts.
 */
package com.braderen.mutagenesis;

import static com.braderen.mutagenesis.TestSupport.frame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braderen.mutagenesis.data.GUIConstants;
import com.braderen.mutagenesis.manager.SequenceManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import ncbi.NcbiServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SequencesTest
{
    /**
     * Resolved once against the working directory, so the server and the tests that read record
     * files directly use the same location.
     */
    static final Path RECORDS = Paths.get("stubs/ncbi/records").toAbsolutePath();
    static NcbiServer ncbi;

    @BeforeAll
    static void startNcbi() throws Exception
    {
        // Port 0 lets the server take any free port; the tests read it back with getPort when
        // setting the proxy.
        ncbi = new NcbiServer(0, RECORDS.toFile());
        ncbi.start();
        TestSupport.app();
    }

    @AfterAll
    static void stopNcbi()
    {
        ncbi.stop();
        // Proxy settings are JVM-wide, so clearing them keeps later test classes from sending HTTP
        // through a server that has been stopped.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    static void useProxy(int port)
    {
        // With these standard java.net properties set, plain HTTP URL connections go through this
        // local port, so requests for NCBI addresses reach the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    static SequenceManager manager()
    {
        return (SequenceManager)frame().getSequenceManager();
    }

    /**
     * Reads the table model rather than the view, so values keep their model types, such as the
     * Integer length compared with 297.
     */
    static Object cell(int row, int column) throws Exception
    {
        return frame().getSequenceTableModel().getValueAt(row, column);
    }

    /**
     * Selection is changed on the event dispatch thread as Swing requires. Clearing first makes
     * the given rows the only ones selected, and adding them one at a time allows non-adjacent
     * rows such as 0 and 2.
     */
    static void select(int... rows) throws Exception
    {
        JTable table = frame().getSequenceTable();
        TestSupport.onEdt(() -> {
            table.clearSelection();
            for (int row : rows)
                table.addRowSelectionInterval(row, row);
        });
    }

    @Test
    void loadFromFileListsGoodRecordsAndLogsUnreadableFiles() throws Exception
    {
        ProjectsTest.newProject("Files");
        File good = Files.createTempFile("two", ".gb").toFile();
        // Two records joined in one file, so a single file must produce two table rows.
        Files.write(good.toPath(), (Files.readString(RECORDS.resolve("ZX100002.gb")) + Files.readString(RECORDS.resolve("ZX100003.gb"))).getBytes());
        File bad = Files.createTempFile("notes", ".txt").toFile();
        Files.write(bad.toPath(), "just some notes\nno sequence here\n".getBytes());

        // Both files are picked in one "From File" dialog; the unreadable one must be reported
        // without keeping the good one from loading.
        TestSupport.answer("From File", TestSupport.choose(good, bad));
        List<String> dialogs = TestSupport.dialogsDuring(() -> manager().loadFromDisk(0));
        assertEquals(2, frame().getSequenceTable().getRowCount());
        assertEquals("ZX100002", cell(0, GUIConstants.ACCNNO_COLUMN_INDEX));
        assertEquals("ZX100003", cell(1, GUIConstants.ACCNNO_COLUMN_INDEX));
        assertTrue(dialogs.toString().contains(bad.getName() + "-Selected sequence is not in GenBank/FASTA format."), dialogs.toString());
    }

    @Test
    void loadFromEntrezDownloadsThroughTheProxyAndLogsUnknownAccessions() throws Exception
    {
        ProjectsTest.newProject("Entrez");
        useProxy(ncbi.getPort());
        // Two comma-separated accessions, of which the server knows only ZX100001, so one row
        // loads and ZX999999 is logged.
        TestSupport.answer("Entrez", TestSupport.fill(new String[] {null, "ZX100001, ZX999999"}, "OK"));
        List<String> dialogs = TestSupport.dialogsDuring(() -> manager().loadFromGenBank());
        assertEquals(1, frame().getSequenceTable().getRowCount());
        assertEquals("ZX100001", cell(0, GUIConstants.ACCNNO_COLUMN_INDEX));
        assertEquals(297, cell(0, GUIConstants.LENGTH_COLUMN_INDEX));
        assertTrue(dialogs.toString().contains("ZX999999- Selected sequence is not in GenBank/FASTA format."), dialogs.toString());
    }

    @Test
    void lostConnectionIsLoggedWithTheResendPrompt() throws Exception
    {
        ProjectsTest.newProject("Offline");
        int closedPort;
        // Opening and then closing a server socket on port 0 gives a port with no listener, so
        // every proxied download fails to connect.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0))
        {
            closedPort = socket.getLocalPort();
        }
        useProxy(closedPort);
        TestSupport.answer("Entrez", TestSupport.fill(new String[] {null, "ZX100001"}, "OK"));
        // Cancel on the Message Log declines the offered resend, so the load ends with an empty
        // table.
        TestSupport.answer("Message Log", dialog -> TestSupport.click(dialog, "Cancel"));
        List<String> dialogs = TestSupport.dialogsDuring(() -> manager().loadFromGenBank());
        assertEquals(0, frame().getSequenceTable().getRowCount());
        assertTrue(dialogs.toString().contains("Error in downloading"), dialogs.toString());
        assertTrue(dialogs.toString().contains("resend"), dialogs.toString());
    }

    @Test
    void loadFromDbSnpListsTheSnpRecordWithItsStatus() throws Exception
    {
        ProjectsTest.newProject("DbSnp");
        useProxy(ncbi.getPort());
        TestSupport.answer("dbSNP", TestSupport.fill(new String[] {null, "5002"}, "OK"));
        // No dialog text is checked here, so the load just runs on the event dispatch thread.
        TestSupport.onEdt(() -> manager().loadFromDbSnp());
        assertEquals(1, frame().getSequenceTable().getRowCount());
        assertEquals("#ss5002", cell(0, GUIConstants.ACCNNO_COLUMN_INDEX));
        assertEquals("Yes", cell(0, GUIConstants.SNPSTATUS_COLUMN_INDEX));
    }

    @Test
    void newSequenceRefusesInvalidBasesThenStoresTheTypedOne() throws Exception
    {
        ProjectsTest.newProject("Typed");
        // Both answers for "New Sequence" are used in order. The first holds X bases and is
        // refused; the second gives only new bases, so "Typed in" must survive from the first
        // entry. "acgt acgt aa" counts 4 + 4 + 2 = 10 bases, with spaces dropped and lower case
        // accepted.
        TestSupport.answer("New Sequence", TestSupport.fill(new String[] {"definition", "Typed in", "bases", "ACGTXX"}, "OK"));
        TestSupport.answer("New Sequence", TestSupport.fill(new String[] {"bases", "acgt acgt aa"}, "OK"));
        List<String> dialogs = TestSupport.dialogsDuring(() -> manager().addTextSequence());
        assertTrue(dialogs.toString().contains("Please enter valid sequence bases."), dialogs.toString());
        assertEquals(1, frame().getSequenceTable().getRowCount());
        assertEquals("Typed in", ((String)cell(0, GUIConstants.DEFINITION_COLUMN_INDEX)).trim());
        assertEquals(10, cell(0, GUIConstants.LENGTH_COLUMN_INDEX));
        // A typed sequence has no accession, so it is named Seq1 as the first one in the project.
        assertEquals("Seq1", cell(0, GUIConstants.ACCNNO_COLUMN_INDEX));
    }

    @Test
    void viewShowsTheSelectedSequenceAndDeleteRemovesTheSelection() throws Exception
    {
        ProjectsTest.newProject("ViewDelete");
        TestSupport.answer("From File", TestSupport.choose(RECORDS.resolve("ZX100001.gb").toFile(), RECORDS.resolve("ZX100002.gb").toFile(),
            RECORDS.resolve("ZX100003.gb").toFile()));
        TestSupport.onEdt(() -> manager().loadFromDisk(0));
        select(1);
        TestSupport.onEdt(() -> manager().viewSequence());
        String shown = TestSupport.find(frame().getSequenceView(), JTextArea.class, null).getText();
        assertTrue(shown.startsWith("Accession Number/Name: ZX100002\n"), shown);
        // The view prints the bases 80 per line, each line starting with its 1-based position and
        // a tab: 1, then 81.
        assertTrue(shown.contains("\n\n1\tCTATTGACTACGACGCGCTCATTCCCTTGTCGGAGAGTTAATGTGGAACAAGGACGCTGTCTGAGACTAGAAGACAGATA\n81\t"), shown);
        TestSupport.onEdt(() -> OptionsTest.perform("List"));
        JTabbedPane listTabs = TestSupport.find(frame().getContentPane(), JTabbedPane.class, null);
        assertEquals("Sequence List", listTabs.getTitleAt(listTabs.getSelectedIndex()));
        TestSupport.onEdt(() -> OptionsTest.perform("Select All"));
        assertEquals(3, frame().getSequenceTable().getSelectedRowCount());

        // Deleting the first and last of the three rows must leave only the middle record.
        select(0, 2);
        TestSupport.onEdt(() -> manager().deleteSelected());
        assertEquals(1, frame().getSequenceTable().getRowCount());
        assertEquals("ZX100002", cell(0, GUIConstants.ACCNNO_COLUMN_INDEX));
    }
}
