// Stand-in for the maker's toolkit library (toolkit300): only the members this program calls.
package com.braderen.toolkit300;

import java.awt.Color;

public interface IToolkitConstants
{
    /** Colour of antisense strands; the sense strand is drawn in blue. */
    Color ANTISENSE_COLOR = new Color(153, 0, 0);
}
