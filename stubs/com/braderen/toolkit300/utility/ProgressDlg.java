// Stand-in for the maker's toolkit library (toolkit300.utility): a modal progress dialog that closes itself
// once its model is done.
package com.braderen.toolkit300.utility;

import com.braderen.toolkit300.data.DefaultProgressBarModel;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

public class ProgressDlg extends JDialog
{
    private final DefaultProgressBarModel model;
    private final JLabel message = new JLabel(" ");
    private final JProgressBar bar = new JProgressBar();
    private final JButton cancel = new JButton("Cancel");
    private final Timer timer;

    public ProgressDlg(Frame owner, DefaultProgressBarModel model, String title, boolean showValues)
    {
        super(owner, title, true);
        this.model = model;
        bar.setIndeterminate(true);
        bar.setStringPainted(showValues);
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) { ProgressDlg.this.model.setIntrupted(); }
        });
        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(message, BorderLayout.NORTH);
        panel.add(bar, BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        buttons.add(cancel);
        panel.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(panel);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        timer = new Timer(100, new ActionListener() {
            public void actionPerformed(ActionEvent event) { refresh(); }
        });
    }

    public void disableCancelBtn()
    {
        cancel.setEnabled(false);
    }

    /** Blocks until the model is done, then closes. */
    public void showDlg()
    {
        refresh();
        if (model.isDone())
            return;
        pack();
        setSize(Math.max(getWidth(), 360), getHeight());
        setLocationRelativeTo(getOwner());
        timer.start();
        setVisible(true);
    }

    private void refresh()
    {
        message.setText(model.getMessage());
        if (model.isDone() && isVisible())
        {
            timer.stop();
            dispose();
        }
    }
}
