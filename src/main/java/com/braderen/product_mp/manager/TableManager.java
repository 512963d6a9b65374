package com.braderen.product_mp.manager;

import com.braderen.product_mp.data.ProgressBarModel;
import com.braderen.product_mp.gui.MainFrame;
import com.braderen.product_mp.utility.ResultTableModel;

import java.util.List;

import javax.swing.table.TableModel;

/**
 * An abstract class with common functions to deal with table view.
 */
abstract public class TableManager{

  /**
   * Represents first phase of loading.
   */
  public final int STATE_FIRST  = 1;

  /**
   * Represents second phase.
   */
  public final int STATE_SECOND = 2;

  /**
   * Represents third phase of loading.
   */
  public final int STATE_THIRD  = 3;

  /**
   * The table model.
   */
  protected TableModel tableModel = null;

  /**
   * The main frame view.
   */
  protected MainFrame view;

  /**
   * Constructor.
   * @param view - the main frame
   */
  public TableManager(MainFrame view){
    // The view is kept for subclasses; this class never reads it.
    this.view = view;
  }

  /**
   * Prepare for the *possible* loading request.
   */
  public abstract void prepare();

  /**
   * Finalize any action.
   */
  public abstract void finish();

  /**
   * Carry out the actual work.
   */
  public abstract void execute();

  /**
   * Cancel the work in progress.
   */
  public abstract void cancel();
  
  /**
    * Refreshes the table.
    */
  public abstract void refresh();

  /**
   * Retry the load.
   */
  public abstract void retry();

  /**
   * @fn getModel()
   * @return current table model.
   */
  public ResultTableModel getModel(){
      // The cast throws ClassCastException if a subclass stored a model that is not a
      // ResultTableModel, and returns null before one is set.
      return (ResultTableModel)tableModel;
  }

  /**
   * Check input.
   * @param obj - the generic obj
   * @param command - the given command to act on obj
   * @param model - progress model.
   * @return always true.
   */
  public boolean checkInput(List obj, String command, ProgressBarModel model){
      // Subclasses override this to validate input; the base accepts everything.
      return true;
  }


}
