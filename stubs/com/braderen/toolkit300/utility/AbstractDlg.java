// Stand-in for the maker's toolkit library (toolkit300.utility): base of the program's modal dialogs, with
// OK, Cancel and Help buttons whose presses go to actions(); Cancel closes the dialog when actions() did not.
package com.braderen.toolkit300.utility;

import com.braderen.toolkit300.help.HelpDialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public abstract class AbstractDlg extends JDialog
{
    protected JButton itsOkBtn;
    protected JButton itsCancelBtn;
    protected JButton itsHelpBtn;
    /** The button that closed the dialog; CLOSED_OPTION until one does. */
    protected int itsOption = JOptionPane.CLOSED_OPTION;
    protected HelpDialog itsHelpDialog;
    protected TKFldFocusManager itsTKFldFocusManager;
    protected ActionListener itsBtnListener = new ActionListener()
    {
        public void actionPerformed(ActionEvent event)
        {
            actions(event);
            if (event.getSource() == itsCancelBtn && isVisible())
            {
                itsOption = JOptionPane.CANCEL_OPTION;
                closeDialog();
            }
        }
    };

    public AbstractDlg(Frame owner)
    {
        super(owner, true);
    }

    public AbstractDlg(Frame owner, String title)
    {
        super(owner, title, true);
    }

    protected void initializeComponents()
    {
        itsOkBtn = new JButton("OK");
        itsCancelBtn = new JButton("Cancel");
        itsHelpBtn = new JButton("Help");
        itsOkBtn.addActionListener(itsBtnListener);
        itsCancelBtn.addActionListener(itsBtnListener);
        itsHelpBtn.addActionListener(itsBtnListener);
        itsTKFldFocusManager = new TKFldFocusManager();
    }

    protected abstract void actions(ActionEvent event);

    protected void closeDialog()
    {
        setVisible(false);
    }

    @Override
    public void dispose()
    {
        if (itsTKFldFocusManager != null)
            itsTKFldFocusManager.dispose();
        super.dispose();
    }

    public void pack(int width, int height, boolean center)
    {
        setSize(width, height);
        if (center)
        {
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            setLocation((screen.width - width) / 2, (screen.height - height) / 2);
        }
    }
}
