package com.ibm.rcp.portal.app.ui.service;

/**
 * Interface for clients wishing to receive CompositeApplicationEvent events
 * 
 */
public interface CompositeApplicationUIAdapterListener {

    /**
     * Notification of a CompositeApplicationEvent
     * 
     * @param e Event being sent.
     */
    public void event(CompositeApplicationUIEvent e);
}
