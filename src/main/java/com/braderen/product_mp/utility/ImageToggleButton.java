/*
 * Renders table cells as one of three reused JButtons chosen by a per-column state. toggleState
 * cycles a single column between down and up and forgets all the others. setRowIcons registers
 * three classpath icons for an index, which is matched against the column being drawn.
 * setSelectedIndex picks the column drawn pressed. The renderer only reads this state and never
 * changes it.
 */
package com.braderen.product_mp.utility;

import java.awt.Component;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ImageToggleButton extends JButton
  implements TableCellRenderer
  {
    public static final int STATE_PLAIN = 0;
    public static final int STATE_DOWN = 1;
    public static final int STATE_UP = 2;
    /**
     * Column drawn pressed and armed; -1 matches no column.
     */
    protected int selectedIndex;
    /**
     * Maps a column Integer to STATE_DOWN or STATE_UP; toggleState keeps at most one entry.
     */
    protected Hashtable   rowStates;
    protected JButton   downButton;
    protected JButton   upButton;
    protected JButton   plainButton;
    protected HashMap rowIcons = new HashMap();

    public ImageToggleButton() {
    	selectedIndex = -1;
    	rowStates = new Hashtable();
    	downButton = new JButton();
    	// 2 is SwingConstants.LEFT, placing the text to the left of the icon.
    	downButton.setHorizontalTextPosition(2);
    	upButton = new JButton();
    	upButton.setHorizontalTextPosition(2);
    	plainButton = new JButton();
    	plainButton.setHorizontalTextPosition(2);
    }

    /**
     * Registers the down, up and plain icons for the given index.
     * An HashMap of icons is stored for each index.
     */
    public void setRowIcons(int rownumber, String downF, String upF, String plainF)
    {
      HashMap infoImages = new HashMap();

      ClassLoader cl = this.getClass().getClassLoader();

      // Icons are looked up on the classpath under images/; only the plain icon has a fallback if
      // loading throws.
      ImageIcon downImage = new ImageIcon(cl.getResource("images/"+downF));
      ImageIcon upImage = new ImageIcon(cl.getResource("images/"+upF));
      ImageIcon plainImage;

      try
      {
      	plainImage = new ImageIcon(cl.getResource("images/"+plainF));
      }
      catch(Exception e)
      {
        plainImage = new ImageIcon("");
      }


      infoImages.put("DownImage",downImage);
      infoImages.put("UpImage",upImage);
      infoImages.put("PlainImage",plainImage);
      // Keyed by the index given, which the renderer compares with the column number, not the row.
      rowIcons.put(new Integer(rownumber), infoImages);

    }

    // Implements TableCellRenderer
    public Component getTableCellRendererComponent(
      JTable    table,
      Object    value,
      boolean   isSelected,
      boolean   hasFocus,
      int     row,
      int     column)
    {
      JButton cell = this;

      // State is looked up by column, so every row of a column shares one look.
      Object obj = rowStates.get(new Integer(column));

      if (obj == null)
      {
        // Each non-matching key resets the icon until the match is found; if no key equals the
        // column the placeholder stays, and with no icons registered at all the button keeps its
        // previous icon.
        Iterator it = rowIcons.keySet().iterator();
        while(it.hasNext())
        {
          Integer rowno = (Integer) it.next();
          if (column == rowno.intValue())
          {
            HashMap infoImages = (HashMap) rowIcons.get(rowno);
            ImageIcon plainImage = (ImageIcon) infoImages.get("PlainImage");
            plainButton.setIcon(plainImage);
            break;
          }
          else plainButton.setIcon(new ImageIcon(""));

        }
        cell = (JButton) plainButton;
      }
      else
      {


        // A stored state other than STATE_DOWN or STATE_UP leaves cell as this component.
        if (((Integer) obj).intValue() == STATE_DOWN)
        {
          Iterator it = rowIcons.keySet().iterator();
          while(it.hasNext())
          {
            Integer rowno = (Integer) it.next();
            if (column == rowno.intValue())
            {
              HashMap infoImages = (HashMap) rowIcons.get(rowno);
              ImageIcon downImage = (ImageIcon) infoImages.get("DownImage");
              downButton.setIcon(downImage);
              break;
            }
            else downButton.setIcon(null);

          }
          cell = (JButton) downButton;
        }

        if (((Integer) obj).intValue() == STATE_UP)
        {
          Iterator it = rowIcons.keySet().iterator();
          while(it.hasNext())
          {
            Integer rowno = (Integer) it.next();
            if (column == rowno.intValue())
            {
              HashMap infoImages = (HashMap) rowIcons.get(rowno);
              ImageIcon upImage = (ImageIcon) infoImages.get("UpImage");
              upButton.setIcon(upImage);
              break;
            }
            else upButton.setIcon(null);

          }
          cell = (JButton) upButton;
        }
      }

      // The same button is returned for every cell in that state, so its text and pressed look
      // must be reset on each call.
      cell.setText((value ==null) ? "" : value.toString() );
      // Only the column equal to selectedIndex looks pressed; for example, selectedIndex 2 presses
      // every cell in column 2.
      boolean pressed = (column == selectedIndex);
      cell.getModel().setPressed(pressed);
      cell.getModel().setArmed(pressed);
      return cell;
    }
  public void setSelectedIndex(int i)
  {
    selectedIndex = i;
  }

  /**
   * Cycles absent to DOWN, DOWN to UP and UP to DOWN: calls on 3, 3, 3 give DOWN, UP, DOWN, and a
   * later call on 5 turns column 3 plain because the map is cleared first.
   */
  public void toggleState(int columnIndex)
  {
    int index = columnIndex;
    // Negative indexes, such as -1 for no column, change nothing.
    if (index < 0)
    {
      return;
    }
    Object obj = null;
    obj = rowStates.get(new Integer(columnIndex));
    if (obj == null)
    {
      obj = new Integer(STATE_DOWN);
    }
    else
    {
      if (((Integer) obj).intValue() == STATE_DOWN)
        obj = new Integer(STATE_UP);
      else
        obj = new Integer(STATE_DOWN);
    }
    rowStates.clear();
    rowStates.put(new Integer(columnIndex), obj);

  }

}
