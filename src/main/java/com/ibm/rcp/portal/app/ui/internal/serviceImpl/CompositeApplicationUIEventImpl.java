/*
 * Immutable value carrying one UI event: its type, the application's URL and GUID, and for page
 * events the page and perspective ids. Fields that do not apply to the event type are passed as
 * null by the service.
 */
package com.ibm.rcp.portal.app.ui.internal.serviceImpl;

import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIEvent;
import com.ibm.wps.app.cai.guid.GUID;

import java.net.URL;

/**
 * Event sent by CompositeApplicationUIServiceImpl to its listeners.
 * 
 */
public class CompositeApplicationUIEventImpl implements CompositeApplicationUIEvent {

    private String type;

    private URL url;

    private GUID guid;

    private String perspectiveId;

    private String pageId;

    public CompositeApplicationUIEventImpl(String type, URL url, GUID guid, String perspectiveId, String pageId) {
        this.type = type;
        this.url = url;
        this.guid = guid;
        this.perspectiveId = perspectiveId;
        this.pageId = pageId;
    }

    public String getType() {
        return type;
    }

    public URL getUrl() {
        return url;
    }

    public GUID getGuid() {
        return guid;
    }

    public String getPerspectiveId() {
        return perspectiveId;
    }

    public String getPageId() {
        return pageId;
    }
}
