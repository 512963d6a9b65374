/*
 * Shows the application's shared message document in a read-only view, with an OK button and an
 * optional Cancel button and status line. The constructor must call initializeComponents before
 * setLayout, because the button panel adds statusLabel, which is created there. showModal chooses
 * whether the confirmation parts are visible, shows the dialog and returns itsOption. Either
 * button clears the shared document before hiding.
 */
package com.braderen.product_mp.gui;

import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.data.MSGBundle;
import com.braderen.product_mp.data.MenuBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * <p><code>LogDialog</code> displays the Log View.
 */
public class LogDialog extends AppDialog
{
    protected String resendMessage = MSGBundle.getValue("RESEND_CONFIRM");
    protected String okLabel = MenuBundle.getValue("DIALOG_BUTTON_OK");
    protected String cancelLabel = MenuBundle.getValue("DIALOG_BUTTON_CANCEL");
    private JTextPane messageView;
    private JLabel statusLabel;

    public LogDialog(MainFrame frame)
    {
        super(frame, MenuBundle.getValue("VIEW_LOG"));
        initializeComponents();
        setLayout();
        pack();
        addWindowListener(new WindowAdapter()
        {
            // Closing from the title bar only hides the dialog, leaving both itsOption and the
            // message document as they were.
            public void windowClosing(WindowEvent e)
            {
                setVisible(false);
            }
        });
    }

    protected void setLayout()
    {
        // The pane views PApplication.itsMessageDoc directly, so text added to that document
        // elsewhere shows up here. Disabling the pane blocks selection and editing, and the black
        // disabled colour keeps the text readable instead of greyed out.
        messageView = new JTextPane(PApplication.itsMessageDoc);
        messageView.setEditable(false);
        messageView.setEnabled(false);
        messageView.setDisabledTextColor(Color.black);
        JScrollPane scrollPane = new JScrollPane(messageView);
        getContentPane().add(scrollPane);
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
    }

    private JPanel createButtonPanel()
    {
        JPanel panel = new JPanel();
        panel.add(statusLabel);
        panel.add(itsOkBtn);
        panel.add(itsCancelBtn);

        return panel;
    }

    /**
     * Replaces size-to-content packing with a fixed 500 by 300 window centred on screen; on a 1920
     * by 1080 screen it is placed at 710, 390.
     */
    public void pack()
    {
        // set window dimension
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension myScreenSize = tk.getScreenSize();
        int w = 500;
        int h = 300;
        Dimension dInit = new Dimension(w, h);
        setSize(dInit);
        setLocation(myScreenSize.width / 2 - dInit.width / 2,
                    myScreenSize.height / 2 - dInit.height / 2);
    }

    protected void initializeComponents()
    {
        super.initializeComponents();
        statusLabel = new JLabel(resendMessage);
        // Gives OK the same preferred size as Cancel so the pair lines up; setButtonLabels resizes
        // both again when the texts change.
        itsOkBtn.setPreferredSize(itsCancelBtn.getPreferredSize());
        itsCancelBtn.setPreferredSize(itsCancelBtn.getPreferredSize());
        itsOkBtn.grabFocus();
        itsCancelBtn.setDefaultCapable(false);
        itsOkBtn.grabFocus();
        getRootPane().setDefaultButton(itsOkBtn);
    }

    /**
     * Shows the dialog.
     *
     * @param needConfirm boolean : need confirm message or not.
     *
     * @return int: default JOptionPane value such as: JoptionPane.OK_OPTION
     */
    public int showModal(boolean needConfirm)
    {
        // The status label and Cancel are hidden together when no confirmation is wanted, leaving
        // only OK.
        this.statusLabel.setVisible(needConfirm);
        this.itsCancelBtn.setVisible(needConfirm);
        this.setVisible(true);

        // Returns whatever itsOption holds once setVisible returns.
        return this.itsOption;
    }

    protected void actions(ActionEvent e)
    {
        // Matches against the label fields rather than fixed keys, so setButtonLabels keeps them
        // in step with the button texts. Both buttons empty the shared document, so only itsOption
        // tells the caller which one was pressed.
        if (e.getActionCommand().equals(okLabel))
        {
            PApplication.itsMessageDoc.clear();
            itsOption = JOptionPane.OK_OPTION;
            this.setVisible(false);
        }

        if (e.getActionCommand().equals(cancelLabel))
        {
            itsOption = JOptionPane.NO_OPTION;
            PApplication.itsMessageDoc.clear();
            this.setVisible(false);
        }
    }

    /**
     * Set the resend message.
     *
     * @param message String
     */
    public void setStatusText(String message)
    {
        resendMessage = message;
        statusLabel.setText(resendMessage);
    }

    public void setButtonLabels(String okText, String cancelText)
    {
        okLabel = okText;
        itsOkBtn.setText(okLabel);
        cancelLabel = cancelText;
        itsCancelBtn.setText(cancelLabel);
        String longest;

        // Ties go to the cancel text. A spare button carrying the longer text sets one preferred
        // size for both, so "Resend all" and "Skip" both get the width of "Resend all".
        if (okText.length() > cancelText.length())
        {
            longest = okText;
        }
        else
        {
            longest = cancelText;
        }

        JButton jt = new JButton(longest);
        itsOkBtn.setPreferredSize(jt.getPreferredSize());
        itsCancelBtn.setPreferredSize(jt.getPreferredSize());
    }
}
