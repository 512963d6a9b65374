/*
 * Holds the application's user-visible English text (dialog titles, validation prompts, tooltips,
 * status-bar hints and message fragments) in a key/value table and serves it through one shared
 * ResourceBundle. The class plays two roles: it is the bundle implementation, and its static
 * initialiser asks ResourceBundle.getBundle for a bundle under this class's own name, whose base
 * bundle is an instance of this very class. The static accessors then read from that single
 * instance, while getContents feeds the table to ListResourceBundle, which does the key lookup. No
 * setup call is needed; the first use of either static method initialises the class and loads the
 * bundle.
 */
package com.braderen.product_mp.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Only getContents has to be supplied here; ListResourceBundle builds the lookup from it and
 * provides getString, getObject, getKeys and parent-bundle fallback. Every value in the table is a
 * String, so getString on any listed key returns without a ClassCastException, and a new row must
 * keep that rule if callers read it through getValue.
 */
public class MSGBundle extends ListResourceBundle
{

	/**
	 * Loaded once, during class initialisation, using the default locale at that moment and the
	 * calling class's loader, so a later change of default locale does not change which bundle is
	 * held. Static fields initialise top to bottom, so this lookup runs before itsGenralContents
	 * below is assigned; the entries are read through getContents once initialisation has
	 * finished. If getBundle cannot find the bundle it throws MissingResourceException, which
	 * surfaces as ExceptionInInitializerError on first use of the class, and every later use then
	 * fails with NoClassDefFoundError.
	 */
	private static ResourceBundle itsResourceBundle = ResourceBundle.getBundle("com.braderen.product_mp.data.MSGBundle");
										 
