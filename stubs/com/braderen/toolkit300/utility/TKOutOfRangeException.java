// Stand-in for the maker's toolkit library (toolkit300.utility): a field value outside its range.
package com.braderen.toolkit300.utility;

public class TKOutOfRangeException extends Exception
{
    public TKOutOfRangeException(String message)
    {
        super(message);
    }
}
