package com.braderen.product_mp.control;

import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.data.BigString;
import com.braderen.product_mp.data.NSequence;
import com.braderen.product_mp.data.QueryBundle;
import com.braderen.product_mp.exception.PairedMessageException;
import com.braderen.product_mp.exception.TextException;
import com.braderen.product_mp.gui.MessageDlg;
import com.braderen.product_mp.utility.SequenceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

/**
 * This class add the functionality of DownloadTask class to the GenBank query
 * processing. This process the GenBank Reader, depending on the SequenceValidator.
 */
public class GenBankTask extends DownloadTask
{
     private String accession;
     private NSequence sequence;
     private SequenceValidator validator;
     private int minLength, maxLength;

    public GenBankTask(String accession, SequenceValidator validator, int minLength, int maxLength)
    {
	super(QueryBundle.getValue("GB_QUERY_ADDRESS"),QueryBundle.getValue("GB_QUERY_PARAM"),"",accession+"-"+"FILE_DL_NOT_START","FILE_DL_NOT_START");
	this.validator = validator;
	this.accession = accession;
	this.minLength=minLength;
	this.maxLength=maxLength;

    }
    
    /**
     * maxLength stays 0 with this constructor.
     */
    public GenBankTask(String accession, SequenceValidator validator, int minLength)
    {
	super(QueryBundle.getValue("GB_QUERY_ADDRESS"),QueryBundle.getValue("GB_QUERY_PARAM"),"",accession+"-"+"FILE_DL_NOT_START","FILE_DL_NOT_START");
	this.validator = validator;
	this.accession = accession;
	this.minLength=minLength;

    }
    
    /**
     * Must not be called twice, or before a sequence has been read; sequence would be null.
     */
    public void release()
    {
	sequence.setBases(new BigString());
	sequence = null;
    }

    public void setAccession(String accession)
    {
	this.accession=accession;
    }

    public String getAccession()
    {
	return accession;
    }
    
    public Object getResult()
    {
	return sequence;
    }

    public String toString()
    {
	return accession;
    }

    public String getCacheKey()
    {
	StringBuffer buf = new StringBuffer();
	buf.append(serverAddress);
	buf.append(queryParam);
	buf.append(accession);
	return buf.toString();
    }

    /**
     * Takes the BufferedReader and reads the GenBank records from it. Every
     * record must be accepted by the validator; otherwise the validator's
     * message and key are recorded and no sequence is kept.
     */
    public void process(BufferedReader reader)
    {
	// Resets status first so a reused task does not report the previous outcome.
	message = accession+"- "+"FILE_DL_NOT_START";
	key = "FILE_DL_NOT_START";
	// An interrupted thread skips parsing and only closes the reader.
	if (!Thread.currentThread().isInterrupted())
	{
	    // get GenBank file
	    GenBankReader parser = new GenBankReader(reader);
	    try
	    {
		List records = parser.readSequences(1,minLength,maxLength);
                for(int i=0;i<records.size();i++)
                {
		    ((NSequence)records.get(i)).getAccNo();
                    if(!validator.accept((NSequence)records.get(i)))
                        throw new PairedMessageException(validator.getMessage(),validator.getKey());
                }

		// Every record is validated, but only the first one is kept.
		if(!records.isEmpty())
		{
		    sequence = (NSequence)records.get(0);
		    message=accession+"- "+"FILE_DL_SUCCESS";
		    key = "FILE_DL_SUCCESS";
		}
	    }
	    catch(TextException e)
	    {
		message=accession+"- "+e.getMessage();
		key = "FILE_INV_FORMAT";
	    }
	    catch(PairedMessageException e)
	    {
		message=getAccession()+ "- " +e.getMessageText();
		key=e.getDetail();
	    }
	    catch(IOException i)
	    {
		i.printStackTrace();
		message=accession+"- "+"FILE_DL_NOT_START";
		key = "FILE_DL_NOT_START";
	    }
	    finally
	    {
		// Closed on every path once parsing starts, including on errors.
		SequenceUtil.closeReader(reader);
	    }
	}
	else
	{
	    SequenceUtil.closeReader(reader);
	}
    }

    /**
     * if key is FILE_DL_SUCCESS and sequence is not null, then the sequence is
     * processed. Sequences greater than a predetermined size are not displayed
     */
    public void onComplete()
    {
	if (key.equals("FILE_DL_SUCCESS") && (sequence!= null))
	{
	    try
	    {
                // Bases above 1,000,020 are not saved; the sequence is not released, so it stays
                // referenced.
                if(sequence.getBases().length()<=1000020)
                {
                //save sequence in database
		PApplication.itsSeqModule.saveSequence(sequence, false);
		release();
                }
                else
                    MessageDlg.setMessage("Sequence(s) of size more than 1 MB can not be loaded.");
	    }
	    catch (Exception ex)
	    {
		ex.printStackTrace();
		// The sequence was not saved, so the task reports the error instead of success.
		message=accession+"- "+ex.getMessage();
		key = "FILE_INV_FORMAT";
	    }
	}
    }
}
