package com.ibm.rcp.portal.app.ui.service;

import com.ibm.wps.app.cai.guid.GUID;

import java.net.URL;

/**
 * Interface use to convey events about Composite Application Use interface.
 * 
 */
public interface CompositeApplicationUIEvent {

    /**
     * Event type sent when opening a page is requested.
     */
    public static final String PAGE_OPEN_REQUESTED_EVENT_TYPE = "PageOpenRequested";

    /**
     * Event type sent when a page is opened.
     */
    public static final String PAGE_OPENED_EVENT_TYPE = "PageOpened";

    /**
     * Event type sent when a page fails to open.
     */
    public static final String PAGE_FAILED_TO_OPEN_EVENT_TYPE = "PageFailedToOpen";

    /**
     * Event type sent when an application fails to open.
     */
    public static final String APPLICATION_FAILED_TO_OPEN_EVENT_TYPE = "ApplicationFailedToOpen";

    /**
     * Event type sent when a page is closed.
     */
    public static final String PAGE_CLOSED_EVENT_TYPE = "PageClosed";

    /**
     * Event type sent when an Application is uninstalled.
     */
    public static final String APPLICATION_UNINSTALLED_EVENT_TYPE = "ApplicationUninstalled";

    /**
     * Event type sent when a specific application has successfully loaded.
     */
    public static final String APPLICATION_LOADED_EVENT_TYPE = "ApplicationLoaded";

    /**
     * Event type sent when a specific application for which no update is available.
     */
    public static final String APPLICATION_UPTODATE_EVENT_TYPE = "ApplicationUptodate";

    /**
     * Event type sent when a specific application has failed to load.
     */
    public static final String APPLICATION_LOAD_FAILED_EVENT_TYPE = "ApplicationLoadFailed";

    /**
     * Event type sent when the catalog has updated.
     */
    public static final String CATALOG_UPDATED_EVENT_TYPE = "CatalogUpdated";

    /**
     * Event type sent when the application is open.
     */
    public static final String APPLICATION_OPEN_EVENT_TYPE = "ApplicationOpen";

    /**
     * Event type sent when the application is closed.
     */
    public static final String APPLICATION_CLOSED_EVENT_TYPE = "ApplicationClosed";

    /**
     * Retrieve the event type.
     * 
     * @return The event type.
     */
    public String getType();

    /**
     * Retrieve the URL associated with the event.
     * 
     * @return The URL associated with the event.
     */
    public URL getUrl();

    /**
     * Retrieve the GUID ID associated with the event.
     * 
     * @return The GUID ID associated with the event.
     */
    public GUID getGuid();

    /**
     * Retrieve the perspective ID associated with the event.
     * 
     * @return perspective ID associated with the event.
     */
    public String getPerspectiveId();

    /**
     * Retrieve the Page ID associated with the event.
     * 
     * @return The Page ID associated with the event.
     */
    public String getPageId();
}
