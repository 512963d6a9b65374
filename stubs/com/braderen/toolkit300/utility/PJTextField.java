// Stand-in for the maker's toolkit library (toolkit300.utility): a text field that may hold a number within
// a range; out-of-range or unreadable text is refused with a message naming the range.
package com.braderen.toolkit300.utility;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class PJTextField extends JTextField
{
    /** Lower and upper bound; null for plain text. */
    protected double[] range;
    protected boolean integral;
    private boolean validateOnFocusLost;

    public PJTextField(String text, int columns)
    {
        super(text, columns);
        addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent event)
            {
                boolean ignored = TKFldFocusManager.ignoreNextFocusLost;
                TKFldFocusManager.ignoreNextFocusLost = false;
                if (validateOnFocusLost && !ignored && !event.isTemporary() && isEnabled() && !validateText())
                {
                    showRangeMessage();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() { requestFocusInWindow(); }
                    });
                }
            }
        });
    }

    public void validateOnFocusLost(boolean validate)
    {
        validateOnFocusLost = validate;
    }

    /** True when the text is a number within the field's range, or the field holds plain text. */
    public boolean validateText()
    {
        if (range == null)
            return true;
        try
        {
            double value = integral ? Integer.parseInt(getText().trim()) : Double.parseDouble(getText().trim());
            return value >= range[0] && value <= range[1];
        }
        catch (NumberFormatException ex)
        {
            return false;
        }
    }

    /** The last value the field held within its range. */
    private double lastValid;

    /**
     * The number the field holds. Text that is not a number within the range is refused with the
     * range message, and the last valid value is returned.
     */
    protected double checkedValue() throws TKOutOfRangeException
    {
        if (!validateText())
            showRangeMessage();
        else
            lastValid = Double.parseDouble(getText().trim());
        return lastValid;
    }

    /** A value set from code must lie within the range. */
    protected void checkRange(double value) throws TKOutOfRangeException
    {
        if (value < range[0] || value > range[1])
            throw new TKOutOfRangeException(rangeMessage());
        lastValid = value;
    }

    protected String rangeMessage()
    {
        return integral ? "Please enter a whole number from " + (int)range[0] + " to " + (int)range[1] + "."
            : "Please enter a value from " + (float)range[0] + " to " + (float)range[1] + ".";
    }

    private void showRangeMessage()
    {
        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), rangeMessage(), "Out of Range", JOptionPane.ERROR_MESSAGE);
    }
}
