package com.braderen.mutagenesis;

import com.braderen.mutagenesis.gui.MutagenesisFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Starts the program once per test run, as an activated copy, in a run folder of its own (a copy of
 * the app info and the demo project), and answers the dialogs it shows: each dialog goes to the next
 * queued answer, or is read and closed with its OK or Yes button.
 */
public final class TestSupport
{
    private static ActivatedCopy application;
    private static Path runFolder;
    /** The window title and the number of listed sequences right after the start. */
    public static String startTitle;
    public static int startRows;
    /**
     * Queue shared by the test thread and the watcher; every access locks on it.
     */
    private static final LinkedList<Object[]> answers = new LinkedList<>();
    /** Title and text of every dialog answered so far. */
    public static final List<String> seen = Collections.synchronizedList(new ArrayList<>());

    private TestSupport()
    {
    }

    /** The program as an activated copy runs it: only this test-only subclass answers the licence gate. */
    public static final class ActivatedCopy extends Mutagenesis
    {
        ActivatedCopy()
        {
            super(new String[0]);
        }

        public boolean isActivated()
        {
            return true;
        }

        public MutagenesisFrame getFrame()
        {
            return (MutagenesisFrame)itsTopFrame;
        }
    }

    /**
     * Runs at most once per JVM; every later call returns the same copy.
     */
    public static synchronized ActivatedCopy app() throws Exception
    {
        if (application == null)
        {
            Path source = Paths.get(System.getProperty("user.dir"));
            runFolder = Files.createTempDirectory("mutagenesis-run");
            Files.copy(source.resolve("AppInfo.xml"), runFolder.resolve("AppInfo.xml"));
            copyTree(source.resolve("Demo"), runFolder.resolve("Demo"));
            // Set before readAppInfo, so files the program resolves against user.dir come from the
            // copy.
            System.setProperty("user.dir", runFolder.toString());
            // Started before startApplication, so dialogs shown during the start are answered.
            Thread robot = new Thread(TestSupport::watchDialogs, "dialog answerer");
            robot.setDaemon(true);
            robot.start();
            // the start's own order, behind the licence gate as an activated copy runs it
            Mutagenesis.readAppInfo();
            application = new ActivatedCopy();
            application.startApplication();
            // The frame is shown and read on the event thread.
            onEdt(() -> {
                application.getFrame().setVisible(true);
                startTitle = application.getFrame().getTitle();
                startRows = application.getFrame().getSequenceTable().getRowCount();
            });
        }
        return application;
    }

    public static MutagenesisFrame frame()
    {
        try
        {
            return app().getFrame();
        }
        catch (Exception ex)
        {
            throw new IllegalStateException(ex);
        }
    }

    public static Path runFolder()
    {
        return runFolder;
    }

