package com.braderen.product_mp.control;

import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.data.BigString;
import com.braderen.product_mp.data.NSequence;
import com.braderen.product_mp.data.ProgressBarModel;
import com.braderen.product_mp.data.Qualifier;
import com.braderen.product_mp.data.SeqFeature;
import com.braderen.product_mp.data.SequenceBundle;
import com.braderen.product_mp.exception.TextException;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Observable;
import java.util.StringTokenizer;

/**
 * Parses GenBank and FASTA text, including records inside HTML pages, into NSequence objects. It
 * either collects them into a list or passes each one to the observers as soon as it is read.
 */
public class GenBankReader extends Observable {
	/** Progress bar as a communication mechanism.*/
	private ProgressBarModel progressModel=null;
	//Location modes
	final static int MODE_NONE = 0;
	final static int LOC_PLAIN = 100;
	final static int LOC_RANGE = 101; //base range
	final static int LOC_JOIN=102;
	final static int LOC_COMPLEMENT=103;
	final static int LOC_REMOTE=104;
	final static int LOC_DOT=105;
	final static int LOC_DOUBLE_DOT=106;
	final static int LOC_CARET=107;
	final static int LOC_UNKNOWN=108;
	final static int LOC_MINUS=109;
	final static int LOC_ORDER=110;
	final static int LOC_SINGLE=111;
	//Sequence types
	final static int NUCLEOTIDE_TYPE = 0;
	final static int PROTEIN_TYPE = 1;
	
	/**
	 * Holds the bases of the current record. readSequenceLines fills it, and readSequences
	 * replaces it with a new instance at the start of each record.
	 */
	BigString lines = new BigString();
	BufferedReader reader;
	boolean genBankFormat = true; //indicates that format type is genbank
	boolean endOfFile = false; 
	boolean formatValid = true; //false when the format could not be detected as genbank or fasta
	/**
	 * Set when a FASTA read stops on the next record's '>' line. That line is then kept in
	 * pendingHeader so it is not read past.
	 */
	boolean headerPending=false;
	boolean isHtml=false; 
	private StringBuffer pendingHeader = new StringBuffer();
	
	public static final String NUCLEOTIDE_LETTERS="ATGCNatgcn";
	int sequenceIndex; //Index given to each read sequence
	
	//If streaming is TRUE each read sequence is sent to the observers.
	//If streaming is FALSE the sequences are collected into a list
	//which is returned when the reading has finished.
	boolean streaming = false;
	
	
	
	public void setProgressModel(ProgressBarModel value)
	{
		this.progressModel=value;
	}
	/** Getter method to sequence index.*/
	public int getSequenceIndex() 
	{
		return sequenceIndex;
	}
	/** Setter method to sequence index.*/
	public void setSequenceIndex(int value) 
	{
		sequenceIndex=value;
	}
	/** Indicates whether each read sequence is sent to the observers
	 * instead of being loaded to the returned list.
	 */
	public boolean isStreaming()
	{
		return streaming;
	}
	/** Sets whether each read sequence is sent to the observers
	 * instead of being loaded to the returned list.
	 */
	public void setStreaming(boolean value)
	{
		streaming=value;
	}
	

	/**
	 * If the sequence module throws SQLException, sequenceIndex stays 0.
	 */
	public GenBankReader(BufferedReader b) {
		reader = b;
		try {
			sequenceIndex=PApplication.itsSeqModule.getNextSequenceNo();
		} catch (SQLException e) {
		} //Start the sequence index from the value given by the sequence module.
	}
	
