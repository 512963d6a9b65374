/*
 * Shows the live state of a long-running search held in a SearchProgressModel, and closes itself
 * when the search ends or is cancelled. A caller builds it with one of three constructors, may
 * adjust timer delays, titles and captions, and then calls showDlg, which starts a Swing timer and
 * shows the dialog. On each tick ProgressTimerListener polls the model and updates the bar, the
 * counts and an estimate of remaining time. Once the model is done or the cancelled flag is set,
 * the listener runs finishSearch, optionally shows a summary, marks the model done and stops the
 * timer. The cancel button only interrupts the model, sets the flag and closes the dialog; the
 * timer handles the rest on its next tick.
 */
package com.braderen.product_mp.gui;

import com.braderen.product_mp.data.MSGBundle;
import com.braderen.product_mp.data.MenuBundle;
import com.braderen.product_mp.data.SearchProgressModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;
import javax.swing.WindowConstants;

/**
 * <p><code>SearchProgressDialog</code> shows search progress information in a dialog.</p>
 */
public class SearchProgressDialog
    extends AppDialog {
  /**
   * String of SEQ with Oligo Name.
   */
  protected String foundTextTemplate = "";

  /**
   * foundTextTemplate::JLabel.
   */
  protected JLabel foundTextLabel;

  /**
   * time::JLabel.
   */
  protected JLabel timeLabel;

  /**
   * String of SEARCH_CANCELED_TITLE.
   */
  protected String canceledTitle = MenuBundle.getValue("SEARCH_CANCELED_TITLE");

  /**
   * String of SEARCH_COMP_TITLE.
   */
  protected String completeTitle = MenuBundle.getValue("SEARCH_COMP_TITLE");

  /**
   * Taken when the dialog object is built, not when showDlg starts the timer, so both the running
   * estimate and the final elapsed time count from construction.
   */
  private long startTime = System.currentTimeMillis();
  /**
   * Unit sizes used by formatElapsed to split a millisecond count into hours, minutes and seconds.
   */
  private final int msPerSecond = 1000;
  private final int tickSize = 10;
  private final int msPerMinute = 1000 * 60;
  private final int msPerHour = 1000 * 60 * 60;

  /**
   * elapsedMillis::long.
   */
  protected long elapsedMillis = 0;

  /**
   * cancelled::boolean.
   */
  protected boolean cancelled = false;

  /**
   * cancelButton::JButton.
   */
  private JButton cancelButton;

  /**
   * progressBar::JProgressBar.
   */
  private JProgressBar progressBar;

  /**
   * headerLabel::JLabel.
   */
  private JLabel headerLabel;

  /**
   * countLabel::JLabel.
   */
  private JLabel countLabel;

  /**
   * foundCountLabel::JLabel.
   */
  private JLabel foundCountLabel;

  /**
   * accessionValueLabel::JLabel.
   */
  private JLabel accessionValueLabel;

  /**
   * accessionLabel::JLabel.
   */
  private JLabel accessionLabel;

  /**
   * timeValueLabel::JLabel.
   */
  private JLabel timeValueLabel;

  /**
   * progressModel::SearchProgressModel.
   */
  private SearchProgressModel progressModel;

  /**
   * timer::Timer.
   */
  private Timer timer = new Timer(51, new ProgressTimerListener());

  /**
   * multiplexAccessions::String.
   */
  private String multiplexAccessions = "";
  
  /**
   * Picks the label keys for the sequence layout and the summary: 0 input sequence, 1 whole
   * genome, 2 sub sequence, 3 bases. It stays 0 unless a constructor sets it, and the sequence
   * layout treats any value other than 1 or 2 as a plain sequence.
   */
  private int seqType = 0;

  /**
   * Constructor: SearchProgressDialog.
   *
   * @param frame MainFrame
   * @param model SearchProgressModel
   */
  public SearchProgressDialog(MainFrame frame, SearchProgressModel model)
  {
    super(frame, MSGBundle.getValue("SEARCH_PROGRESS"));
    this.progressModel = model;
    buildSeqLayout();
    // The title-bar close control does nothing here; finishSearch is what disposes the dialog.
    this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    pack();
  }

  public SearchProgressDialog(MainFrame frame, SearchProgressModel model, int seqType)
  {
    super(frame, MSGBundle.getValue("SEARCH_PROGRESS"));
    this.progressModel = model;
    this.seqType = seqType;
    buildSeqLayout();
    this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    pack();
  }
  
  public SearchProgressDialog(MainFrame frame, SearchProgressModel model,
		  					  int seqType, boolean isRapidPCR)
  {
	  super(frame, MSGBundle.getValue("SEARCH_PROGRESS"));
    this.progressModel = model;
    this.seqType = seqType;
	  
	  // isRapidPCR selects buildModelLayout, whose row captions come from the model, instead of
	  // the fixed sequence captions.
	  if(isRapidPCR == true)
    {
    	buildModelLayout();
    }
    else
    {
        buildSeqLayout();	  
    }
    
    this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    pack();
  } 

  /**
   * Starts the timer and shows the dialog.
   *
   * @return int
   */
  public int showDlg()
  {
    // The timer starts before setVisible so ticks are already scheduled while the dialog is on
    // screen; itsOption is read once setVisible returns.
    timer.start();
    setVisible(true);

    return itsOption;
  }

  /**
   * protected class ProgressTimerListener: add class listener to the timer.
   */
  protected class ProgressTimerListener implements ActionListener
  {

      /**
       * Held across ticks; lastValue lets the estimate be recomputed only when the model's current
       * value has moved.
       */
      boolean wasCancelled;
      int currentValue;
      int lastValue;

      public void actionPerformed(ActionEvent e)
      {

          wasCancelled = SearchProgressDialog.this.cancelled;

          // After a cancel, cancelSearch has already run finishSearch once. This tick still runs
          // it again, shows the summary when allowed, marks the model done and stops the timer, so
          // the timer runs until the next tick after a cancel.
          if (wasCancelled ||
              progressModel.isDone()
              )
          {
              SearchProgressDialog.this.finishSearch();

              // The summary is skipped when the model reports the connection as off or says no end
              // message is wanted.
              if (
                  !progressModel.getConnOff() &&
                  progressModel.isShowEndMsg()
                  )
                 SearchProgressDialog.this.showResultDialog(wasCancelled);
              progressModel.setDone();
              timer.stop();
          }
          else
          {
              currentValue = progressModel.getCurrentValue();
              if (currentValue != lastValue)
              {
                  Date now = new Date();
                  // Scales the time spent so far by the share of work left. With 10,000 ms
                  // elapsed, a maximum of 100 and a current value of 25, this gives 10,000 × 75 /
                  // 25 = 30,000 ms, shown as 00:00:30. When the value has not moved, the previous
                  // estimate is shown again.
                  elapsedMillis = now.getTime() - startTime;
                  elapsedMillis *= progressModel.getMaxValue() -
                      currentValue;
                  // Skips the division when the current value is zero, leaving the product
                  // undivided.
                  if (currentValue > 0)
                      elapsedMillis = elapsedMillis / (long) currentValue;
              }
              lastValue = currentValue;
              updateProgress(currentValue, formatElapsed(elapsedMillis));
          }
      }
  }

  /**
   * protected void actions(ActionEvent e) {}.
   *
   * @param e ActionEvent
   */
  protected void actions(ActionEvent e)
  {}

  /**
   * public void setLayout() {}.
   */
  public void setLayout()
  {}

  /**
   * protected void buildSeqLayout().
   */
  protected void buildSeqLayout()
  {
    // Builds five rows (bar, header count, accession, found count and time estimate) into the
    // fields that updateProgress later writes. buildModelLayout creates the same fields, so
    // updateProgress works with either layout.
    super.initializeComponents();

    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

    // progress bar
    JPanel progressBarPanel = new JPanel();
    // The bar's maximum is read from the model once here, so the model must already know its
    // maximum value when the dialog is built.
    progressBar = new JProgressBar(0, progressModel.getMaxValue());
    progressBar.setPreferredSize(new Dimension(280, 28));
    progressBar.setStringPainted(true);
    progressBarPanel.add(progressBar);

    // header
    JPanel headerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    headerLabel = new JLabel(MenuBundle.getValue("SEQ_NO"));
    // Header and found captions switch on seqType: 1 and 2 get their own keys, and any other value
    // falls through to the plain sequence keys.
    if(seqType == 1)//For whole genome
    	headerLabel.setText(MenuBundle.getValue("GENOME_SEQ_NO"));
    if(seqType == 2)//For sub sequence
    	headerLabel.setText(MenuBundle.getValue("SUBSEQUENCE_SEQ_NO"));
    countLabel = new JLabel("0");
    headerPanel.add(headerLabel);
    headerPanel.add(countLabel);

    // accession number
    JPanel accPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    accessionLabel = new JLabel(MenuBundle.getValue("ACCESSIONNUMBER_LABEL"));
    accessionValueLabel = new JLabel("");
    accPanel.add(accessionLabel);
    accPanel.add(accessionValueLabel);

    // found text
    JPanel foundPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    foundTextLabel = new JLabel();
    // The found caption places the model's oligo name between the type-specific prefix and the
    // FOUND text.
    if (seqType == 1)
    	foundTextTemplate = MenuBundle.getValue("GENOME_SEQ_WITH")
                          + " "
                          + progressModel.getOligoName()
                          + " "
                          + MenuBundle.getValue("FOUND");
    else if(seqType == 2)
    	foundTextTemplate = MenuBundle.getValue("SUBSEQUENCE_SEQ_WITH")
        + " "
        + progressModel.getOligoName()
        + " "
        + MenuBundle.getValue("FOUND");
    else
    	foundTextTemplate = MenuBundle.getValue("SEQ_WITH")
                                  + " "
                                  + progressModel.getOligoName()
                                  + " "
                                  + MenuBundle.getValue("FOUND");
    foundTextLabel.setText(foundTextTemplate);
    foundCountLabel = new JLabel("0");
    foundPanel.add(foundTextLabel);
    foundPanel.add(foundCountLabel);

    // estimated time
    JPanel timePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    timeLabel = new JLabel(MenuBundle.getValue("TIME_ESTIMATED"));
    timeValueLabel = new JLabel();
    timePanel.add(timeLabel);
    timePanel.add(timeValueLabel);

    mainPanel.add(progressBarPanel);
    mainPanel.add(headerPanel);
    mainPanel.add(accPanel);
    mainPanel.add(foundPanel);
    mainPanel.add(timePanel);
    mainPanel.setBorder(BorderFactory.createEtchedBorder());

    JPanel buttonPanel = new JPanel();
    cancelButton = new JButton(MenuBundle.getValue("DIALOG_BUTTON_CANCEL"));

    // Cancel has its own listener, which is why actions is left empty.
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelSearch();
      }
    });
    buttonPanel.add(cancelButton);
    this.getContentPane().add(mainPanel, BorderLayout.CENTER);
    this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
  }

  /**
   * protected void buildModelLayout().
   */
  protected void buildModelLayout()
  {
    super.initializeComponents();

    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

    // progress bar
    JPanel progressBarPanel = new JPanel();
    progressBar = new JProgressBar(0, progressModel.getMaxValue());
    progressBar.setPreferredSize(new Dimension(280, 28));
    progressBar.setStringPainted(true);
    progressBarPanel.add(progressBar);
    
    // header
    JPanel headerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    // Every row caption here comes from the model's label texts instead of fixed keys.
    headerLabel = new JLabel(progressModel.getLabel1Text());
    countLabel = new JLabel("0");
    headerPanel.add(headerLabel);
    headerPanel.add(countLabel);

    // second row
    JPanel accPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    accessionLabel = new JLabel(progressModel.getLabel2Text());
    accessionValueLabel = new JLabel("");
    accPanel.add(accessionLabel);
    accPanel.add(accessionValueLabel);
    
    // third row
    JPanel foundPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    foundTextLabel = new JLabel();
    foundTextTemplate = progressModel.getLabel3Text();
    foundTextLabel.setText(foundTextTemplate);
    foundCountLabel = new JLabel("0");
    foundPanel.add(foundTextLabel);
    foundPanel.add(foundCountLabel);

    // fourth row
    JPanel timePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    timeLabel = new JLabel(progressModel.getLabel4Text());
    timeValueLabel = new JLabel();
    timePanel.add(timeLabel);
    timePanel.add(timeValueLabel);

    mainPanel.add(progressBarPanel);
    mainPanel.add(headerPanel);
    mainPanel.add(accPanel);
    mainPanel.add(foundPanel);
    mainPanel.add(timePanel);
    mainPanel.setBorder(BorderFactory.createEtchedBorder());

    JPanel buttonPanel = new JPanel();
    cancelButton = new JButton(MenuBundle.getValue("DIALOG_BUTTON_CANCEL"));

    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelSearch();
      }
    });
    buttonPanel.add(cancelButton);
    this.getContentPane().add(mainPanel, BorderLayout.CENTER);
    this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
  }  
    
  /**
   * Getter for cancelled.
   *
   * @return boolean
   */
  public boolean isCancelled()
  {
    return cancelled;
  }

  /**
   * protected void updateProgress(int num, String time).
   *
   * @param num int
   * @param time String
   */
  protected void updateProgress(int num, String time)
  {
	// Process type 0 refreshes every row, and the found count is processed minus error messages:
	// 40 processed with 3 errors shows 37. Type 1 swaps the header caption, blanks the count and
	// accession values and puts the joined accession list in the accession caption. Any other type
	// leaves the display untouched.
	switch(progressModel.getProcessType())
	{
	case 0:
		this.progressBar.setValue(num);
		this.countLabel.setText(Integer.toString(progressModel.getNumSeqsProcessed()));
		accessionValueLabel.setText(progressModel.getAccession());
		this.timeValueLabel.setText(time);
		this.foundCountLabel.setText(Integer.toString(progressModel.getNumSeqsProcessed()
				- progressModel.getNumErrorMsgs()));
		this.repaint();
		break;
	case 1://multiplex oligo on sequence
		headerLabel.setText(MenuBundle.getValue("MULTIPLEX_ON_SEQS"));
		countLabel.setText("");
		accessionValueLabel.setText("");	    
		// The joined list is built on the first type-1 tick and cached; later ticks reuse it while
		// it is non-empty.
		if(multiplexAccessions.length() == 0)
			multiplexAccessions = this.joinAccessions(progressModel.getAccNoArr());
	    accessionLabel.setText(multiplexAccessions);
	    break;
	}
  }

  /**
   * Skips null entries and cuts everything from the last comma, keeping the leading space. For
   * example, {"A1", null, "B2"} builds " A1, B2, " and returns " A1, B2", and an array with no
   * non-null entries returns a single space.
   */
  protected String joinAccessions(String[] accNos)
  {
	StringBuffer accs = new StringBuffer(" ");	  
	String retVal = "";
	for(int i=0;i<accNos.length;i++)
		if(accNos[i] != null)
			accs.append(accNos[i] + ", ");
	retVal = accs.toString();
	int pos = retVal.lastIndexOf(",");
	if(pos != -1)
		retVal = retVal.substring(0,pos);
	
    return retVal;  
  }
  
  /**
   * protected void cancelSearch(): interrupts the search and closes the dialog.
   */
  protected void cancelSearch()
  {
    // Interrupts the model and sets the flag the timer listener reads, then closes the dialog at
    // once rather than waiting for the next tick.
    progressModel.setIntrupted();
    cancelled = true;
    finishSearch();
  }

  /**
   * protected void finishSearch(): re-enables the parent frame, resets its status bar and closes the dialog.
   */
  protected void finishSearch()
  {
    // Re-enables the parent frame and resets its status bar to READY before disposing. This can
    // run twice for one search, as it does after a cancel.
    itsParentFrame.setEnabled(true);
    itsParentFrame.getStatusBar().setMessage(MSGBundle.getValue("READY"));
    this.dispose();
  }

  /**
   * protected String formatElapsed(long millis).
   *
   * @param millis long
   * @return String
   */
  protected String formatElapsed(long millis)
  {
    // The pattern pads each field to at least two digits, and hours above 99 print in full.
    DecimalFormat df = new DecimalFormat("##00;-##00");
    StringBuffer sb = new StringBuffer("??:??:??");
    int hours;
    int minutes;
    int seconds;
    // Negative input returns the ??:??:?? placeholder unchanged. Otherwise 3,725,000 ms gives 1
    // hour, 2 minutes and 5 seconds, shown as 01:02:05.
    if (millis >= 0)
    {
      hours = (int) (millis / msPerHour);
      minutes = (int) ((millis - ((long) hours * msPerHour)) / msPerMinute);
      seconds =
          (int) ((millis - ( ((long) hours * msPerHour) +
                           (minutes * msPerMinute))) / msPerSecond);
      // An end index past the buffer's length is clamped, so this replaces the whole placeholder
      // with the hours text.
      sb.replace(0, 10, df.format(hours));
      sb.append(":");
      sb.append(df.format(minutes));
      sb.append(":");
      sb.append(df.format(seconds));
    }
    return sb.toString();
  }

  /**
   * private void showResultDialog(boolean cancelled).
   *
   * @param cancelled boolean
   */
  private void showResultDialog(boolean cancelled)
  {
    String title = completeTitle;
    StringBuffer items = new StringBuffer("");
    if (cancelled)
    {
      title = canceledTitle;
    }
    // get the number processed
    String proc = "";
    // A seqType outside 0 to 3 leaves the processed line empty.
    if (this.seqType == 0)//input sequence
    	proc = new String(MenuBundle.getValue("SEQ_PROCESSED")
                        + progressModel.getNumSeqsProcessed());
    else if (this.seqType == 1)//for whole genome
      proc = new String(MenuBundle.getValue("GENOME_SEQ_PROCESSED")
                        + progressModel.getNumSeqsProcessed());
    else if(this.seqType == 2)//for sub sequence
      proc = new String(MenuBundle.getValue("SUBSEQUENCE_SEQ_PROCESSED")
                        + progressModel.getNumSeqsProcessed());
    else if(this.seqType == 3)
      proc = new String(MenuBundle.getValue("BASE_PROCESSED")
                        + progressModel.getNumSeqsProcessed());
    
    // get the number of error message returned
    if (progressModel.getNumErrorMsgs() > 0)
    {
      // The error line appears only when the model reports error messages; otherwise that row is
      // blank.
      items.append(progressModel.getNumErrorMsgs()
                   + " "
                   + progressModel.getMessage());
    }
    Date now = new Date();
    // Unlike the ticking estimate, this is the actual time since startTime, even though it is
    // shown after the ESTIMATED TIME caption.
    long elapsed = now.getTime() - startTime;

    String time = new String(MenuBundle.getValue("ESTIMATED TIME")
                             + formatElapsed(elapsed));

    Object[] options =
        {
        "OK"};
    // Each string in the array becomes its own line in the message, and the single OK option is
    // the only button offered.
    JOptionPane.showOptionDialog(itsParentFrame,
                                 new String[]
                                 {
                                 proc, items.toString(), time
    }
                                 , title
                                 , JOptionPane.YES_NO_OPTION
                                 , JOptionPane.INFORMATION_MESSAGE
                                 , null
                                 , options
                                 , options[0]);
  }

  public Timer getTimer()
  {
    return timer;
  }

  /**
   * A Swing timer's initial delay only affects a later start, so this matters when called before
   * showDlg; the period set by setTimerDelay replaces the 51 ms default.
   */
  public void setInitialDelay(int millis)
  {
    timer.setInitialDelay(millis);
  }

  public void setTimerDelay(int millis)
  {
    timer.setDelay(millis);
  }

  public void setFoundText(String text)
  {
    foundTextLabel.setText(text);
  }

  public void setFirstLabelText(String text)
  {
    headerLabel.setText(text);
  }

  /**
   * Changes the accession caption, not the value label beside it.
   */
  public void setAccessionText(String text)
  {
    accessionLabel.setText(text);
  }

  public void setTimeText(String text)
  {
    timeLabel.setText(text);
  }

  /**
   * Has the same effect as setFirstLabelText; both write headerLabel.
   */
  public void setHeaderText(String text)
  {
    headerLabel.setText(text);
  }

  public void setCompleteTitle(String title)
  {
    completeTitle = title;
  }

  public void setCanceledTitle(String title)
  {
    canceledTitle = title;
  }

  public void setDialogTitle(String title)
  {
    this.setTitle(title);
  }

  protected Component getInitialFocusComponent()
  {
    return null;
  }

  protected void closeDialog()
  {
  }
}