    private static void copyTree(Path from, Path to) throws IOException
    {
        try (Stream<Path> paths = Files.walk(from))
        {
            // Files.walk yields each folder before its contents and yields the root first, which
            // relativizes to the empty path. Folders are therefore created before the files copied
            // into them.
            for (Path path : (Iterable<Path>)paths::iterator)
                Files.copy(path, to.resolve(from.relativize(path).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The next dialog whose title holds this text is handed to the answer instead of being closed. */
    public static void answer(String title, Consumer<JDialog> handler)
    {
        synchronized (answers)
        {
            answers.add(new Object[] {title, handler});
        }
    }

    /** Runs the job on the event thread and waits until it returns, dialogs answered. */
    public static void onEdt(Runnable job) throws Exception
    {
        // Must not be called on the event thread, where invokeAndWait throws. An exception in the
        // job arrives wrapped in InvocationTargetException.
        SwingUtilities.invokeAndWait(job);
    }

    /** The dialogs seen since the call, after the job ran. */
    public static List<String> dialogsDuring(Runnable job) throws Exception
    {
        // A modal dialog blocks the job until closed, and its entry is added before any button is
        // pressed. So every dialog of the job is in seen by the time the job returns.
        int before = seen.size();
        onEdt(job);
        synchronized (seen)
        {
            return new ArrayList<>(seen.subList(before, seen.size()));
        }
    }

    private static void watchDialogs()
    {
        // Keyed by identity. Hidden windows are dropped from the map, so a dialog shown again is
        // handled again.
        Map<Window, Boolean> handled = new IdentityHashMap<>();
        while (true)
        {
            try
            {
                Thread.sleep(100);
                for (Window window : Window.getWindows())
                {
                    if (!window.isShowing())
                    {
                        handled.remove(window);
                        continue;
                    }
                    if (!(window instanceof JDialog) || handled.containsKey(window))
                        continue;
                    JDialog dialog = (JDialog)window;
                    Consumer<JDialog> handler = null;
                    synchronized (answers)
                    {
                        // The first queued answer whose title text appears in the dialog title is
                        // taken. The remaining answers keep their order.
                        for (Object[] answer : answers)
                            if (dialog.getTitle() != null && dialog.getTitle().contains((String)answer[0]))
                            {
                                answers.remove(answer);
                                handler = (Consumer<JDialog>)answer[1];
                                break;
                            }
                    }
                    // Dialogs with no answer that do not close by default are not marked handled
                    // and are checked again on each poll.
                    if (handler == null && !closesByDefault(dialog))
                        continue;
                    handled.put(window, Boolean.TRUE);
                    // Gives the dialog time to lay out its contents before its text is read and
                    // its buttons are pressed.
                    Thread.sleep(200);
                    seen.add(dialog.getTitle() + ": " + text(dialog));
                    if (handler != null)
                    {
                        Consumer<JDialog> answer = handler;
                        // Handlers get their own thread because fill waits on the event thread.
                        // The watcher thus keeps polling and can answer dialogs the handler opens.
                        new Thread(() -> answer.accept(dialog), "dialog answer").start();
                    }
                    else if (!click(dialog, "OK") && !click(dialog, "Yes"))
                        SwingUtilities.invokeLater(dialog::dispose);
                }
            }
            catch (Exception ex)
            {
                // The loop keeps running after any error. As a daemon it ends with the JVM.
                ex.printStackTrace();
            }
        }
    }

    /** Message boxes and the Message Log are closed when no answer is queued; progress dialogs close themselves. */
    private static boolean closesByDefault(JDialog dialog)
    {
        return find(dialog, JOptionPane.class, null) != null || "Message Log".equals(dialog.getTitle());
    }

    /**
     * Depth-first. The text of each label and text field is followed by a space.
     */
    public static String text(Container container)
    {
        StringBuilder text = new StringBuilder();
        for (Component component : container.getComponents())
        {
            if (component instanceof JLabel && ((JLabel)component).getText() != null)
                text.append(((JLabel)component).getText()).append(' ');
            if (component instanceof JTextComponent)
                text.append(((JTextComponent)component).getText()).append(' ');
            if (component instanceof Container)
                text.append(text((Container)component));
        }
        return text.toString();
    }

    /**
     * Depth-first, first match wins. A null name matches any component of the type; otherwise the
     * component name or the button text must equal it.
     */
    public static <T extends Component> T find(Container container, Class<T> type, String name)
    {
        for (Component component : container.getComponents())
        {
            if (type.isInstance(component) && (name == null || name.equals(component.getName())
                || (component instanceof AbstractButton && name.equals(((AbstractButton)component).getText()))))
                return type.cast(component);
            if (component instanceof Container)
            {
                T found = find((Container)component, type, name);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Presses the button with this text on the event thread; false when there is none. */
    public static boolean click(Container container, String buttonText)
    {
        AbstractButton button = find(container, AbstractButton.class, buttonText);
        // Hidden buttons are not pressed.
        if (button == null || !button.isShowing())
            return false;
        // Only queues the press; it may not have happened yet when this returns.
        SwingUtilities.invokeLater(button::doClick);
        return true;
    }

    /** Chooses the file in the file chooser of the dialog. */
    public static Consumer<JDialog> choose(java.io.File... files)
    {
        return dialog -> SwingUtilities.invokeLater(() -> {
            javax.swing.JFileChooser chooser = find(dialog, javax.swing.JFileChooser.class, null);
            // Throws if the dialog holds no file chooser. A single-selection chooser takes only
            // the first file, and an empty list throws.
            if (chooser.isMultiSelectionEnabled())
                chooser.setSelectedFiles(files);
            else
                chooser.setSelectedFile(files[0]);
            chooser.approveSelection();
        });
    }

    /** Types the text into the named field, then presses the button. */
    public static Consumer<JDialog> fill(String[] fieldsAndValues, String buttonText)
    {
        return dialog -> {
            try
            {
                SwingUtilities.invokeAndWait(() -> {
                    // Names and values come in pairs. An odd length, or a name no field carries,
                    // throws.
                    for (int i = 0; i < fieldsAndValues.length; i += 2)
                        find(dialog, JTextComponent.class, fieldsAndValues[i]).setText(fieldsAndValues[i + 1]);
                });
            }
            catch (Exception ex)
            {
                throw new IllegalStateException(ex);
            }
            // Pressed only after the fields are set, so the dialog reads the typed values.
            click(dialog, buttonText);
        };
    }
}
