/*
 * Renders a two-line table header cell. The top line is a fresh button holding the header text.
 * The bottom line is one of the inherited plain, down or up buttons holding the unit text; which
 * one is chosen from the column's entry in rowStates, and it takes that column's icon from
 * rowIcons. Both buttons show as pressed when the column equals selectedIndex.
 */
package com.braderen.product_mp.utility;

import com.braderen.product_mp.data.HeaderUnitModel;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;

public class HeaderButtonRenderer extends ImageToggleButton{
	
	private HeaderUnitModel headerModel = null;
	
	
	public HeaderButtonRenderer() {
		
	}
	
	/**
	 * Registers the model's down, up and plain image paths as the icons for column colIndex
	 * through the inherited setRowIcons.
	 */
	public HeaderButtonRenderer(HeaderUnitModel headerModel,int colIndex) {
		this.headerModel = headerModel;
		setRowIcons(colIndex, headerModel.getDownPath(),
				headerModel.getUpPath(), headerModel.getPlainPath());
		
		
	}

	public void setHeaderModel(HeaderUnitModel headerModel) {
		this.headerModel = headerModel;
	}
	
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		
		
		JPanel pnl = new JPanel();
		pnl.setLayout(new GridLayout(0,1));
		JButton rItem = this;
		
		// A missing state selects the plain button, 1 the down button and 2 the up button; any
		// other value keeps this renderer itself as the lower button.
		Object rI = rowStates.get(new Integer(column));
		
		if(rI == null){
	        // Each visited key that is not the column blanks the icon until the column's key turns
	        // up, so the button ends with the column's image when one is registered and a blank
	        // icon otherwise; with no registered columns the icon is left as it was.
	        Iterator ite = rowIcons.keySet().iterator();
			for(;ite.hasNext();) {
				Integer index = (Integer)ite.next();
				if(column == index.intValue()){
					HashMap map = (HashMap)rowIcons.get(index);
					plainButton.setIcon((ImageIcon)map.get("PlainImage"));
					break;
				} else {
					plainButton.setIcon(new ImageIcon(""));
				}
			}	            
			rItem = plainButton;
		} else {
			if(((Integer)rI).intValue() == 1) {
				Iterator ite = rowIcons.keySet().iterator();
				for(;ite.hasNext();) {
					Integer index = (Integer)ite.next();
					if(column == index.intValue()){
						HashMap map = (HashMap)rowIcons.get(index);
						downButton.setIcon((ImageIcon)map.get("DownImage"));
						break;
					} else {
						downButton.setIcon(null);
					}
				}	            
				rItem = downButton;
			}
			
			if(((Integer)rI).intValue() == 2) {
				Iterator ite = rowIcons.keySet().iterator();
				for(;ite.hasNext();) {
					Integer index = (Integer)ite.next();
					if(column == index.intValue()){
						HashMap map = (HashMap)rowIcons.get(index);
						upButton.setIcon((ImageIcon)map.get("UpImage"));
						break;
					} else {
						upButton.setIcon(null);
					}
				}	            
				rItem = upButton;
			}
		}
		
		boolean isPressed = (column == selectedIndex);
		
		final JButton rt = new JButton();
		
		rt.setBorder(BorderFactory.createEmptyBorder());

		rItem.setBorder(BorderFactory.createEmptyBorder());
		
		
		rItem.getModel().setPressed(isPressed);
		rItem.getModel().setArmed(isPressed);
		
		rt.getModel().setPressed(isPressed);
		rt.getModel().setArmed(isPressed);
		
		String upper = null;
		String low = null;

		// A value that is not a HeaderUnitModel supplies the same text to both lines.
		if (value instanceof HeaderUnitModel) {
			upper = ((HeaderUnitModel) value).getHeader();
			low = ((HeaderUnitModel) value).getUnit();
		} else {
			upper = value.toString();
			low = value.toString();
		}
		rItem.setFont( new Font(rItem.getFont().getFontName(), rItem.getFont().getStyle(),10));
		rItem.setAlignmentX(0.0f);
		rItem.setText(low);
		rt.setText(upper);
		
		pnl.add(rt);
		pnl.add(rItem);
		
		pnl.setBorder( UIManager.getBorder("TableHeader.cellBorder"));
		return pnl;
	}

}
