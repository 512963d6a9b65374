package com.braderen.product_mp.utility;

import com.braderen.product_mp.data.ProgressBarModel;

import java.io.IOException;
import java.sql.ResultSet;
import java.util.List;

/**
 * Abstract base class for handling result list
 */
public abstract class AbstractDataTask {

    /**
     * Well ID converter service
     */
    protected WellIdConverter converter;

    /**
     * Flag to track if task is cancelled
     */
    protected boolean cancelled = false;

    protected ProgressBarModel progressModel;
    /**
     * This method should be implemented to process a single result (a row in the
     * result set)
     *
     * @param result the result set positioned at the row to process
     */
    public abstract void processRecord( ResultSet result );
    
    public abstract void processItems( List items );
    
    public abstract void processResultSet( ResultSet result );
    
    public abstract void processList( List items );
    
    public abstract String getTitle();
    
    public abstract String getStatusText();
    
    public abstract void execute() throws IOException;
    
    /**
     * Set the well ID converter to use
     *
     * @param converter The converter to use
     */
    public void setConverter( WellIdConverter converter ) {
        this.converter = converter;
    }

    /**
     * Hooks that do nothing by default; subclasses override only those they need.
     */
    public void onListProcessed( List oldItems ) {
        // Default implementation does nothing
    }

    public void onRecordRead( ResultSet rs ) {
        // Default implementation does nothing
    }

    public void onResultSetLoaded( ResultSet rs ) {
        // Default implementation does nothing
    }


    /**
     * Sets the cancelled flag
     */
    public void setCancelled( boolean val ) {
        this.cancelled = val;
    }

    /**
     * Check if processing is cancelled
     *
     * @return true if processing should be cancelled
     */
    public boolean isCancelled() {
        return cancelled;
    }
}