	/**
	 * Reads sequences from a pre-existing open text stream. 
	 */	
	@SuppressWarnings("deprecation")
	public List readSequences(int originalFormat, int seqMode, int seqType) 
	throws IOException, TextException{
		// Any exception caught by the outer catch below is rethrown as te. The message the caller
		// sees is therefore that of the te assigned last, and FILE_INV_FORMAT if none was
		// assigned.
		TextException te = new TextException(SequenceBundle.getValue("FILE_INV_FORMAT"));
		List cdsQualifiers = new ArrayList();
		List seqList = new ArrayList();
		String l="";
		//Valitade Format
		l = reader.readLine();
		//If the stream is empty return an invalid format error
		if (l==null){
			throw new TextException(SequenceBundle.getValue("FILE_INV_FORMAT"));
		}
		// HTML is detected only from the first line, by an "<HTML>" tag or a "<!" doctype/comment.
		if(l.toUpperCase(Locale.ENGLISH).indexOf("<HTML>")!=-1 || l.indexOf("<!")!=-1)
			isHtml=true;
		if(isHtml){
			l=readRecordLine(reader);
			if(l==null)formatValid=false;
			
		}
		if(!isHtml){
			// Skips any preamble up to the first LOCUS or '>' line. That line decides GenBank or
			// FASTA for the whole stream in the non-HTML case.
			while (l != null && !l.trim().toUpperCase(Locale.ENGLISH).startsWith("LOCUS") && !l.trim().toUpperCase(Locale.ENGLISH).startsWith(">")) {
				l = reader.readLine();
				if(l==null)
					break;
			}
			if(l==null)formatValid=false;
			
			if (formatValid && !l.trim().toUpperCase(Locale.ENGLISH).startsWith("LOCUS"))
				genBankFormat = false;
		}
		
		//If the format is not valid throw an invalid format error
		if(!formatValid)
			throw new TextException(SequenceBundle.getValue("FILE_INV_FORMAT"));
		//-----------------	
		try {
			//------Sequence iteration
			while (!endOfFile && (progressModel==null || !progressModel.isIntrupted())) {
				String nl = System.getProperty("line.separator");
				
				lines = new BigString();
				NSequence sd = new NSequence();
				sd.setSeqType(seqType);
				sd.setSource(originalFormat);
				String originalInput="";
				//GenBank Format-----------------------------------------------------------------
				if (genBankFormat) {
					// Upper-casing lets the "BP", "AA" and "SNP" checks below match in any case.
					l= l.toUpperCase(Locale.ENGLISH);
					StringTokenizer toks = new StringTokenizer(l);
					String mType = "";
					String mType2 = "";
					try {
						//Move ahead the 3 first tokens ("LOCUS", name, length)
						toks.nextToken();
						toks.nextToken();
						toks.nextToken();
						//Check for molecule type
						//From Flat genbank format
						//LOCUS       U13922U13922.gb             7599 bp DS-RNA     LIN       VRT 07-SEP-1994
						//LOCUS       ATLAFTPK               735510 bp ds-DNA     CIRCULAR   12-JUL-2006
						mType2 = toks.nextToken().toUpperCase(Locale.ENGLISH);
						// The molecule type is taken only when the fourth token is "BP". With "AA"
						// as the fourth token, mType stays empty and mType2 holds "AA".
						if (mType2.toUpperCase(Locale.ENGLISH).equals("BP")) {
							mType = toks.nextToken().toUpperCase(Locale.ENGLISH);
						}
						sd.setMoleculeType(mType);
					} catch (NoSuchElementException nse) {
						te = new TextException(SequenceBundle.getValue("FILE_INV_FORMAT"));
						throw te;
					}
					if (seqType == NUCLEOTIDE_TYPE) { //Check if sequence type is nucleotide
						if (mType2.equals("AA") || mType.equals("AA")) {					
							te = new TextException(SequenceBundle.getValue("NOT_NUCLEOTIDE"));
							throw te;
						}
					}
					if (seqType == PROTEIN_TYPE) { //Check if molecule type is from protein 
						if ( !mType2.equals("AA") && !mType.equals("AA")){							
							te = new TextException(SequenceBundle.getValue("NOT_PROTEIN"));
							throw te;					
						}
					}
					
					// Format 4 marks SNP records, and their accession number gets a '#' prefix
					// below. Format 2 marks ordinary GenBank records, and only those have their
					// organism read.
					if (mType2.equals("SNP") || mType.equals("SNP")) {
						sd.setOriginalFormat(4);
					} 
					else {
						sd.setOriginalFormat(2);
					}
					StringBuffer def = new StringBuffer("");
					try{						
						// The DEFINITION text runs up to the ACCESSION line, and continuation
						// lines are joined with single spaces. If the stream ends first, readLine
						// returns null and the catch turns it into NOT_NUCLEOTIDE.
						String r = reader.readLine();
						while (r.indexOf("DEFINITION") == -1) {				
							r = reader.readLine();
						}
						def.append(r);
						r = reader.readLine();
						while (r.indexOf("ACCESSION") == -1) {	
							def.append(" "+r.trim());
							r = reader.readLine();
						}
						String tempDef = parseDefinition(def.toString());
						sd.setDefinition(" "+tempDef.trim());						
						tempDef = parseAccession(r);
						if (sd.getOriginalFormat() == 4) {
							sd.setAccNo("#" + tempDef);
						} else {
							sd.setAccNo(tempDef);
						}
						// Stops at the first VERSION line carrying "GI:", or at KEYWORDS,
						// whichever comes first.
						do{
							r = reader.readLine();
							if(r.trim().startsWith("VERSION") && r.indexOf("GI:")!=-1){
								sd.setGINo(parseGiNumber(r));
								break;
							}						
						}while(!r.trim().startsWith("KEYWORD"));
					} catch (Exception ex) {											
						te = new TextException(SequenceBundle.getValue("NOT_NUCLEOTIDE"));
						throw te;						
					}
					
					//read the organism name if genomic format
					if (sd.getOriginalFormat() == 2) {
						String r = reader.readLine();
						while (r.indexOf("ORGANISM") == -1) {
							r = reader.readLine();
						}
						// The organism is the line after ORGANISM, cut at the first ';'.
						sd.setOrganism(parseOrganism(reader.readLine()));
			        }

					String s = "";
					while (true) {
						s = reader.readLine();
						if (s.trim().startsWith("FEATURES")) {							
							break;
						}
					}//while
					//Read the features
					List featureList = parseFeatures(sd.getAccNo());
					if (featureList.size() > 0) {
						//Store the features into the sequece
						sd.addFeatures(featureList);
						featureList.iterator();
					}
					
				}//If genbak format--------------------------------------------------------------------------------------------
			
				
				
				//Not GenBank Format-----------------------------------------------------------------
				if (!genBankFormat) { //Not Genbank
					// Format 3 marks FASTA records. The whole '>' line becomes the definition.
					sd.setOriginalFormat(3);
					StringBuffer def = new StringBuffer();
					String dbname = "";
					int start = 0;
					
					def.append(l);
					
					String tempDef = parseDefinition(def.toString());
					// "|sp|" marks a protein database id, which is rejected when nucleotides were
					// requested.
					if(seqType==NUCLEOTIDE_TYPE && tempDef.indexOf("|sp|")!= -1){
						
						te = new TextException(SequenceBundle.getValue("NOT_NUCLEOTIDE"));
						throw te;
					}
					String tempDefR = "";
					
	
					sd.setDefinition(" "+tempDef);
				}//If fasta format---------------------------------------------------------------------------------------------
	
				if(!formatValid){
					te = new TextException(SequenceBundle.getValue("FILE_INV_FORMAT"));
					throw te;
				}
				
				sd.setSeqMode(seqMode);
				// Mode 7 writes the bases to a file on disk instead of keeping them in memory. A
				// record with no bases is rejected in both modes.
				if(seqMode==7){
					try {
						sd = cacheSequence(sd);
						
						if (sd.getLength()==0){
							te = new TextException(SequenceBundle.getValue("NOT_NUCLEOTIDE"));
							throw te;							
						}
					} catch (IOException e) {
						te = new TextException(SequenceBundle.getValue("NOT_NUCLEOTIDE"));
						throw te;
					}
				}else{
					BigString bases = readSequenceLines();
					if (bases != null && bases.length() != 0) {
						sd.setBases(bases);
					} else {
						throw new TextException(SequenceBundle.getValue("NOT_NUCLEOTIDE"));
					}
				}
				// Counts only records that were read without error. parseFeatures stamps features
				// with this index before it is incremented.
				sequenceIndex++;
				
				if(streaming){
					setChanged();
					notifyObservers(sd);
				}else
					//Load the sequence into the list.
					seqList.add(sd);
								
				// A FASTA read that already consumed the next header must reuse it. Calling
				// readRecordLine again would skip a whole record.
				if (headerPending) {
					//Read the def line-it was set by readSequenceLines or cacheSequence
					l = pendingHeader.toString();
				} else {
					l=readRecordLine(reader);
					// An empty line is also treated as end of input. In the non-HTML path an
					// EOFException yields "".
					if (l == null || l.length()==0) {
						endOfFile = true;
					}
				}
				headerPending = false;
			}//while outer
			
		} catch (Exception e) {
			
			throw te;
			
		} //catch			

		return seqList;
	}//readSequences
	

