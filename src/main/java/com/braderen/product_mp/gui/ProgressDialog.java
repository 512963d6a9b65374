/*
 * Shows a modal dialog with a cycling progress bar and a status line, which a Swing timer
 * refreshes every 500 ms from a SequenceLoader until the loader stops or the user presses Stop.
 * The constructor builds the components, starts the timer and lays out the dialog.
 * showAndGetOption then blocks in setVisible, because setLayout made the dialog modal, and returns
 * itsOption once the dialog is disposed. The timer listener and actions share the loader, timer,
 * bar and itsOption, and either one can end the dialog by disposing it.
 */
package com.braderen.product_mp.gui;

import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.data.MenuBundle;
import com.braderen.product_mp.manager.SequenceLoader;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
 * 
 *         Диалог, отображающий прогресс загрузки последовательностей
 */
public class ProgressDialog extends AppDialog {
	public static final int OPTION_CLOSE = 1;
	public static final int OPTION_STOP = 2;
	private final int maxProgress = 9;
	private final int minProgress = 0;
	private JCheckBox closeOnCompletionBox;
	private JProgressBar progressBar = new JProgressBar();
	private JButton stopButton;
	/**
	 * This stays OPTION_CLOSE unless Stop is pressed, so a close that happens on completion
	 * reports OPTION_CLOSE.
	 */
	private int itsOption = OPTION_CLOSE;
	private SequenceLoader loader = null;
	/**
	 * The timer listener reads and advances this step counter; its value modulo maxProgress + 1 is
	 * the bar position.
	 */
	private int tick = 0;
	private Timer timer = new Timer(500, new TimerListener());
	private JLabel messageLabel;

	public Timer getTimer() {
		return timer;
	}

	public ProgressDialog(MainFrame itsParentFrame, SequenceLoader loader, String title) {
		super(itsParentFrame, title);
		this.itsParentFrame = itsParentFrame;
		this.loader = loader;
		createComponents();

		timer.start();

		setLayout();

		this.setRootPaneCheckingEnabled(false);
		stopButton.grabFocus();
		// Enter activates Stop, or Close once the button text has changed.
		getRootPane().setDefaultButton(stopButton);
		// The window's close button does nothing; in this class the dialog ends only through
		// dispose in actions or in the timer listener.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
	}

	private void createComponents() {
		super.initializeComponents();
		closeOnCompletionBox = new JCheckBox(MenuBundle.getValue("CLOSE_CONFIRM_ONCOMPLETION"), true);
		// The C mnemonic is skipped when PApplication.itsOS is 2.
		if (PApplication.itsOS != 2) {
			closeOnCompletionBox.setMnemonic(KeyEvent.VK_C);
		}
		stopButton = new JButton("Stop");
		messageLabel = new JLabel(MenuBundle.getValue("MESSAGE_LBL"));
		progressBar.setMaximum(maxProgress);
		progressBar.setMinimum(minProgress);

	}

	public int showAndGetOption() {
		// When itsOS is 2, the parent frame is told to refresh its selection after the modal
		// dialog returns.
		if (PApplication.itsOS == 2) {
			this.setVisible(true);
			itsParentFrame.onSelectionChanged();
		} else {
			this.setVisible(true);
		}
		return itsOption;
	}

