package com.braderen.product_mp.control;

import com.braderen.product_mp.data.NSequence;

/**
 * Base class for validators that decide whether a downloaded sequence
 * is accepted.
 */

public abstract class SequenceValidator
{
    protected String message = "";
    protected String key = "";

    public abstract boolean accept(NSequence seq);

    public String getMessage()
    {
	return message;
    }

    public String getKey()
    {
	return key;
    }
}
