// Stand-in for the maker's toolkit library (toolkit300.utility): a whole-number field with a range.
package com.braderen.toolkit300.utility;

public class IntegerField extends PJTextField
{
    public IntegerField(int value, int min, int max, int columns)
    {
        super(String.valueOf(value), columns);
        range = new double[] {min, max};
        integral = true;
    }

    public int getValue() throws TKOutOfRangeException
    {
        return (int)checkedValue();
    }
}
