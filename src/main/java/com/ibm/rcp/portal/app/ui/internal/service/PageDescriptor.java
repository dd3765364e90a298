package com.ibm.rcp.portal.app.ui.internal.service;

import com.ibm.wps.app.cai.guid.GUID;

/**
 * The unique identifier for a page within an application as well as the application that it belongs to.
 * 
 */
public class PageDescriptor {

    /**
     * The page id.
     */
    private String page;

    /**
     * The application id.
     */
    private GUID app;

    /**
     * Constructor.
     * 
     * @param guid The guid of the composite application in the CA catalog. Must not be null.
     * @param pageId The ID for the page.
     */
    public PageDescriptor(GUID guid, String pageId) {
        // app is never null after construction, which equals and hashCode rely on.
        if (guid == null) {
            throw new IllegalArgumentException("guid is null");
        }

        this.app = guid;
        this.page = pageId;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        /*
         * if obj is null return false.
         */
        if (obj == null) {
            return false;
        }
        /*
         * If obj is a reference to same object return true.
         */
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PageDescriptor)) {
            return false;
        }
        PageDescriptor pd = (PageDescriptor) obj;
        /*
         * determine if pd is the same page and app
         */
        boolean isEqual = app.equals(pd.getApplicationId());
        // Two descriptors are equal only when the application ids match and the page ids are both
        // null or equal.
        if (isEqual && ((page == null && pd.getPageId() == null) || (page != null && page.equals(pd.getPageId())))) {
            isEqual = true;
        } else {
            isEqual = false;
        }

        return isEqual;
    }

    /**
     * Get the application ID.
     * 
     * @return The application ID.
     */
    public GUID getApplicationId() {
        return app;
    }

    /**
     * Get the page ID.
     * 
     * @return The page ID.
     */
    public String getPageId() {
        return page;
    }

    public int hashCode() {
        // Concatenating as strings keeps hashCode consistent with equals; a null page contributes
        // the text "null", so a null page id and the literal id "null" hash alike but stay
        // unequal.
        return (app + page).hashCode();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        StringBuffer b = new StringBuffer();
        // Output looks like {app, page}, with "null" printed for a missing page id.
        b.append("{").append(app).append(", ").append(page).append("}");
        return b.toString();
    }
}
