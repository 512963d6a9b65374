/*
 * Stacks four text lines in a white panel and colours each one by a mode code. It remembers each
 * line's colour so that all lines can be overridden at once and put back later. Every setter sets
 * the text and a 14-point plain font in SequenceUtil.fontFace, then copies the label's resulting
 * foreground into the matching saved-colour field. setAllColors and restoreColors work as a pair:
 * restoring returns only what the last setter or the last setAllColors recorded.
 */
package com.braderen.product_mp.gui;

import com.braderen.product_mp.utility.SequenceUtil;
import com.braderen.toolkit300.IToolkitConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LabelPanel extends JPanel {
	private JLabel upperLabel = new JLabel();
	private JLabel lowerLabel = new JLabel();
	private JLabel middleLabel = new JLabel();
	private JLabel lowerMiddleLabel = new JLabel();

	/**
	 * These are the foregrounds that restoreColors puts back; each line's setter and setAllColors
	 * update them.
	 */
	private Color upperColor, middleColor, lowerMiddleColor, lowerColor;

	public LabelPanel() {
		super();
		// The add order below fixes the on-screen order from top to bottom: upper, middle,
		// lowerMiddle, lower.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(upperLabel);
		add(middleLabel);
		add(lowerMiddleLabel);
		add(lowerLabel);
		setBackground(Color.white);

	}

	/**
	 * A mode of -1 keeps the current colour, 0 makes the text blue and any other value gives the
	 * antisense colour; for example, setLower("ACGT", 3) shows the text in the antisense colour.
	 * The upper, middle and lowerMiddle setters follow the same rule.
	 */
	public void setLower(String s, int mode) {
		lowerLabel.setText(s);
		lowerLabel.setFont(new Font(SequenceUtil.fontFace, Font.PLAIN, 14));
		if (mode != -1) {
			if (mode == 0) {
				lowerLabel.setForeground(Color.blue);
			} else {
				lowerLabel.setForeground(IToolkitConstants.ANTISENSE_COLOR);
			}
		}
		// The colour is recorded after the change, so a later restoreColors returns to this colour
		// and not to one saved earlier.
		lowerColor = lowerLabel.getForeground();
	}

	public String getLower() {
		return lowerLabel.getText();
	}

	public void setUpper(String s, int mode) {
		upperLabel.setText(s);
		upperLabel.setFont(new Font(SequenceUtil.fontFace, Font.PLAIN, 14));
		if (mode != -1) {
			if (mode == 0) {
				upperLabel.setForeground(Color.blue);
			} else {
				upperLabel.setForeground(IToolkitConstants.ANTISENSE_COLOR);
			}
		}
		upperColor = upperLabel.getForeground();
	}

	public String getUpper() {
		return upperLabel.getText();
	}

	public void setMiddle(String s, int mode) {
		middleLabel.setText(s);
		middleLabel.setFont(new Font(SequenceUtil.fontFace, Font.PLAIN, 14));
		if (mode != -1) {
			if (mode == 0) {
				middleLabel.setForeground(Color.blue);
			} else {
				middleLabel.setForeground(IToolkitConstants.ANTISENSE_COLOR);
			}
		}
		middleColor = middleLabel.getForeground();
	}

	public String getMiddle() {
		return middleLabel.getText();
	}

	public void setLowerCentered(String s) {
		lowerLabel.setFont(new Font("dialog", Font.PLAIN, 2));
		lowerLabel.setText(s);
		this.add(lowerLabel, BorderLayout.CENTER);
	}

	@Override
	public String toString() {
		String str = "lower:" + lowerLabel.getText() + "\n" + "middle:" + middleLabel.getText() + "\n" + "Upper:"
				+ upperLabel.getText();
		return str;
	}

	/**
	 * It saves the current colours before overwriting them, so calling it twice without
	 * restoreColors in between saves c itself and loses the earlier colours.
	 */
	public void setAllColors(Color c) {
		upperColor = upperLabel.getForeground();
		middleColor = middleLabel.getForeground();
		lowerColor = lowerLabel.getForeground();
		lowerMiddleColor = lowerMiddleLabel.getForeground();

		lowerLabel.setForeground(c);
		middleLabel.setForeground(c);
		lowerMiddleLabel.setForeground(c);
		upperLabel.setForeground(c);
	}

	/**
	 * For each line it puts back the colour saved by setAllColors or by that line's latest setter,
	 * whichever ran last.
	 */
	public void restoreColors() {
		lowerLabel.setForeground(lowerColor);
		middleLabel.setForeground(middleColor);
		upperLabel.setForeground(upperColor);
		lowerMiddleLabel.setForeground(lowerMiddleColor);
	}

	public void setLowerMiddle(String s, int mode) {
		lowerMiddleLabel.setText(s);
		lowerMiddleLabel.setFont(new Font(SequenceUtil.fontFace, Font.PLAIN, 14));
		if (mode != -1) {
			if (mode == 0) {
				lowerMiddleLabel.setForeground(Color.blue);
			} else {
				lowerMiddleLabel.setForeground(IToolkitConstants.ANTISENSE_COLOR);
			}
		}
		lowerMiddleColor = lowerMiddleLabel.getForeground();
	}

	public String getLowerMiddle() {
		return lowerMiddleLabel.getText();
	}

	/**
	 * true gives blue and false gives the antisense colour, matching modes 0 and 1 of setLower.
	 */
	public void setLowerHighlight(String s, boolean b) {
		lowerLabel.setText(s);
		lowerLabel.setFont(new Font(SequenceUtil.fontFace, Font.PLAIN, 14));
		if (b) {
			lowerLabel.setForeground(Color.blue);
		} else {
			lowerLabel.setForeground(IToolkitConstants.ANTISENSE_COLOR);
		}
		lowerColor = lowerLabel.getForeground();
	}

	/**
	 * The colour stays as it is but is saved, so it becomes the colour that restoreColors returns
	 * to.
	 */
	public void setLowerPlain(String s) {
		lowerLabel.setFont(new Font(SequenceUtil.fontFace, Font.PLAIN, 14));
		lowerLabel.setText(s);
		lowerColor = lowerLabel.getForeground();
	}

	public void setMiddleHighlight(String s, boolean b) {
		middleLabel.setText(s);
		middleLabel.setFont(new Font(SequenceUtil.fontFace, Font.PLAIN, 14));
		if (b) {
			middleLabel.setForeground(Color.blue);
		} else {
			middleLabel.setForeground(IToolkitConstants.ANTISENSE_COLOR);
		}
		middleColor = middleLabel.getForeground();
	}

	public void setMiddlePlain(String s) {
		middleLabel.setText(s);
		middleLabel.setFont(new Font(SequenceUtil.fontFace, Font.PLAIN, 14));
		middleColor = middleLabel.getForeground();
	}

	public void setUpperHighlight(String s, boolean b) {
		upperLabel.setText(s);
		upperLabel.setFont(new Font(SequenceUtil.fontFace, Font.PLAIN, 14));
		if (b) {
			upperLabel.setForeground(Color.blue);
		} else {
			upperLabel.setForeground(IToolkitConstants.ANTISENSE_COLOR);
		}
		upperColor = upperLabel.getForeground();
	}

	public void setUpperPlain(String s) {
		upperLabel.setFont(new Font(SequenceUtil.fontFace, Font.PLAIN, 14));
		upperLabel.setText(s);
		upperColor = upperLabel.getForeground();
	}

}
