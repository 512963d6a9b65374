/*
 * Offers two radio buttons in one group; whenever either becomes selected, it sends a sort mode, 1
 * or 2, to StructureOligoData. The button names come from the caller's array. The array's length
 * decides whether a button starts selected and whether the buttons are shown at all.
 */
package com.braderen.product_mp.gui;

import com.braderen.primer.standardprimer.data.StructureOligoData;

import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SortOrderPanel extends JPanel {
	private JRadioButton firstButton;
	private JRadioButton secondButton;
	private JLabel sortLabel;// ="Sort for:"
	private ButtonGroup buttonGroup = new ButtonGroup();
	private MainFrame ownerFrame;
	private int applicationMode;

	public SortOrderPanel(String[] sortModes, MainFrame ownerFrame) {
		super();
		sortLabel = new JLabel("Sort for:");
		this.ownerFrame = ownerFrame;
		// This is read from the owner frame at construction, so ownerFrame must already have its
		// application set.
		this.applicationMode = this.ownerFrame.getApplication().getAppMode();

		createButtons(sortModes);
		setLayout(new FlowLayout(FlowLayout.LEFT));
		buttonGroup.add(firstButton);
		buttonGroup.add(secondButton);
		layoutComponents(sortModes);
	}

	public void createButtons(String[] sortModes) {
		try {
			// With three names, only the first two are used and neither button starts selected.
			// With any other length, the first button is selected, which fires its listener and
			// applies mode 1 during construction.
			if ((sortModes.length == 3)) {
				firstButton = new JRadioButton(sortModes[0]);
				firstButton.addChangeListener(new ChangeListener() {
					// ChangeListener fires on hover, press and selection alike, so the mode is
					// applied only while the button is selected.
					public void stateChanged(ChangeEvent e) {
						if (firstButton.isSelected()) applySortMode(1, true);
					}
				});
				secondButton = new JRadioButton(sortModes[1]);
				secondButton.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent e) {
						if (secondButton.isSelected()) applySortMode(2, true);
					}
				});

			} else {
				firstButton = new JRadioButton(sortModes[0]);
				firstButton.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent e) {
						if (firstButton.isSelected()) applySortMode(1, false);
					}
				});
				secondButton = new JRadioButton(sortModes[1]);
				secondButton.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent e) {
						if (secondButton.isSelected()) applySortMode(2, false);
					}
				});

				firstButton.setSelected(true);
			}
			firstButton.setMnemonic(KeyEvent.VK_E);
			secondButton.setMnemonic(KeyEvent.VK_N);
		} catch (ArrayIndexOutOfBoundsException e) {
			// An array shorter than two ends up here and is printed, leaving the later buttons and
			// the mnemonics unset.
			e.printStackTrace();
		}
	}

	public void layoutComponents(String[] sortModes) {
		add(sortLabel);
		// The buttons are added only when there are exactly two names; otherwise only the label is
		// added.
		if (sortModes.length == 2) {
			add(firstButton);
			add(secondButton);
		}
	}

	public JRadioButton getFirstButton() {
		return firstButton;
	}

	public JRadioButton getSecondButton() {
		return secondButton;
	}

	public void setFirstButton(JRadioButton firstButton) {
		this.firstButton = firstButton;
	}

	public void setSecondButton(JRadioButton secondButton) {
		this.secondButton = secondButton;
	}

	/**
	 * применяем режим сортировки
	 */
	public static void applySortMode(int mode, boolean isAllSenses) {
		// Mode 1 comes from the first button and mode 2 from the second.
		StructureOligoData.setForPrimer(mode);
	}

}