	/**
	 * Read the definition line from the file. 
	 * In GenBank format 
	 * the definition line starts with th Locus and a limited set of charectors in
	 * fasta format with '>'
	 *
	 */
	private String readRecordLine(BufferedReader reader){
		 // -2 means no record marker was found on the line, so it is returned unchanged.
		 int indexDef=-2;
		 String read=""; 
		 //--------------------------------------------------------------------------------------------------------------------------------------------
		if(isHtml){
			try{
				do{
					read=reader.readLine();
				}
				// In HTML, '>' appears as "&gt;", and ">>" is also accepted as a FASTA marker.
				while(read!=null && read.toUpperCase(Locale.ENGLISH).indexOf("LOCUS")==-1 && read.toUpperCase(Locale.ENGLISH).indexOf("&GT;")==-1 && 
						read.toUpperCase(Locale.ENGLISH).indexOf(">>")==-1 );	
			}			
			catch(IOException e){				
			}
			if(read==null)
				return read;
			//GenBank format was found.
			if(read.toUpperCase(Locale.ENGLISH).indexOf("LOCUS")!=-1){
				this.genBankFormat=true;
				indexDef=read.toUpperCase(Locale.ENGLISH).indexOf("LOCUS");
			}
			//FASTA format was found
			if(read.toUpperCase(Locale.ENGLISH).indexOf("&GT;")!=-1){
				this.genBankFormat=false;
				indexDef=read.toUpperCase(Locale.ENGLISH).indexOf("&GT;")+"&GT;".length();
				
				// An HTML FASTA header without a '|' after the marker is skipped, and reading
				// moves on to the next record.
				int indexOfPipe=read.indexOf("|",indexDef);
				if(indexOfPipe==-1){
					return readRecordLine(this.reader);
				}
				else if(indexOfPipe!=-1){
					String id=read.substring(indexDef,indexOfPipe);
					// The id is accepted when it is at most three characters and occurs inside
					// "gigbembdbjsp", for example "gb" or "emb". Other ids skip to the next
					// record.
					if(id.length()>3 || "gigbembdbjsp".indexOf(id)==-1){
						//Not a recognised database identifier, skip to the next record
						read=readRecordLine(this.reader);
					}
					return read;
				}								
				
				
			}
			
			//FASTA format was found
			if(read.toUpperCase(Locale.ENGLISH).indexOf(">>")!=-1){
				this.genBankFormat=false;
				indexDef=read.toUpperCase(Locale.ENGLISH).indexOf(">>")+">>".length();
			}
			String fasta=read;
			if(indexDef!=-2){
			 	// Drops everything before the marker, such as tags, so the returned line starts at
			 	// the record text.
			 	fasta=read.substring(indexDef);
			}
			if(!formatValid && indexDef!=-2)
			 	formatValid=true;
			read=fasta;
		
		}//if html page
		//----------------------------------------------------------------------------------------------------------------
		if(!isHtml){
			try{
				do{
					read=reader.readLine();
				}while(read!=null && !read.trim().toUpperCase(Locale.ENGLISH).startsWith("LOCUS") &&
					!read.trim().toUpperCase(Locale.ENGLISH).startsWith(">")  && read!=null);
				
			}
			catch(EOFException e){
				endOfFile=true;
				read="";
			}
			catch(IOException ioio){							
			}
		
		}
		return read;
	}

	
	private boolean isRecordStart(String recordLine) {
		if (recordLine == null) return false;
		
		if (recordLine.trim().toUpperCase(Locale.ENGLISH).startsWith("LOCUS")) {
			return true;
		} else if (recordLine.trim().toUpperCase(Locale.ENGLISH).startsWith(">")) {
			return true;
		}
		return false;
	}//isRecordStart
	
	
	/** Extracts the accession number as first encountered in the provided text.*/
	private String parseAccession(String line) {
		String acc="";
		StringTokenizer tokens = new StringTokenizer(line);
		// Skips the "ACCESSION" keyword. When the accession is wrapped in a link, the text between
		// the first '>' and the next '<' is taken instead.
		tokens.nextToken();
		acc = tokens.nextToken();
		if (acc.toUpperCase(Locale.ENGLISH).indexOf("<A")==-1)
			return acc;
		tokens.nextToken("<>");
		acc = tokens.nextToken("<>");
		return acc;
	}

	private String parseOrganism(String line) {
		String org = "";
		try{
			StringTokenizer tok = new StringTokenizer(line,";");
			org = tok.nextToken().trim();
			return org;
		}catch(Exception ex){
			return "";
		}
	}
	private int parseGiNumber(String line) {
		String gi = "";
		int index = -1;
		line = line.trim();
		// "VERSION X GI:12345" splits at ':' into "VERSION X GI" and "12345". A non-numeric value
		// throws NumberFormatException.
		StringTokenizer tok = new StringTokenizer(line, ":");
		tok.nextToken();
		gi = tok.nextToken();
		return Integer.parseInt(gi);

	}