	/**
	 * Each row is a two-element pair in the layout ListResourceBundle expects: index 0 is the key
	 * and index 1 the displayed text. The // headings inside only group rows for readers and play
	 * no part in lookup. Values may carry \n to break dialog text across lines, and some are
	 * sentence fragments, such as UPDATE_PRJ_MSG1 to UPDATE_PRJ_MSG5 or GENOME_GP_CHANGE1 to
	 * GENOME_GP_CHANGE5, that a caller joins with project or group names between them to form a
	 * full message. GROUP holds "3/10" to match the 3-or-10 grouping described by
	 * STATUSBAR_BASES_PER_BLOCK.
	 */
	static final  Object[][] itsGenralContents = {
		    									  {"PROBE_DLG_TITLE", "Probe Search"},
		                                          {"ADV_SEARCH_TITLE", "Advanced Search Parameters"},
		                                          {"INVALID_SEQ_MSG", "Please enter valid sequence bases."},
		                                          {"EMPTY_SEQ", "Invalid Sequence"},
		                                          {"EMPTY_MUTANT_POS", "Please enter the mutant position."},
		                                          {"EMPTY_TO_FROM_MUTANT_POS", "Please enter the From and To base positions."},
		                                          {"INVALIDMUTANTPOS", "Invalid Mutant Position"},
		                                          {"PROTEIN_VALID_RANGE", "A mutation cannot be introduced in the first three \nor last three bases of a sequence. Please enter the\n position between "},
		                                          {"DNA_VALID_RANGE", "A mutation cannot be introduced in the first ten \nor last ten bases of a sequence. Please enter the\n position between "},  
		                                          {"AND", " and "},
		                                          {"OUT_OF_RANGE_TITLE", "Value Out of Range"},
		                                          {"VALID_BASE_POS", "Please enter a valid mutant base and a mutant position."},
		                                          {"INVALID_BASE_POSITION", "Invalid Mutant Position and Mutant Base"},
		                                          {"EMPTY_MUTANT_BASE", "Please enter a mutant base."},
		                                          {"INVALIDMUTANTBASE", "Invalid Mutant Base"},
		                                          {"MAIL_ADD", "Please enter valid E-mail address."},
		                                          {"INVALID_MAILADD", "Invalid E-mail Address"},
		                                          {"INVALID_FIELD_BASES1", "Please enter"},
		                                          {"INVALID_FIELD_BASES2", "bases."},
		                                          {"INVALID_STEM", "Invalid Stem"},
		                                          {"NOT_REVERSE_COMPLEMENT", "Please enter reverse complementary stems."},
		                                          {"MIN_BASES1", "Please enter the"},
		                                          {"INSERTION_MIN_BASES", " base(s) to be inserted."},
		                                          {"SENSE_MIN_BASES2", "bases for the Forward primer."},
		                                          {"ANTISENSE_MIN_BASES2", "bases for the Reverse primer."},
		                                          {"STEM_5", "5"},
		                                          {"STEM_6", "6"},
		                                          {"STEM_7", "7"},
		                                          {"READY", "Ready"},
		                                          {"CONFIRM_FILE_REPLACE", "Confirm File Replace"},
		                                          {"REPLACE_EXIST_FILE", "already exists. \nDo you want to replace it?"},
		                                          {"EX_FILENAME_BLANK", "Please enter valid path/file name."},
		                                          {"EX_FILENAME_INVALID", "Please enter valid path/file name."},
		                                          {"EX_INVALID_PATH_FILE_TITLE", "Invalid Path/File Name"},
		                                          {"RESEND_CONFIRM", "Would you like to resend the query(s)?"},                                   
		                                          {"INVALID_RANGE", "Invalid Range"},
		                                          {"INVALID_LENGTH", "Invalid Length"},
		                                          {"UPDATING_RESULT", "Updating..."},
		                                          {"PRIMER_PARAM_DLG_TITLE", "Mutagenesis Primer Search"},
		                                          {"REACTIONCONDITION_DLG_TITLE", "Reaction Conditions"},
		                                          {"EXPORT_PRIMER_TITLE","Export Primer Results"},
		                                          {"EXPORT_PROBE_TITLE","Export Probe Results"},
		                                          {"USER_OFFLINE","Connection with the server could not be established, check the network connection."},
		                                          {"SEARCH_PROGRESS", "Search Progress..."},
		                                          {"TOOLTIP_HELP_CONTENTS","Help Contents"},
		                                          {"DEACTIVATED_IN_DEMO","This function is not available in Demo mode."},

		                                          //Genral

		                                          {"STATUSBAR_LOAD_DBSNP","Opens sequence(s) from dbSNP"},
		                                          {"STATUSBAR_ADD_TEXT_SEQ","Adds a new sequence"},
		                                          {"TOOLTIP_HELP_CONTENTS","Help Contents"},

		                                          {"SEARCH_QLTY_STATUSBAR", "Poor: 0-50 Good: 50-75 Best: 75-100"},

		                                          //ToolBar
		                                          {"STATUSBAR_NEWPROJECT","Creates a new project"},
		                                          {"STATUSBAR_OPENPROJECT","Opens a project"},
	                                              {"STATUSBAR_OPEN_DNAFILE_LOCALDISK","Opens DNA sequence(s) from file"},
	                                              {"STATUSBAR_OPEN_PROTEINFILE_LOCALDISK","Opens protein sequence(s) from file"},
		                                          {"STATUSBAR_OPEN_DNAFILE_ENTREZ","Opens DNA sequence(s) from Entrez"},
		                                          {"STATUSBAR_OPEN_PROTEINFILE_ENTREZ","Opens protein sequence(s) from Entrez"},
		                                          {"STATUSBAR_DELETE_SEQ","Deletes selected sequence"},
		                                          {"STATUSBAR_DELETE_SEQ_BASES","Deletes selected sequence(s) or base position(s)"},
		                                          {"STATUSBAR_PRIMER","Searches for optimal primers for the mutant base(s) selected"},
		                                          {"STATUSBAR_PRIMER_SEARCH","Searching primers..."},
		                                          {"STATUSBAR_MULTIPLEX","Multiplex primers"},
		                                          {"STATUSBAR_BLAST","Performs BLAST search on the selected sequence(s)"},
		                                          {"STATUSBAR_HELP","Displays help topics"},
		                                          {"MULTIPLEX_TITLE", "Multiplexing"},
		                                          {"READY", "Ready"},
		                                          {"STATUSBAR_ADD_PRIMER","Evaluates primers on the selected sequence"},
		                                          {"TOOLTIP_FILE_NEWPROJECT","New Project"},
		                                          {"TOOLTIP_FILE_OPENPROJECT","Open Project"},
		                                          {"TOOLTIP_FILE_LOADSEQUENCE_GENBANK","Open Sequence(s) From Entrez"},
		                                          {"TOOLTIP_FILE_LOADDNASEQUENCE_GENBANK","Open DNA Sequence(s) From Entrez"},
		                                          {"TOOLTIP_FILE_LOADPROTEINSEQUENCE_GENBANK","Open Protein Sequence(s) From Entrez"},
		                                          {"TOOLTIP_FILE_LOADSEQUENCE_LOCALDISK","Open Sequence(s) From File"},
		                                          {"TOOLTIP_FILE_LOADDNASEQUENCE_LOCALDISK","Open DNA Sequence(s) From File"},
		                                          {"TOOLTIP_FILE_LOADPROTEINSEQUENCE_LOCALDISK","Open Protein Sequence(s) From File"},
		                                          {"TOOLTIP_EDIT_DELETE","Delete Sequence"},
		                                          {"TOOLTIP_EDIT_DELETE_SEQ_BASE","Delete Sequence(s)/Base Position(s)"},
		                                          {"TOOLTIP_PRIMER_SEARCH","Mutagenesis Primer Search"},
		                                          {"TOOLTIP_BLAST_SEARCH","BLAST Search Sequence"},
		                                          {"TOOLTIP_MULTIPLEX","Multiplex Primers"},
		                                          {"TOOLTIP_ADD_TEXT_SEQ","New Sequence"},
		                                          {"MODE_TOOLTIP", "Mode"},
		                                          {"TOOLTIP_ADD_PRIMER","Evaluate Primers"},

		                                          {"PROJECT_NOT_VALID1", "cannot read this project."},
		                                          {"PROJECT_NOT_VALID3", "Some of the supporting files are missing."},
		                                          {"DUPLICATE_PROJECT", "A project with the name you specified already exists. Specify a different project name."},
		                                          {"UPDATION_WARNING","In projects made in versions earlier than 3.10 it would not be \npossible to include parameters of search that is performed \nbefore updation of the project. "},

		                                          {"DELETE_CONFIRM", "Are you sure you want to delete the selected sequence?"},
		                                          {"DELETE_CONFIRM_BASE_POSITION", "Are you sure you want to delete the selected base position(s)?"},
		                                          {"DELETING_SEQ", "Deleting sequence(s)..."},
		                                          {"DELETING_BASES", "Deleting base position(s)..."},
		                                          {"SEQ_LOAD_TITLE", "Loading sequence(s)..."},
	                                              {"DNA_SEQ_LOAD_TITLE", "Loading DNA sequence(s)..."},
	                                              {"PROTEIN_SEQ_LOAD_TITLE", "Loading protein sequence(s)..."},
		                                          {"LOADING_SEQ", "Loading..."},
		                                          {"UPDATING_RESULT", "Updating..."},
	                                              {"ENTREZ_DIALOG_TITLE","Open Sequence(s) From Entrez"},
	                                              {"ENTREZ_DNA_DIALOG_TITLE","Open DNA Sequence(s) From Entrez"},
	                                              {"ENTREZ_PROTEIN_DIALOG_TITLE","Open Protein Sequence(s) From Entrez"},  
		                                          {"SEQ_EXIST1", "Not replacing existing sequence(s) ("},
		                                          {"SEQ_EXIST2" ,"To replace the sequence(s) and related results, please delete the sequence(s) first."},
		                                          {"PROJECT_NOT_VALID1", "cannot read this project."},
		                                          {"PROJECT_NOT_VALID3", "Some of the supporting files are missing."},
		                                          {"PROJECT_NOT_FOUND1", "cannot reopen the last project.Either its location "},
		                                          {"PROJECT_NOT_FOUND2", "has changed or some of the supporting files are missing."},
		                                          {"DUPLICATE_PROJECT", "A project with the name you specified already exists. Specify a different project name."},
		                                          {"INVALID_PRJ_NAME", "cannot create project"},

		                                          //ProjectUpgrader
		                                          {"UPDATE_PRJ_MSG1", "Project"},
		                                          {"UPDATE_PRJ_MSG2", "must be converted to be "},
		                                          {"UPDATE_PRJ_MSG3", "version format."},
		                                          {"UPDATE_PRJ_MSG4", "The original project will be backed up as"},
		                                          {"UPDATE_PRJ_MSG5", "Do you want to update the project?"},
		                                          {"CANNOT_UPDATE_PRJ_MSG1","Project"},
		                                          {"CANNOT_UPDATE_PRJ_MSG2"," created using "},
		                                          {"CANNOT_UPDATE_PRJ_MSG3","or earlier cannot be converted."},
		                                          {"CANNOT_UPDATE_PRJ_MSG4","Please write to "},
		                                          {"CANNOT_UPDATE_PRJ_MSG5","support@vendor.example for assistance."},
		                                          {"UPDATE_PRJ","Updating project..."},
		                                          {"NOT_UPDATE_HIGHER_PRJ_MSG1", "This project"},
		                                          {"NOT_UPDATE_HIGHER_PRJ_MSG2", "was created using"},
		                                          {"NOT_UPDATE_HIGHER_PRJ_MSG3", "The"},
		                                          {"NOT_UPDATE_HIGHER_PRJ_MSG4", "does not support the projects created in"},
		                                          {"NOT_UPDATE_MAC_PRJ_MSG1", "This project"},
		                                          {"NOT_UPDATE_MAC_PRJ_MSG2", "was created on another platform."},
		                                          {"NOT_UPDATE_MAC_PRJ_MSG3", "The"},
		                                          {"NOT_UPDATE_MAC_PRJ_MSG4", "does not support the projects created on another platform."},
		                                          {"BKUP_PRJ_SUFFIX", "_old"},
		                                          {"FILE_NOT_FOUND" , " not found."},
		                                          {"BLAST_RESULT", "Waiting for BLAST results..."},
		                                          {"BLAST_LOAD_TITLE", "Executing BLAST Search..."},
		                                          {"PROJECT_BLAST_LOAD_TITLE", "Executing Project BLAST Search..."},
		                                          {"DELETESNP", "Are you sure you want to delete SNP(s)?"},

		                                          //Multiplexing
		                                          {"NO_PRIMER_MUX", "Before multiplexing please perform primer search on the following sequence(s):"},
		                                          {"INVALID_COMBINATION_MUX","Multiplexing can either be performed on fragment(s) or main sequence(s)."},
		                                          {"INVALID_TILING_COMBINATION_MUX","Multiplexing can either be performed on subsequence(s) or main sequence(s)."},
	                                              {"NOT_SEARCHED","Search not performed"},  
	                                              {"STATUSBAR_PRIMER_SEARCH","Searching primers..."},  
	                                              
	                                              // Primer Export Data Related
	                                              {"TOOLTIP_PRIMER_EXPORT", "Export Primer Results"},
	                                              {"STATUSBAR_PRIMER_EXPORT", "Exports the primer results of the selected sequence"},
	 		                                      {"TOOLTIP_PROBE_EXPORT", "Export Probe Results"},
			                                      {"STATUSBAR_PROBE_EXPORT", "Exports Probe results of the selected sequence(s)"},
			                                      {"EXPORTING_RESULT", "Exporting..."},
		                                          {"ALLPRIMER_DLG_TITLE", "All Primers"},
		                                          {"DB_GENOME_ASSOCIATE","Genome group is not set for the selected database.\nDo you want to set the genome group for it?"},
		                                          {"GENOME_GP_CHANGE1","database is associated with"},
		                                          {"GENOME_GP_CHANGE2","genome group."},
		                                          {"GENOME_GP_CHANGE3","Association with"},
		                                          {"GENOME_GP_CHANGE4","genome group will remove previous association."},
		                                          {"GENOME_GP_CHANGE5","Do you want to continue?"},
		                                          {"EXCEL_NOT_FOUND","could not find Excel installed, please set the spreadsheet program to 'other'."},
		                                          {"EXCEL_ERROR_TITLE","Excel Spreadsheet Not Found"},
		                                          {"NO_START_STOP","Selected sequence is not a valid open reading frame"},
		                                          {"LARGE_PORT_NO","Please enter a port number less than"},
		                                          {"INVALID_PORT","Please enter a valid proxy server port."},
		                                          {"INVALID_HOST","Please enter a valid proxy server name/IP address."},
		                                          { "INVALID_HOST_PORT","Please enter a valid proxy server address and port."},
		                                          {"INTERNET_SETTING_DLG_TITLE","Internet Settings"},
		                                          {"PROXY_CONNECT","The proxy internet settings provided are verified successfully."},
		                                          { "PROXY_DISCONNECT","Connection with the server could not be established, check the proxy internet settings."},
		                                          {"PROXY_VERIFY_TITLE","Proxy Settings Verification"},
		                                          {"PROXY_VERIFY","Do you want to verify the proxy internet settings?"},
		                                          { "PROXY_VERIFYING_TITLE","Verifying Internet Connection..."},
		                                          { "LOCAL_NW_VERIFYING_TITLE","Verifying Network Connection..."},
		                                          { "PROXY_AUTH_DLG_TITLE","Authenticate Proxy"},
		                                          { "INVALID_PORT_RANGE","Please enter a proxy server port between "},
		                                          {"OPEN_PRJ_TITLE","Opening..."},
		                                          {"OPEN_PRJ_MSG","Initializing Project..."},
		                                          {"CLOSE_PRJ_TITLE","Closing Project..."},
		                                          {"CLOSE_PRJ_MSG","Saving..."},
		                                          {"INVALID_HOST_TITLE","Invalid Server Name/IP Address"},
		                                          { "INVALID_ROOTDB_TITLE","Invalid Root Directory"},
		                                          { "VALID_HOSTADD","Please specify valid server name/IP address."},
		                                          {"VALID_ROOTDB_ADD","Either the selected location is not valid or \nthe given location does not contain any .fa or .txt files. \nDo you want to select the root location again."},
		                                          { "TOOLTIP_BASES_PER_BLOCK","Bases Per Block"},
		                                          {"TOOLTIP_SEQUENCE_STRAND","Sequence Strands"},
	                                              { "COPY_TOOLTIP","Copy"},
	                                              {"GROUP_TOOLTIP", "Bases Per Block"},
	                                              {"GROUP","3/10"},
	                                              {"DOUBLE", "Double"},
	                                              {"COPY",  "Copy"},
			                                      {"TEMPLATE_INVALIDFORMT", "Template Structure searched on selected sequence is not in valid RNAML format"},
			                                      {"BEFORAVOIDCROSSHOMOLOGY" ,"To avoid Cross Homology "},
			                                      {"AND", " and "},
			                                      {"TEMPLATESTRUCTURE_N", "Template Structure\n"},
			                                      {"PERFORMBLASTON", "please perform BLAST search on "},
			                                      {"ANDTEMPLATESEARCHON", "and Template Structure search on "},
			                                      {"AVOID_CROSS_HOMOLOGY", "Avoid Cross Homology "} ,
			                                      {"TEMPLATESTRUCTURE_N", "Template Structure\n"},  
			                                      {"PERFORM_BLAST_ON", "Please BLAST search "},
			                                      {"ANDTEMPLATESEARCHON", "and Template Structure search on "},
			                                      {"SEQUENCE_N", " sequence(s)\n"},
			                                      {"SEQUENCE", " sequence(s)."},
			                                      {"SEQUENCE_NOS", " sequence(s),\n"},
			                                      {"BEFORAVOIDCROSSHOMOLOGY_N", "To avoid Cross Homology\n"},
			                                      {"BEFORAVOIDTEMPLATESTRUCTURE_N", "To avoid Template Structure please perform\n"},
			                                      {"TEMPLATESEARCHON", "Template Structure search on "},
			                                      {"TEMPLATE_SEARCH_ON", "Please perform Template Structure search for "},
			                                      {"AVOID_TEMPLATE_SEARCH", "Avoid Template Structure"},
			                                      { "UNCHECK","or uncheck "},
			                                      {"UNSELECTCHKBX1", "or unselect the corresponding"},
			                                      {"UNSELECTCHKBX2", "to proceed with primer search."},
			                                      {"NOT_SUPPORTED_ORGANISM", "Selected sequence is not a valid eukaryotic mRNA or prokaryotic mRNA single gene sequence."},
			                                      {"STATUSBAR_FIND_SEQ" ,"Finds sequence on the basis of accession number/name or sequence definition"},
			                                      {"STATUSBAR_FIND_SEQ_BASE" ,"Finds sequence on the basis of accession number/name or sequence definition or base position"},
			                                      {"TOOLTIP_FIND" ,"Find Accession Number/Name or Definition"},
			                                      {"TOOLTIP_FIND_BASEPOSITION" ,"Find Accession Number/Name or Definition or Base Position"},
			                                      {"TOOLTIP_PRINT", "Print"},
			                                      {"TOOLTIP_PRINT_PREVIEW", "Print Preview"},
			                                      {"PRINT_PREVIEW_DLG_TITLE", "Print Preview"},
			                                      {"STATUSBAR_PRINT" ,"Prints the results of selected sequence"},
			                                      {"STATUSBAR_PRINT_PREVIEW", "Generates the print preview of results of selected sequence"},
			                                      {"REPLACE_BEACON_DLG_TITLE", "Confirm BLAST Results Delete"},
			                                      {"BEACON_REPLACE_MSG", "BLAST results will be deleted for these probes.\nDo you want to replace the probe?"},
			                                      {"CONFIRM_DBSNP_DLG_MSG", "Please enter valid Assay IDs."},
			                                      {"CONFIRM_GB_DLG_MSG", "Please enter valid Accession/GI numbers."},
			                                      {"CONFIRM_DBSNP_DLG_TITLE", "Invalid Assay IDs"},
			                                      {"CONFIRM_GB_DLG_TITLE", "Invalid Accession/GI Numbers"},
			                                      {"FRAGMENT_NOT_EXIST_MSG","No fragment(s) exist for this sequence."},
			                                      {"SEARCH_FAILED","Search failed: Reason unknown. Inadequate memory may cause such a failure."},
			                                      {"PRE_MIN_FRAG","Minimum fragment length must be "},
			                                      {"BASES"," bases."},
			                                      {"RANGE_TITLE","Out of Range"},
			                                      {"CHOOSE_A_FILE","Kindly choose a file before searching."},
			                                      {"TITLE_SAVE_AS_DIALOG", "Save Project As"},
			                                      {"PRJ_FILE_EXSIST", " project already exists."},
			                                      {"PRJ_FILE_NOT_EXSIST", "Project not exists"},
			                                      {"RESOURCES_NOT_AVAILABLE_FORCOPY_MSG", "Sorry, the original sequence is lost, cannot duplicate the selected sequence(s)."},
			                                      {"DISALLOWED_BASES","Cannot insert more that 1KB of bases."},
			                                      {"OVERFLOW_INSERTION", 	"Please contact Technical Services department - Stratagene to receive \nguidelines for creating insertions of more than 1 KB using \nQuikChange Site Directed Mutagenesis Kits."},
			                                      {"OVERFLOW_DELETION",	"Please contact Technical Services department - Stratagene to receive \nguidelines for deletion of more than 1 KB using \nQuikChange Site Directed Mutagenesis Kits."},
			                                      {"TOOLTIP_MUTATION", "Mutation"},
			                                      {"STATUSBAR_MUTATION", "Substitutes, inserts or deletes mutant base(s)"},
			                                      {"TOOLTIP_TRANSLATION", "Translate Sequence"},
			                                      {"STATUSBAR_TRANSLATION", "Performs translation on the selected sequence"},
			                                      {"TOOLTIP_BASES_PER_BLOCK", "Bases Per Block"},
			                                      {"TOOLTIP_SEQUENCE_STRAND", "Sequence Strands"},
			                                      {"STATUSBAR_BASES_PER_BLOCK", "Shows the bases of the selected sequence in the group of 3 or 10"},
			                                      {"STATUSBAR_SEQUENCE_STRAND", "Shows the selected sequence in single strand or double strand"},
			                                      {"TOOLTIP_LAUNCH_SV", "Launch SimVector"},
			                                      {"SV_BTN_TEXT", "SimVector"},
			                                      {"ADDSNP_DLG_TITLE", "Add SNP(s)"},
			                                      {"TOOLTIP_DELETE_SNP", "Delete SNP"},
			                                      {"STATUSBAR_ADD_SNP", "Adds SNP(s) to the selected sequence"},
			                                      {"STATUSBAR_DELETE_SNP", "Deletes the SNP(s) of the selected sequence"},
			                                      {"STATUSBAR_OPEN_FILE_ENTREZ", "Opens sequence(s) from Entrez"},
			                                      {"STATUSBAR_OPEN_FILE_LOCALDISK", "Opens sequence(s) from file"}
	                                              };
	    
