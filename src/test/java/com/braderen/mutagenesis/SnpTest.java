/*
 * Adds a SNP to a loaded 180-base record through the Add SNP dialog and then deletes it. Along the
 * way it checks that the sequence's SNP status and the toolbar's Delete SNP button follow each
 * change. Three queued answers are used in order, and the first two are refused with messages.
 */
package com.braderen.mutagenesis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braderen.mutagenesis.data.GUIConstants;
import com.braderen.mutagenesis.gui.MutagenesisFrame;

import java.io.File;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

class SnpTest
{
    /** The Delete SNP button of the toolbar. */
    static JButton deleteSnpButton(MutagenesisFrame frame)
    {
        // The button is found by its tooltip, the first match wins, and a missing button fails the
        // test at once.
        for (java.awt.Component component : frame.getToolBar().getComponents())
            if (component instanceof JButton && "Delete SNP".equals(((JButton)component).getToolTipText()))
                return (JButton)component;
        throw new IllegalStateException("no Delete SNP button");
    }

    @Test
    void addSnpRefusesBadPositionAndBaseThenStoresItAndDeleteRemovesIt() throws Exception
    {
        MutagenesisFrame frame = TestSupport.frame();
        ProjectsTest.newProject("Snps");
        File record = SequencesTest.RECORDS.resolve("ZX100003.gb").toFile();
        // loadFiles takes the file directly, so no file chooser is answered.
        TestSupport.onEdt(() -> SequencesTest.manager().loadFiles(new File[] {record}));
        SequencesTest.select(0);
        assertEquals("No", SequencesTest.cell(0, GUIConstants.SNPSTATUS_COLUMN_INDEX));
        assertFalse(deleteSnpButton(frame).isEnabled());

        // Position 181 is past the 1 to 180 range of this record; X is not a base; the third
        // answer is accepted, with lower-case g allowed.
        TestSupport.answer("Add SNP", TestSupport.fill(new String[] {"position", "181", "base", "G"}, "OK"));
        TestSupport.answer("Add SNP", TestSupport.fill(new String[] {"position", "90", "base", "X"}, "OK"));
        TestSupport.answer("Add SNP", TestSupport.fill(new String[] {"position", "90", "base", "g"}, "OK"));
        List<String> dialogs = TestSupport.dialogsDuring(() -> SequencesTest.manager().addSnp());
        assertTrue(dialogs.toString().contains("Invalid Mutant Position: Please enter the mutant position. (1 - 180)"), dialogs.toString());
        assertTrue(dialogs.toString().contains("Invalid Mutant Base: Please enter a mutant base. (A, C, G, T)"), dialogs.toString());
        assertEquals("Yes", SequencesTest.cell(0, GUIConstants.SNPSTATUS_COLUMN_INDEX));
        assertTrue(deleteSnpButton(frame).isEnabled());

        dialogs = TestSupport.dialogsDuring(() -> SequencesTest.manager().deleteSnp());
        // The delete must ask for confirmation first; the status then returning to No shows the
        // SNP was removed.
        assertTrue(dialogs.toString().contains("Are you sure you want to delete SNP(s)?"), dialogs.toString());
        assertEquals("No", SequencesTest.cell(0, GUIConstants.SNPSTATUS_COLUMN_INDEX));
        assertFalse(deleteSnpButton(frame).isEnabled());
    }
}
