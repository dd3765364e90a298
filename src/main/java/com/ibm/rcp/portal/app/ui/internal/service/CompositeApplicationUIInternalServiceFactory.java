package com.ibm.rcp.portal.app.ui.internal.service;

import java.util.logging.Logger;

/**
 * Factory to return the service implementing the CompositeAppliationUIService.
 * 
 */
public class CompositeApplicationUIInternalServiceFactory {

    /** Reference to implementation of the CompositeApplicationUIService. */
    private static CompositeApplicationUIService SERVICE = null;

    /** Logger. */
    private static Logger logger = Logger.getLogger(CompositeApplicationUIInternalServiceFactory.class.getPackage().getName());

    /**
     * Get the reference to the CompositeAppliationUIService to use.
     * 
     * @return CompositeApplicationUIService
     */
    public static synchronized CompositeApplicationUIService getService() {
        // A failed load leaves SERVICE null, so each later call tries again and callers must
        // handle a null result.
        if (SERVICE == null) {
            try {
                Class serviceClass =
                    Class.forName("com.ibm.rcp.portal.app.ui.internal.service.impl.CompositeApplicationUIInternalServiceImpl");
                SERVICE = (CompositeApplicationUIService) serviceClass.newInstance();
            } catch (Throwable ex) {
                logger.finest("Exception occurred attempting to retrieve the CompositeApplicationUIService object: "
                    + ex.getLocalizedMessage());
            }
        }
        return SERVICE;
    }
}