	public void setLayout() {
		Container contentPane = getContentPane();
		JPanel messagePanel = new JPanel();
		messagePanel.add(messageLabel);
		messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.X_AXIS));
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.add(Box.createHorizontalStrut(10));
		buttonPanel.add(closeOnCompletionBox);
		buttonPanel.add(Box.createHorizontalGlue());
		buttonPanel.add(stopButton);
		buttonPanel.add(Box.createHorizontalStrut(10));
		// No action command is set, so events carry the button text; after the timer renames the
		// button to Close, the same button sends Close to actions.
		stopButton.addActionListener(itsBtnListener);
		JPanel progressPanel = new JPanel();
		progressPanel.setLayout(new BoxLayout(progressPanel, BoxLayout.X_AXIS));
		progressPanel.add(Box.createHorizontalStrut(10));
		progressPanel.add(progressBar);
		progressPanel.add(Box.createHorizontalStrut(10));
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		contentPane.add(Box.createVerticalStrut(10));

		contentPane.add(progressPanel);
		contentPane.add(Box.createVerticalStrut(20));
		contentPane.add(messagePanel);
		contentPane.add(Box.createVerticalStrut(20));
		contentPane.add(buttonPanel);
		contentPane.add(Box.createVerticalStrut(10));
		pack();
		setResizable(false);
		// The dialog is 50 px wider than packed and centred on the parent, for example a 800x600
		// parent at 0,0 and a 400x150 dialog give a location of 200,225.
		setSize(this.getPreferredSize().width + 50, this.getPreferredSize().height);
		Dimension parentSize = getParent().getSize();
		Dimension mySize = getSize();
		setLocation(getParent().getX() + (parentSize.width / 2 - (mySize.width / 2)), getParent().getY() + (parentSize.height / 2 - (mySize.height / 2)));
		// The dialog is made modal last, so setVisible in showAndGetOption blocks until dispose.
		setModal(true);
	}

	@Override
	protected Component getInitialFocusComponent() {
		return null;
	}

	public void actions(ActionEvent e) {
		if (e.getActionCommand() == "Stop") {
			if (loader != null) {
				loader.stop();
			}
			timer.stop();
			// The value is one past the maximum, and the bar's range model clamps it to 9, so the
			// bar shows full.
			progressBar.setValue(maxProgress + 1);
			itsOption = OPTION_STOP;
			dispose();
		}
		if (e.getActionCommand() == "Close") {
			dispose();
			itsOption = OPTION_CLOSE;
		}
	}

	/**
	 * Обновляет шкалу и сообщение по состоянию загрузчика.
	 */
	private class TimerListener implements ActionListener {
		/**
		 * On each timer event it advances the bar, chooses the message from the loader's mode and
		 * size, and finishes up once the loader is no longer running.
		 */
		public void actionPerformed(ActionEvent e) {
			if (loader != null) {// если уже подключен загрузчик...
				if (loader.isFinished()) {// то проверяем закончена ли загрузка
					// While loading, the bar cycles 0, 1, ..., 9, 0. Once the load is finished,
					// tick is pinned to 9 on every event, so 9 % 10 keeps the bar full instead of
					// wrapping.
					tick = maxProgress;
				}
				progressBar.setValue((tick++) % (maxProgress + 1));// обновляем
																	// шкалу
																	// загрузки
																	// или
																	// стираем
				if (loader.getMode() == 2) {
					messageLabel.setText("Loading...");
				} else {
					// This is reached for any mode other than 2. A size below 1 shows Loaded.
					// Modes 0, 1, 3 and 4 show a mode text for a single item, or a count such as
					// "3 out of 5 loaded" for more. Any other mode leaves the previous text in
					// place.
					if (loader.getSize() < 1) {
						messageLabel.setText(" Loaded ");
					} else {
						if (loader.getMode() == 1) {
							if (loader.getSize() == 1) {
								messageLabel.setText(MenuBundle.getValue("BLAST_RESULT"));
							} else {
								messageLabel.setText(loader.getProcessedCount() + " out of " + loader.getSize()
										+ " loaded");
							}
						}
						if (loader.getMode() == 4) {
							if (loader.getSize() == 1) {
								messageLabel.setText(MenuBundle.getValue("LOADING_TEMPLATE_RESULT"));
							} else {
								messageLabel.setText(loader.getProcessedCount() + " out of " + loader.getSize()
										+ " loaded");
							}
						}
						if ((loader.getMode() == 0)
								|| (loader.getMode() == 3)) {
							if (loader.getSize() == 1) {
								messageLabel.setText("Loading...");
							} else {
								messageLabel.setText(loader.getProcessedCount() + " out of " + loader.getSize()
										+ " loaded");
							}
						}
					}
				}
				if (!loader.isRunning()) {// если загрузчик перестал
											// работать...
					if (timer.isRunning()) {
						timer.stop();
					}
					progressBar.setValue(maxProgress + 1);
					// If the box is cleared, Stop becomes Close and the dialog stays open for the
					// user; if it is ticked, the dialog disposes itself.
					if (!closeOnCompletionBox.isSelected()) {
						stopButton.setText("Close");
					}
					if (closeOnCompletionBox.isSelected()) {
						dispose();
					}
				}
			}
		}
	}

	@Override
	protected void closeDialog() {

	}

}
