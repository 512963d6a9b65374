/*
 * Supplies the English label, tooltip, status-bar and report-column strings for printing, print
 * preview and exported primer results as a ListResourceBundle. The class loads a bundle under its
 * own name once, during class initialisation. It serves lookups through the static getRBInstance
 * and getValue methods. getContents hands the key/value table to the ListResourceBundle machinery
 * that backs those lookups.
 */
package com.braderen.product_mp.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extends ListResourceBundle so the strings live in Java code rather than a properties file, and
 * this class is itself the target that the static bundle field loads.
 */
public class PrintBundle extends ListResourceBundle
{
  /**
   * Built once when the class is initialised, using the default locale. ResourceBundle.getBundle
   * finds this class by its fully qualified name and instantiates it, or a locale-specific variant
   * of the same base name if one exists. It caches the result, so both static accessors share this
   * one bundle.
   */
  private static ResourceBundle itsResourceBundle = ResourceBundle
      .getBundle("com.braderen.product_mp.data.PrintBundle");

  /**
   * Key/value rows returned by getContents, each a String key and a String value.
   * ListResourceBundle reads this table when a key is first looked up, not when the bundle is
   * created, which is why the array can be initialised after the bundle field above. Several keys
   * map to the same text, for example PRINT and PRINT_TOOLTIP, so editing one entry leaves the
   * other unchanged.
   */
  static final Object[][] itsGenralContents = {
      {"JAXB_ERR_MSG","Please check that the file which you are trying to open is in xml format "},
      {"PAGE_SETUP", "Page Setup..."},
      {"PRINT_PREVIEW", "Print Preview..."},
      {"PRINT_PREFERENCES", "Print Preferences..."},
      {"PRINT_PREVIEW_TITLE", "Generating Print Preview..."},
      {"PRINT_TITLE","Preparing Report Contents..."},
      {"TOOLTIP_PRINT","Print"},
      {"TOOLTIP_PRINT_PREVIEW","Print Preview"},
      {"AVOID_TEMPLATE_SECONDARY_STRUCTURE","Avoid Template Sec Struct"},
      
      {"PRINT_PREVIEW_DLG_TITLE","Print Preview" },
      {"STATUSBAR_PRINT","Prints the results of selected sequence" },
      {"STATUSBAR_PRINT_PREVIEW","Generates the print preview of results of selected sequence" },
     
      {"PRINT", "Print"},
      {"CLOSE", "Close "},
      {"DEFAULT_SIZE", "Default size "},
      {"SAVE", "Save"},
      {"PAGE_SETUP", "Page Setup"},  
      {"ZOOMIN", "Zoom In"},      
      {"ZOOMOUT","Zoom Out"}, 
      {"FIRST_PAGE","First Page"},
      {"LAST_PAGE", "Last Page"},
      {"PREVIOUS_PAGE","Previous Page"} ,
      {"NEXT_PAGE", "Next Page"}, 
      {"HELP","Help"},
      
      {"PRINT_TOOLTIP","Print" },
      {"PAGE_SETUP_TOOLTIP", "Page Setup"},  
      {"ZOOMIN_TOOLTIP", "Zoom In"},      
      {"ZOOMOUT_TOOLTIP","Zoom Out"}, 
      {"FIRST_PAGE_TOOLTIP","First Page"},
      {"LAST_PAGE_TOOLTIP", "Last Page"},
      {"PREVIOUS_PAGE_TOOLTIP","Previous Page"} ,
      {"NEXT_PAGE_TOOLTIP", "Next Page"}, 
      {"SAVE_TOOLTIP", "Save"},
      {"CLOSE_TOOLTIP", "Close"},
      {"HELP_TOOLTIP","Help"},
      {"EXPORT_STATUS","Quality"},
      {"EXPORT_RATING","Rating"},
      {"EXPORT_SENSE_SEQ","Sense Primer"},
      {"EXPORT_BEACON_SEQ","Beacon Seq."},
      {"EXPORT_BEACON_COMP_SEQ","Complementary Seq."},
            
      {"EXPORT_POS","Position"},
      {"EXPORT_LENGTH","Length"},
      {"PROBE_LEN_LABEL","Probe Len."},
      {"EXPORT_PROBE_TM","Probe Tm"},
      {"TARGET_PRB_TM_LBL","Target Probe Tm"},
      {"EXPORT_BEACON_TM","Beacon Tm"},
      {"TARGET_BEACON_TM_LBL","Target Beacon Tm"}, 
      {"EXPORT_RUN_LEN","Run/Repeat Len."},  
      {"RUNREPEAT_LBL","Run/Repeat (dinucleotide) Max Len."},
      {"EXPORT_DIMER_DG_INT","Self Dimer(Internal)"},
      {"INTERNAL_SELF_DIMER_LBL","Self Dimer Max"},     
      {"EXPORT_HP_DG_INT", "Hairpin(Internal)"},
      {"INT_HAIRPIN_LBL", "Hairpin Max"},
      {"EXPORT_CROSS_DIMER_INTR_DG","Cross Dimer(Internal)"},
      {"CROSS_DIMER_LBL","Cross Dimer Max"},
      {"EXPORT_PROBE_SEQ","Probe Seq."},
      {"LENGTH_RANGE_LBL","Len. Range"},
      {"EXPORT_TM","Tm"}, 
      {"EXPORT_GC_PER","GC%"},
      {"EXPORT_HP_BOND_INT","Hairpin Bond(Internal)"},     
      {"EXPORT_DIMER_BOND_INT","Self Dimer Bond(Internal)"},      
      
      {"EXPORT_ANTI_SENSE_SEQ","Anti-sense Primer"}, 
      {"TARGET_TM_LBL", "Target Tm"},
      {"TARGET_TA_RADIOBTN","Target Ta"},    
      {"EXPORT_GC_CLAMP","GC Clamp"},   
      {"MIN_GCCLAMP_LBL","G/C clamp - Target Consecutive G/Cs at 3'  End"},
      {"EXPORT_MAX_3END_DG","3'End"}, 
      {"3END_LBL","3' End Max"}, 
      {"INT_SELF_DIMER_LBL","Self Dimer Max (Internal)"}, 
      {"INTERNAL_HAIRPIN_LBL","Hairpin Max (Internal)"}, 
      {"EXPORT_PAIR_STATUS","Pair Quality"}, 
      {"EXPORT_PAIR_RATING", "Pair Rating"}, 
      {"EXPORT_PROD_LENGTH", "Product Len."},
      {"AMPLICON_LBL", "Amplicon Len."},
      {"EXPORT_PROD_TM", "Product Tm"}, 
      {"EXPORT_PROD_TA","Product TaOpt"}, 
      {"CDIMER_INTERNAL_LBL","Cross Dimer Max(Internal)"}, 
      {"EXPORT_CROSS_DIMER_INTR_BOND","Cross Dimer Bond(Internal)"}, 
      {"EXPORT_AMBI_BASE", "Ambiguous Bases"},
      {"MAX_AMBIGUOUSBASES_LBL","Max Ambiguous Bases in Amplicon"},
      
      {"EXPORT_HP_DG_3END", "Hairpin(3'End)"},
      {"MAX_HAIRPIN_LBL","Hairpin Max(3' End)"}, 
      {"EXPORT_HP_BOND_3END","Hairpin Bond(3'End)"}, 
      {"EXPORT_DIMER_DG_3END","Self Dimer(3'End)"},     
      {"SELF_DIMER_LBL","Self Dimer Max(3' End)"},  
      {"EXPORT_DIMER_BOND_3END","Self Dimer Bond(3'End)"},  
      {"EXPORT_CROSS_DIMER_3END_DG","Cross Dimer(3'End)"}, 
      {"CDIMER_3END_LBL","Cross Dimer Max(3' End)"},   
      {"EXPORT_CROSS_DIMER_3END_BOND","Cross Dimer Bond(3'End)"},   
      
      {"TAQMAN_TARGET_TM_LBL", "TaqMan Target Tm"},
      {"AVOID_CROSS_HOMOLOGY","Avoid Cross Homology"},
      {"MULTIPLEXING", "Multiplexing"},
      {"SEARCH_LOCATION", "Search Loc"},
      {"TYPE_OF_PROBE", "Type of Probe"},
      {"NANOMOLES_LBL", "nM"},
      {"MMOLES_LBL","mM"},
      {"C_DEGREE_LBL","\u00baC"},
      {"NUCLEICACID_LBL","Nucleic Acid Conc."},
      {"MONOVALENTION_LBL","Monovalent Conc."},
      {"FREEMG_LBL","Free Mg++ Conc."}, 
      {"FREEENERGYTEMP_LBL","Temp. for Free Energy Calc."},
      {"BEACON_FREEENERGYTEMP_LBL","Temp. for Beacon Free Energy Calc."}, 
      {"SELECT_CORRESPONDING_PARAM","Select Corresponding Parameters"},
      {"SELECT_ALL_PARAM","Select All Parameters"}, 
      {"NONE","None"},
      {"INCLUDE_BLAST_PARAM","Include BLAST Parameters"},    
      {"REPORT_PREFERENCES","Report Preferences"}, 
      {"NAEQUI_LBL", "Total Na[+] Equivalent"},     
  };

  /**
   * Returns the shared bundle created at class initialisation instead of loading a new one, so
   * callers can enumerate keys or look up values themselves.
   */
  public static ResourceBundle getRBInstance()
  {
    return itsResourceBundle;
  }

  /**
   * Looks up one string in the shared bundle. ResourceBundle.getString throws
   * MissingResourceException for a key absent from the table and NullPointerException for a null
   * key, so callers must pass one of the keys listed above.
   */
  public static String getValue(String theKey)
  {
    return itsResourceBundle.getString(theKey);
  }

  /**
   * Called by ListResourceBundle rather than by application code; it returns the static table
   * itself, so every instance of this class serves the same contents.
   */
  public Object[][] getContents()
  {
    return itsGenralContents;
  }

}
