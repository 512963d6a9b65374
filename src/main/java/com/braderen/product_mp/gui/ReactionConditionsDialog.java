/*
 * Edits a shared ReactionConditions object in a modal-style dialog. Float fields are seeded from
 * the object's current values, bounds and defaults. A read-only salt-equivalent field is
 * recomputed whenever the monovalent or Mg text changes. The constructor must build the fields
 * before laying them out, since the layout adds the field objects themselves. Button clicks reach
 * actions, which matches each command string against bundle text: OK writes the fields back and
 * hides the dialog, Default restores the defaults, and Help opens a help page.
 */
package com.braderen.product_mp.gui;

import com.braderen.oligo.data.ReactionConditions;
import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.data.FileBundle;
import com.braderen.product_mp.data.MSGBundle;
import com.braderen.product_mp.data.MenuBundle;
import com.braderen.product_mp.utility.SequenceUtil;
import com.braderen.toolkit300.help.HelpDialog;
import com.braderen.toolkit300.utility.FloatField;
import com.braderen.toolkit300.utility.IntegerField;
import com.braderen.toolkit300.utility.PJTextField;
import com.braderen.toolkit300.utility.TKFldMouseListener;
import com.braderen.toolkit300.utility.TKOutOfRangeException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A dialog for entering reaction conditions
 */  
public class ReactionConditionsDialog extends AppDialog 
{
	/**
	 * Column width applied to every field after construction, including the salt-equivalent field.
	 */
	private final int FIELD_COLUMNS = 6;
	/**
	 * Width of the horizontal strut placed at the left edge of the input panel.
	 */
	public static final int LAYOUT_GAP = 2;

	private JButton defaultButton; 
	private FloatField temperatureField;
	private FloatField beaconTemperatureField;
	private FloatField monovalentConcField;
	private FloatField nucleicAcidConcField;
	private FloatField magnesiumConcField;
	private JTextField saltEquivalentField;
	/**
	 * Caller's object, read when the fields are built and written only by commitValues, so the
	 * caller sees new values only after a successful OK.
	 */
	private ReactionConditions conditions;

	public ReactionConditionsDialog(MainFrame parent, ReactionConditions conditions ) 
	{
		super( parent, MSGBundle.getValue("REACTIONCONDITION_DLG_TITLE"));
		this.conditions = conditions;
		// Must precede setLayout: createInputPanel adds these fields to panels, and adding a null
		// component would fail.
		initializeComponents();
		setLayout();

		// Mnemonic handling from SequenceUtil is applied only when itsOS equals 2.
		if(PApplication.itsOS == 2) 
		{
			SequenceUtil.applyMnemonicsToDialog(this);
		}
		
		pack();

		// The window's close button goes through closeDialog. On opening, focus goes to the
		// nucleic acid field, the same field getInitialFocusComponent returns.
		this.addWindowListener(new WindowAdapter() 
		{
			@Override
			public void windowClosing(WindowEvent e) { closeDialog();  }
			@Override
			public void windowOpened(WindowEvent e) { nucleicAcidConcField.grabFocus();  }
		});
	}

	protected void setLayout() 
	{
		this.getContentPane().add(createInputPanel(), BorderLayout.CENTER);
		this.getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
	}

