/*
 * Reads an application settings XML file into a map of strings. parse builds a SAX parser with
 * external general and parameter entities switched off and streams the file through the inner
 * handler. The handler clears its text buffer at every start tag. At each end tag whose qualified
 * name is in a fixed set, it stores the collected text under a fixed settings key in the static
 * map, which parse then returns. Tags outside the set are ignored, a tag seen twice keeps its last
 * text, and an absent tag leaves no key.
 */
package com.braderen.product_mp.utility;

import java.io.File;
import java.util.HashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

public class AppInfoReader {
  /**
   * Static, so it is shared by every reader and handler; each constructor call replaces it with a
   * new empty map, and handlers write into whichever map it holds at that moment.
   */
  public static HashMap settings;
  private File configFile;

  public AppInfoReader(File file) {
    configFile = file;
    settings = new HashMap();
  }

  /**
   * Returns the same static map the handler filled, not a copy; a parse error propagates and
   * leaves whatever entries were stored before it. The lock is on this reader instance only.
   */
  public synchronized HashMap parse() throws Exception {
    SAXParserFactory factory = SAXParserFactory.newInstance();
    // external entities are not resolved
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    SAXParser parser = factory.newSAXParser();

    // A fresh handler per call, so its text buffer starts empty.
    AppInfoHandler handler = createHandler();

    parser.parse(configFile, handler);

    return settings;
  }

  public AppInfoHandler createHandler() {
    return new AppInfoHandler();
  }

  class AppInfoHandler extends DefaultHandler {

    /**
     * Holds the character data received since the most recent start tag of any element.
     */
    StringBuffer textBuffer = new StringBuffer();
    boolean active = false;
    private Attributes attributes;

    public void endDocument() {
    }

    public void startDocument() throws SAXException {
    }

    public void startElement(String namespaceURI, String lName,
        String qName, Attributes attrs) {
      // Copied because SAX only guarantees the passed Attributes object during this callback.
      this.attributes = new AttributesImpl(attrs);
      // Each element collects its own text.
      textBuffer.setLength(0);
    }

    public void endElement(String namespaceURI,
        String sName, // simple name
        String qName // qualified name
        ) {
      // The text is stored untrimmed, so surrounding whitespace in the file is kept; for example
      // <APPNAME>Demo</APPNAME> puts "Demo" under appName.
      String value = "";
      value = textBuffer.toString();
      // Element names are compared case-sensitively, and since all names differ, at most one
      // branch stores a value per end tag.
      if (qName.equals("APPNAME")) {
        settings.put("appName", value);
      }
      if (qName.equals("APPTITLE")) {
        settings.put("appTitle", value);
      }
      if (qName.equals("APPVERSION")) {
        settings.put("appVer", value);
      }
      if (qName.equals("BATCHNO")) {
        settings.put("batchNo", value);
      }
      if (qName.equals("SPLASH_FILE_NAME")) {
        settings.put("SplScrFileName", value);
      }
      if (qName.equals("PHONE")) {
        settings.put("phone", value);
      }
      if (qName.equals("SALES_EMAIL")) {
        settings.put("salesemail", value);
      }
      if (qName.equals("HOME_PAGE")) {
        settings.put("homepage", value);
      }
      if (qName.equals("SUPPORT_EMAIL")) {
        settings.put("supportemail", value);
      }
      if (qName.equals("ADDRESS1")) {
        settings.put("address1", value);
      }
      if (qName.equals("FAX")) {
        settings.put("fax", value);
      }
      if (qName.equals("WIN_ICON")) {
        settings.put("winIcon", value);
      }
      if (qName.equals("ADDRESS2")) {
        settings.put("address2", value);
      }

      if (qName.equals("MAC_ICON")) {
        settings.put("macIcon", value);
      }
      if (qName.equals("COPYRIGHT_YEAR")) {
        settings.put("copyrightyear", value);
      }
      if (qName.equals("NAME")) {
        settings.put("name", value);
      }
      if (qName.equals("SERVER_PATH")) {
        settings.put("serverpath", value);
      }
      if (qName.equals("DEFAULT_PROJ_DIR")) {
        settings.put("prjDefDir", value);
      }
      if (qName.equals("PROJECT_EXT")) {
        settings.put("prjExt", value);
      }

      if (qName.equals("DEMO_APPTITLE")) {
          settings.put("demoTitle", value);
        }
      if (qName.equals("EVALUATE_APPTITLE")) {
          settings.put("evalTitle", value);
        }
      if (qName.equals("ACTIVATED_APPTITLE")) {
          settings.put("activatedTitle", value);
        }

    }

    /**
     * Text split over several calls is appended to the element's buffer.
     */
    public void characters(char[] charArray, int start, int length) {
      for (int i = start; i < start + length; i++) {
        textBuffer.append(charArray[i]);
      }
    }

  }
}
