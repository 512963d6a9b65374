/*
 * Builds a status bar with a status text on the left that fills the free width. On the right are a
 * message text and, next to it, an icon loaded from Probe.gif in the images folder under the
 * working directory. Widths are tied to a third of the screen width and heights to the message
 * label's height. The setters only swap the texts, the icon and its tooltip.
 */
package com.braderen.product_mp.gui;

import com.braderen.product_mp.data.MSGBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * @description: 
 *         Компанент, исопльзуемый для отображения на в строке состояния.
 */
public class StatusPanel extends JPanel {
	private JLabel statusLabel = new JLabel(MSGBundle.getValue("READY"));
	/**
	 * A single space, rather than empty text, gives the label a real preferred height, and all
	 * three heights below are based on it.
	 */
	private JLabel messageLabel = new JLabel(" ");
	private JLabel imageLabel;

	public StatusPanel() {
		String separator = System.getProperty("file.separator");
		File userPath = new File(System.getProperty("user.dir") + separator + "images" + separator);
		String filename = userPath.getPath() + separator + "Probe.gif";
		imageLabel = new JLabel(new ImageIcon(filename));
		// On a screen 1920 px wide, size is 640, so the status label is 610 wide and the message
		// label is 660 wide.
		int size = Toolkit.getDefaultToolkit().getScreenSize().width / 3;

		statusLabel.setPreferredSize(new Dimension(size - 30, messageLabel.getPreferredSize().height + 5));
		messageLabel.setPreferredSize(new Dimension(size + 20, messageLabel.getPreferredSize().height + 5));
		imageLabel.setPreferredSize(
				new Dimension(imageLabel.getPreferredSize().width + 30, messageLabel.getPreferredSize().height + 5));

		setLayout(new BorderLayout());
		JPanel toAdd = new JPanel(new BorderLayout());
		toAdd.add(messageLabel, BorderLayout.CENTER);
		toAdd.setPreferredSize(new Dimension(toAdd.getPreferredSize().width, statusLabel.getPreferredSize().height));

		JPanel imageAdding = new JPanel();
		imageAdding.add(imageLabel);
		// The icon sits east of the message in the right-hand panel, with 30 px added to its own
		// width.
		toAdd.add(imageLabel, BorderLayout.EAST);
		imageLabel.setBorder(BorderFactory.createLoweredBevelBorder());
		statusLabel.setBorder(BorderFactory.createLoweredBevelBorder());
		messageLabel.setBorder(BorderFactory.createLoweredBevelBorder());

		add(statusLabel, BorderLayout.CENTER);
		add(toAdd, BorderLayout.EAST);
		setVisible(true);
	}

	public void setImagePath(String imagePath, String toolTip) {
		imageLabel.setIcon(new ImageIcon(imagePath));
		imageLabel.setToolTipText(toolTip);
	}

	public void setImage(Icon imageIcon, String toolTip) {
		imageLabel.setIcon(imageIcon);
		imageLabel.setToolTipText(toolTip);
	}

	public JLabel getStatusLabel() {
		return statusLabel;
	}

	public void setStatus(String status) {
		statusLabel.setText(status);

	}

	public JLabel getMessageLabel() {
		return messageLabel;
	}

	public void setMessage(String message) {
		messageLabel.setText(message);
	}

}
