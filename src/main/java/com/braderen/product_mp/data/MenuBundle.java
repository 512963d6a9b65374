/*
 * Supplies the user-facing text of a desktop sequence-design tool as a Java resource bundle. The
 * text covers menus, dialog titles, buttons, labels, table columns, tooltips and export headers,
 * plus a few settings such as a data folder name and numeric range bounds. Each text is looked up
 * by a string key. The class is both the bundle's contents and its access point. A static field
 * loads the bundle once, through the standard ResourceBundle lookup, when the class is first
 * initialized. Callers then read values with getValue(key) or take the shared bundle from
 * getRBInstance(). The key/value table at the bottom is what getContents hands to
 * ListResourceBundle, which builds its key lookup from it.
 */
package com.braderen.product_mp.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * A ListResourceBundle whose contents are one fixed array of two-element rows, each a String key
 * followed by its String value. Because the base name passed to getBundle below is this class's
 * own fully qualified name, the standard lookup resolves to this class for the base locale. Any
 * instance returned serves the same table. The static helpers let callers skip calling
 * ResourceBundle.getBundle themselves.
 */
public class MenuBundle
        extends ListResourceBundle {
    /**
     * Loaded once, during this class's static initialization, using the JVM default locale at that
     * moment; a later change of the default locale does not reload it. getBundle resolves the base
     * name to this same class, which the current thread is already initializing. So it does not
     * run this initializer again; it constructs an instance through the public no-argument
     * constructor. The bundle object is shared by every caller of getRBInstance and getValue. If
     * the bundle lookup failed here, the MissingResourceException would surface as an error
     * initializing the class, not from a later call.
     */
    private static ResourceBundle itsResourceBundle = ResourceBundle.
            getBundle("com.braderen.product_mp.data.MenuBundle");

    /**
     * ResourceBundle.getBundle creates ListResourceBundle subclasses reflectively and needs a
     * public no-argument constructor. Removing this constructor, or narrowing its access, would
     * make the lookup in the static field fail. The instance holds no state of its own; all of its
     * text comes from the static array through getContents.
     */
    public MenuBundle() {
    }

    /**
     * Gives callers the same bundle object on every call, for code that wants the ResourceBundle
     * API itself, such as getKeys, containsKey or getObject. It is not a fresh lookup. Keys and
     * values are exactly those served by getValue, because both use the one static field.
     */
    public static ResourceBundle getRBInstance() {
        return itsResourceBundle;
    }

    /**
     * Looks up the text for a key in the shared bundle and returns it unchanged, with no trimming
     * or formatting. For example, getValue("DIALOG_BUTTON_OK") gives "OK". getValue("MIN_RANGE")
     * gives the String "10", which a caller must parse itself to use as a number. Keys are
     * case-sensitive and must match exactly, including the space in "ESTIMATED TIME" and the mixed
     * case of "Launch_SV".
     */
    public static String getValue(String key) {
        // ResourceBundle.getString throws MissingResourceException when the key is absent and
        // NullPointerException for a null key, and this method lets both propagate to the caller.
        // It would throw ClassCastException for a non-String value, but every value in the table
        // below is a String.
        return itsResourceBundle.getString(key);
    }

    /**
     * Required by ListResourceBundle, which calls this to build its key lookup for the instance.
     * Every row must be a two-element array with a non-null String key, or that step fails.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every instance shares one table.
        // The array is declared final, but its rows stay mutable; changing a row in place would
        // change what a bundle built from it later reports.
        return itsGenralContents;
    }

    public static void main(String[] args) {
    }

    /**
     * Each row is {key, value}, and ListResourceBundle puts the rows into its lookup map in array
     * order. When a key appears more than once, the later row's value replaces the earlier one.
     * For example, "ACCESSIONNUMBER_LABEL" is listed first as "Accession Number:" and later as
     * "Accession Number/Name:", so the lookup returns "Accession Number/Name:". Likewise
     * "SEQ_WITH_NO" ends as "Sequences with no", its last occurrence. Repeats with identical
     * values, such as "BP_LBL", "C_DEGREE_LBL" and "HELP_CONTENTS_ITEM", have no visible effect.
     * Adding a row anywhere before an existing key's last occurrence does not change that key's
     * result.
     */
    static final Object[][] itsGenralContents = {
            {
            "DATA_FILES_FOLDER", "Data"}
            , {
            "ADV_BLAST_PARAM", "AdvBlast.dat"}

            , {
            "MIN_RANGE", "10"}
            , {
            "MAX_RANGE", "99"}

            , {
            "DIALOG_BLAST_TITLE_SEQUENCE", "BLAST Search Sequence"}
            , {
            "DIALOG_BLAST_TITLE_OTHERS", "BLAST Search"}
            , {
            "CHOMOLOGY_DLG_TITLE", "Cross Homology"}
            , {
            "CHYBRIDIZATION_DLG_TITLE", "Cross Hybridization "}
            , {
            "LEFT_UPDATE", "Update"}
            , {
            "RIGHT_UPDATE", " Update"}
            , {
            "MANUAL_PRIMER_DLG_TITLE", "Evaluate Primers"}
            , {
            "FOLDING_TEMPERATURE", "Folding Temperature :"}
            , {
            "DROSOPHILLA_BLAST", "Drosophila Genome BLAST"}
            , {
            "HUMAN_GENOME_BLAST", "Human Genome BLAST"}
            , {
            "ADV_SEARCH_TITLE", "Advanced Search Parameters"}
            , {
            "DIALOG_BUTTON_SEARCH", "Search"}
            , {
            "DIALOG_BUTTON_CANCEL", "Cancel"}
            , {
            "DIALOG_BUTTON_DEFAULT", "Default"}
            , {
            "ADVANCE_BTN", "Advanced..."}
            , {
            "BLASTSRCH_B_TITLE", "Search type"}
            , {
            "PROGRAM_LBL", "Program:"}
            , {
            "DATABASE_LABEL", "Database:"}
            , {
            "DATABASE_OPTION_BORDER_TITLE", "Search options"}
            , {
            "CROSS_HYBRID_BORDER_TITLE", "Cross hybridization option"}
            , {
            "DIALOG_BUTTON_OK", "OK"}
            , {
            "REPLACE_BTN", "Replace"}
            , {
            "DIALOG_BUTTON_HELP", "Help"}
            , {
            "CLEARALL_BTN", "Clear All"}
            , {
            "UPDATE_BTN", "Update"}
            , {
            "SELECTFILE_BTN", "Browse..."}
            , {
            "ALLPRIMERS_BTN", "Alternate Primers..."}
            , {
            "INVALID_NUMBER", "Invalid Number"}
            , {
            "ALT_BEACON_BTN", "Alternate Beacons..."}
            , {
            "ALT_TAQMAN_BTN", "Alternate TaqMan\u00AE..."}
            , {
            "VIEW_SEC_STRUCT_BTN", "All Structures"}
            , {
            "BLAST_DETAIL_BUTTON", "BLAST Details"}
            , {
            "NEW_PRJ_FILE_CH_LBL", "Create"}
            , {
            "VIEW_ALL_BTN", "All"}
            , {
            "EXPORT_DLG_BTN", "Export"}
            , {
            "FILTER_CHKBOX", "Low Complexity"}
            , {
            "HUMANREPEATS_CHKBOX", "Human Repeats"}
            , {
            "NCBI_GI_CHKBOX", "NCBI-GI"}
            , {
            "EXPECT_LBL", "Expect:"}
            , {
            "ADV_OPTIONS_TITLE", "Advanced Options:"}
            , {
            "REFERENCE_COLUMN", "Reference"}
            , {
            "DESCRIPTION_COLUMN", "Description"}
            , {
            "EVALUE_COLUMN", "E-Value"}
            , {
            "THRESHOLD_COLUMN", "Threshold-Value"}
            , {
            "FROM_TO_COLUMN", "From - To"}
            , {
            "PROBE", "Probe"}
            , {
            "MIN_OVERLAPPING_DIST", "Minimum Distance Between Probes:"}
            , {
            "EDIT_SELECTALL", "Select All"}
            , {
            "EDIT_DELETE", "Delete Sequence"}
            , {
            "ACCESSIONNUMBER_LABEL", "Accession Number:"}
            , {
            "SENSE_PRIMER_LBL", "Forward Primer:"}
            , {
            "ANTISENSE_PRIMER_LBL", "Reverse Primer:"}
            , {
            "5END_LBL", "5'"}
            , {
            "3END_LABEL", "3'"}
            , {
            "CROSS_HOMOLOGY_BTN", "Cross Homology"}
            , {
            "POPUP_PROBE_COPY", "Copy Probe"}

            , {
            "USE_SYBR_PRIMERS", "Use Primers designed in SYBR Green Mode         "}
            , {
            "C_DEGREE_LBL", "\u00BAC"}
            , {
            "BP_LBL", "bp"}
            , {
            "KCAL_LBL", "-kcal/mol"}
            , {
            "KCAL_LBL1", "kcal/mol"}
            , {
            "MAX_AMBIGUOUSBASES_LBL", "Maximum Ambiguous Bases in Amplicon:"}
            , {
            "MAX_PRIMERMISMATCH_LBL", "Maximum Primer Pair Tm Mismatch:"}
            , {
            "CDIMER_3END_LBL", "Cross Dimer Maximum \u0394G (3' End):"}
            , {
            "CDIMER_INTERNAL_LBL", "Cross Dimer Maximum \u0394G (Internal):"}
            , {
            "MAX_HAIRPIN_LBL", "Hairpin Maximum  \u0394G (3' End):"}
            , {
            "INTERNAL_HAIRPIN_LBL", "Hairpin Maximum  \u0394G (Internal):"}
            , {
            "3END_LBL", "3' End Maximum  \u0394G:"}
            , {
            "SELF_DIMER_LBL", "Self Dimer Maximum  \u0394G (3' End):"}
            , {
            "INT_SELF_DIMER_LBL", "Self Dimer Maximum  \u0394G (Internal):"}
            , {
            "RUNREPEAT_LBL", "Run/Repeat (dinucleotide) Maximum Length:"}
            , {
            "MIN_GCCLAMP_LBL", "G/C clamp - Target Consecutive G/Cs at 3'  End:"}
            , {
            "VIEW_SEC_STRUCT_BTN", "All Structures"}

            , {
            "STATUS_LBL", "Status:"}
            , {
            "POPUP_COPY_SENSE_PRIMER", "Copy Forward Primer"}
            , {
            "POPUP_COPY_ANTISENSE_PRIMER", "Copy Reverse Primer"}
            , {
            "SENSE", "Forward"}
            , {
            "ANTISENSE", "Reverse"}
            , {
            "PRODUCT", "Product"}
            , {
            "RATING", "Rating"}
            , {
            "BASES", "Sequence"}
            , {
            "POSITION", "Position"}
            , {
            "RELATIVE", "Relative Position"}
            , {
            "LENGTH", "Length"}
            , {
            "TM", "Tm"}
            , {
            "GCPERCENTAGE", "GC %"}
            , {
            "HAIRPINDG", "Hairpin \u0394G"}
            , {
            "DIMERDG", "Self Dimer \u0394G"}
            , {
            "RUNLENGTH", "Run Length"}
            , {
            "GCCLAMP", "GC Clamp"}
            , {
            "TAOPT", "TaOpt"}
            , {
            "CROSSDIMERDG", "Cross Dimer \u0394G"}

            , {
            "SEQ_DEF_CHKBOX", "Definition"}
            , {
            "SEQ_LEN_CHKBOX", "Length"}
            , {
            "CDSINFO_CHKBOX", "CDS Range"}
            , {
            "STATUS_CHKBOX", "Quality"}
            , {
            "RATING_CHKBOX", "Rating"}
            , {
            "POS_CHKBOX", "Position"}
            , {
            "LEN_CHKBOX", "Length"}
            , {
            "TM_CHKBOX", "Tm"}
            , {
            "GC_PER_CHKBOX", "GC%"}
            , {
            "GC_CLAMP_CHKBOX", "GC Clamp"}
            , {
            "3END_MAX_CHKBOX", "3' End Maximum \u0394G"}
            , {
            "HAIRPIN_CHKBOX", "Internal Hairpin \u0394G"}
            , {
            "HAIRPIN_BOND_CHKBOX", "Internal Hairpin Bonds"}
            , {
            "SELFDIMER_CHKBOX", "Internal Self Dimer \u0394G"}
            , {
            "MAX_SELFDIMER_CHKBOX", "Internal Self Dimer Bonds"}
            , {
            "3ENDDIMERDG_CHKBOX", "3' Self Dimer \u0394G"}
            , {
            "3ENDDIMERBOND_CHKBOX", "3' Self Dimer Bonds"}
            , {
            "3ENDHPDG_CHKBOX", "3' Hairpin \u0394G"}
            , {
            "3ENDHPBOND_CHKBOX", "3' Hairpin Bonds"}

            , {
            "RUNREPEAT_CHKBOX", "Run/Repeat Length"}
            , {
            "PROD_RATING_CHKBOX", "Rating"}
            , {
            "PROD_LEN_CHKBOX", "Length"}
            , {
            "PRODUCTTM_CHKBOX", "Tm"}
            , {
            "PRODUCT_TA_CHKBOX", "TaOpt"}

            , {
            "PRIMERCROSSDIMESR_DG_CHKBOX", "3' Cross Dimer \u0394G"}
            , {
            "AMBIGUOUSBASES_CHKBOX", "Number of Ambiguous Bases"}
            , {
            "CROSSDIMER_BONDS_CHKBOX", "3' Cross Dimer Bonds"}
            , {
            "HAIRPIN_DG_CHKBOX", "Hairpin \u0394G"}
            , {
            "HAIRPIN_BOND_DG_CHKBOX", "Hairpin Bonds"}
            , {
            "SELFDIMER_DG_CHKBOX", "Self Dimer \u0394G"}
            , {
            "SELFDIMER_BOND_CHKBOX", "Self Dimer Bonds"}
            , {
            "PRIMER_CROSSDIMER_DG_CHKBOX", "Cross Dimer \u0394G"}
            , {
            "CROSSDIMERS_BONDS_CHKBOX", "Cross Dimer Bonds"}
            , {
            "AMPLICON_CHKBOX", "Amplicon Sequence"}
            , {
            "INT_PRIMERCROSSDIMESR_DG_CHKBOX", "Internal Cross Dimer \u0394G"}
            , {
            "INT_CROSSDIMER_BONDS_CHKBOX", "Internal Cross Dimer Bonds"}

            , {
            "PROBE_HAIRPIN_CHKBOX", "Hairpin \u0394G"}
            , {
            "PROBE_HAIRPIN_BOND_CHKBOX", "Hairpin Bonds"}
            , {
            "PROBE_SELFDIMER_CHKBOX", "Self Dimer \u0394G"}
            , {
            "PROBE_MAX_SELFDIMER_CHKBOX", "Self Dimer Bonds"}

            , {
            "PRIMER_BORDER_TITLE", "Primers"}
            , {
            "PRODUCT_BORDER_TITLE", "Product"}
            , {
            "MUX_RESULT_TITLE", "Multiplexing Results"}
            , {
            "ACCESSION_LBL", "Accession Number/Name"}
            , {
            "DEFINITION_LBL", "Definition"}
            , {
            "PRIMER_SEQ_LBL", "Most Stable Cross Dimer"}
            , {
            "MAX_DG_LBL", "Cross Dimer \u0394G"}
            , {
            "TARGET_TM_LBL", "Tm:"}

            , {
            "AVOID_CHOMOLOGY_CHKBOX", "Avoid Cross Homology"}

            , {
            "PERFORM_BLAST_CHKBOX", "BLAST to ensure specificity"}
            , {
            "EXPRESSION_LBL", "Expression Probe Location:"}
            , {
            "SNP_PROBE_LBL", "SNP Probe Location:"}
            , {
            "CENTRE_SNP_RBTN", "SNP at the Center of Probe"}
            , {
            "UPSTREAM_SNP_RBTN", "3' End One Base Upstream of SNP Location"}
            , {
            "PROBELOC_BORDER_TITLE", "Probe Location"}
            , {
            "OUTPUTSENSE_PROBELBL", "Design Sense Probe"}
            , {
            "OUTPUTANTISENSE_PROBELBL", "Design Anti-sense Probe"}
            , {
            "PROBE_BESTDESIGN_OPT", "Design Single Probe"}
            , {
            "PROBE_MULT_DESIGN_OPT", "Design Multiple Probes:"}
            , {
            "PROBE_OUTPUT_BORDER", "Output options"}
            , {
            "MULTIPLEX_TAQMAN", "Multiplex"}
            , {
            "NO_OF_PROBES", "Alternate Probes :"}
            , {
            "MAX_BP_LBL", "Maximum Bases From End:"}
            , {
            "3END_COMBOBOX_ITEM", "at 3' End"}
            , {
            "5END_COMBOBOX_ITEM", "at 5' End"}
            , {
            "ANYWHERE_COMBOBOX_ITEM", "Anywhere"}
            , {
            "3END_BIAS_COMBOBOX_ITEM", "3' End Bias"}
            , {
            "5END_BIAS_COMBOBOX_ITEM", "5' End Bias"}
            , {
            "ANYWHERE_BIAS_COMBOBOX_ITEM", "Anywhere"}
            , {
            "BASES_PER_BLOCK", "Bases Per Block"}
            , {
            "SEQUENCE_STRAND", "Sequence Strands"}
            , {
            "TAQMAN_DESIGN_PARAM", "TaqMan\u00AE design parameters"}
            , {
            "LENGTH_RANGE_LBL", "Length:"}
            , {
            "TO_LBL", "to:"}
            , {
            "TO_LBL1", "to:"}
            , {
            "BP_LBL", "bp"}
            , {
            "C_RANGE_LBL", " +/-"}
            , {
            "C_DEGREE_LBL", "\u00BAC"}
            , {
            "PROBE_LENGTH_LBL", "Probe Length:"}
            , {
            "REGION_IDENTITIES", "Select region with identities <="}
            , {
            "PERCENTAGE_LBL", "%"}

            , {
            "INT_HAIRPIN_LBL", "Hairpin Maximum  \u0394G:"}
            , {
            "INTERNAL_SELF_DIMER_LBL", "Self Dimer Maximum  \u0394G:"}

            , {
            "ALTTAQMAN_BORDER_TITLE", "Alternate TaqMan\u00AE"}
            , {
            "ALTPRIMER_BORDER_TITLE", "Alternate primers"}
            , {
            "OUTPUT_SENSE_TQ", "Design Sense TaqMan\u00AE"}
            , {
            "OUTPUT_ANTISENSE_TQ", "Design Anti-sense TaqMan\u00AE"}
            , {
            "GC_CHK_BOX", "TaqMan\u00AE must not have more G than C bases"}
            , {
            "ADV_PROBE_BORDER", "Advanced TaqMan\u00AE design parameters"}
            , {
            "SEQUENCE", "Sequence"}
            , {
            "DBSNP_DLG_TITLE", "Open Sequence(s) From dbSNP"}
            , {
            "ADDSEQ_DLG_TITLE", "New Sequence"}
            , {
            "DEF_TEXT", "Nucleotide sequence."}
            , {
            "SEQ_DEF_LBL", "Sequence Definition:"}
            , {
            "CUT_TOOLTIP", "Cut"}
            , {
            "COPY_TOOLTIP", "Copy"}
            , {
            "PASTE_TOOLTIP", "Paste"}
            , {
            "UNDO_TOOLTIP", "Undo"}
            , {
            "REDO_TOOLTIP", "Redo"}

            , {
            "SELECT_SNP_BTN", "Select SNP"}
            , {
            "UNSELECT_SNP_BTN", "Unselect SNP"}
            , {
            "SNP_MUTANT_BASE_LBL", "Mutant Base:"}
            , {
            "SNP_POSITION_LBL", "SNP Position:"}
            , {
            "ADDSNP_DLG_TITLE", "Add SNP(s)"}

            , {
            "DIALOG_BUTTON_ADD", "Add SNP"}
            , {
            "SNP_POS_COLUMN", "SNP Position"}
            , {
            "SNP_BASE_COLUMN", "Mutant Base"}

            , {
            "POPUP_COPY_BEACON_SEQ", "Copy Beacon Sequence"}
            , {
            "POPUP_TAQMAN_COPY", "Copy TaqMan\u00AE Sequence"}

            , {
            "BEACON_STRUCTURE_LBL", "Structure:"}
            , {
            "BEACON_TM", "Beacon Tm"}
            , {
            "BEACON_COMP_SEQ", "Complementry Sequence"}
            , {
            "PROBE_TM", "Probe Tm"}
            , {
            "BEACON_CROSS_DIMER", "Cross Dimer - Multiplex \u0394G"}
            , {
            "ADV_BCN_BORDER_TITLE", "Advanced design parameters"}
            , {
            "ALT_BEACON_LBL", "Alternate Beacons Per Sequence:"}
            , {
            "DESIGN_SENSE_BEACONRBTN", "Design Sense Beacon"}
            , {
            "DESIGN_ANTI_BEACONRBTN", "Design Anti-sense Beacon"}
            , {
            "BEACON_BORDER_TITLE", "Design parameters"}
            , {
            "PROBE_LEN_LABEL", "Probe Length:"}
            , {
            "BEACON_STEMSEQ_LBL", "Beacon Stem Sequence:"}
            , {
            "HAIRPIN_DG_LBL", "Hairpin Maximum \u0394G:"}
            , {
            "SELF_DIMER_LBL1", "Self Dimer Maximum \u0394G:"}
            , {
            "RUNSANDREPEAT_LBL", "Run/Repeat (dinucleotide) Maximum Length:"}
            , {
            "CROSS_DIMER_LBL", "Cross Dimer Maximum \u0394G:"}
            , {
            "PLUS_MINUS", "+/-"}
            , {
            "TAOPT_LBL", "TaOpt  +"}
            , {
            "EMAIL_ADD_LBL", "E-mail Address:"}

            , {
            "TARGET_PRB_TM_LBL", "Target Probe Tm:"}
            , {
            "TARGET_BEACON_TM_LBL", "Target Beacon Tm:"}
            , {
            "ALTERNATE_HAIRPIN_LBL", "Alternate Hairpin \u0394G"}
            , {
            "PROBETM_COL_NAME", "Probe Tm"}
            , {
            "BEACON_RUNREPEAT_LEN", "Beacon Run/Repeat Length"}
            , {
            "TARGET_TA_RADIOBTN", "Ta:"}
            , {
            "TARGET_TM_RADIOBTN", "Tm:"}
            , {
            "BEACONTM_LBL", "Beacon Tm  -"}
            , {
            "BEACON_SEQ_LBL", "Beacon Sequence:"}
            , {
            "STEM_LEN_LBL", "Stem Length:"}

            , {
            "OUTPUT_FILE", "Output options"}
            , {
            "SPREADSHEET_PRG", "Spreadsheet Program:"}

            , {
            "VIEW_LOG", "Message Log"}
            , {
            "PRIMER_SEARCH_TOOLTIP", "Primer Search Status"}
            , {
            "PROBE_SEARCH_TOOLTIP", "Probe Search Status"}
            , {
            "BLAST_SEARCH_TOOLTIP", "BLAST Search Sequence Status"}
            , {
            "BEACON_SEARCH_TOOLTIP", "Beacon Search Status"}
            , {
            "TAQMAN_SEARCH_TOOLTIP", "TaqMan\u00AE Search Status"}
            , {
            "SEQ_LEN_TBL_COL", "Length"}
            , {
            "DESIGN_PARAM", "Design parameters"}
            , {
            "PRIMERTM_LBL", "Primer Tm"}
            , {
            "MULTIPLEXING_LBL", "Multiplexing Maximum \u0394G:"}
            , {
            "NO_OF_TAQMANS", "Alternate TaqMan\u00AE Per Sequence:"}

            , {
            "SEQ_RANGE_BORDER_TITLE", "Sequence length range"}
            , {
            "FROM_COL", "From"}
            , {
            "TO_COL", "To"}

            , {
            "OUTPUT_BORDER_TITLE", "Output options"}

            , {
            "PRIMER_TARGET_TM_LBL", "Primer Target Tm:"}
            , {
            "TAQMAN_TARGET_TM_LBL", "TaqMan\u00AE Target Tm:"}
            , {
            "VIEW_SEC_STRUCT_DLG", "All Structures"}
            , {
            "DIMER_TAB", "Self Dimer"}
            , {
            "CROSS_DIMER_TAB", "Cross Dimer"}
            , {
            "REPEATS_TAB", "Repeats"}
            , {
            "RUNS_TAB", "Runs"}
            , {
            "HAIRPIN_TAB", "Hairpin"}

            , {
            "CROSS_DIMER_COLUMN", "Cross Dimer"}
            , {
            "SENSESELF_DIMER_TBLHEADER", "Forward Self Dimer"}
            , {
            "ANTISENSESELF_DIMER_TBLHEADER", "Reverse Self Dimer"}
            , {
            "DG_UNIT", "\u0394G (kcal/mol)"}
            , {
            "NOT_FOUND_LBL", "Not Found."}
            , {
            "THREE_END_DIMER", "(3' Dimer)"}
            , {
            "SENSEHAIRPIN_COLUMN", "Forward Hairpin"}
            , {
            "ANTI_SENSEHAIRPIN_COLUMN", "Reverse Hairpin"}
            , {
            "SENSE_RUN_TABLE_COL", "Forward Runs"}
            , {
            "ANTISENSE_RUN_TABLE_COL", "Reverse Runs"}
            , {
            "SENSE_REPEAT_TABLE_COL", "Forward Repeats"}
            , {
            "ANTISENSE_REPEAT_TABLE_COL", "Reverse Repeats"}
            , {
            "NUMBER_OFBASES_COLUMN", "# of Bases"}
            , {
            "NUMBER_OFPAIRS_COLUMN", "# of Pairs"}
            , {
            "LOCATION_COLUMN", "Location"}
            , {
            "STOP_BTN", "Stop"}

            , {
            "AMPLICON_RADIOBTN", "Specify Amplicon Length Location"}

            , {
            "TILING_AMPLICON_RADIOBTN", "Specify Amplicon Length Location         "}

            , {
            "PRIMERNO_LBL", "Alternate Primer Pairs:"}

            , {
            "PPAIR_BORDER_TITLE", "Primer pair parameters"}

            , {
            "ANYWHERE_RBTN", "Search Location:"}
            , {
            "SEQ_RANGE", "Search Range:"}

            , {
            "PRIMER_PARAM_BORDER_TITLE", "Primer parameters"}

            , {
            "KIT_TYPE_BORDER_TITLE", "Search Type"}

            , {
            "NUCLEICACID_LBL", "Nucleic Acid Concentration:"}
            , {
            "MONOVALENTION_LBL", "Monovalent Ion Concentration:"}
            , {
            "FREEMG_LBL", "Free Mg++ Ion Concentration:"}
            , {
            "NAEQUI_LBL", "Total Na[+] Equivalent:"}
            , {
            "FREEENERGYTEMP_LBL", "Temperature for Free Energy Calculation:"}
            , {
            "BEACON_FREEENERGYTEMP_LBL", "Temperature for Beacon Free Energy Calculation:"}
            , {
            "OR_LBL", "OR"}
            , {
            "NANOMOLES_LBL", "nM"}
            , {
            "MMOLES_LBL", "mM"}

            , {
            "EXP_PROBE_BORDER_TITLE", "TaqMan\u00AE"}
            , {
            "PRIMER__PAIR_BORDER_TITLE", "Primer Pair"}
            , {
            "EXPORT_RESULT_BORDER_TITLE", "Beacon"}

            , {
            "BLAST_RESULT", "Waiting for BLAST results..."}
            , {
            "LOADING_TEMPLATE_RESULT", "Waiting for Template Structure results..."}
            , {
            "MESSAGE_LBL", "Loading..."}
            , {
            "CLOSE_CONFIRM_ONCOMPLETION", "Close Dialog on Completion"}

            , {
            "SEQ_NO", "Sequence Searched:"}
            , {
            "GENOME_SEQ_NO", "Fragments Searched:"}
            , {
            "SUBSEQUENCE_SEQ_NO", "Subsequence Searched:"}
            , {
            "ACCESSIONNUMBER_LABEL", "Accession Number/Name:"}
            , {
            "SEQ_NO", "Sequence Searched:"}
            , {
            "TIME_ESTIMATED", "Estimated Time Remaining:"}

            , {
            "SEQ_WITHNOPRIMER", "Sequences with no primers found:"}
            , {
            "SEQ_WITHNOALPHAPROBE", "Sequences with no alpha probes found:"}
            , {
            "SEQ_WITHNOBEACON", "Sequences with no beacon found:"}
            , {
            "SEQ_WITHNOTAQMAN", "Sequences with no taqMan\u00AE found:"}
            , {
            "UPDATE_PRJ_TITLE", "Updating..."}
            , {
            "HELP_CONTENTS_ITEM", "Contents"}

            , {
            "NEW_MENU", "New"}
            , {
            "OPEN_MENU", "Open"}
            , {
            "FILE_DNA_LOADSEQUENCES_MENU", "DNA Sequence(s)"}
            , {
            "FILE_PROTIEN_LOADSEQUENCES_MENU", "Protien Sequence(s)"}
            , {
            "FILE_LOADSEQUENCE", "Open Sequence(s) From File"}

            , {
            "DBSNP_TOOLTIP", "Open Sequence(s) From dbSNP"}

            , {
            "SEQ_VIEW_TAB", "Sequence Information"}
            , {
            "SEARCH_STATUS_TAB", "Search Status"}

            , {
            "RESEQ_PROBE_SEARCH_STATUS_TAB", "Resequencing Probe Search Status"}
            , {
            "FILE_NEWPROJECT", "New Project..."}
            , {
            "FILE_OPENPROJECT", "Project..."}
            , {
            "ADD_TX_SEQ", "Sequence..."}

            , {
            "FILE_LOADSEQUENCE_GENBANK", "From Entrez..."}
            , {
            "FILE_LOADDNASEQUENCE_GENBANK", "From Entrez..."}
            , {
            "FILE_LOAD_PROT_SEQUENCE_GENBANK", "From Entrez..."}
            , {
            "FILE_LOADSEQUENCE_LOCALDISK", "From File..."}

            , {
            "FILE_LOADSEQUENCE_DBSNP", "From dbSNP..."}

            , {
            "FILE_CLOSEPROJECT", "Close Project"}
            , {
            "FILE_EXIT", "Exit"}

            , {
            "PRIMER_TAB", "Primer Properties"}
            , {
            "BLAST_TAB", "BLAST Information"}
            , {
            "SNP_TAB", "SNP Information"}

            , {
            "CONFIRM_DELETE_TITLE", "Confirm Sequence(s) Delete"}
            , {
            "CONFIRM_DELETE_BASE_TITLE", "Confirm Base Position(s) Delete"}
            , {
            "DEL_SEQ_TITLE", "Deleting..."}
            , {
            "BORDER_TITLE", "Accession/GI numbers"}
            , {
            "FILE_CH_TOOLTIP", "Create New Project"}
            , {
            "NEW_PROJECT_TITLE", "New Project"}
            , {
            "OPEN_PROJECT_TITLE", "Open Project"}
            , {
            "OPEN_FILE_TITLE", "Open File"}
            , {
            "SCORE_COLUMN", "Score (bits)"}
            , {
            "DBSNP_BORDER_TITLE", "Assay IDs"}
            , {
            "DELETE_SNP", "Delete SNP"}
            , {
            "EXPORT_PROBE_RESULT", "Export Probe Results"}
            , {
            "EXPORT_PROBE_TITLE", "Exporting Probe Results..."}
            , {
            "FILE_MENU", "File"}
            , {
            "EDIT_MENU", "Edit"}
            , {
            "VIEW_MENU", "View"}
            , {
            "ANALYZE_MENU", "Analyze"}
            , {
            "TOOL_MENU", "Tools"}
            , {
            "ONLINE_MENU", "Online"}
            , {
            "OPTIONS_MENU", "Options"}
            , {
            "HELP_MENU", "Help"}
            , {
            "HELP_CONTENTS_ITEM", "Contents"}
            , {
            "EDIT_COPY_SENSE_PRIMER", "Forward Primer"}
            , {
            "EDIT_COPY_ANTISENSE_PRIMER", "Reverse Primer"}

            , {
            "ALLSTRUCT_PROBE", "Probe"}
            , {
            "VIEW_SEQUENCE", "Sequence Details"}
            , {
            "VIEW_BLASTRESULT", "BLAST Details"}
            , {
            "SEQ_BLAST_DETAIL", "Complete Sequence"}
            , {
            "PRIMER_BLAST_DETAIL", "Primer Pair"}
            , {
            "AMPLICON_BLAST_DETAIL", "Amplicon"}
            , {
            "PROBE_BLAST_DETAIL", "Probe(s)"}
            , {
            "BLASTSTATUS", "BLAST Status"}

            , {
            "ALT_RESULT_MENU", "Alternate"}
            , {
            "ALL_STRUCT_MENU", "All Structures"}
            , {
            "ALLSTRUCT_PRIMER", "Primer"}
            , {
            "VIEW_BEACON_STRUCT", "Beacon"}
            , {
            "VIEW_TAQMAN_STRUCT", "TaqMan\u00AE"}
            , {
            "ALT_PRIMERS_MENUITEM", "Primers..."}
            , {
            "ALT_BEACON_MENUITEM", "Beacons..."}
            , {
            "ALT_TAQMAN_MENUITEM", "TaqMan\u00AE..."}

            , {
            "VIEW_STATUSBAR", "Status Bar"}
            , {
            "VIEW_TOOLBAR", "Toolbar"}

            , {
            "ADD_SNP_MENUITEM", "Add..."}
            , {
            "DELETE_SNP_MENUITEM", "Delete"}

            , {
            "PRIMER_SEARCH", "Mutagenesis Primer Search..."}
            , {
            "OPTION_MULTIPLEXING_MENUITEM", "Multiplex Primers"}
            , {
            "BLAST_ADVANCEBLAST", "BLAST Search Sequence..."}
            , {
            "OPTION_REACTIONCONDITION_MENUITEM", "Reaction Conditions..."}
            , {
            "ONLINE_BATCHENTREZ", "Entrez Home"}
            , {
            "ONLINE_INTERNETSETTING", "Internet Settings..."}
            , {
            "SNP_MENU", "SNP"}

            , {
            "SEQ_WITHNOPROBE", "Sequence(s) with no probe found:"}
            , {
            "HAIRPIN_TM", "Beacon Tm"}
            , {
            "SELF_DIMERDG", "Self Dimer Maximum \u0394G"}

            , {
            "EXPORT_PRIMER_TITLE", "Exporting Primer Results..."}
            , {
            "FILTER_LBL", "Filter"}
            , {
            "BLASTSRCH_B_TITLE", "Search type"}
            , {
            "ADV_OPTION_BORDER_TITLE", "Advanced options"}
            , {
            "OUTPUT_OPTION_BORDER_TITLE", "Format options"}
            , {
            "EVALTHRSHLD_OPTION_BORDER_TITLE", "Cross homology threshold"}
            , {
            "DATABASE_LABEL", "Database:"}
            , {
            "FILTER_CHKBOX", "Low Complexity"}
            , {
            "HUMANREPEATS_CHKBOX", "Human Repeats"}
            , {
            "NCBI_GI_CHKBOX", "NCBI-GI"}
            , {
            "PROGRAM_LBL", "Program:"}
            , {
            "EXPECT_LBL", "Expect:"}
            , {
            "ALIGNMENT_LBL", "Alignment:"}
            , {
            "DESCRIPTION_LBL", "Description:"}

            , {
            "AMPLICON_LBL", "Amplicon Length:"}
            , {
            "RAT_BLAST", "Rat Genome BLAST"}
            , {
            "MOUSE_BLAST", "Mouse Genome BLAST"}
            , {
            "ARABIDOPSIS_BLAST", "Arabidopsis Genome BLAST"}
            , {
            "FUGU_BLAST", "Fugu Genome BLAST"}
            , {
            "EUKARYOTE_BLAST", "Eukaryotic Genome BLAST"}
            , {
            "MICROBIAL_BLAST", "Microbial Genome BLAST"}
            , {
            "DEFAULT_FILTER_CHKBOX", "Default"}
            , {
            "GENOME_BORDER_TITLE", "Genome"}
            , {
            "ARCHAEL_GENOME", "Archaeal Genome:"}
            , {
            "BACTERIAL_GENOME", "Bacterial Genome:"}
            , {
            "GENOME_BTN", "Set Genome..."}
            , {
            "GENOME_DLG_TITLE", "Set Genome"}
            , {
            "EUK_GENOME_BDRTITLE", "Eukaryotic genomes"}
            , {
            "MICR_GENOME_BDRTITLE", "Microbial genomes"}
            , {
            "SELECT_GENOME_BTN", "OK"}

            , {
            "DEFAULT_FILTER_CHKBOX", "Default"}
            , {
            "CUTOFF_LBL", "Cutoff Value:"}

            , {
            "CH_BORDER_TITLE", "Description:"}
            , {
            "HR_BORDER_TITLE", "Alignments:"}
            , {
            "L_HUMAN_GENOME_RBTN", "Human"}
            , {
            "L_MICROBE_GENOME_RBTN", "Microbial"}
            , {
            "L_OTHER_GENOME_RBTN", "Other"}
            , {
            "SELECT_FOR_BTN", "Select For>>"}
            , {
            "UNSELECT_BTN", "<<Unselect"}
            , {
            "DATABASE_BORDER", "Database"}
            , {
            "HUMAN_GP_BORDER", "Human genome"}
            , {
            "MICROBE_GP_BORDER", "Microbial genome"}
            , {
            "OTHER_GP_BORDER", "Other genome"}
            , {
            "GENOME_BORDER", "Genomes"}

            , {
            "MANUAL_TAQMAN", "Evaluate TaqMan\u00AE..."}
            , {
            "TAQMANTM_LBL", "TaqMan\u00AE Tm  -"}
            , {
            "TAQMAN_SEQ_LBL", "TaqMan\u00AE Sequence:"}
            , {
            "MUX_TYPE_COL", "Type"}
            , {
            "MUX_PRIMER", "Primer"}
            , {
            "FORMAT", "Format"}
            , {
            "SIMPLE", "Simple"}
            , {
            "VALUE", "96 Well Plate"}
            , {
            "NEW_VALUE", "384 Well Plate"}
            , {
            "OUTPUT_FORMAT", "Output Format:"}
            , {
            "SEQ_WITH_NO", "Sequence(s) with no"}
            , {
            "FRAGMENT_WITH_NO", "Fragment(s) with no "}
            , {
            "SEQUENCE_WITH_NO", "Sequence(s) with no"}
            , {
            "SEQ_FOUND", " Found"}
            , {
            "SUBSEQUENCE_WITH_NO", "Subsequence(s) with no "}
            , {
            "SEQ_WITH_NO", "Sequence(s) with no"}
            , {
            "FOUND", "Found:"}
            , {
            "MULTIPLEX_ON_SEQS", "Multiplexing on Sequences:"}
            , {
            "SEARCH_COMP_TITLE", "Search Completed"}
            , {
            "SEARCH_CANCELED_TITLE", "Search Canceled"}
            , {
            "SEQ_PROCESSED", "Sequence(s) Processed: "}
            , {
            "GENOME_SEQ_PROCESSED", "Fragment(s) Processed: "}
            , {
            "SUBSEQUENCE_SEQ_PROCESSED", "Subsequence(s) Processed: "}
            , {
            "ESTIMATED TIME", "Elapsed Time: "}
            , {
            "PLATE_ID_COL", "Plate_Id"}
            , {
            "ROW_COL", "Row"}
            , {
            "COLUMN_COL", "Col"}

            , {
            "PROXY_PORT", "Port:"}
            , {
            "PROXY_ADDRESS", "Address:"}
            , {
            "PROXY_USERNAME", "User Name:"}

            , {
            "PROXY_PASSWORD", "Password:"}
            , {
            "DIALOG_CKBX_USE_PROXY", "Use a Proxy Server"}
            , {
            "SELECTED_OPTIONS", "Options > >"}
            , {
            "UNSELECTED_OPTIONS", "< < Options"}
            , {
            "PROXY_LOGINIFO_PERSIST", "Save User Name and Password"}

            , {
            "EXPORT_SEQ_DEF", "Sequence Definition"}
            , {
            "EXPORT_SEQ_LEN", "Sequence Length"}
            , {
            "CDS_INFO_COL_HEADER", "CDS Range"}
            , {
            "EXPORT_STATUS", "Quality"}
            , {
            "EXPORT_PAIR_STATUS", "Pair Quality"}
            , {
            "EXPORT_PAIR_RATING", "Pair Rating"}
            , {
            "EXPORT_PROD_LENGTH", "Product Length"}
            , {
            "EXPORT_PROD_TM", "Product Tm"}
            , {
            "EXPORT_PROD_TA", "Product TaOpt"}
            , {
            "EXPORT_CROSS_DIMER_DG", "Cross-Dimer dG"}
            , {
            "EXPORT_CROSS_DIMER_BOND", "Cross-Dimer Bond"}
            , {
            "EXPORT_AMBI_BASE", "Ambiguous Bases"}
            , {
            "EXPORT_SENSE_SEQ", "Forward Primer"}
            , {
            "EXPORT_ANTI_SENSE_SEQ", "Reverse Primer"}
            , {
            "EXPORT_PROBE_SEQ", "Probe Sequence"}
            , {
            "EXPORT_RATING", "Rating"}
            , {
            "EXPORT_POS", "Position"}
            , {
            "EXPORT_LENGTH", "Length"}
            , {
            "EXPORT_TM", "Tm"}
            , {
            "EXPORT_GC_PER", "GC%"}
            , {
            "EXPORT_GC_CLAMP", "GC Clamp"}
            , {
            "EXPORT_MAX_3END_DG", "3'End dG"}
            , {
            "EXPORT_RUN_LEN", "Run/Repeat Length"}
            , {
            "EXPORT_HP_DG_INT", "Hairpin dG(Internal)"}
            , {
            "EXPORT_HP_BOND_INT", "Hairpin Bond(Internal)"}
            , {
            "EXPORT_HP_DG_3END", "Hairpin dG(3'End)"}
            , {
            "EXPORT_HP_BOND_3END", "Hairpin Bond(3'End)"}
            , {
            "EXPORT_DIMER_DG_INT", "Self Dimer dG(Internal)"}
            , {
            "EXPORT_DIMER_BOND_INT", "Self Dimer Bond(Internal)"}
            , {
            "EXPORT_DIMER_DG_3END", "Self Dimer dG(3'End)"}
            , {
            "EXPORT_DIMER_BOND_3END", "Self Dimer Bond(3'End)"}
            , {
            "EXPORT_PROBE_HP_DG", "Hairpin dG"}
            , {
            "EXPORT_PROBE_HP_BOND", "Hairpin Bond"}
            , {
            "EXPORT_PROBE_DIMER_DG", "Self Dimer dG"}
            , {
            "EXPORT_PROBE_DIMER_BOND", "Self Dimer Bond"}
            , {
            "EXPORT_ACCESSION_NO", "Accession Number/Name"}
            , {
            "EXPORT_BEACON_HP_DG", "Alternate-Hairpin dG"}
            , {
            "EXPORT_PROBE_TM", "Probe Tm"}
            , {
            "EXPORT_BEACON_SEQ", "Beacon Sequence"}
            , {
            "EXPORT_BEACON_DIMER_DG", "Dimer dG"}
            , {
            "EXPORT_BEACON_TM", "Beacon Tm"}
            , {
            "EXPORT_CROSS_MULTIPLEX_DIMER_DG", "Cross-Dimer MultiplexdG"}
            , {
            "EXPORT_TAQMAN_SEQ", "TaqMan\u00AE Sequence"}
            , {
            "EXPORT_BEACON_COMP_SEQ", "Complementary Sequence"}
            , {
            "EXPORT_CROSS_DIMER_3END_DG", "Cross-Dimer dG(3'End)"}
            , {
            "EXPORT_CROSS_DIMER_3END_BOND", "Cross-Dimer Bond(3'End)"}
            , {
            "EXPORT_CROSS_DIMER_INTR_DG", "Cross-Dimer dG(Internal)"}
            , {
            "EXPORT_CROSS_DIMER_INTR_BOND", "Cross-Dimer Bond(Internal)"}
            , {
            "EXPORT_AMPLICON_BASES", "Amplicon Sequence"}
            , {
            "SEQ_WITH_NO", "Sequences with no"}
            , {
            "FOUND", "Found:"}
            , {
            "MULTIPLEX_ON_SEQS", "Multiplexing on Sequences:"}
            , {
            "SEARCH_COMP_TITLE", "Search Completed"}
            , {
            "SEARCH_CANCELED_TITLE", "Search Canceled"}
            , {
            "SEQ_PROCESSED", "Sequence(s) Processed: "}
            , {
            "ESTIMATED TIME", "Elapsed Time: "}

            , {
            "ALPHSCREEN_PROBE_TITLE", "Alternate AlphaScreen probes"}
            , {
            "LOCAL_BLAST", "Local Database BLAST"}
            , {
            "HOST_LBL", "Server Name/IP Address:"}
            , {
            "HOST_TITLE", "Server Name/IP Address"}
            , {
            "SERVER_NAME_LBL", "Enter server name/IP address:"}
            , {
            "EDIT_LOCAL_ADD_BTN", "Edit..."}
            , {
            "DB_LOCATION", "Database Location:"}
            , {
            "BROWSE_DB_LOCATION_BTN", "Browse..."}
            , {
            "COMPLETE_SEQ_BLAST", "Complete Sequence..."}
            , {
            "AMPLICON_BLAST", "Amplicon..."}
            , {
            "PPAIR_BLAST", "Primer pair..."}
            , {
            "PROBE_BLAST", "Probe(s)..."}
            , {
            "BLAST_FOR_TITLE", "BLAST search for"}

            , {
            "AVOID_CHOMOLOGY_CHKBOX_LBL", "Avoid Cross Homology"}
            , {
            "AVOID_TEMPLATE_CHKBOX_LBL", "Avoid Template Structure"}
            , {
            "MULTIPLEXING_CHKBOX_LBL", "Multiplex"}

            , {
            "RANGE_PARAM_LBL", "Range parameters"}
            , {
            "RANGE_PARAM_TAB_TITLE", "Search Parameters"}
            , {
            "PRIMER_PARAM_TAB_TITLE", "Primer Parameters"}
            , {
            "DELETE_SNP_LBL", "Are you sure you want to delete SNP(s)?"}
            , {
            "DELETE_SELECTED_SNP_LBL", "Delete selected SNP"}
            , {
            "DELETE_SNP_TITLE", "Confirm SNP(s) Delete"}

            , {
            "DEF_BEACON_START_POS", "1"}
            , {
            "LAUNCH_RES_CHKBOX_VAL", "Launch result page after search"}
            , {
            "DELETE_ALL_SNP", "Delete all SNP(s) on the sequence"}
            , {
            "DELETE_SELECTED_SNP", "Delete only selected SNP on the sequence"}

            , {
            "HTML_FILES", "HTML Files"}
            , {
            "GB_FILES", "GenBank Files"}
            , {
            "TXT_FILES", "Text Files"}

            , {
            "SEQ_WITH", "Sequences with"}
            , {
            "GENOME_SEQ_WITH", "Fragments with"}
            , {
            "SUBSEQUENCE_SEQ_WITH", "Subsequences with"}

            , {
            "SEQ_BLAST_ROW_HEADER", "Complete Sequence"}
            , {
            "PRIMERPAIR_BLAST_ROW_HEADER", "Primer pair"}
            , {
            "AMPLICON_BLAST_ROW_HEADER", "Amplicon"}
            , {
            "PROBE_BLAST_ROW_HEADER", "Probe"}

            , {
            "TOOLTIP_SENSE_PRIMER", "Forward Primer"}
            , {
            "TOOLTIP_ANTISENSE_PRIMER", "Reverse Primer"}
            , {
            "TOOLTIP_TAQMAN", "TaqMan\u00AE"}
            , {
            "TOOLTIP_BEACON", "Beacon"}
            , {
            "TOOLTIP_PROBE1", "Probe1"}
            , {
            "TOOLTIP_PROBE2", "Probe2"}
            , {
            "TOOLTIP_SNP", "SNP"}

            , {
            "BLAST_SEARCH_OPTION_BORDER_TITLE", "Search options"}
            , {
            "DIALOG_AMPLICON_PPAIR_BLAST_TITLE", "BLAST Search Amplicon and Primer pair"}

            , {
            "BLAST_GENOME_LBL", "Genome:"}
            , {
            "BLAST_SEARCH_SUBMENU_LBL", "BLAST Search"}
            , {
            "PROBE_BLAST_SEARCH", "Probe..."}
            , {
            "OTHER_BLAST_SEARCH", "Amplicon / Primer pair..."}
            , {
            "ADV_PRIMERPAIR_PARAM_BORDER", "Advanced primer pair parameters"}
            , {
            "ADV_PRIMER_PARAM_BORDER", "Advanced primer parameters"}
            , {
            "ADV_TAQ_PARAM", "Advanced TaqMan\u00AE parameters"}
            , {
            "DB_GENOME_ASSOCIATE", "No Genome Group Selected"}
            , {
            "DUPLICATE_DB_ASSOCIATION", "Duplicate Database Association"}
            , {
            "PRIMER_SEC_STRUCT_TITLE", "Primer Secondary Structures"}
            , {
            "BEACON_SEC_STRUCT_TITLE", "Beacon Secondary Structures"}
            , {
            "MULTIPLEX_PRIMER_TITLE", "Multiplex Primers"}
            , {
            "MULTIPLEX_TAQMAN_TITLE", "Multiplex TaqMan\u00AE"}

            , {
            "MULTIPLEX_FRET_TITLE", "Multiplex FRET"}
            , {
            "MULTIPLEX_BEACON_TITLE", "Multiplex Beacons"}
            , {
            "EXPORT_TO_FILE", "Export to File:"}
            , {
            "EXPORT_TO_FOLDER", "Export to Folder:"}
            , {
            "USE_SEQ_BLAST_PARAM_CHKBOX_LBL", "Use Sequence BLAST Search parameters"}
            , {
            "PLANTS_GENOME", "Plants:"}
            , {
            "OTHER_GENOME", "Other Eukaryotes:"}
            , {
            "VERTEBRATES_GENOME", "Vertebrates:"}
            , {
            "YEASTS_GENOME", "Fungi:"}
            , {
            "SEQUENCE_INDEX_TOOLTIP", "Sequence Number"}
            , {
            "SEQUENCE_INDEX_HEADER", "#"}
            , {
            "OUTER_PRIMERS", "Outer Primers"}
            , {
            "INNER_PRIMERS", "Inner Primers"}
            , {
            "STANDARD_BLAST", "nr Database BLAST"}
            , {
            "DESKTOP_BLAST", "Desktop BLAST"}
            , {
            "LIMIT_ENTREZ_QUERY", "Limit by Entrez Query:"}
            , {
            "OR_LBL", "OR"}
            , {
            "ACCESSION_NUM_RBTN_LBL", "Accession Number/Name:"}
            , {
            "SEQ_DEFINITION_RBTN_LBL", "Sequence Definition:"}

            , {
            "MATCH_CASE_CHK_BOX", "Match Case"}
            , {
            "SERIAL_NUM_COLUMN", "#"}
            , {
            "ACCESSION_NUM_COLUMN", "Accession Number/Name"}
            , {
            "SEQ_DEFINITION_COLUMN", "Definition"}
            , {
            "FIND_MENU_ITEM", "Find..."}
            , {
            "FIND_BTN", "Find"}
            , {
            "FIND_DLG_TITLE", "Search Sequence"}
            , {
            "ACC_NUM_COL_TOOLTIP", "Accesion Number"}
            , {
            "SEQ_DEF_COL_TOOLTIP", "Sequence Definition"}
            , {
            "SER_NUM_COL_TOOLTIP", "Sequence Number"}
            , {
            "SEARCH_CRITERIA_BORDER_TITLE", "Search Criteria"}
            , {
            "SEARCH_RESULT_BORDER_TITLE", "Search Results"}
            , {
            "AMPLICON_BLAST_LBL", "Amplicon"}
            , {
            "PPAIR_BLAST_LBL", "Primer Pair"}
            , {
            "PROBE_BLAST_LBL", "Probe"}
            , {
            "SEQUENCE_INFORMATION", "Sequence Information"}
            , {
            "CLOSE", "Close"}
            , {
            "DEFAULT_SIZE", "Default size"}
            , {
            "SAVE", "Save"}
            , {
            "PAGE_SETUP", "Page Setup"}
            , {
            "ZOOMIN", "ZoomIn"}
            , {
            "ZOOMOUT", "ZoomOut"}
            , {
            "PRINT", "Print"}
            , {
            "FIRST_PAGE", "First Page"}
            , {
            "LAST_PAGE", "Last Page"}
            , {
            "PREVIOUS_PAGE", "Previous Page"}
            , {
            "NEXT_PAGE", "Next Page"}
            , {
            "HELP", "Help"}
            , {
            "CLOSE_TOOLTIP", "Close"}
            , {
            "SAVE_TOOLTIP", "Save"}
            , {
            "PAGE_SETUP_TOOLTIP", "Page Setup"}
            , {
            "ZOOMIN_TOOLTIP", "ZoomIn"}
            , {
            "ZOOMOUT_TOOLTIP", "ZoomOut"}
            , {
            "PRINT_TOOLTIP", "Print"}
            , {
            "FIRST_PAGE_TOOLTIP", "First Page"}
            , {
            "LAST_PAGE_TOOLTIP", "Last Page"}
            , {
            "PREVIOUS_PAGE_TOOLTIP", "Previous Page"}
            , {
            "NEXT_PAGE_TOOLTIP", "Next Page"}
            , {
            "HELP_TOOLTIP", "Help"}

            , {
            "COMP_RESEQ_RADIOBTN", "Complete Resequencing"}
            , {
            "RGN_To_RESEQ_LBL", "Region to be Resequenced: "}
            , {
            "SEARCH_FROM_LBL", "From: "}
            , {
            "AVOID_CROSS_HYBRID_CHBOX", "Avoid Cross Hybridization"}
            , {
            "AVOID_RPT_RGN_CHBOX", "Avoid Repetitive Regions"}
            , {
            "MAX_AMBIGUOUSBASES_TOLERABLE", "Maximum Ambiguous Bases in Probe:"}
            , {
            "THRESHOLD_LBL", "Cross hybridization threshhold:"}
            , {
            "SEARCH_BASE_POS", "Search By Base Position"}
            , {
            "BASE_POSITION", "Base Position:  "}
            , {
            "PERFORM_RESEQ_ANALYSIS", "Searching for probes .."}
            , {
            "RESEQ_PROBE", "Base(s) Resequenced:"}
            , {
            "RESEQ_PROBE_ERR", "base(s) with no probes found"}
            , {
            "RESEQ_PROBE_FOUND", "Base(s) with probes found: "}
            , {
            "BASE_PROCESSED", "Base(s) Processed: "}
            , {
            "RESEQ_PROBE_SEARCH", "Resequencing Probe Search"}
            , {
            "RESEQ_BORDER_TITLE", "Resequencing Array Design for Sequence:"}
            , {
            "SEQ_CHK_ON_ARRAY", "Check sequences to spot on this array:"}
            , {
            "EVAL_LBL", "Select Sequence(s) with E-Value"}
            , {
            "SPOT_TABLE_HEADER", "Select region to spot:"}
            , {
            "IDENTITIES_LBL", "Select Region(s) with Identities"}
            , {
            "IDENTITIES_COLUMN", "Identities"}
            , {
            "BLAST_XML_RESULT", "BLAST XML Results"}

            , {
            "PROJECT_BLAST_TITLE", "Project BLAST Search"}
            , {
            "SELECT_EVAL_LBL", "Select Sequence(s) with E-Value >"}
            , {
            "DUPLICATE_DLG_TITLE", "Save Sequence As"}
            , {
            "DUPLICATE_SEQ_LBL", "Sequence Name: "}
            , {
            "QC_QCXL_LBL", "Quik Change And Quik Change XL Kit"}
            , {
            "QC_MULTI_LBL", "Quik Change Multi Kit"}
            , {
            "5END_FLNK_RGN_FROM_LBL", "5' Flanking Region:>"}
            , {
            "3END_FLNK_RGN_FROM_LBL", "3' Flanking Region:>"}
            , {
            "FR_DETAIL_LBL", "View Details"}
            , {
            "CONFIRM_MUTATION_DELTE", "Confirm Delete"}
            , {
            "Launch_SV", "Launch SV"}
            , {
            "VIEW_LIST", "List"}
            , {
            "SEQUENCE_LIST_TAB", "Sequence List"}
            , {
            "MOLECULE_TYPE_COL", "Molecule"}
            , {
            "ORGANISM_COL", "Organism"}
    };

}
