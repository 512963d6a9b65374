// Stand-in for the maker's oligo library (oligo.data): a repeat or run within a primer.
package com.braderen.oligo.data;

public class RepeatRun
{
    private final int startPos;
    private final String repeatSeq;
    private final int noOfRepeat;

    public RepeatRun(int startPos, String repeatSeq, int noOfRepeat)
    {
        this.startPos = startPos;
        this.repeatSeq = repeatSeq;
        this.noOfRepeat = noOfRepeat;
    }

    /** 1-based start within the primer. */
    public int getStartPos() { return startPos; }
    public String getRepeatSeq() { return repeatSeq; }
    public int getNoOfRepeat() { return noOfRepeat; }
}
