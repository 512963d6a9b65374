// Stand-in for the maker's toolkit library (toolkit300.manager): the proxy settings dialog. OK applies the
// proxy to the JVM's HTTP connections through http.proxyHost and http.proxyPort.
package com.braderen.toolkit300.manager;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class InternetSettingMng
{
    private static InternetSettingMng manager;

    public static InternetSettingMng getISettingMgr()
    {
        if (manager == null)
            manager = new InternetSettingMng();
        return manager;
    }

    /** Shows the current proxy; OK checks and applies it, Cancel leaves it as it was. */
    public void showISettingDlg(Frame owner)
    {
        final JDialog dialog = new JDialog(owner, "Internet Settings", true);
        final JCheckBox useProxy = new JCheckBox("Use a proxy server", System.getProperty("http.proxyHost") != null);
        final JTextField host = new JTextField(System.getProperty("http.proxyHost", ""), 20);
        final JTextField port = new JTextField(System.getProperty("http.proxyPort", ""), 6);
        host.setName("host");
        port.setName("port");
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(useProxy);
        fields.add(new JLabel());
        fields.add(new JLabel("Proxy host:"));
        fields.add(host);
        fields.add(new JLabel("Proxy port:"));
        fields.add(port);
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event)
            {
                if (apply(dialog, useProxy.isSelected(), host.getText().trim(), port.getText().trim()))
                    dialog.dispose();
            }
        });
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) { dialog.dispose(); }
        });
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        dialog.getContentPane().add(fields, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(ok);
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
    }

    private boolean apply(JDialog dialog, boolean useProxy, String host, String port)
    {
        if (!useProxy)
        {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            return true;
        }
        if (host.length() == 0)
        {
            JOptionPane.showMessageDialog(dialog, "Please enter the proxy host.", "Internet Settings", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        int portNo = -1;
        try
        {
            portNo = Integer.parseInt(port);
        }
        catch (NumberFormatException ex)
        {
        }
        if (portNo < 1 || portNo > 65535)
        {
            JOptionPane.showMessageDialog(dialog, "The proxy port must be a number from 1 to 65535.", "Internet Settings", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", String.valueOf(portNo));
        return true;
    }
}
