// Stand-in for the maker's toolkit library (toolkit300.utility): a decimal field with a range and a default.
package com.braderen.toolkit300.utility;

public class FloatField extends PJTextField
{
    private final float defaultValue;

    public FloatField(float value, float min, float max, float defaultValue, int columns) throws TKOutOfRangeException
    {
        super("", columns);
        range = new double[] {min, max};
        this.defaultValue = defaultValue;
        setValue(value);
    }

    public float getValue() throws TKOutOfRangeException
    {
        return (float)checkedValue();
    }

    public void setValue(float value) throws TKOutOfRangeException
    {
        checkRange(value);
        setText(String.valueOf(value));
    }

    public float getDefaultValue()
    {
        return defaultValue;
    }

    public float getMaximumValue()
    {
        return (float)range[1];
    }

    public float getMinimumValue()
    {
        return (float)range[0];
    }
}
