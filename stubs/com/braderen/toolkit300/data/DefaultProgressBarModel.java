// Stand-in for the maker's toolkit library (toolkit300): a progress model shared between a worker and a progress dialog.
package com.braderen.toolkit300.data;

public class DefaultProgressBarModel
{
    protected int itsMinValue = 0;
    protected int itsMaxValue = 100;
    protected int itsCurrentValue = 0;
    private volatile String itsMessage = "";
    private volatile boolean done = false;
    private volatile boolean interrupted = false;

    public DefaultProgressBarModel()
    {
    }

    public void setMessage(String message)
    {
        itsMessage = message;
    }

    public String getMessage()
    {
        return itsMessage;
    }

    public void setDone()
    {
        done = true;
    }

    public boolean isDone()
    {
        return done;
    }

    public void setIntrupted()
    {
        interrupted = true;
    }

    public boolean isIntrupted()
    {
        return interrupted;
    }

    public synchronized void updateCurrentValue(int delta)
    {
        itsCurrentValue += delta;
    }

    public int getCurrentValue()
    {
        return itsCurrentValue;
    }

    public int getMaxValue()
    {
        return itsMaxValue;
    }
}
