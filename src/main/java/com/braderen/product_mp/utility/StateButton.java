/*
 * A JButton whose setState takes an icon index from 0 to 2 and sets the matching icon, border and
 * state value. Indexes 0 and 2 give a lowered bevel with STATE_FLAT, and 1 restores the default
 * button border, unpainted, with STATE_RAISED. setIcons must supply at least three icons before
 * setState is called, and refreshState replays the last index.
 */
package com.braderen.product_mp.utility;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.BevelBorder;

/**
 * Unified button class to handle display
 * in different image as different states.
 *
 */

public class StateButton extends JButton {
    public static final int STATE_RAISED = 0,
                            STATE_FLAT = 1,
                            STATE_LOWERED = 2;
    private int state = STATE_RAISED;
    // The icon index given to the last setState call.
    private int iconIndex = 1;

    private Icon[] icons;

	Color blueColor = null,
		   redColor = null;

    public StateButton(String label) {
        super(label);
        blueColor = Color.blue;
        redColor = Color.red;
    }

    public int getState() {
        return state;
    }

    public void setIcons(Icon[] icons) {
        this.icons = icons;
    }

    /**
     * getState reports the state constant, not s: setState(0) makes getState return STATE_FLAT,
     * which is 1. Any other s only updates iconIndex.
     */
    public void setState(int s) {
        iconIndex = s;
        switch (s) {
            case 0:
                state = STATE_FLAT;
                setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.black));
                setIcon(icons[0]);
                setBorderPainted(true);
                break;
            case 1:
                state = STATE_RAISED;
                setBorder(new JButton().getBorder());
                setIcon(icons[1]);
                setBorderPainted(false);
                break;
            case 2:
                state = STATE_FLAT;
                setIcon(icons[2]);
                setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.black));
                setBorderPainted(true);
                break;
        }
    }

    public void refreshState() {
        // Replays the last icon index, which keeps both the state and the icon.
        setState(iconIndex);
    }
}
