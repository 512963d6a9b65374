/*
 * Read-only text panel showing one sequence as three header lines, a blank line and the formatted
 * bases; reset blanks it.
 */
package com.braderen.mutagenesis.gui;

import com.braderen.product_mp.data.MenuBundle;
import com.braderen.product_mp.data.NSequence;
import com.braderen.product_mp.utility.SequenceUtil;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The sequence information tab: accession, definition and the bases of one sequence.
 */
public class SequenceView extends JPanel
{
    private final JTextArea text = new JTextArea();

    public SequenceView()
    {
        super(new BorderLayout());
        text.setEditable(false);
        text.setFont(new Font(SequenceUtil.fontFace, Font.PLAIN, 12));
        add(new JScrollPane(text), BorderLayout.CENTER);
    }

    /**
     * The sequence and its definition must be non-null, since the definition is trimmed; the
     * length shown is counted from the bases, not read from a stored field.
     */
    public void showSequence(NSequence sequence)
    {
        text.setText(MenuBundle.getValue("ACCESSIONNUMBER_LABEL") + " " + sequence.getAccNo() + "\n"
            + MenuBundle.getValue("DEFINITION_LBL") + ": " + sequence.getDefinition().trim() + "\n"
            + MenuBundle.getValue("LENGTH") + ": " + sequence.getBases().length() + "\n\n"
            + sequence.showBases());
        // Moves the caret, and with it the scroll position, back to the first header line.
        text.setCaretPosition(0);
    }

    public void reset()
    {
        text.setText("");
    }
}
