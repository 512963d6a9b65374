package com.braderen.mutagenesis.data;

/**
 * Column indexes of the sequence list; the sequence status and number columns are hidden.
 */
public interface GUIConstants
{
    /**
     * These are model column indexes. They match view columns only below 8, because the view drops
     * columns 8 and 9.
     */
    int ACCNNO_COLUMN_INDEX = 0;
    int DEFINITION_COLUMN_INDEX = 1;
    int LENGTH_COLUMN_INDEX = 2;
    int SNPSTATUS_COLUMN_INDEX = 5;
    int SEQSTATUS_COLUMN_INDEX = 8;
    int SEQNO_COLUMN_INDEX = 9;
}
