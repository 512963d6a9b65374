/*
 * Adds an organism and molecule-type rule on top of the inherited start/stop codon check, which
 * must pass first.
 */
package com.braderen.product_mp.control;

import com.braderen.product_mp.data.MSGBundle;
import com.braderen.product_mp.data.NSequence;

public class OrganismFilter extends StartStopCodonFilter
{


	@Override
	public boolean accept(NSequence seq) {


		boolean istartstop = super.accept(seq);


		if( !istartstop ) return false;
		else return checkOrganism( seq );

	}


	//validate organisms and code types
	//besides start stop codons
	protected boolean checkOrganism(NSequence seq)
	{

		boolean accept = false;

		String or = seq.getOrganism();
		String m = seq.getMoleculeType();

		// Eukaryota needs MRNA; Bacteria or Archaea take MRNA or DNA; any other organism fails.
		// Matching is case-sensitive.
		if( or.indexOf("Eukaryota") != -1 )
		{
			if( m.indexOf("MRNA") != -1 )
			{
				accept = true;
			}

		}else if( or.indexOf("Bacteria") != -1 ||
				or.indexOf("Archaea") != -1)
		{
			if( m.indexOf("MRNA") != -1 || seq.getMoleculeType().indexOf("DNA") != -1)
			{
				accept= true;
			}

		}


		// Only rejection rewrites message; on acceptance it keeps its earlier value.
		if( !accept ) message = MSGBundle.getValue("NOT_SUPPORTED_ORGANISM");

		return accept;
	}

}
