/*
 * Checks the sequence data and control classes by calling them directly, without dialogs or
 * projects. The sequence helper wraps bases in a BigString on an otherwise empty NSequence for the
 * filter and copy tests. The sort-order test reads the type that StructureOligoData takes from the
 * selected button and reselects the first button at its end. The throttle test times two threads
 * and needs several seconds.
 */
package com.braderen.mutagenesis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braderen.primer.standardprimer.data.StructureOligoData;
import com.braderen.product_mp.control.FilterFactory;
import com.braderen.product_mp.control.GenBankReader;
import com.braderen.product_mp.control.OrganismFilter;
import com.braderen.product_mp.control.SequenceValidator;
import com.braderen.product_mp.control.StartStopCodonFilter;
import com.braderen.product_mp.data.BigString;
import com.braderen.product_mp.data.CDSInfo;
import com.braderen.product_mp.data.Codon;
import com.braderen.product_mp.data.NSequence;
import com.braderen.product_mp.gui.SortOrderPanel;
import com.braderen.product_mp.manager.ConnectionThrottle;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** The rules the sequence jobs rest on: validators, codons, copies, feature locations, CDS borders and request spacing. */
class SequenceRulesTest
{
    static NSequence sequence(String bases)
    {
        NSequence sequence = new NSequence();
        sequence.setBases(new BigString(bases));
        return sequence;
    }

    @Test
    void eachFilterTypeGetsItsOwnFilterAndTheStartStopFilterRejectsMissingCodons()
    {
        // The factory hands back one cached filter per type; asking for another type in between
        // does not replace the start/stop filter.
        SequenceValidator startStop = FilterFactory.getFilter(FilterFactory.TYPE_START_STOP);
        FilterFactory.getFilter(FilterFactory.TYPE_DEFAULT);
        assertSame(startStop, FilterFactory.getFilter(FilterFactory.TYPE_START_STOP));
        assertTrue(startStop instanceof StartStopCodonFilter && !(startStop instanceof OrganismFilter));
        assertTrue(FilterFactory.getFilter(FilterFactory.TYPE_ORGANISM) instanceof OrganismFilter);

        // A sequence is accepted only when its bases begin with ATG and end with TAA; a start
        // codon elsewhere, or no stop codon, is rejected.
        assertTrue(startStop.accept(sequence("ATGCCCTAA")));
        assertFalse(startStop.accept(sequence("CCCATGTAA")));
        assertFalse(startStop.accept(sequence("ATGCCCCCC")));
    }

    @Test
    void equalCodonsAreOneKeyAndACopiedSequenceKeepsItsMutationState()
    {
        // In this raw Set, two codons built from the same values count once, so Codon's equality
        // covers these fields.
        Set codons = new HashSet();
        codons.add(new Codon("ATG", false, true));
        codons.add(new Codon("ATG", false, true));
        assertEquals(1, codons.size());

        NSequence original = sequence("ATGCCCTAA");
        original.setOriginalSeq("ATGCCATAA");
        original.setMutationStatus("Mutated");
        original.setTranslationStatus("Translated");
        original.setPrimerSearchType(2);
        original.setOriginalAccno("ZX100001");
        // The copy constructor carries over the original bases, both statuses, the primer search
        // type and the original accession, not just the bases.
        NSequence copy = new NSequence(original);
        assertEquals("ATGCCATAA", copy.getOriginalSeq());
        assertEquals("Mutated", copy.getMutationStatus());
        assertEquals("Translated", copy.getTranslationStatus());
        assertEquals(2, copy.getPrimerSearchType());
        assertEquals("ZX100001", copy.getOriginalAccNo());
    }

    @Test
    void locationBasesComeFromTheSequenceAndUtrsFollowTheCdsBorders()
    {
        // Location 3..5 counts from 1 and includes both ends: in AAGCTTT, positions 3, 4 and 5 are
        // G, C and T.
        assertEquals("GCT", GenBankReader.extractLocationBases("3..5", "AAGCTTT"));

        // With a length of 300, a CDS at 1..200 leaves bases after it, one at 101..300 leaves
        // bases before it, and 1..300 covers the whole sequence.
        assertEquals(CDSInfo.PRIME_3_UTR_PRESENT_TYPE, new CDSInfo(1, 200, 300).getUTRType());
        assertEquals(CDSInfo.PRIME_5_UTR_PRESENT_TYPE, new CDSInfo(101, 300, 300).getUTRType());
        assertEquals(CDSInfo.NONE_UTR_PRESENT_TYPE, new CDSInfo(1, 300, 300).getUTRType());
    }

    @Test
    void sortOrderFollowsTheSelectedButtonOnly() throws Exception
    {
        SortOrderPanel panel = new SortOrderPanel(new String[] {"Sense", "Antisense"}, TestSupport.frame());
        // Rollover alone must not change the order: setUpperVal still gives type 0, and gives 1
        // only once the second button is selected.
        panel.getSecondButton().getModel().setRollover(true);
        StructureOligoData cell = new StructureOligoData();
        cell.setUpperVal("ATG", true);
        assertEquals(0, cell.getUpperType());

        panel.getSecondButton().setSelected(true);
        cell.setUpperVal("ATG", true);
        assertEquals(1, cell.getUpperType());
        // Selects the first button again, so later readers of the selection start from the first
        // order.
        panel.getFirstButton().setSelected(true);
    }

    @Test
    void requestsThroughOneThrottleAreSpacedByItsInterval() throws Exception
    {
        ConnectionThrottle throttle = new ConnectionThrottle();
        // The first call uses up the free turn, so each thread's call has to wait; with one
        // throttle, the two releases come at least 2500 ms apart.
        throttle.throttle();
        long[] released = new long[2];
        Thread[] threads = new Thread[2];
        for (int i = 0; i < 2; i++)
        {
            int index = i;
            threads[i] = new Thread(() -> {
                try
                {
                    throttle.throttle();
                }
                catch (Exception ex)
                {
                    throw new IllegalStateException(ex);
                }
                released[index] = System.currentTimeMillis();
            });
            threads[i].start();
        }
        for (Thread thread : threads)
            thread.join();
        assertTrue(Math.abs(released[0] - released[1]) >= 2500, Math.abs(released[0] - released[1]) + " ms");
    }
}