	private String parseDefinition(String line) {
		line = line.trim();
		if (genBankFormat) {
			// Apostrophes become spaces. The GenBank result drops the leading "DEFINITION"
			// keyword, and the FASTA result is the text after the last '>'.
			return line.replace('\'',' ').substring("DEFINITION".length());
		}
		return line.replace('\'',' ').substring(line.lastIndexOf(">")+1);
	}
	/**
	 * Checks if a certain string is a nucleotide line.
	 * A line holding only an integer is not a nucleotide line. When the line has more
	 * than one token and the first token is an integer, that token is discarded.
	 */
	private boolean isNucleotideLine(String line) {
		StringTokenizer tk = new StringTokenizer(line);			
		//Sometimes the first token is the base number index. Must remove it		
		if (tk.countTokens() > 0) {
			if (tk.countTokens() == 1) {
				String integer = tk.nextToken();
				try {
					Integer.parseInt(integer);
					return false;
				} catch (NumberFormatException nfe) {
				}
			}
			if (tk.countTokens() > 1) {
				String index = tk.nextToken();
				try {
					Integer.parseInt(index);
					line = line.substring(index.length());
				} catch (NumberFormatException nfe) {
				}
			}
		}//if not only one token
		// Only spaces and N, A, T, G, C are allowed once upper-cased. An empty line counts as a
		// nucleotide line.
		String delimiter = " NATGC";
		boolean moleculeLine = false;
		line = line.toUpperCase(Locale.ENGLISH);
		moleculeLine = true;
		int lineLength = line.length();
		for (int i = 0; i < lineLength; i++) {
			if (delimiter.indexOf(line.charAt(i)) == -1) {
				moleculeLine = false;
				break;
			}
		}
		return moleculeLine;
	}
	
	/** Reads the sequence lines of the current record into the lines buffer.
	 */
	private BigString readSequenceLines() throws TextException {
		String l="";
		String terminator = "//";
		int seqFormat=0;
		if(!genBankFormat)
			seqFormat=1;
		switch(seqFormat){
		case 0://GenBank---------------------------
			try {
				// Every line up to "//" is collected, including the "ORIGIN" header.
				// normalizeBases keeps its letters too.
				while (((l = reader.readLine()) != null)) {
					if (l.indexOf(terminator) != -1)
						break;
					lines.add(l);
				}
				//Store Sequence
				lines = normalizeBases(lines);			
			}catch(Exception ex){
				throw new TextException();
			}
			break;
		case 1://FASTA-----------------------------
			try {
				while (((l = reader.readLine()) != null)) {				
					// A '>' line starts the next FASTA record. It is stored rather than dropped so
					// readSequences can continue from it.
					if (l.trim().startsWith(">")) {
						pendingHeader.delete(0,pendingHeader.length());
						pendingHeader.append(l);
						headerPending = true;
						break;
					}
					if (l.indexOf(terminator) != -1 || l.trim().length() == 0)
						break;
					// In HTML input, the bases end at the first tag on the line.
					if(l.indexOf("<") != -1){
						lines.add(l.substring(0, l.indexOf("<")));
						break;
					}					
					lines.add(l);					
				}				
				//Store Sequence
				lines = normalizeBases(lines);
			} catch (IOException ioio) {
				throw new TextException();
			}
			break;
		default:
			break;
		}
		return lines;	
	}

	/**
	 * Reads sequence and caches it into a text file
	 */
	private NSequence cacheSequence(NSequence sd	)
	throws TextException, IOException{
		String l = "";
		String terminator = "//";
		int length=0;
		
		//Create sub folder						
		String accnNo=sd.getAccNo();
		String fs = System.getProperty("file.separator");
		String projectPath = System.getProperty("project.identifier");
		
		// Files go under <user.dir>/ProxySequence/<project.identifier>/<accession>.fa.
		File k = new File(System.getProperty("user.dir")+fs+"ProxySequence"+fs+projectPath);
		if (!k.exists()){
			k.mkdirs();
		}
		
		//Assign an accession number when the sequence has none
		if(sd.getAccNo()==null || sd.getAccNo().equals("")){
			try {
				sd.setAccNo(PApplication.itsSeqModule.getAccessionNo(PApplication.itsSeqModule.getNextSequenceNo()));
				accnNo=sd.getAccNo();
				accnNo=accnNo.replace('*',' ').trim();
			} catch (Exception ex) {
				throw new TextException();
			}
		}
		
		
		File f = new File(System.getProperty("user.dir")+fs+"ProxySequence"+fs+projectPath+fs+accnNo+".fa");
		// The accession comes from the input. A name such as "../x" would leave the folder, so
		// such names are rejected before the file is opened.
		if (!isInsideFolder(k, f)) {
			throw new IOException("Invalid accession number: " + accnNo);
		}
		//Open stream to write sequence into the file
		PrintWriter pw = new PrintWriter(new FileOutputStream(f));
		
		//Write definition line
		pw.println(">"+sd.getAccNo()+" "+sd.getDefinition());
		int seqFormat=0;
		if(!genBankFormat)
			seqFormat=1;
		switch(seqFormat){
		case 0://GenBank---------------------------
			try {
				while (((l = reader.readLine()) != null)) {
					if (l.indexOf(terminator) != -1)
						break;
					//Store Sequence
					l=stripNonBases(l).toUpperCase();
					pw.print(l);
					// length counts the bases written, after digits and whitespace are removed.
					// readSequences rejects the record if it stays 0.
					length+=l.length();
				}
				
			}catch(Exception ex){
				throw new TextException();
			}
			break;
		case 1://FASTA-----------------------------
			try {
				while (((l = reader.readLine()) != null)) {	
					if (l.trim().startsWith(">")) {
						pendingHeader.delete(0,pendingHeader.length());
						pendingHeader.append(l);
						headerPending = true;
						break;
					}
					if (l.indexOf(terminator) != -1 || l.trim().length() == 0)
						break;
					if(l.indexOf("<") != -1){
						//Store Sequence
						l=stripNonBases(l.substring(0, l.indexOf("<"))).toUpperCase();
						pw.print(l);						
						length+=l.length();
						break;
					}					
					//Store Sequence
					l=stripNonBases(l).toUpperCase();
					pw.print(l);
					length+=l.length();
				}				
				
			} catch (IOException ioio) {
				throw new TextException();
			}
			break;
		default:
			break;
		}
		
		//Close the stream
		pw.close();
		sd.setLength(length);
		return sd;
		
	}//cacheSequence
	
