/*
 * Checks the running application's main window: six menus in order, thirteen toolbar buttons, a
 * status bar reading Ready, and a start-up that opened the Demo project with four rows.
 */
package com.braderen.mutagenesis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braderen.mutagenesis.gui.MutagenesisFrame;
import com.braderen.product_mp.app.PApplication;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JMenuBar;

import org.junit.jupiter.api.Test;

class StartTest
{
    @Test
    void startShowsTheMainWindowWithItsMenusToolbarAndStatusBar() throws Exception
    {
        MutagenesisFrame frame = TestSupport.frame();
        assertTrue(frame.isShowing());
        JMenuBar menus = frame.getJMenuBar();
        String[] expected = {"File", "Edit", "View", "Options", "Tools/Online", "Help"};
        assertEquals(expected.length, menus.getMenuCount());
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], menus.getMenu(i).getText());
        // Only JButtons are counted, so separators and other toolbar components do not affect the
        // total of 13.
        int buttons = 0;
        for (Component component : frame.getToolBar().getComponents())
            if (component instanceof JButton)
                buttons++;
        assertEquals(13, buttons);
        assertTrue(frame.getStatusBar().isShowing());
        assertEquals("Ready", frame.getStatusBar().getStatusLabel().getText());
        // startTitle and startRows are recorded by TestSupport when the application starts.
        assertTrue(TestSupport.startTitle.endsWith("Demo." + PApplication.APP_EXTN), TestSupport.startTitle);
        assertEquals(4, TestSupport.startRows);
    }
}
