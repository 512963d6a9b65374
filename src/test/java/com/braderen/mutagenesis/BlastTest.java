/*
 * Drives the sequence manager's BLAST search end to end against local HTTP servers, reached
 * through the http.proxyHost and http.proxyPort system properties. Each test builds a project
 * holding one GenBank record and one typed sequence, selects both, and runs the search on the
 * event thread. The first test checks the status column and the alignment view's hit table, and
 * the second checks that each failure reaches a dialog. stopServers runs after every test, so no
 * server port or proxy property carries over into the next test.
 */
package com.braderen.mutagenesis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braderen.mutagenesis.gui.MutagenesisFrame;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

import ncbi.NcbiServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BlastTest
{
    /** The BLAST Status column of the sequence list. */
    private static final int BLAST_STATUS_COLUMN = 6;
    /**
     * Set only by the test that needs it and null otherwise, which is why stopServers checks
     * before stopping either server.
     */
    private NcbiServer ncbi;
    private HttpServer fake;

    @AfterEach
    void stopServers()
    {
        if (ncbi != null)
            ncbi.stop();
        if (fake != null)
            fake.stop(0);
        // The proxy properties are JVM-wide, so leaving them set would send later tests' requests
        // to a server that is already stopped.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** A project with the record ZX100002 and a typed sequence of random bases starting with A, both selected. */
    static MutagenesisFrame projectWithTwoSequences(String name) throws Exception
    {
        MutagenesisFrame frame = TestSupport.frame();
        ProjectsTest.newProject(name);
        File record = SequencesTest.RECORDS.resolve("ZX100002.gb").toFile();
        TestSupport.onEdt(() -> SequencesTest.manager().loadFiles(new File[] {record}));
        StringBuilder bases = new StringBuilder("A");
        // The fixed seed 11 makes the 90 random bases, and so the query, the same on every run;
        // with the leading A the sequence has 91 bases.
        Random random = new Random(11);
        for (int i = 0; i < 90; i++)
            bases.append("ACGT".charAt(random.nextInt(4)));
        // The answer is registered before addTextSequence runs, so the New Sequence dialog is
        // filled with the bases and confirmed when it appears.
        TestSupport.answer("New Sequence", TestSupport.fill(new String[] {"bases", bases.toString()}, "OK"));
        TestSupport.onEdt(() -> SequencesTest.manager().addTextSequence());
        // Rows 0 and 1 are the record and the typed sequence, and the search works on the selected
        // rows.
        SequencesTest.select(0, 1);
        return frame;
    }

    @Test
    void blastSearchKeepsTheHitsAndTheStatusOfEachSelectedSequence() throws Exception
    {
        // Port 0 lets the system pick a free port, which getPort reads back for the proxy setting.
        ncbi = new NcbiServer(0, SequencesTest.RECORDS.toFile());
        ncbi.start();
        SequencesTest.useProxy(ncbi.getPort());
        MutagenesisFrame frame = projectWithTwoSequences("Blast");

        TestSupport.onEdt(() -> SequencesTest.manager().blastSearch());
        // Row 0, the record, finds itself as its one hit, while row 1, the random sequence, finds
        // nothing.
        assertEquals("1 hit(s)", SequencesTest.cell(0, BLAST_STATUS_COLUMN));
        assertEquals("No significant similarity found.", SequencesTest.cell(1, BLAST_STATUS_COLUMN));
        javax.swing.JTable hits = TestSupport.find(frame.getAlignmentView(), javax.swing.JTable.class, null);
        assertEquals(1, hits.getRowCount());
        assertEquals("ZX100002", hits.getValueAt(0, 0));
        // the E-value and score as the stand-in's blastn wrote them
        assertEquals("5.29515e-171", hits.getValueAt(0, 2));
        assertEquals("583.774", hits.getValueAt(0, 3));
        assertEquals("1 - 323", hits.getValueAt(0, 5));
    }

    @Test
    void blastFailuresReachTheMessageLog() throws Exception
    {
        // The loopback address with port 0 keeps the server local on a free port, and a backlog of
        // 0 means the system default.
        fake = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        fake.createContext("/", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Answers by request body: a Put containing QUERY=A, which the typed sequence's
            // request matches because its bases start with A, gets text without an RID; any other
            // Put gets RID X1, a SearchInfo poll gets READY, and every other request gets an HTML
            // page that is not a result.
            String answer = request.contains("CMD=Put") ? (request.contains("QUERY=A") ? "no search was started" : "RID = X1\n")
                : request.contains("SearchInfo") ? "Status=READY\n" : "<html>not a result</html>";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(body);
            }
        });
        fake.start();
        SequencesTest.useProxy(fake.getAddress().getPort());
        projectWithTwoSequences("BlastFails");

        List<String> dialogs = TestSupport.dialogsDuring(() -> SequencesTest.manager().blastSearch());
        String log = dialogs.toString();
        // The record gets as far as the result page and fails there, while Seq2 never has a search
        // started; only the record's status is checked for Failed.
        assertTrue(log.contains("ZX100002- This is not a valid BLAST result page"), log);
        assertTrue(log.contains("Seq2- BLAST search failed, check BLAST input parameters."), log);
        assertEquals("Failed", SequencesTest.cell(0, BLAST_STATUS_COLUMN));
    }
}
