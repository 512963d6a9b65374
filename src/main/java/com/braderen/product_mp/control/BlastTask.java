/*
 * Runs one blastn search over HTTP for a single project sequence and turns the XML reply into
 * homology hits. process posts the bases to get a request id, then polls the search status,
 * sleeping two seconds before each request, until it leaves WAITING. A READY search is then
 * fetched and handed to readHits, which fills hits and the status text. Each failure path goes
 * through fail, which sets key, message and the status "Failed". onComplete must run after
 * process; it stores the status and hits only once process has reached an outcome.
 */
package com.braderen.product_mp.control;

import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.data.CHomologySeq;
import com.braderen.product_mp.data.HomologyRegion;
import com.braderen.product_mp.data.QueryBundle;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * BLASTs one sequence of the project through the BLAST URL API: the sequence is put (CMD=Put), the
 * search is asked after (CMD=Get) until it is ready, and the XML result is read into one
 * CHomologySeq per hit. The loader hands this task no reader; it makes its own requests.
 */
public class BlastTask extends DownloadTask
{
    /** Time between two status requests. */
    private static final long POLL_MILLIS = 2000;
    /**
     * The Put reply carries the request id as "RID = value"; group 1 takes the non-blank run after
     * it.
     */
    private static final Pattern RID = Pattern.compile("RID = (\\S+)");
    private static final Pattern STATUS = Pattern.compile("Status=(\\w+)");

    private final int seqNo;
    private final String accession;
    private final String bases;
    /**
     * Null until readHits succeeds, and again after release or a failed parse.
     */
    private List hits;
    /**
     * Stays null until process reaches an outcome; onComplete writes nothing while it is null.
     */
    private String blastStatus;

    public BlastTask(int seqNo, String accession, String bases)
    {
        super(QueryBundle.getValue("BLAST_QUERY_ADDRESS"), "PROGRAM=blastn&DATABASE=nt", "XML",
            accession + "-" + "FILE_DL_NOT_START", "FILE_DL_NOT_START");
        this.seqNo = seqNo;
        this.accession = accession;
        this.bases = bases;
    }

    public Object getResult()
    {
        return hits;
    }

    public void release()
    {
        hits = null;
    }

    public String getCacheKey()
    {
        return serverAddress + "?" + queryParam;
    }

    public String toString()
    {
        return accession;
    }

    /**
     * Runs the search; the outcome is left in the key and message.
     */
    public void process(BufferedReader unused)
    {
        try
        {
            // The Put request sends the fixed program and database parameters with the bases
            // encoded as a form value; a reply without an RID fails the task.
            Matcher rid = RID.matcher(request("CMD=Put&" + queryParam + "&QUERY=" + URLEncoder.encode(bases, "UTF-8")));
            if (!rid.find())
            {
                fail("BLAST_SEARCH_UNSUCCESS", "BLAST_RID_NOT_FOUND");
                return;
            }
            String status = "WAITING";
            // The first status check comes two seconds after the Put; any other status word, or an
            // interrupt flag already set, ends the loop.
            while (status.equals("WAITING") && !Thread.currentThread().isInterrupted())
            {
                Thread.sleep(POLL_MILLIS);
                Matcher info = STATUS.matcher(request("CMD=Get&FORMAT_OBJECT=SearchInfo&RID=" + rid.group(1)));
                // A reply without a Status line gives UNKNOWN, which ends polling and fails the
                // search below.
                status = info.find() ? info.group(1) : "UNKNOWN";
            }
            if (!status.equals("READY"))
            {
                fail("BLAST_SEARCH_UNSUCCESS", "BLAST_SEARCH_UNSUCCESS");
                return;
            }
            readHits(request("CMD=Get&FORMAT_TYPE=" + format + "&RID=" + rid.group(1)));
        }
        catch (UnknownHostException ex)
        {
            // UnknownHostException is an IOException, so this handler must stay before the general
            // one; it runs when the BLAST host name cannot be resolved.
            fail("USER_OFFLINE", "USER_OFFLINE");
        }
        catch (IOException ex)
        {
            fail("IO_EXCEPTION", "IO_EXCEPTION");
        }
        catch (InterruptedException ex)
        {
            // The flag is restored for the caller; blastStatus stays null, so onComplete stores
            // nothing for this run.
            Thread.currentThread().interrupt();
        }
    }

