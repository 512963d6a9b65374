// Stand-in for NCBI's web services (Entrez efetch, dbSNP retrieval, BLAST), for runs and tests on a
// machine without them. It listens on 127.0.0.1 as an HTTP proxy: the program keeps its NCBI addresses
// and reaches this server through the JVM's proxy setting (http.proxyHost / http.proxyPort).
// Start: java -cp target/classes ncbi.NcbiServer PORT RECORDS_FOLDER
package ncbi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class NcbiServer
{
    private final HttpServer server;
    private final File records;

    public NcbiServer(int port, File records) throws IOException
    {
        this.records = records;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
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

    private void handle(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod()))
            query.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String answer;
        if (path.endsWith("/efetch.fcgi"))
            answer = record(query.get("id"));
        else if (path.endsWith("/snp_retrieve.cgi"))
            answer = record(query.get("subsnp_id"));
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

    static Map<String, String> parse(String text)
    {
        Map<String, String> values = new HashMap<>();
        if (text == null)
            return values;
        for (String pair : text.split("&"))
        {
            int equals = pair.indexOf('=');
            if (equals > 0)
                values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException
    {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }
    }
}
