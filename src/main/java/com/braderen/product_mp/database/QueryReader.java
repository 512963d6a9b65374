package com.braderen.product_mp.database;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

/**
 * Reads the query file: sections headed [NAME], each line KEY=SQL; lines starting with # are
 * comments.
 */
public class QueryReader
{
  private final Map sections = new HashMap();

  public QueryReader(String resource)
  {
    // An absolute classpath resource path.
    Scanner reader = new Scanner(QueryReader.class.getResourceAsStream(resource), "UTF-8");
    try
    {
      Map section = null;
      while (reader.hasNextLine())
      {
        // Lines before the first header are ignored. The key ends at the first "=", so the SQL may
        // contain "=".
        String line = reader.nextLine().trim();
        // A repeated section name replaces the earlier section.
        if (line.startsWith("[") && line.endsWith("]"))
        {
          section = new HashMap();
          sections.put(line.substring(1, line.length() - 1), section);
        }
        else if (section != null && line.indexOf('=') > 0 && !line.startsWith("#"))
          section.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
      }
    }
    finally
    {
      reader.close();
    }
  }

  /**
   * Throws IllegalArgumentException for a section or key the file does not hold.
   */
  public String getQuery(String section, String key)
  {
    Map queries = (Map)sections.get(section);
    if (queries == null || !queries.containsKey(key))
      throw new IllegalArgumentException("No query " + section + "." + key);
    return (String)queries.get(key);
  }

  /**
   * Replaces each #TOKEN# key of the map by its value, as raw text.
   */
  public String replaceTokens(String query, HashMap tokens)
  {
    for (Iterator it = tokens.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry token = (Map.Entry)it.next();
      // Each key is replaced wherever it occurs. The map order decides the result when one value
      // contains another token.
      query = query.replace((String)token.getKey(), String.valueOf(token.getValue()));
    }
    return query;
  }
}
