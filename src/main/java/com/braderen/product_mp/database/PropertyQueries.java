/*
 * Defines how one value is stored per sequence number and type: it can be set, read, and deleted
 * by type.
 */
package com.braderen.product_mp.database;

public abstract class PropertyQueries extends AbstractQueryMap 
{
	public abstract void setProperty(int seqNo, int type, Object propertyValue);

	public abstract void deletePropertiesOfType(int seqNo, int type);

	public abstract Object getProperty(int seqNo, int type);
	
}
