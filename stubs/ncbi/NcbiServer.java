// Stand-in for NCBI's web services (Entrez efetch, dbSNP retrieval, BLAST), for runs and tests on a
// machine without them. It listens on 127.0.0.1 as an HTTP proxy: the program keeps its NCBI addresses
// and reaches this server through the JVM's proxy setting (http.proxyHost / http.proxyPort).
// Start: java -cp target/classes ncbi.NcbiServer PORT RECORDS_FOLDER
package ncbi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NcbiServer
{
    private final HttpServer server;
    private final File records;
    private final Map searches = new ConcurrentHashMap();
    private final AtomicInteger nextRid = new AtomicInteger();
    private File blastFolder;

    public NcbiServer(int port, File records) throws IOException
    {
        this.records = records;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException { answer(exchange); }
        });
    }

    public static void main(String[] args) throws Exception
    {
        NcbiServer server = new NcbiServer(Integer.parseInt(args[0]), new File(args[1]));
        server.start();
        System.out.println("NCBI stand-in listening on 127.0.0.1:" + server.getPort());
    }

    public void start()
    {
        server.start();
    }

    public void stop()
    {
        server.stop(0);
    }

    public int getPort()
    {
        return server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        Map query = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod()))
            query.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String answer;
        if (path.endsWith("/efetch.fcgi"))
            answer = record((String)query.get("id"));
        else if (path.endsWith("/snp_retrieve.cgi"))
            answer = record((String)query.get("subsnp_id"));
        else if (path.endsWith("/Blast.cgi"))
            answer = blast(query);
        else
        {
            reply(exchange, 404, "Unknown address " + path);
            return;
        }
        reply(exchange, 200, answer);
    }

    /** The record of the id from the records folder, or NCBI's kind of error text. */
    private String record(String id) throws IOException
    {
        File file = id == null || !id.matches("[A-Za-z0-9_.]+") ? null : new File(records, id + ".gb");
        if (file == null || !file.isFile())
            return "Error: ID list is empty! Possibly it has no correct IDs. (" + id + ")\n";
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * BLAST URL API: CMD=Put starts blastn on the QUERY against the records and returns its RID;
     * CMD=Get returns the search status (FORMAT_OBJECT=SearchInfo) or, when done, the BLAST XML.
     */
    private String blast(Map query) throws IOException
    {
        if ("Put".equals(query.get("CMD")))
        {
            String sequence = ((String)query.getOrDefault("QUERY", "")).replaceAll("[^A-Za-z]", "");
            if (sequence.isEmpty())
                return "<p>Error: no query sequence.</p>\n";
            String rid = "R" + nextRid.incrementAndGet();
            File work = blastFolder();
            File queryFile = new File(work, rid + ".fa");
            Files.write(queryFile.toPath(), (">query\n" + sequence + "\n").getBytes(StandardCharsets.US_ASCII));
            Process process = new ProcessBuilder("blastn", "-task", "blastn", "-query", queryFile.getPath(), "-db",
                new File(work, "records").getPath(), "-outfmt", "5", "-out", new File(work, rid + ".xml").getPath())
                .redirectErrorStream(true).redirectOutput(new File(work, rid + ".log")).start();
            searches.put(rid, process);
            return "<!--QBlastInfoBegin\n    RID = " + rid + "\n    RTOE = 1\nQBlastInfoEnd\n-->\n";
        }
        String rid = (String)query.get("RID");
        Process process = rid == null ? null : (Process)searches.get(rid);
        String status = process == null ? "UNKNOWN" : process.isAlive() ? "WAITING" : process.exitValue() == 0 ? "READY" : "FAILED";
        if ("SearchInfo".equals(query.get("FORMAT_OBJECT")) || !status.equals("READY"))
            return "<!--QBlastInfoBegin\n\tStatus=" + status + "\nQBlastInfoEnd\n-->\n";
        return new String(Files.readAllBytes(new File(blastFolder(), rid + ".xml").toPath()), StandardCharsets.UTF_8);
    }

    /** The BLAST database of the records, made once with makeblastdb. */
    private synchronized File blastFolder() throws IOException
    {
        if (blastFolder != null)
            return blastFolder;
        File work = Files.createTempDirectory("ncbi-blast").toFile();
        StringBuilder fasta = new StringBuilder();
        File[] files = records.listFiles(new FilenameFilter() {
            public boolean accept(File folder, String name) { return name.endsWith(".gb"); }
        });
        Arrays.sort(files);
        for (int i = 0; i < files.length; i++)
        {
            String text = new String(Files.readAllBytes(files[i].toPath()), StandardCharsets.UTF_8);
            Matcher accession = Pattern.compile("(?m)^ACCESSION\\s+(\\S+)").matcher(text);
            Matcher definition = Pattern.compile("(?m)^DEFINITION\\s+(.*)$").matcher(text);
            if (!accession.find() || !definition.find() || text.indexOf("\nORIGIN") < 0)
                continue;
            String bases = text.substring(text.indexOf("\nORIGIN") + 7, text.lastIndexOf("//")).replaceAll("[^A-Za-z]", "");
            fasta.append('>').append(accession.group(1)).append(' ').append(definition.group(1)).append('\n').append(bases).append('\n');
        }
        File all = new File(work, "records.fa");
        Files.write(all.toPath(), fasta.toString().getBytes(StandardCharsets.US_ASCII));
        try
        {
            Process makeDb = new ProcessBuilder("makeblastdb", "-in", all.getPath(), "-dbtype", "nucl", "-parse_seqids", "-out",
                new File(work, "records").getPath()).redirectErrorStream(true).redirectOutput(new File(work, "makeblastdb.log")).start();
            if (makeDb.waitFor() != 0)
                throw new IOException("makeblastdb failed, see " + work);
        }
        catch (InterruptedException ex)
        {
            throw new IOException(ex);
        }
        blastFolder = work;
        return work;
    }

    static Map parse(String text)
    {
        Map values = new HashMap();
        if (text == null)
            return values;
        String[] pairs = text.split("&");
        for (int i = 0; i < pairs.length; i++)
        {
            int equals = pairs[i].indexOf('=');
            if (equals > 0)
                values.put(URLDecoder.decode(pairs[i].substring(0, equals), StandardCharsets.UTF_8),
                    URLDecoder.decode(pairs[i].substring(equals + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException
    {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        try
        {
            out.write(body);
        }
        finally
        {
            out.close();
        }
    }
}