    private void fail(String theKey, String messageKey)
    {
        key = theKey;
        message = accession + "- " + QueryBundle.getValue(messageKey);
        blastStatus = "Failed";
    }

    /**
     * Posts the parameters to the BLAST address and returns the answer.
     */
    private String request(String parameters) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection)new URL(serverAddress).openConnection();
        // Enabling output makes HttpURLConnection send a POST, with the parameters as its body.
        connection.setDoOutput(true);
        connection.setConnectTimeout((int)TIMEOUT_MS);
        connection.setReadTimeout((int)TIMEOUT_MS);
        OutputStream out = connection.getOutputStream();
        try
        {
            out.write(parameters.getBytes(StandardCharsets.UTF_8));
        }
        finally
        {
            out.close();
        }
        // An HTTP error status makes getInputStream throw an IOException, which process reports as
        // IO_EXCEPTION.
        InputStream in = connection.getInputStream();
        try
        {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        finally
        {
            in.close();
        }
    }

    /**
     * One CHomologySeq per hit, from its first HSP: accession, definition, E-value, bit score,
     * identities and the query positions it covers.
     */
    private void readHits(String xml)
    {
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // External DTDs and entities are not loaded; a parser lacking these features throws
            // here, and the catch reports an unsupported format.
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(null);
            Document document = builder.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
            // Well-formed XML without a BlastOutput element is refused; the IOException lands in
            // the catch below.
            if (document.getElementsByTagName("BlastOutput").getLength() == 0)
                throw new IOException("not BLAST XML");
            NodeList hitNodes = document.getElementsByTagName("Hit");
            hits = new ArrayList();
            for (int i = 0; i < hitNodes.getLength(); i++)
            {
                Element hit = (Element)hitNodes.item(i);
                // Only the first HSP of each hit is read; a hit without one makes text throw,
                // which rejects the whole result.
                Element hsp = (Element)hit.getElementsByTagName("Hsp").item(0);
                List regions = new ArrayList();
                regions.add(new HomologyRegion(Integer.parseInt(text(hsp, "Hsp_query-from")), Integer.parseInt(text(hsp, "Hsp_query-to"))));
                CHomologySeq homology = new CHomologySeq(text(hit, "Hit_accession"), text(hit, "Hit_def"), text(hsp, "Hsp_evalue"),
                    regions, text(hsp, "Hsp_bit-score"));
                // Percent identity to one decimal: 97 identities over an alignment of 120 gives
                // 1000 x 97 / 120 = 808.33, rounded to 808, then 80.8.
                homology.setIdentities(Math.round(1000f * Integer.parseInt(text(hsp, "Hsp_identity"))
                    / Integer.parseInt(text(hsp, "Hsp_align-len"))) / 10f);
                hits.add(homology);
            }
            key = "FILE_DL_SUCCESS";
            message = accession + "- " + "FILE_DL_SUCCESS";
            blastStatus = hits.isEmpty() ? QueryBundle.getValue("NO_SIG_SIM_FOUND") : hits.size() + " hit(s)";
        }
        catch (Exception ex)
        {
            // A partly filled list is dropped, so onComplete passes an empty one instead.
            hits = null;
            fail("NOT_SUPPORTED_FORMAT", "NOT_SUPPORTED_FORMAT");
        }
    }

    private static String text(Element parent, String tag)
    {
        // Takes the first element of that tag anywhere below the parent; a missing tag makes
        // item(0) null and throws NullPointerException.
        return parent.getElementsByTagName(tag).item(0).getTextContent().trim();
    }

    /**
     * Keeps the hits with the sequence and sets its BLAST status, also when the search failed.
     */
    public void onComplete()
    {
        if (blastStatus == null)
            return;
        try
        {
            PApplication.itsSeqModule.saveHomologies(seqNo, blastStatus, hits == null ? new ArrayList() : hits);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
