/*
 * Hands out sequence filters by type code, building each kind on its first request and keeping it
 * in a static field, so later callers of that type share one instance.
 */
package com.braderen.product_mp.control;

public class FilterFactory {
	
	public static final int TYPE_DEFAULT = 1900;
	public static final int TYPE_START_STOP = 1901;
	public static final int TYPE_ORGANISM = 1902;

	/**
	 * Holds the filter of the most recent request.
	 */
	private static SequenceValidator currentFilter;
	private static StartStopCodonFilter startStopFilter;
	private static OrganismFilter organismFilter;
	private static AcceptAllValidator defaultFilter;
	
	public  static SequenceValidator getFilter( int type )
	{
		switch( type )
		{
			case TYPE_START_STOP:
				
				if( startStopFilter == null )
				{
					startStopFilter = new StartStopCodonFilter();
				}
				currentFilter = startStopFilter;
				
				break;

			case TYPE_ORGANISM:
				if( organismFilter == null)
				{
					organismFilter = new OrganismFilter();
				}
				currentFilter = organismFilter;
				
				break;

			// Every code other than TYPE_START_STOP and TYPE_ORGANISM lands here, TYPE_DEFAULT
			// included: both 1900 and 0 yield the accept-all validator.
			default:
				
				if( defaultFilter == null )
				{
					defaultFilter = new AcceptAllValidator();
				}
				currentFilter = defaultFilter;
				
				break;
		}
		
		return currentFilter;
	}

}