	private static boolean isInsideFolder(File folder, File file) throws IOException {
		String base = folder.getCanonicalPath();
		// The trailing separator stops a sibling folder such as "ProxySequenceX" from matching the
		// prefix "ProxySequence".
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}
	
	private BigString normalizeBases(BigString stream) {
		try {
			// Digits and whitespace act as delimiters, so "1 atgc ttga" becomes "ATGCTTGA". If
			// memory runs out, the stream may be left partly rebuilt.
			StringTokenizer tk = new StringTokenizer(stream.toString(),
					" 1234567890\t\n\r\f", false);
			stream.reset();
			while (tk.hasMoreTokens()) {
				String s = tk.nextToken().toUpperCase(Locale.ENGLISH);
				stream.add(s);
			}			
		} catch (OutOfMemoryError oome) {
		}
		return stream;
	}
	
	/**
	 * Used to read the features of a sequence from a GenBank file.
	 * Feature numbers follow the order in which the features appear in the file.
	 */
	private List parseFeatures(String acc) {
		String line = "";
		ArrayList fList = new ArrayList();
		SeqFeature f = null;
		try {
			line = reader.readLine();
			int featureIndex=1;
			while (line != null) {
				if (line.startsWith("ORIGIN")) {
					break;
				}
				if (line.trim().length() == 0) {
					line = reader.readLine();
					continue;
				}
				if (line.startsWith("BASE COUNT")) {
					line = reader.readLine();
					continue;
				}
				//A join location may continue on the following lines
				if ((line.indexOf("join")!=-1) && !line.endsWith(")")) {								
					StringBuffer bp;							
					bp = new StringBuffer(line.trim());
					String s;
					do {
						s = reader.readLine();							
						bp.append(s.trim());														
					} while (!s.endsWith(")"));
					try{
						f = createFeature(bp.toString());		
					}catch(Exception ex){
						formatValid=false;
						f=null;
					}//try
				}//if parsing join(()
				else{
					try{
						f = createFeature(line);
					}catch(Exception ex){
						formatValid=false;
						f=null;
					}//inner try
				}//else	
				// A line that is no feature is skipped; the record stays invalid.
				if (f == null) {
					line = reader.readLine();
					continue;
				}
				// featureIndex starts at 1 and counts every feature line read, including ones that
				// are not kept.
				f.setFeatureNo(featureIndex++);
				f.setSeqNo(sequenceIndex);
				
				/*If snp, variation, gene or exon parse the start and stop positions.
				 * Locations that contain the ':' symbol refer to remote entries and are skipped.*/
				String ftype=f.getFeatureType().toUpperCase(Locale.ENGLISH);
				// Remote locations (containing ':') point to other entries, so they get no
				// positions here.
				if( (ftype.indexOf("VARIATION")!=-1 || ftype.indexOf("SNP")!=-1 || ftype.indexOf("GENE")!=-1 ||
						ftype.indexOf("EXON")!=-1) && f.getLocationDescription().indexOf(":")==-1){
					//Get the int locations. The method returns {start, end}
					int[] StartandEnd=parseLocationBounds(f.getLocationDescription());
					f.setStartPos(StartandEnd[0]);
					f.setEndPos(StartandEnd[1]);
					
				}				
				
				//Read the qualifiers of the feature.
				while ((line = reader.readLine()).trim().startsWith("/")) {
					Qualifier q=null;
					if(line.indexOf("\"")!=-1){
						if(!line.endsWith("\"")){
							
							StringBuffer bp = new StringBuffer();							
							bp.append(line+System.getProperty("line.separator"));
							do{
								line = reader.readLine();
								bp.append(line+System.getProperty("line.separator"));
							}while(!line.endsWith("\""));
							q = parseQualifier(bp.toString().trim());							
						}
						else
							q = parseQualifier(line.trim());
						
						// Add the replace qualifier if it exists
						if(isReplaceQualifier(q))
							f.addQualifier(q);
					}					
				}//while qualifier
				
				if (true) { //Store information about CDS location
					//Also keep track of exon features
					String fType=f.getFeatureType().toUpperCase(Locale.ENGLISH);
					// Kept features: CDS, exon and gene, plus SNP/variation that have qualifiers
					// and a single-integer location. Remote locations are always excluded.
					if (((fType.indexOf("VARIATION")!=-1 || fType.indexOf("SNP")!=-1) &&
							!f.getQualifierList().isEmpty() && isInteger(f.getLocationDescription())) ||
							fType.indexOf("CDS")!=-1 ||  fType.indexOf("EXON")!=-1) {
						if(f.getLocationDescription().indexOf(":")==-1){ //Don't include Remote features that contain a ":" sign 
							fList.add(f);
						}
					}
					//If gene 
					else if(fType.indexOf("GENE")!=-1){
						if(f.getLocationDescription().indexOf(":")==-1){ //Don't include Remote features that contain a ":" sign
							fList.add(f);
						}
					}
				}
				
			}//while
			
		} catch (IOException ex) {
		}
		return fList;
	}//parse Features