	@Override
	protected void initializeComponents() 
	{
		// Inherited setup runs first, before this class builds its own fields.
		super.initializeComponents();
		
		try 
		{
			defaultButton = new JButton(MenuBundle.getValue("DIALOG_BUTTON_DEFAULT"));

			// Create text fields
			temperatureField = new FloatField(conditions.getTemperature(),
							conditions.getTemperatureLR(),
							conditions.getTemperatureUR(),
							conditions.getTemperatureDefault(), 6);  
			// Each FloatField receives the current value, lower bound, upper bound and default,
			// read from conditions.
			temperatureField.validateOnFocusLost(true);

			beaconTemperatureField = new FloatField(conditions.getBeaconTemperature(),
							conditions.getBeaconTempLR(),
							conditions.getBeaconTempUR(),
							conditions.getBeaconTempDefault(), 6);  
			beaconTemperatureField.validateOnFocusLost(true);   

			monovalentConcField = new FloatField(conditions.getMonovalentConc(),
							conditions.getMonovalentConcLR(),
							conditions.getMonovalentConcUR(),
							conditions.getMonovalentConcDefault(), 6);  
			monovalentConcField.validateOnFocusLost(true);                      

			// One listener instance is shared by the monovalent and Mg documents, so typing in
			// either recomputes the salt equivalent.
			FieldChangeListener saltChangeListener = new FieldChangeListener();
			monovalentConcField.getDocument().addDocumentListener(saltChangeListener);

			nucleicAcidConcField = new FloatField(conditions.getNucleicAcidConc(),
							conditions.getNucleicAcidConcLR(),
							conditions.getNucleicAcidConcUR(),
							conditions.getNucleicAcidConcDefault(), 6);  
			nucleicAcidConcField.validateOnFocusLost(true);

			magnesiumConcField = new FloatField(conditions.getMgConc(),
							conditions.getMgConcLR(),
							conditions.getMgConcUR(),
							conditions.getMgConcDefault(), 6);  
			magnesiumConcField.validateOnFocusLost(true);
			magnesiumConcField.getDocument().addDocumentListener(saltChangeListener);

			saltEquivalentField = new JTextField();
			// Safe only here, after both the monovalent and Mg fields exist; it fills the initial
			// display from their starting values.
			updateSaltEquivalent();
			// Disabled and non-editable makes the field display-only. The black disabled text
			// colour and matched background keep it readable instead of greyed out.
			saltEquivalentField.setEnabled(false);
			saltEquivalentField.setEditable(false);
			saltEquivalentField.setBackground(getBackground());
			saltEquivalentField.setDisabledTextColor(Color.black);

			temperatureField.setColumns(FIELD_COLUMNS);
			beaconTemperatureField.setColumns(FIELD_COLUMNS);
			monovalentConcField.setColumns(FIELD_COLUMNS);
			nucleicAcidConcField.setColumns(FIELD_COLUMNS);
			magnesiumConcField.setColumns(FIELD_COLUMNS);
			saltEquivalentField.setColumns(FIELD_COLUMNS);
		} 
		catch (TKOutOfRangeException e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Computes the salt equivalent from the fields' parsed values. If either value lies outside
	 * its field's min/max, it returns and leaves the previous text unchanged. Example: monovalent
	 * 50 and Mg 1.5 give 0.05 + 4·√0.0015 ≈ 0.2049, shown as "204.92".
	 */
	private void updateSaltEquivalent() {
		// A default DecimalFormat uses the default locale's pattern, so grouping separators may
		// appear in large values.
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(2);
		try 
		{
			float mValue = monovalentConcField.getValue();	        
			float mgValue = magnesiumConcField.getValue();
			
			if( mValue > monovalentConcField.getMaximumValue()
	            || mValue < monovalentConcField.getMinimumValue()
	            || mgValue > magnesiumConcField.getMaximumValue()
	            || mgValue < magnesiumConcField.getMinimumValue() )
	            return; // either monovalent/mg are out of range
			
			float saltEquivalent = 0.001f * mValue + 4f * (float)Math.sqrt(0.001f * mgValue);

			// Multiply by 1000 and show to at most 2 decimal places
			String seNa = df.format(1000.0f * saltEquivalent);
			saltEquivalentField.setText(seNa);
		} 
		catch (TKOutOfRangeException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Displays the stored default salt equivalent rather than computing it from the default field
	 * values. It runs after resetToDefaults, so its text is written last.
	 */
	private void showDefaultSaltEquivalent(){
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(2);

		// Multiply by 1000 and show to at most 2 decimal places
		String seNa = df.format(1000.0f * conditions.getSaltEquivDefault());
		saltEquivalentField.setText(seNa);
	}

	/**
	* Creates a JPanal containing controls for the user to enter nucleic acid concentration,
	* Na+ concentration, Mg++ concentration, tempeture and beacon tempeture.
	*/
	private JPanel createInputPanel() 
	{
		JLabel concentrationLabel = new JLabel(MenuBundle.getValue("NANOMOLES_LBL"));
		JLabel saltUnitsLabel = new JLabel(MenuBundle.getValue("MMOLES_LBL"));
		JLabel tempUnitsLabel = new JLabel(MenuBundle.getValue("C_DEGREE_LBL"));
		
		JPanel  input = new JPanel();
		JLabel l1 = new JLabel(MenuBundle.getValue("NUCLEICACID_LBL"));
  	    l1.setDisplayedMnemonic(KeyEvent.VK_N);
  	    l1.setLabelFor(nucleicAcidConcField);
  	    
		JLabel l2 = new JLabel(MenuBundle.getValue("MONOVALENTION_LBL"));  
		l2.setDisplayedMnemonic(KeyEvent.VK_M);
		l2.setLabelFor(monovalentConcField);
		  	    
		JLabel l3 = new JLabel(MenuBundle.getValue("FREEMG_LBL"));
		l3.setDisplayedMnemonic(KeyEvent.VK_F);
		l3.setLabelFor(magnesiumConcField);
  	      
		JLabel l4 = new JLabel(MenuBundle.getValue("NAEQUI_LBL")); 
		l4.setLabelFor(saltEquivalentField);
  	      
		JLabel l5 = new JLabel(MenuBundle.getValue("FREEENERGYTEMP_LBL"));
		l5.setDisplayedMnemonic(KeyEvent.VK_T);
		l5.setLabelFor(temperatureField);
  	      
		JLabel l6 = new JLabel(MenuBundle.getValue("BEACON_FREEENERGYTEMP_LBL"));  
		l6.setDisplayedMnemonic(KeyEvent.VK_B);
		l6.setLabelFor(beaconTemperatureField);
  	      
		// Both grids have a single column and receive rows in the same order, so each label lines
		// up with its field row.
		JPanel leftInputPanel = new JPanel(new GridLayout(0,1));
		JPanel rightInputPanel = new JPanel(new GridLayout(0,1));

		// Bind label with own field first, then add the components
  	      
		JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	 	p1.add(nucleicAcidConcField);
  	    p1.add(concentrationLabel);
		leftInputPanel.add(l1);
	 	rightInputPanel.add(p1);
	 	
	 	JPanel p2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
  	    p2.add(monovalentConcField);
  	    // A fresh label is needed per row because a Swing component can belong to only one parent;
  	    // reusing saltUnitsLabel would move it.
  	    p2.add(new JLabel(MenuBundle.getValue("MMOLES_LBL")));
  	    leftInputPanel.add(l2);
  	    rightInputPanel.add(p2);

  	    JPanel p3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
  	    p3.add(magnesiumConcField);
  	    p3.add(new JLabel(MenuBundle.getValue("MMOLES_LBL")));
  	    leftInputPanel.add(l3);
  	    rightInputPanel.add(p3);

  	    JPanel p4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
  	    p4.add(saltEquivalentField);
  	    p4.add(saltUnitsLabel);
  	    leftInputPanel.add(l4);
  	    rightInputPanel.add(p4);
 
  	    JPanel p5 = new JPanel(new FlowLayout(FlowLayout.LEFT));
  	    p5.add(temperatureField);
  	    p5.add(tempUnitsLabel);
  	    leftInputPanel.add(l5);
  	    rightInputPanel.add(p5);

  	    JPanel p6 = new JPanel(new FlowLayout(FlowLayout.LEFT));
  	    p6.add(beaconTemperatureField);
  	    // A copy of the text for the same reason: tempUnitsLabel is already placed in the
  	    // temperature row.
  	    p6.add(new JLabel(tempUnitsLabel.getText()));
  	    // The beacon row is shown only when APP_INDEX is 1. The beacon field is still built, and
  	    // commitValues still writes its value either way.
  	    if(PApplication.APP_INDEX == 1){
  	        leftInputPanel.add(l6);
  	        rightInputPanel.add(p6);
  	     	// Any application mode other than 0 leaves the beacon row visible but disabled.
  	     	if(itsParentFrame.getApplication().getAppMode() != 0){
            	l6.setEnabled(false);
            	beaconTemperatureField.setEnabled(false);		    
  	     	}
	    }
  	      
	    JPanel fillerPnl = new JPanel();
  	    fillerPnl.add(Box.createHorizontalStrut(LAYOUT_GAP));
  	    input.setLayout(new BoxLayout(input, BoxLayout.X_AXIS)); // Horisontal placement
  	    input.add(fillerPnl);
  	    input.add(leftInputPanel);
  	    input.add(rightInputPanel);
  	    input.setBorder(BorderFactory.createCompoundBorder(
  	      	      BorderFactory.createEmptyBorder(5,5,5,5),
  	      	      BorderFactory.createRaisedBevelBorder()));  	      
	    
  	    return input;
  	}
	 
	 /**
	  * Creates a JPanal containing a row of buttons (OK, Cancel, Help, Default)
	  */
	  private JPanel createButtonPanel() 
	  {
		  char [] ignoreFocusChars = {'H', 'D'};
		  int [] ignoreFocusKeyEvents = {KeyEvent.VK_ESCAPE};
		  // H and D characters and the Escape key are handed to the inherited focus manager's
		  // ignore lists.
		  itsTKFldFocusManager.setIgnoreChars(ignoreFocusChars);
		  itsTKFldFocusManager.setIgnoreKeyEvents(ignoreFocusKeyEvents);

		  itsHelpBtn.setEnabled(false);

	      //mouse listeners
	      TKFldMouseListener  mListener = new TKFldMouseListener();
	      itsHelpBtn.addMouseListener(mListener);
		  defaultButton.addMouseListener(mListener);
	    	
	      JPanel buttonPanel = new JPanel( new BorderLayout()); 
	      buttonPanel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

	      JPanel okCancelHelp = new JPanel(new GridLayout(1,3,5,5));         

	      //assign listener for the buttons      
	      TKFldMouseListener btnListener = new TKFldMouseListener();
	      defaultButton.addMouseListener(btnListener);
	      itsHelpBtn.addMouseListener(btnListener);

	      // The Default button routes through the inherited itsBtnListener and arrives in actions
	      // with its bundle text as the command.
	      defaultButton.addActionListener( itsBtnListener );
	      defaultButton.setMnemonic(KeyEvent.VK_D);
	      
	      // Keeps the Default button from becoming the root pane's default, so Enter presses OK,
	      // as set below.
	      defaultButton.setDefaultCapable(false);
	      
	      okCancelHelp.add(itsOkBtn);
	      okCancelHelp.add(itsCancelBtn);
	      okCancelHelp.add(itsHelpBtn);

	      itsOkBtn.grabFocus();//now the default button will be Ok button
	      this.getRootPane().setDefaultButton(itsOkBtn);

	      // Default sits on the left, with OK, Cancel and Help grouped on the right.
	      buttonPanel.add(defaultButton, BorderLayout.WEST);
	      buttonPanel.add(okCancelHelp, BorderLayout.EAST);    
	      
	      return buttonPanel;
	   }

   /**
    * Sets each field to the default it was constructed with. Changing the monovalent and Mg text
    * can also fire the shared document listener.
    */
   private void resetToDefaults() 
   {
      try 
      {
          beaconTemperatureField.setValue(beaconTemperatureField.getDefaultValue());
          temperatureField.setValue(temperatureField.getDefaultValue());
          monovalentConcField.setValue( monovalentConcField.getDefaultValue());
          nucleicAcidConcField.setValue( nucleicAcidConcField.getDefaultValue());
          magnesiumConcField.setValue( magnesiumConcField.getDefaultValue());
      } 
      catch (TKOutOfRangeException e) 
      { e.printStackTrace(); }
   }

   /**
    * Returns false and writes nothing when no component in the dialog has focus. Only the focused
    * field is re-validated here; other fields rely on their validate-on-focus-lost setting.
    */
   private boolean commitValues()
   {
      try 
      {
          Component sourceComp = this.getFocusOwner();
          if(sourceComp == null) 
          {
              return false;
          }

          if(sourceComp instanceof PJTextField) 
          {

	     // On invalid text, getValue is called on the focused field so its own range handling
	     // runs, and the commit is refused.
	     if(!(((PJTextField)sourceComp).validateText())) 
	     {

		if(sourceComp instanceof IntegerField )
		{
		    ((IntegerField)sourceComp).getValue();
		}

		if(sourceComp instanceof FloatField )
		{                                                 
		    ((FloatField)sourceComp).getValue();
		}
		return false;
	     }
          }
               
          // Every field is written, including the beacon temperature when its row is hidden or
          // disabled.
          conditions.setBeaconTemperature(beaconTemperatureField.getValue());
          conditions.setTemperature(temperatureField.getValue());
          conditions.setMgConc(magnesiumConcField.getValue());
          conditions.setNucleicAcidConc(nucleicAcidConcField.getValue());
          conditions.setMonovalentConc(monovalentConcField.getValue());                       
      }
      catch (TKOutOfRangeException e) 
      { e.printStackTrace(); }
      return true;
   }
      
   protected void actions( ActionEvent e )
   {
      // Commands are compared to localized bundle strings, so a button's command must equal its
      // bundle label exactly.
      if(e.getActionCommand().equals(MenuBundle.getValue("DIALOG_BUTTON_OK"))) 
      {
         if( commitValues() ) 
         {
            // Refreshes the display from the committed values before hiding. itsOption 0 marks the
            // OK outcome.
            updateSaltEquivalent();
            this.setVisible(false);
            itsOption = 0;
         }
      }
      
      if(e.getActionCommand().equals(MenuBundle.getValue("DIALOG_BUTTON_DEFAULT"))) 
      {
         // Default does not close the dialog; it marks itsOption 2 and leaves the user to confirm
         // or cancel.
         resetToDefaults();
         showDefaultSaltEquivalent();
         itsOption = 2;   	
      }
      
      if(e.getActionCommand().equals(MenuBundle.getValue("DIALOG_BUTTON_HELP"))) 
      {
		try 
		{
			// The page name is the bundle value plus ".htm". Any failure while building or showing
			// help is only printed.
			itsHelpDialog = new HelpDialog(itsParentFrame, FileBundle.getValue("REACTIONCONDITIONS_HELP_INDEX")+ ".htm");
        	itsHelpDialog.showHelp(); 
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		} 
      }
  }
  
  @Override
  protected Component getInitialFocusComponent()
  {
    return nucleicAcidConcField;
  }
  
   /**
    * Recomputes the salt equivalent on every change to either watched document, using raw text
    * rather than the fields' getValue.
    */
   class FieldChangeListener implements DocumentListener
   {
     public void changedUpdate(DocumentEvent event)
	 { recalculate(); } 
     
     public void removeUpdate(DocumentEvent event) 
     { recalculate(); }
     
     public void insertUpdate(DocumentEvent event) 
     { recalculate(); } 
     
     // Update the salt equivalent field
     private void recalculate() 
     {
     	DecimalFormat df = new DecimalFormat();
     	df.setMaximumFractionDigits(2); // Show to 2 decimal places max
     	try 
     	{
     		// If either field is empty, the display is cleared rather than left stale, unlike
     		// updateSaltEquivalent, which keeps the old text.
     		if( monovalentConcField.getText().equals("") 
     			|| magnesiumConcField.getText().equals("")) 
     	    {
     			// Clear the field
     			saltEquivalentField.setText("");
     			return;
     	    }
     		else 
     	    {
     			// Try to calculate salt equivalent. 
     			// If bad, clear the field.     			
     			float monovalentConc = 0f;
     			float mgConc = 0f;
     			try 
     			{
     				// Parse failures are swallowed and leave 0. The validateText check below then
     				// decides whether the result is shown.
     				monovalentConc = SequenceUtil.parseFloat(monovalentConcField.getText());
     				mgConc = SequenceUtil.parseFloat(magnesiumConcField.getText());
     			}
     			catch(Exception e) 
     			{
     			}
     			
     			// Invalid text in either field clears the display, so a value parsed as 0 from bad
     			// input is never shown.
     			if(!monovalentConcField.validateText() ||
     					!magnesiumConcField.validateText()) 
     			{
     				// Bad, clear field and exit
     				saltEquivalentField.setText("");
     				return;
     			}
     			
     			// Same formula as updateSaltEquivalent. For example, monovalent 50 with Mg 0 gives
     			// 0.05, displayed as "50".
     			float saltEquivalent =
     					0.001f * monovalentConc + 4f * (float)Math.sqrt(0.001f * mgConc);

     			// Multiply by 1000 and show to at most 2 decimal places
     			String seNa = df.format(1000.0f * saltEquivalent);
     			saltEquivalentField.setText(seNa);     			
     	    }
    }
    catch(Exception e) 
    {
    }
	}
  }
}
