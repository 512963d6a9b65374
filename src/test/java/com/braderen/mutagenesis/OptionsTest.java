/*
 * Works the menu-driven option dialogs and window toggles of the running frame: reaction
 * conditions, proxy settings, the Entrez link, help, about, and the status and tool bars. Each
 * dialog test registers an answer for the dialog's title before choosing the menu item. The answer
 * edits fields through later, which waits and then acts on the event thread, and presses buttons.
 * perform finds menu items by their visible text through allMenuItems, so a renamed label breaks
 * these tests. Values read inside answers are passed out through small arrays, since lambdas can
 * capture only effectively final locals.
 */
package com.braderen.mutagenesis;

import static com.braderen.mutagenesis.TestSupport.frame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braderen.mutagenesis.gui.MutagenesisFrame;
import com.braderen.oligo.data.ReactionConditions;
import com.braderen.product_mp.data.MSGBundle;
import com.braderen.toolkit300.help.HelpFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OptionsTest
{
    @BeforeAll
    static void start() throws Exception
    {
        // Brings the application up once, before any test; every test then reaches its frame
        // through frame().
        TestSupport.app();
    }

    /**
     * Collects text fields depth-first in component order, so in the Reaction Conditions dialog
     * index 0 is the nucleic acid concentration and index 2 the Mg concentration, as the checks
     * below show; a change in the dialog's layout shifts these indexes.
     */
    static List<JTextField> fields(Container container)
    {
        List<JTextField> fields = new ArrayList<>();
        for (Component component : container.getComponents())
        {
            if (component instanceof JTextField)
                fields.add((JTextField)component);
            // A JTextField is itself a Container, so it is searched too, which adds nothing unless
            // it holds child fields.
            if (component instanceof Container)
                fields.addAll(fields((Container)component));
        }
        return fields;
    }

    static void later(Runnable job)
    {
        try
        {
            // The 800 ms pause gives the dialog, or a button just pressed, time to finish on the
            // event thread; invokeAndWait then runs the job there and waits, so an assertion
            // failing inside it comes back here wrapped in IllegalStateException.
            Thread.sleep(800);
            SwingUtilities.invokeAndWait(job);
        }
        catch (Exception ex)
        {
            throw new IllegalStateException(ex);
        }
    }

    /** Chooses the menu item on the event thread. */
    static void perform(String actionName)
    {
        // The first item, depth-first, whose text equals actionName exactly gets doClick, which
        // fires its actions; if no item matches, the loop ends and an exception is thrown.
        for (Component component : allMenuItems(frame().getJMenuBar()))
            if (actionName.equals(((JMenuItem)component).getText()))
            {
                ((JMenuItem)component).doClick();
                return;
            }
        throw new IllegalStateException("No menu item " + actionName);
    }

    static List<Component> allMenuItems(Container menus)
    {
        List<Component> items = new ArrayList<>();
        // A JMenu keeps its items in its popup menu, reached through getMenuComponents, while the
        // menu bar's direct children are the menus themselves.
        Component[] children = menus instanceof JMenu ? ((JMenu)menus).getMenuComponents() : menus.getComponents();
        for (Component child : children)
        {
            // A JMenu is also a JMenuItem, so each submenu is listed itself before the recursion
            // adds its items.
            if (child instanceof JMenuItem)
                items.add(child);
            if (child instanceof JMenu)
                items.addAll(allMenuItems((JMenu)child));
        }
        return items;
    }

    @Test
    void reactionConditionsFollowNaEquivalentRestoreDefaultsRefuseOutOfRangeAndCommit() throws Exception
    {
        ProjectsTest.newProject("Conditions");
        ReactionConditions conditions = frame().getApplication().getReactionConditions();
        String[] salt = new String[2];
        // First round: check that field 0 shows the stored concentration, edit fields 1 and 2, and
        // read field 3 after those edits; then press Default, read field 2 again, and cancel so
        // nothing is kept.
        TestSupport.answer("Reaction Conditions", d -> {
            later(() -> {
                List<JTextField> f = fields(d);
                assertEquals(String.valueOf(conditions.getNucleicAcidConc()), f.get(0).getText());
                f.get(1).setText("100");
                f.get(2).setText("4");
                salt[0] = f.get(3).getText();
            });
            TestSupport.click(d, "Default");
            later(() -> salt[1] = fields(d).get(2).getText());
            TestSupport.click(d, "Cancel");
        });
        TestSupport.onEdt(() -> perform("Reaction Conditions..."));
        // 352.98 is what field 3 shows after the edits, and 1.5 is what Default puts into field 2.
        assertEquals("352.98", salt[0]);
        assertEquals("1.5", salt[1]);

        boolean[] stayed = new boolean[1];
        // Second round: a concentration of 0 is out of range, so OK must raise the range message
        // and leave the dialog open; the empty later only waits for that message before the check.
        TestSupport.answer("Reaction Conditions", d -> {
            later(() -> fields(d).get(0).setText("0"));
            TestSupport.click(d, "OK");
            later(() -> { });
            later(() -> stayed[0] = d.isShowing());
            TestSupport.click(d, "Cancel");
        });
        List<String> dialogs = TestSupport.dialogsDuring(() -> perform("Reaction Conditions..."));
        assertTrue(dialogs.toString().contains("Please enter a value from 0.01 to 100000.0."), dialogs.toString());
        assertTrue(stayed[0]);
        // The refused value is never committed, so the concentration stays at 250.
        assertEquals(250f, conditions.getNucleicAcidConc());

        // Third round: an accepted Mg value is committed to the shared ReactionConditions when OK
        // is pressed.
        TestSupport.answer("Reaction Conditions", d -> {
            later(() -> fields(d).get(2).setText("2.5"));
            TestSupport.click(d, "OK");
        });
        TestSupport.onEdt(() -> perform("Reaction Conditions..."));
        assertEquals(2.5f, conditions.getMgConc());
    }

    @Test
    void internetSettingsCheckTheProxyAndApplyIt() throws Exception
    {
        // Port 99999 is above 65535, so the first OK is refused with a message and the dialog
        // stays open; once the port is 3128, the second OK applies the proxy as JVM system
        // properties.
        TestSupport.answer("Internet Settings", d -> {
            later(() -> {
                TestSupport.find(d, JCheckBox.class, null).setSelected(true);
                TestSupport.find(d, JTextField.class, "host").setText("127.0.0.1");
                TestSupport.find(d, JTextField.class, "port").setText("99999");
            });
            TestSupport.click(d, "OK");
            later(() -> { });
            later(() -> TestSupport.find(d, JTextField.class, "port").setText("3128"));
            TestSupport.click(d, "OK");
        });
        List<String> dialogs = TestSupport.dialogsDuring(() -> perform("Internet Settings..."));
        assertTrue(dialogs.toString().contains("The proxy port must be a number from 1 to 65535."), dialogs.toString());
        assertEquals("127.0.0.1", System.getProperty("http.proxyHost"));
        assertEquals("3128", System.getProperty("http.proxyPort"));

        TestSupport.answer("Internet Settings", d -> {
            // Unticking the proxy box and pressing OK removes http.proxyHost again.
            later(() -> TestSupport.find(d, JCheckBox.class, null).setSelected(false));
            TestSupport.click(d, "OK");
        });
        TestSupport.onEdt(() -> perform("Internet Settings..."));
        assertNull(System.getProperty("http.proxyHost"));
    }

    @Test
    void entrezHomeOpensTheAddressInTheDesktopsBrowser() throws Exception
    {
        // BROWSER_LOG names the file from which the address given to the browser is read; deleting
        // it first stops an earlier run's address from passing the check.
        java.nio.file.Path log = java.nio.file.Paths.get(System.getenv("BROWSER_LOG"));
        java.nio.file.Files.deleteIfExists(log);
        String entrez = com.braderen.product_mp.data.MenuBundle.getValue("ONLINE_BATCHENTREZ");
        TestSupport.onEdt(() -> perform(entrez));
        assertEquals("http://www.ncbi.nlm.nih.gov/Entrez/", java.nio.file.Files.readString(log).trim());
    }

    @Test
    void helpOpensTheMainWindowTopicAndAboutShowsTheAppInfo() throws Exception
    {
        TestSupport.onEdt(() -> perform("Contents"));
        HelpFrame help = null;
        // Picks the showing help window from all windows; if several are showing, the last one
        // found is used.
        for (Window window : Window.getWindows())
            if (window instanceof HelpFrame && window.isShowing())
                help = (HelpFrame)window;
        String shown = String.valueOf(TestSupport.find(help, JEditorPane.class, null).getPage());
        assertTrue(shown.endsWith("help/Mutagenesis.htm#Main_Window"), shown);

        List<String> dialogs = TestSupport.dialogsDuring(() -> perform("About Mutagenesis Primers"));
        assertTrue(dialogs.toString().contains("Mutagenesis Primers Version 2.0 Copyright (c) 2026 Braderen"), dialogs.toString());
    }

    @Test
    void barTogglesHideAndShowAndToolbarHoverTellsTheStatusBar() throws Exception
    {
        MutagenesisFrame frame = frame();
        // Each bar item toggles visibility, so choosing it twice restores it; the toolbar is
        // turned back on before its button is used below.
        TestSupport.onEdt(() -> perform("Status Bar"));
        assertFalse(frame.getStatusBar().isVisible());
        TestSupport.onEdt(() -> perform("Status Bar"));
        assertTrue(frame.getStatusBar().isVisible());
        TestSupport.onEdt(() -> perform("Toolbar"));
        assertFalse(frame.getToolBar().isVisible());
        TestSupport.onEdt(() -> perform("Toolbar"));

        JButton button = SnpTest.deleteSnpButton(frame);
        // The button's mouse listeners are called directly with built events, so no real pointer
        // is needed; entering shows the button's hint in the status bar, and leaving brings back
        // Ready.
        TestSupport.onEdt(() -> {
            for (java.awt.event.MouseListener listener : button.getMouseListeners())
                listener.mouseEntered(new MouseEvent(button, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        });
        assertEquals(MSGBundle.getValue("STATUSBAR_DELETE_SNP"), frame.getStatusBar().getStatusLabel().getText());
        TestSupport.onEdt(() -> {
            for (java.awt.event.MouseListener listener : button.getMouseListeners())
                listener.mouseExited(new MouseEvent(button, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
        });
        assertEquals("Ready", frame.getStatusBar().getStatusLabel().getText());
    }
}