	public void checkFeatures(List featureList){
		try{
			for(int j=0;j<featureList.size();j++){
				SeqFeature sf=(SeqFeature)featureList.get(j);
			}
		}catch(Exception ex){			
		}
	}

	/** Creates a qualifier by extracting its key and value.*/
	private Qualifier parseQualifier(String line) {
		int type = 0;
		//This means that this location is enclosed with HTML link tags
		if(line.toUpperCase(Locale.ENGLISH).indexOf("<A HREF")!=-1)
			type=1;
		String key = "";
		String value = "";
		switch(type){
		case 0://Not html
			StringTokenizer tok;
			// "/gene=\"abc\"" splits at '/', '=' and '"' into key "gene" and value "abc". Values
			// are stored upper-cased.
			tok = new StringTokenizer(line, "/=\"");
			try{
			key = tok.nextToken().trim();
			value = tok.nextToken().trim();
			}
			catch(NoSuchElementException nse){				
			}
			break;
		case 1://If html page 
			int start=0;
			int end=0;
			int key_start=line.indexOf('/');
			int key_end=line.indexOf('=');
			key_start++;
			key=line.substring(key_start,key_end);
			end=line.toUpperCase(Locale.ENGLISH).indexOf("</A>");			
			//Get the closest '>' before '<'
			start=line.lastIndexOf('>',end+1);
			start++;
			value=line.substring(start,end);
			break;
		}
		Qualifier q = new Qualifier();
		q.setQualkey(key.trim());
		q.setValue(value.trim().toUpperCase(Locale.ENGLISH));
		return q;
	}
	
	private SeqFeature createFeature(String location) throws Exception{
		
		//Location description:               first-token	                        second-token
		//If html page, the feature name is enclosed with HTML link tags
		int type = 0;
		if(location.toUpperCase(Locale.ENGLISH).indexOf("<A HREF")!=-1)
			type=1;
		String feature = "";
		String locDescription = "";
		//Not enclosed by HTML link
		switch(type){
		case 0:
			StringTokenizer tok = new StringTokenizer(location);
			// The feature key is the first token and the location is the second. A location
			// containing spaces keeps only its first part.
			feature = tok.nextToken();
			locDescription = tok.nextToken();
			break;
		case 1:	//Enclosed by HTML link
			//HTML location format
			//		<a href=/entrez/query.fcgi>source</a>              <a href=/entrez/query>1</a>..<a href=/entrez/query>6392</a>
			int end=location.toUpperCase(Locale.ENGLISH).indexOf("</A>");
			//Get the closest '>' before '<'			
			int start=location.lastIndexOf('>',end+1);
			feature=location.substring(start+1,end);
			//Remove tags hrefs
			locDescription = location.substring(end+"</A>".length());
			locDescription.trim();
			break;
		}
		SeqFeature seqFeat = new SeqFeature();
		// "variation" features are stored under the type "Snp".
		if(feature.trim().equalsIgnoreCase("VARIATION")){
			seqFeat.setFeatureType("Snp");
		}else{
			seqFeat.setFeatureType(feature.trim());
		}		
		seqFeat.setLocationDescription(locDescription.trim());
		return seqFeat;
	}//createFeature
	
	/** Extracts bases using the appropriate interpretation according to the location 
	 * grammar rules of the GenBank format. The positions are taken from seq.*/
	public static String extractLocationBases(String location, String seq) {
		// Modes are tested in order: join, complement, remote (':'), single position (no ".."),
		// and plain range otherwise.
		int locationMode = LOC_RANGE;
		if (location.indexOf("join")!=-1) {
			locationMode = LOC_JOIN;
		}
		else if (location.indexOf("complement")!=-1) {
			locationMode = LOC_COMPLEMENT;
		} else if ( location.indexOf(":")!=-1) {
			locationMode = LOC_REMOTE;
		}else if (location.indexOf("..")==-1){
			locationMode = LOC_SINGLE;
		}
		StringTokenizer tokens = null;
		StringBuffer bases = new StringBuffer();
		String tokenNext = "";
		switch (locationMode) {
			case LOC_RANGE:
				bases.append(sliceSequence(location,seq));
				break;
			case LOC_JOIN:
				//location=join(7514..7619, 8671..8708)
				location = location.substring(location.indexOf("join")
							+ "join".length());
				String rDelimiter = new String("(),");
					tokens = new StringTokenizer(location, rDelimiter);
					while (tokens.hasMoreTokens()) {
						try {
							tokenNext = tokens.nextToken();
							String uTokenNext=tokenNext.toUpperCase(Locale.ENGLISH);
							// Tokens starting with a letter are never sliced. They are appended
							// only when they consist entirely of A, T, G, C or N.
							if (Character.isLetter(uTokenNext.charAt(0))) {
								
								boolean onlyBasesExist=true;
								for(int j=0;j<uTokenNext.length();j++){
									if("ATGCN".indexOf(uTokenNext.charAt(j))==-1){
										onlyBasesExist=false;
										break;
									}
								}
								if(onlyBasesExist){
									//Token made of bases only, like the N in join(7514..7619, N, 8671..8708)
									bases.append(tokenNext);
								}
								continue;
							}
							bases.append(sliceSequence(tokenNext,seq));
						} catch (NoSuchElementException nse) {
						}
					}
					
				break;
			case LOC_COMPLEMENT:
				//First remove the complement string
				bases.append(sliceSequence(location.substring(("complement")
						.length()),seq));
				break;
			case LOC_REMOTE:
				bases.append(sliceSequence(location.substring(location.indexOf(":") +1),seq));
				break;
			case LOC_SINGLE:
				if(isInteger(location)){
					bases.append(seq.charAt(Integer.parseInt(location)-1));
				}
				else{
					try {
						tokens = new StringTokenizer(location, "().^");
						tokens.nextToken();					
						bases.append(seq.charAt(Integer.parseInt(tokens.nextToken())-1));
					}					
					catch(NoSuchElementException nse){
					}
				}
				break;
		}//switch
		return bases.toString();
	}

