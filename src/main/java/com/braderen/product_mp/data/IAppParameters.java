package com.braderen.product_mp.data;

/**
 * Application-wide parameters.
 */
public interface IAppParameters
{
  /** Search status texts: [0] and [3] mark invalid states, [1] a score of 75 or more, [2] 50 to 75, [4] below 50. */
  String[] SEARCH_STATUS = {"", "Good", "Fair", "Not Searched", "Poor"};
}
