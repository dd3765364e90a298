package com.ibm.rcp.portal.app.ui.service;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Factory to return the service implementing the CompositeAppliationUIService.
 * 
 */
public class CompositeApplicationUIServiceFactory {

    /** Reference to implementation of the CompositeApplicationUIService. */
    private static CompositeApplicationUIService SERVICE = null;

    private static Logger logger = Logger.getLogger(CompositeApplicationUIServiceFactory.class.getPackage().getName());

    private CompositeApplicationUIServiceFactory() {

    }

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
                    Class.forName("com.ibm.rcp.portal.app.ui.internal.serviceImpl.CompositeApplicationUIServiceImpl");
                SERVICE = (CompositeApplicationUIService) serviceClass.newInstance();
            } catch (Throwable ex) {
                logger.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
            }
        }
        return SERVICE;
    }
}
