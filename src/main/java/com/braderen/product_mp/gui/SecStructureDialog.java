/*
 * Shows a resizable dialog with a read-only accession field at the top, structure tabs built from
 * the SecStructure, the sequence index and the position array in the middle, and OK and Help
 * buttons at the bottom. Each constructor stores its inputs, then calls initializeComponents
 * before setLayout, because the accession panel needs the field to exist first. actions disposes
 * the dialog on OK and opens a help dialog for the stored topic on Help.
 */
package com.braderen.product_mp.gui;

import com.braderen.oligo.data.SecStructure;
import com.braderen.product_mp.data.MenuBundle;
import com.braderen.toolkit300.help.HelpDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * SecStructureDialog, the dialog showing the accession number and the
 *         structure tabs of a SecStructure.
 */
public class SecStructureDialog extends AppDialog {
	public static final int STATE_NONE = 0;

	public static final int STATE_FIRST = 1;

	public static final int STATE_SECOND = 2;

	public static final int STATE_THIRD = 3;

	public static final int STATE_FOURTH = 4;

	private JTextField accessionField;

	protected SecStructure structure;

	// stretch
	protected int[] positions;

	public static final int SPACING = 50;

	public static final int MARGIN = 50;

	public static final int MAX_SIZE = 85;

	private int preferredWidth = SPACING;

	protected int sequenceIndex;

	private String helpTopic;

	private boolean readOnly = false;

	/**
	 * Help, OK and Cancel are all given the width of the wider of OK and Cancel. The window is
	 * packed, set to 480 px high and centred on the screen; for example, a 1920x1080 screen and a
	 * 500x480 dialog give a location of 710,300.
	 */
	public SecStructureDialog(MainFrame app, SecStructure structure,
			int[] stretch, int sequenceIndex, String helpTopic, String title) {
		super(app, title);
		this.structure = structure;
		this.positions = stretch;
		this.sequenceIndex = sequenceIndex;
		this.helpTopic = helpTopic;
		initializeComponents();
		this.setLayout();
		if (itsOkBtn.getPreferredSize().width > itsCancelBtn.getPreferredSize().width) {
			itsHelpBtn.setPreferredSize(itsOkBtn.getPreferredSize());
			itsCancelBtn.setPreferredSize(itsOkBtn.getPreferredSize());
		} else {
			itsHelpBtn.setPreferredSize(itsCancelBtn.getPreferredSize());
			itsOkBtn.setPreferredSize(itsCancelBtn.getPreferredSize());
		}
		pack();
		setSize(this.getWidth(), 480);
		setResizable(true);
		// Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();
		setLocation((screenSize.width / 2 - (frameSize.width / 2)),
				(screenSize.height / 2 - (frameSize.height / 2)));
	}

	/**
	 * The setup is the same as in the other constructor, but this one also stores readOnly and
	 * sizes the window through AppDialog's pack(600, 480, true) instead of centring it here.
	 */
	public SecStructureDialog(MainFrame app, SecStructure structure,
			int[] stretch, int sequenceIndex, String helpTopic, String title,
			boolean readOnly) {
		super(app, title);
		this.structure = structure;
		this.positions = stretch;
		this.sequenceIndex = sequenceIndex;
		this.helpTopic = helpTopic;
		this.readOnly = readOnly;
		initializeComponents();
		this.setLayout();
		if (itsOkBtn.getPreferredSize().width > itsCancelBtn.getPreferredSize().width) {
			itsHelpBtn.setPreferredSize(itsOkBtn.getPreferredSize());
			itsCancelBtn.setPreferredSize(itsOkBtn.getPreferredSize());
		} else {
			itsHelpBtn.setPreferredSize(itsCancelBtn.getPreferredSize());
			itsOkBtn.setPreferredSize(itsCancelBtn.getPreferredSize());
		}
		pack(600, 480, true);
	}

	@Override
	protected void initializeComponents() {
		super.initializeComponents();
		// structure must be non-null here, because initializeComponents runs from the constructor
		// and reads its accession number.
		accessionField = new JTextField(structure.getAccNo());
		accessionField.setColumns(10);
		// The field is disabled so it cannot be edited; the dialog's background and black disabled
		// text make it look like a label.
		accessionField.setEnabled(false);
		accessionField.setBackground(this.getBackground());
		accessionField.setDisabledTextColor(Color.black);
	}

	protected void setLayout() {
		JPanel accession = new JPanel(new FlowLayout(FlowLayout.LEFT));
		getContentPane().add(createAccessionPanel(), BorderLayout.NORTH);
		// positions is passed on to StructureTabs as given.
		getContentPane().add(
				new StructureTabs(structure, sequenceIndex, positions),
				BorderLayout.CENTER);
		getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
	}

	protected JPanel createButtonPanel() {
		JPanel structurePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		structurePanel.add(itsOkBtn);
		structurePanel.add(itsHelpBtn);
		// Help is added to the panel but disabled, so only OK can be pressed here.
		itsHelpBtn.setEnabled(false);
		return structurePanel;
	}

	protected JPanel createAccessionPanel() {
		JPanel accessionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JLabel accessionLabel = new JLabel(MenuBundle
				.getValue("ACCESSIONNUMBER_LABEL"));
		accessionPanel.add(accessionLabel);
		accessionPanel.add(accessionField);
		return accessionPanel;
	}

	protected void actions(ActionEvent e) {
		// Commands are compared with the localized button texts from MenuBundle, so they must
		// match the buttons' text.
		if (e.getActionCommand().equals(
				MenuBundle.getValue("DIALOG_BUTTON_OK"))) {
			dispose();
		}
		if (e.getActionCommand().equals(
				MenuBundle.getValue("DIALOG_BUTTON_HELP"))) {
			try {
				itsHelpDialog = new HelpDialog(itsParentFrame, this.helpTopic);
				itsHelpDialog.showHelp();

			} catch (Exception e1) {
				// If help fails to open, the error is printed and the dialog stays open.
				e1.printStackTrace();
			}
		}

	}

	@Override
	protected Component getInitialFocusComponent() {
		return null;
	}

}
