// Stand-in for the maker's toolkit library (toolkit300.utility): watches the keys of a dialog so that the
// mnemonics and keys it is told to ignore do not trigger a field's focus-lost validation.
package com.braderen.toolkit300.utility;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

public class TKFldFocusManager implements KeyEventDispatcher
{
    /** Set when the next focus loss comes from an ignored key, mnemonic or button press. */
    static volatile boolean ignoreNextFocusLost = false;
    private char[] ignoreChars = new char[0];
    private int[] ignoreKeyCodes = new int[0];

    public TKFldFocusManager()
    {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
    }

    public void setIgnoreChars(char[] mnemonics)
    {
        ignoreChars = mnemonics;
    }

    public void setIgnoreKeyEvents(int[] keyCodes)
    {
        ignoreKeyCodes = keyCodes;
    }

    public boolean dispatchKeyEvent(KeyEvent event)
    {
        if (event.getID() != KeyEvent.KEY_PRESSED)
            return false;
        for (int i = 0; i < ignoreKeyCodes.length; i++)
            if (event.getKeyCode() == ignoreKeyCodes[i])
                ignoreNextFocusLost = true;
        if (event.isAltDown())
            for (int i = 0; i < ignoreChars.length; i++)
                if (Character.toUpperCase(ignoreChars[i]) == event.getKeyCode())
                    ignoreNextFocusLost = true;
        return false;
    }

    public void dispose()
    {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);
    }
}