    /**
     * Gives callers the shared bundle itself when they need the wider ResourceBundle API, such as
     * getKeys or containsKey, rather than a single string. Every call returns the same instance,
     * so strings fetched from it match those returned by getValue.
     */
    public static ResourceBundle getRBInstance()
    {
	return itsResourceBundle;
    }
    
    /**
     * Resolves one message by key through the shared bundle: getString consults this bundle's
     * table and then any parent bundle, returning the stored String. A key absent from the table,
     * for example a misspelt "EMPY_SEQ" instead of "EMPTY_SEQ", throws MissingResourceException
     * rather than returning null or the key, and a null key throws NullPointerException, so
     * callers passing computed keys must catch the exception or check first with
     * getRBInstance().containsKey.
     */
    public static String getValue(String aKey)
    {
	// Many values are meant to be concatenated with caller data, so the spacing lives in the
	// values: PROTEIN_VALID_RANGE ends with "between " and AND is " and ", so appending a low
	// bound, AND and a high bound gives "...between 4 and 97", the positions left in a 100-base
	// sequence once its first three and last three bases are excluded. By contrast
	// INVALID_FIELD_BASES1 ("Please enter") and INVALID_FIELD_BASES2 ("bases.") have no edge
	// spaces, so the caller must add them around its number.
	return itsResourceBundle.getString(aKey);
    }
    
    /**
     * Called by ListResourceBundle, not by application code, to obtain the key/value pairs it
     * answers lookups from. It returns the shared static array itself rather than a copy, so every
     * instance of this class reports the same table and a change to a row is seen through all of
     * them.
     */
    @Override
    public Object[][] getContents()
    {
	// Several keys appear more than once, for example READY, AND, UPDATING_RESULT,
	// PROJECT_NOT_VALID1, DUPLICATE_PROJECT, TEMPLATESTRUCTURE_N and TOOLTIP_BASES_PER_BLOCK. When
	// ListResourceBundle loads the pairs into its lookup, a later row with the same key replaces
	// the earlier one, so the last occurrence wins. Each repeated key here carries identical text,
	// so lookups are unaffected, but editing only the first copy of such a key would change
	// nothing that callers see.
	return itsGenralContents;
    }

}
