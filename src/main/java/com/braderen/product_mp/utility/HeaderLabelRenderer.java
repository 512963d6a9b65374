/*
 * Renders a table header cell as a vertical panel with the header text above the unit text, both
 * centred and framed by the table header cell border. The header uses the configurable font size
 * and the unit uses size 10.
 */
package com.braderen.product_mp.utility;

import com.braderen.product_mp.data.HeaderUnitModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class HeaderLabelRenderer implements TableCellRenderer {

	/**
	 * Point size of the upper label only; the lower label always uses 10.
	 */
	private int fontSize = 12;
	HeaderUnitModel headerModel = null;
	
	public void setFontSize(int fontSize){
		this.fontSize = fontSize;
	}
	
	public int getFontSize(){
		return this.fontSize;
	}
	
	public HeaderLabelRenderer() {
		
	}
	
	public HeaderLabelRenderer(HeaderUnitModel headerModel) {
		this.headerModel = headerModel;
	}
	
	public Component getTableCellRendererComponent( JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		
		
		JPanel pnl = new JPanel();
		pnl.setLayout(new BoxLayout(pnl,BoxLayout.Y_AXIS));
		String upper = null;
		String low = null;

		// Values other than HeaderUnitModel show their toString on both lines.
		if (value instanceof HeaderUnitModel) {
			upper = ((HeaderUnitModel) value).getHeader();
			low = ((HeaderUnitModel) value).getUnit();
		} else {
			upper = value.toString();
			low = value.toString();
		}
		JLabel rt = null;
		rt = new JLabel(upper);
		rt.setFont( new Font(rt.getFont().getFontName(), rt.getFont().getStyle(),fontSize));
				
		JLabel lower = new JLabel(low);
		lower.setFont( new Font(lower.getFont().getFontName(), lower.getFont().getStyle(),10));
		rt.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		lower.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		pnl.add(rt);
		// Leaves a fixed 3-pixel vertical gap between the two lines.
		pnl.add(Box.createRigidArea(new Dimension(0, 3)));
		pnl.add(lower);
		
		pnl.setBorder( UIManager.getBorder("TableHeader.cellBorder"));
		pnl.setAlignmentX(Component.LEFT_ALIGNMENT);
		return pnl;
	}

}
