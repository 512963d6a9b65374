/*
 * Collects a free-text list of accession identifiers and turns it into a list with duplicates
 * removed. The constructor builds the editor and buttons. On OK, the action handler reads the
 * editor and passes the text to parseAccessions. It closes with OK_OPTION only when at least one
 * token was found; otherwise the dialog stays open and shows an error chosen by its title. The
 * title also drives parsing: under the dbSNP title tokens get an "ss" prefix, and under any other
 * title they are upper-cased. Callers read the result through getAccessions after the dialog
 * closes.
 */
package com.braderen.product_mp.gui;

import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.data.MSGBundle;
import com.braderen.product_mp.data.MenuBundle;
import com.braderen.product_mp.utility.SequenceUtil;
import com.braderen.toolkit300.help.HelpDialog;
import com.braderen.toolkit300.utility.PEditorPane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AccessionInputDialog extends AppDialog
{
    /**
     * Replaced by every OK press, so it is empty until the first parse and again after an OK whose
     * text held no tokens.
     */
    private List accessions = new ArrayList();
    private PEditorPane editor;
    private JScrollPane scrollPane;
    private String text = "";
    private String borderTitle;
    private String helpTopic = "";
    private String helpFile = "";
    private String dialogTitle = "";

    /**
     * The fields are set before initializeComponents and setLayout run, because setLayout reads
     * borderTitle for the panel border.
     */
    public AccessionInputDialog(MainFrame frame, String dialogTitle, String borderTitle, String helpTopic, String helpFile)
    {
        super(frame, dialogTitle);
        this.dialogTitle = dialogTitle;
        this.helpTopic = helpTopic;
        this.helpFile = helpFile;
        this.borderTitle = borderTitle;
        initializeComponents();
        setLayout();

        // Mnemonics are applied only when PApplication.itsOS equals 2; pack follows so the size
        // reflects the finished components.
        if (PApplication.itsOS == 2)
            SequenceUtil.applyMnemonicsToDialog(this);

        pack();

        // Focus returns to the editor both on first opening and on every reactivation, so typing
        // can start without a click.
        this.addWindowListener(new WindowAdapter()
        {
            public void windowActivated(WindowEvent e)
            {
                editor.requestFocus();
            }

            public void windowOpened(WindowEvent e)
            {
                editor.requestFocus();
            }
        });
    }

    protected void setLayout()
    {
        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), borderTitle));
        panel.add(scrollPane);
        getContentPane().setLayout(new BoxLayout(getContentPane(),
                                                 BoxLayout.Y_AXIS));
        getContentPane().add(panel);
        getContentPane().add(createButtonPanel());
    }

    /**
     * Must run before setLayout, which adds scrollPane to the bordered panel.
     */
    protected void initializeComponents()
    {
        super.initializeComponents();
        itsOkBtn.setMnemonic(KeyEvent.VK_O);

        editor = new PEditorPane();
        scrollPane = new JScrollPane(editor);
        scrollPane.setPreferredSize(new Dimension(350, 204));
    }

    private JPanel createButtonPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        panel.add(itsOkBtn);
        panel.add(itsCancelBtn);
        panel.add(itsHelpBtn);
        // The help button is shown but disabled here, so the help branch in actions runs only if
        // something enables the button again.
        itsHelpBtn.setEnabled(false);
        getRootPane().setDefaultButton(itsOkBtn);

        return panel;
    }

    /**
     * Returns the live list, not a copy, and its order follows HashSet iteration rather than the
     * order typed.
     */
    public List getAccessions()
    {
        return accessions;
    }

    protected Component getInitialFocusComponent()
    {
        return editor;
    }

    protected void actions(ActionEvent e)
    {
        // Any exception from reading or parsing is printed, and the dialog stays open with
        // itsOption unchanged.
        if (e.getActionCommand().equals(MenuBundle.getValue("DIALOG_BUTTON_OK")))
        {
            try
            {
                text = editor.getText();
                parseAccessions(text);
                if (accessions.isEmpty() == false)
                {
                    this.setVisible(false);
                    this.itsOption = JOptionPane.OK_OPTION;
                }
                else
                {
                    // Each error message is tied to one exact title; under any other title an
                    // empty result shows no message and the dialog simply stays open.
                    if (dialogTitle.equals(MenuBundle.getValue("DBSNP_DLG_TITLE")))
                        JOptionPane.showMessageDialog(this,
                                                      MSGBundle.getValue("CONFIRM_DBSNP_DLG_MSG"),
                                                      MSGBundle.getValue("CONFIRM_DBSNP_DLG_TITLE"),
                                                      JOptionPane.ERROR_MESSAGE);
                    if (dialogTitle.equals(MSGBundle.getValue("ENTREZ_DIALOG_TITLE")))
                        JOptionPane.showMessageDialog(this,
                                                      MSGBundle.getValue("CONFIRM_GB_DLG_MSG"),
                                                      MSGBundle.getValue("CONFIRM_GB_DLG_TITLE"),
                                                      JOptionPane.ERROR_MESSAGE);

                }
            }
            catch (Exception exByActions)
            {
                exByActions.printStackTrace();
            }
        }

        if (e.getActionCommand().equals(MenuBundle.getValue("DIALOG_BUTTON_HELP")))
        {
            try
            {
                itsHelpDialog = new HelpDialog(itsParentFrame, this.helpTopic,
                                               this.helpFile);

                itsHelpDialog.showHelp();
            }
            catch (Exception exByActions)
            {
                exByActions.printStackTrace();
            }
        }
    }

    /**
     * Splits on space, comma, newline, tab, carriage return and form feed. Under the dbSNP title a
     * token starting with ss in any case is kept as typed, and any other token gets ss prefixed:
     * "123, ss45 SS67" yields ss123, ss45 and SS67. Under any other title tokens are upper-cased,
     * so "AB1 ab1" collapses into the single entry AB1.
     */
    private void parseAccessions(String text)
    {
        Set set = new HashSet();
        StringBuffer sb = new StringBuffer();
        StringTokenizer st = new StringTokenizer(text, " ,\n\t\r\f");

        while (st.hasMoreTokens())
        {
            String tk = st.nextToken();
            boolean beginWithSS =
                tk.toLowerCase(Locale.ENGLISH).startsWith("ss");
            if (this.getTitle().equals(MenuBundle.getValue("DBSNP_DLG_TITLE")))
            {
                if (beginWithSS == true)
                {
                    set.add(tk);
                }
                else
                {
                    set.add("ss" + tk);
                }
            }
            else
            {
                set.add(tk.toUpperCase(Locale.ENGLISH));
            }
        }

        // Empty or whitespace-only text gives an empty list, which actions treats as a failed OK.
        accessions = new ArrayList(set);
    }


}
