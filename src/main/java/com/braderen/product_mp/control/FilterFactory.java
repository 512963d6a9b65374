package com.braderen.product_mp.control;

public class FilterFactory {
	
	public static final int TYPE_DEFAULT = 1900;
	public static final int TYPE_START_STOP = 1901;
	public static final int TYPE_ORGANISM = 1902;

	/**
	 * Holds the filter created by the most recent first-time creation; a later request for an
	 * already created type returns this instead of the requested filter.
	 */
	private static SequenceValidator currentFilter;
	private static StartStopCodonFilter startStopFilter;
	private static AcceptAllValidator defaultFilter;
	
	public  static SequenceValidator getFilter( int type )
	{
		switch( type )
		{
			case TYPE_START_STOP:
				
				if( startStopFilter == null )
				{
					startStopFilter = new StartStopCodonFilter();
					currentFilter = startStopFilter;
				}
				
				break;

			case TYPE_ORGANISM:
				// Shares the startStopFilter slot, so whichever of the start/stop or organism
				// types is asked for first is the only one ever built.
				if( startStopFilter == null)
				{
					startStopFilter = new OrganismFilter();
					currentFilter = startStopFilter;
				}
				
				break;

			default:
				
				if( defaultFilter == null )
				{
					defaultFilter = new AcceptAllValidator();
					currentFilter = defaultFilter;
				}
				
				break;
		}
		
		return currentFilter;
	}

}
