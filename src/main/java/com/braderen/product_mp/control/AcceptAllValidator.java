package com.braderen.product_mp.control;

import com.braderen.product_mp.data.NSequence;

/**
 * This catergory of validator lets all the query result sequences to be loaded.
 */
public class AcceptAllValidator extends SequenceValidator
{
    public boolean accept(NSequence seq)
    {
	return true;
    }
}
