package com.braderen.product_mp.gui;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Holds a message left by a worker thread until the user interface shows it.
 */
public class MessageDlg
{
    /**
     * A second setMessage before showMessage replaces the first, which is then never shown.
     */
    private static String pendingMessage;

    /**
     * Called from worker threads; the message waits for the next showMessage.
     */
    public static synchronized void setMessage(String text)
    {
        pendingMessage = text;
    }

    /**
     * Shows the pending message, if there is one, and forgets it.
     */
    public static void showMessage(Component parent, String title)
    {
        String message;
        // Read and cleared under setMessage's lock, so a message set between the two steps is not
        // lost.
        synchronized (MessageDlg.class)
        {
            message = pendingMessage;
            pendingMessage = null;
        }
        // The modal dialog opens outside the lock, so workers calling setMessage are not held
        // while it is shown.
        if (message != null)
            JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
    }
}
