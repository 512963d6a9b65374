package com.braderen.product_mp.control;

import com.braderen.product_mp.data.BigString;
import com.braderen.product_mp.data.CDSInfo;
import com.braderen.product_mp.data.CodonInfoParameters;
import com.braderen.product_mp.data.Feature;
import com.braderen.product_mp.data.MSGBundle;
import com.braderen.product_mp.data.NSequence;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Accepts a sequence when it starts with a listed start codon and ends with a listed stop codon;
 * an empty list counts as a match.
 */
public class StartStopCodonFilter extends SequenceValidator{

	private final String locationDelimiters = ".<>&lt;&gt;";

	private final int codonLength = 3;

	protected CodonInfoParameters codonParams;

	//sequences with a start and a stop codon get their CDS info set
	public StartStopCodonFilter() {
		message = MSGBundle.getValue("NO_START_STOP");
		key = "NO_START_STOP";

		codonParams = new CodonInfoParameters();
	}

	/**
	 * @see SequenceValidator
	 */
	@Override
	public boolean accept(NSequence seq) {

		BigString bases = seq.getBases();



		// Index of the last base; for an empty sequence this is -1.
		int seqEndPos = bases.length() - 1;

		//sequences of original format 2 are validated by their CDS features
		if( seq.getOriginalFormat() == 2)
			return checkCdsFeatures(seq);

		//otherwise, check the codons at both ends of the bases
		List codonList = codonParams.getStartCodonList();
		List stopCodonList = codonParams.getStopCodonList();

		boolean startc=false,stopc=false;

		// An empty start codon list skips the check, so the start side always passes.
		if (codonList.size() == 0)			startc = true;
		else        startc = matchesCodonAt(bases, codonList, 0);

		if (stopCodonList.size() == 0)        stopc = true;
		else stopc = matchesCodonAt(bases, stopCodonList, bases.length() - 3);


		// Only a full match records the CDS as spanning the whole sequence, from base 1 to the
		// length.
		if(startc && stopc) {
			int len = seq.getBases().length();
			seq.setCDSInfo(new CDSInfo( CDSInfo.FIRST_BASE, len , len ) );
		}

			return startc && stopc;
	}

	/*Iterates over codon list and checks if there is
	 * an appropiate codon at the given position
	 * @param bases the sequence string
	 * @param codonList the codons to look for
	 * @param pos the position to start the check
	 * @return true if there is a codon at the position supplied
	 */
	private boolean matchesCodonAt(BigString bases, List codonList, int pos){

		boolean isCodonAtPos = false;
		// A sequence shorter than a codon has no codon at either end.
		if (pos < 0 || pos + codonLength > bases.length()) return false;
		
		for (int i = 0; i < codonList.size(); i++) {
			String codon = codonList.get(i).toString().trim();

			// Both the sequence slice and the codon are trimmed before comparing, so surrounding
			// spaces don't break a match.
			if (bases.substring(pos, pos + codonLength).trim().equals(codon)){
				isCodonAtPos = true;
				break;
			}
		}
		return isCodonAtPos;
	}

	/**
	 * Verifies that the sequence has at least one and at most two CDS features
	 * and that their locations can be parsed.
	 * @param seq the sequence to validate 
	 * @return true if the sequence contains one or two readable CDS features
	 */
	private boolean checkCdsFeatures( NSequence seq){


		boolean isCDS = false;
		boolean moreCDSs = false;
		int counter = 0;
		Feature f;

		try{
			Iterator it = seq.getFeatureList().iterator();
			int length = seq.getBases().length();
			int from = 1;
			int to   = length;

			while( it.hasNext() ){
				f = ( Feature ) it.next();

				if ( f.getFeatureKey().toUpperCase(Locale.ENGLISH).indexOf("CDS") != -1 ){

					counter++;
					// A third CDS feature sets moreCDSs, which fails the check and stops the loop.
					moreCDSs = counter >2;

					if ( moreCDSs ) break;
					else{
						String cdsLocation = f.getLocationDescription();
						// Splitting on dots and angle brackets (raw or entity form) turns a
						// location like "<12..340" into the tokens "12" and "340".
						StringTokenizer st = new StringTokenizer(cdsLocation, locationDelimiters);
						int startPos = Integer.parseInt(st.nextToken());
						int endPos = Integer.parseInt(st.nextToken()) ;
						// With two CDS features the second one overwrites the CDS info set by the
						// first.
						seq.setCDSInfo(new CDSInfo( startPos ,endPos , length ) );
					}
					isCDS = true;
				}
			}
		}catch(Exception e){
			// Any parse or lookup failure, such as a location without two numbers, rejects the
			// sequence.
			moreCDSs = true;
		}
				return (!moreCDSs && isCDS);
	}

	public void setCodonParams(CodonInfoParameters codonParams) {
		this.codonParams = codonParams;
	}


}