	/**
	 * Returns the part of seq described by a single location.
	 */
	private static String sliceSequence(String location, String seq){
		String bases="";
		int startOfDash;
		int locationMode=0;
		
		//Get the start of Dash symbol
		startOfDash=location.indexOf("..");
		//A plain range without other dots or carets
		if(startOfDash!=-1 && location.indexOf('.',startOfDash+2)==-1 && 
			location.lastIndexOf('.',startOfDash-1)==-1 &&
			location.indexOf('^',startOfDash+2)==-1 &&
			location.lastIndexOf('^',startOfDash-1)==-1){
			locationMode=LOC_DOUBLE_DOT;
		}
		if(locationMode!=LOC_DOUBLE_DOT){
			//CARET e.g. complement2579^2580
			if(location.indexOf('^')!=-1){
				locationMode=LOC_CARET;
			}				
			else if(location.indexOf('.')!=-1){				
				locationMode=LOC_DOT;
			}
		}
		StringTokenizer tokens;
		String rDelimiter;
		try{
			switch(locationMode){
				case LOC_DOUBLE_DOT:
				//No Caret and dash
					
					rDelimiter=new String(".<>()");					
					tokens = new StringTokenizer(location,rDelimiter);					
					String startPart=tokens.nextToken();
					String endPart=tokens.nextToken();
					// 1-based and inclusive: "3..5" gives substring(2,5), which is three letters.
					bases=seq.substring(Integer.parseInt(startPart)-1,Integer.parseInt(endPart));
					break;
				case LOC_DOT:
				//No Caret and dash
					
					int double_dot=location.indexOf("..");
					if(double_dot!=-1){
						String startPos=location.substring(0,double_dot);
						String endPos=location.substring(double_dot+2);
						int start=parseLeftBound(startPos);
						int end=parseRightBound(endPos);
						bases=seq.substring(start-1,end);
						break;
					}
					tokens = new StringTokenizer(location,"(.)");					
					tokens.nextToken();					
					int index=Integer.parseInt(tokens.nextToken());
					seq.charAt(index-1);
					bases=seq.substring(index-1,index);
					break;
				case LOC_CARET:
					
					double_dot=location.indexOf("..");
					if(double_dot!=-1){
						String startPos=location.substring(0,double_dot);
						String endPos=location.substring(double_dot+2);
						int start=parseLeftBound(startPos);
						int end=parseRightBound(endPos);
						bases=seq.substring(start-1,end);
						break;
					}
					tokens = new StringTokenizer(location,"(^)");
					 tokens.nextToken();
					 index = Integer.parseInt(tokens.nextToken());
					bases=seq.substring(index-1,index);
					break;
			}//switch
		}//try
		catch(NoSuchElementException nse){
			
		}
		return bases;
	}
	/**
	 * Returns the start and end position of a location description.
	 * @param location
	 * @return {start, end}
	 * If location DescriptionString is:
	 * 1. (start..stop)   -->parse start and stop
	 * 2. (number) 		  -->parse number
	 * 3. (number)^(number2)-->parse number
	 */
	private static int[] parseLocationBounds(String location){		
		// Both bounds stay 0 when no number can be parsed.
		int[] boundaries=new int[2];
		
		int locationMode=MODE_NONE;
		int startOfDash=location.indexOf("..");
		//A plain range without other dots or carets
		if(startOfDash!=-1 && location.indexOf('.',startOfDash+2)==-1 &&
			location.lastIndexOf('.',startOfDash-1)==-1 &&
			location.indexOf('^',startOfDash+2)==-1 &&
			location.lastIndexOf('^',startOfDash-1)==-1){
			locationMode=LOC_DOUBLE_DOT;
		}
		if(locationMode!=LOC_DOUBLE_DOT){
			//CARET e.g. complement2579^2580
			if(location.indexOf('^')!=-1){
				locationMode=LOC_CARET;
			}				
			else if(location.indexOf('.')!=-1){			
				locationMode=LOC_DOT;
			}
		}
		//Check for complement string
		int start_complement;
		// Complement forces the plain-range parse. "complement(10..20)" becomes "(10..20)", giving
		// {10, 20}.
		if( (start_complement=location.indexOf("complement"))!=-1){			
			location=location.substring(("complement").length());
			locationMode=LOC_DOUBLE_DOT;			
		}
		//Check for JOIN string
		int join_pos;
		if( (join_pos=location.indexOf("join"))!=-1){
				//Set the join mode
				locationMode=LOC_JOIN;			
		}
		StringTokenizer tokens;
		String rDelimiter;
		try{
			switch(locationMode){
			case MODE_NONE:
				boundaries[0]=Integer.parseInt(location);
				boundaries[1]=Integer.parseInt(location);
				break;
			case LOC_DOUBLE_DOT:
				rDelimiter=new String(".<>()");
				tokens = new StringTokenizer(location,rDelimiter);
				String startPart=tokens.nextToken();
				String endPart=tokens.nextToken();
				boundaries[0]=Integer.parseInt(startPart);
				boundaries[1]=Integer.parseInt(endPart);
				break;
			case LOC_DOT:
				int double_dot=location.indexOf("..");
				if(double_dot!=-1){
					String startPos=location.substring(0,double_dot);
					String endPos=location.substring(double_dot+2);
					int start=parseLeftBound(startPos);
					int end=parseRightBound(endPos);
					boundaries[0]=start;
					boundaries[1]=end;
					break;
				}
				//Parse a string of the format (99)
				tokens = new StringTokenizer(location,"(.)");					
				tokens.nextToken();					
				int index=Integer.parseInt(tokens.nextToken());
				
				// Single-position forms give {index-1, index}. For "(99^100)" the second number,
				// 100, is read, giving {99, 100}.
				boundaries[0]=index-1;
				boundaries[1]=index;
				
				break;
			case LOC_CARET:
				double_dot=location.indexOf("..");
				if(double_dot!=-1){
					String startPos=location.substring(0,double_dot);
					String endPos=location.substring(double_dot+2);
					int start=parseLeftBound(startPos);
					int end=parseRightBound(endPos);
					boundaries[0]=start;
					boundaries[1]=end;
					break;
				}
				//Parse a string of the format (99^100)
				tokens = new StringTokenizer(location,"(^)");
				 tokens.nextToken();
				 index = Integer.parseInt(tokens.nextToken());
				 boundaries[0]=index-1;
				boundaries[1]=index;
				break;
			case LOC_JOIN:
				/*	
				//CDS     join(7514..7619, 8671..8708) start=7514 stop=8708
				 */				
				location=location.substring(location.indexOf("join")
						+ "join".length());
				
				rDelimiter = new String(".(),");					
				tokens = new StringTokenizer(location, rDelimiter);					
				String part="";
				// The first and last numbers of the join are used. "join(7514..7619,8671..8708)"
				// gives {7514, 8708}.
				String parts[]=new String[tokens.countTokens()];
				int j=0;
				while(tokens.hasMoreTokens()){
					try{
						part="";
						part=tokens.nextToken();
						parts[j++]=part;						
						continue;
					}
					catch(Exception nfe){
					}
				}
				startPart=parts[0];
				endPart=parts[parts.length-1];
				//Set the join Parts
				boundaries[0]=Integer.parseInt(startPart);
				boundaries[1]=Integer.parseInt(endPart);
				break;
			}//Switch(locationMode)
		}//try
		catch(NoSuchElementException nse){
		}
		
		return boundaries;
	}
	/**
	 * Returns the first position of a location description.
	 * @param location
	 * @return
	 */
	private static int parseFirstPosition(String location){
		int position=0;
		try{			
			
			StringTokenizer tok;
			int startOfDash;
			tok=new StringTokenizer(location,".<>");
			position=Integer.parseInt(tok.nextToken());			
			startOfDash=Integer.parseInt(tok.nextToken());			
		}
		catch(NoSuchElementException nse){		
			
		}
		return position;
	}
	/**
	 * Returns the left position of a location part,
	 * e.g. the number after the opening bracket in complement(2579^2580).
	 * @param location
	 * @return
	 */
	private static int parseLeftBound(String location) {
		
		// "(2579^2580" with delimiters "().^" gives tokens 2579 and 2580. The second one is
		// returned.
		String delim="().^";
		StringTokenizer tok;
		int pos=0;
		if(isInteger(location)){
			return(Integer.parseInt(location));
		}
		try{
			tok = new StringTokenizer(location,delim);
			tok.nextToken();
			pos=Integer.parseInt(tok.nextToken());
		}
		catch(NoSuchElementException nse){
		}
		catch(NumberFormatException nfe){
		}
		return pos;
	}
	/**
	 * Returns the right position of a location part.
	 * @param location
	 * @return
	 */
	private static int parseRightBound(String location){		
		int pos=0;
		String delim="().^";
		try {
			if(isInteger(location)){
				return Integer.parseInt(location);				
			}
			StringTokenizer tok = new StringTokenizer(location, delim);
			// Unlike parseLeftBound, this takes the first number, so "2580)" gives 2580.
			pos = Integer.parseInt(tok.nextToken());
		}
		catch(NoSuchElementException nse){
		}
		catch(NumberFormatException nfe){
		}
		return pos;
	}
	
