/*
 * Draws each table cell as a new LabelPanel filled from the StructureOligoData at that row and
 * column. Checked rows are shaded gray, and the selected row takes the table's selection colors.
 */
package com.braderen.product_mp.utility;

import com.braderen.primer.standardprimer.data.StructureOligoData;
import com.braderen.product_mp.gui.LabelPanel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class OligoCellRenderer extends JPanel
  implements TableCellRenderer{
  private boolean showLowerRow = true;
  
  public OligoCellRenderer() {
  }

  public OligoCellRenderer (boolean showsRow){
    showLowerRow = showsRow;
  }

  public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
    LabelPanel  labelPanel = new LabelPanel();
    // Reads the model value through table.getValueAt rather than the value argument.
    StructureOligoData sod =(StructureOligoData)table.getValueAt(row, column);
    labelPanel.setUpper(sod.getUpperVal(),sod.getUpperType());
    labelPanel.setMiddle(sod.getMidVal(),sod.getMidType());
    labelPanel.setLowerMiddle(sod.getMidVal2(),sod.getMidType1());
    // The lower line is set only when the renderer was built with showsRow true; the no-argument
    // constructor keeps it on.
    if ( showLowerRow){
      labelPanel.setLower(sod.getLowerVal(),sod.getLowerType());
    }

    // In the first column the middle line is replaced by the 1-based row number; for example, row
    // 0 shows "1".
    if( column ==0) {
      //for well # label
      labelPanel.setMiddle(java.lang.Integer.toString(row + 1), sod.getMidType());
    }

    //checked rows are shaded gray.
       if( sod.getChecked() == 1){
        labelPanel.setBackground( Color.lightGray );
        labelPanel.setAllColors(  table.getSelectionForeground());
      }

    //if there is a row which is to be selected, the row is shaded.
    if ( ( ( table.getSelectedRow()) == row) && table.getRowSelectionAllowed()){
       // Applied after the checked shading, so selection colors win on a checked row.
       labelPanel.setBackground( table.getSelectionBackground());
       labelPanel.setAllColors( table.getSelectionForeground());
    }

    return labelPanel;
  }
}
