package com.braderen.product_mp.gui;

import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.utility.SequenceUtil;
import com.braderen.toolkit300.utility.AbstractDlg;
import com.braderen.toolkit300.utility.FloatField;
import com.braderen.toolkit300.utility.IntegerField;
import com.braderen.toolkit300.utility.PJTextField;
import com.braderen.toolkit300.utility.TKOutOfRangeException;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Base class for product dialogs.
 * Extends the Toolkit AbstractDlg with product-specific behaviour such as:
 * <ul>
 *   <li>Applying a utility step to the dialog before it is shown on one platform</li>
 *   <li>Setting an initial focus component when the dialog is activated</li>
 *   <li>Notifying the parent frame after the dialog has been shown on one platform</li>
 * </ul>
 * Subclasses should override {@link #getInitialFocusComponent()} to return the
 * component that should receive focus when the dialog opens.
 */
public abstract class AppDialog extends AbstractDlg {
    /** Reference to the parent frame so dialogs can notify it. */
    protected MainFrame itsParentFrame;

    /** Tracks whether the initial focus still has to be applied. */
    protected boolean needsInitialFocus = true;

    // ─── Constructors ─────────────────────────────────────────────────────────

    /** Constructs a new dialog that is parented to the specified frame. */
    public AppDialog(MainFrame itsParentFrame) {
        super(itsParentFrame);        this.itsParentFrame = itsParentFrame;
        installFocusHandler();
    }

    /** Constructs a new dialog that is parented to the specified frame and has a title. */
    public AppDialog(MainFrame itsParentFrame, String s) {
        super(itsParentFrame, s);        this.itsParentFrame = itsParentFrame;
        installFocusHandler();
    }

    // ─── Initialization ───────────────────────────────────────────────────────

    /**
     * Registers a WindowListener that sets the initial focus component when
     * the dialog is first activated. The focus is applied only once.
     */
    private void installFocusHandler() {
        // Set initial focus on the window activation event, only the first time.
        addWindowListener(new WindowAdapter() {
            public void windowActivated(WindowEvent wevent) {
                // Focus handling only applies when the OS id is 2
                if (PApplication.itsOS != 2) {
                    return;
                }
                // Cleared after the first activation, even when no focus component was returned,
                // so reactivating the dialog never takes focus back.
                if (needsInitialFocus) {
                    Component initialFocused = getInitialFocusComponent();
                    if (initialFocused != null) {
                        initialFocused.requestFocus();
                    }
                    needsInitialFocus = false;
                }
            }
        });
    }

    /**
     * Returns the component that should receive focus when the dialog is first shown.
     * Override in subclasses to direct focus to the most relevant input field.
     *
     * @return The initial focus component, or {@code null} to use default behaviour.
     */
    protected Component getInitialFocusComponent() {
        return null;
    }

    // ─── Public methods ───────────────────────────────────────────────────────

    /**
     * Makes the dialog visible. When the OS id is 2 the dialog is prepared by
     * a utility call first and the parent frame is notified afterwards.
     *
     * @return The dialog's completion option code (OK / Cancel / etc.).
     */
    public int showDlg() {
        // setVisible blocks until the dialog closes if the dialog is modal; in that case
        // onSelectionChanged runs after the dialog closes.
        if (PApplication.itsOS == 2) {
            SequenceUtil.applyMnemonicsToDialog(this);

            // Make the dialog visible
            this.setVisible(true);

            // Notify the parent frame
            itsParentFrame.onSelectionChanged();
        } else {
            // On other platforms simply show the dialog
            this.setVisible(true);
        }
        // itsOption comes from AbstractDlg and holds whichever button code closed the dialog.
        return itsOption;
    }

    /**
     * Validates the text in the supplied field.
     * Delegates to the field's own {@code validateText()} method.
     *
     * @param field The text field to validate.
     * @return {@code true} if the field's text is valid.
     * @throws TKOutOfRangeException if reading the field's value reports an out-of-range value.
     */
    protected boolean validateField(PJTextField field) throws TKOutOfRangeException {
        boolean isValid = field.validateText();
        // On invalid text the numeric fields' getValue is called so it can throw
        // TKOutOfRangeException; if it does not throw, the method returns false.
        if (!isValid) {
            // getValue() is called for its range check on numeric fields.
            if (field instanceof IntegerField) {
                IntegerField intField = (IntegerField) field;
                intField.getValue();
            }
            if (field instanceof FloatField) {
                FloatField floatField = (FloatField) field;
                floatField.getValue();
            }
        }
        return isValid;
    }
}