	private static boolean isInteger(String text){
		boolean val=true;
		try{
			Integer.parseInt(text);
		}
		catch(NumberFormatException nfe){
			val=false;
		}
		return val;
	}
	
		
	/** Tests whether a certain qualifier is of type SubstitutionReplace.*/
	private boolean isReplaceQualifier(Qualifier q){
		boolean replace=false;
		if(q.getQualkey().indexOf("replace")!=-1){
			//Test if the value of the qualifier is the valid nucleotide sequence
			if(q.getValue().length()==1 && NUCLEOTIDE_LETTERS.indexOf(q.getValue().charAt(0))!=-1){
				replace=true;
			}
		}
		return replace;
	}		
	private String stripNonBases(String line){
		StringBuffer bp=new StringBuffer();
		// Removes digits and whitespace but keeps every other character, including letters that
		// are not bases.
		StringTokenizer tok=new StringTokenizer(line,"0123456789 \t\n\r\f",false);
		while(tok.hasMoreTokens()){
			String s=tok.nextToken();
			bp.append(s);
		}
		return bp.toString();		
	}
	public static void main(String[] args) {
		String f="C:\\Seqences\\L22214.htm";
		try {
			BufferedReader r = new BufferedReader(new FileReader(f));
			GenBankReader sr = new GenBankReader(r);
			List parsedLibrary=sr.readSequences(1,1,NUCLEOTIDE_TYPE);			
				NSequence sd;
				List featureList;
				SeqFeature feat;
				
				for(int j=0;j<parsedLibrary.size();j++){
					sd=(NSequence)parsedLibrary.get(j);
					featureList=sd.getFeatureList();				
					int hops=0;
					for(int k=0;k<featureList.size();k++){
						feat=(SeqFeature)featureList.get(k);
						if(feat.getFeatureType().equals("exon")){
							hops++;
							int[] str_end=null;
							String exonMRNALoc=feat.getLocationDescription();
							str_end= GenBankReader.parseLocationBounds(exonMRNALoc);
						}
					}
				}
		} catch (Exception ex) {
		}
	}

	public ProgressBarModel getProgressModel() {
		return progressModel;
	}
	
	
}
