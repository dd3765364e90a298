package com.ibm.rcp.portal.app.ui.service;

import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.exceptions.CompositeApplicationException;

import java.net.URL;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Service used to bridge between the CompositeApplicationService API and the RCP UI (cheatsheets,
 * menu, views, etc)
 * 
 */

public interface CompositeApplicationUIService {

    /**
     * Open an application, a specified page inside the application and run in the relevant
     * perspective.
     * 
     * @param guid The application guid. This should not be null.
     * @param pageID The ID of the page to open. If null, then the page inside the application will
     *            not be opened.
     * @param monitor Where to report progress.
     * @throw IllegalArgumentException If guid is null.
     * @throw CompositeApplicationException If the application installation state can not be
     *        determined or if the application can not be found in the catalog
     */
    public void showApplication(GUID guid, String pageID, IProgressMonitor monitor)
        throws IllegalArgumentException, CompositeApplicationException;

    /**
     * Open an application, a specified page inside the application and run in the relevant
     * perspective.
     * 
     * @param url The application url. This should not be null.
     * @param pageID The ID of the page to open. If null, then the page inside the application will
     *            not be opened.
     * @param monitor Where to report progress.
     * @throw IllegalArgumentException If url is null.
     * @throw CompositeApplicationException If the application installation state can not be
     *        determined or if the application can not be found in the catalog
     */
    public void showApplication(URL url, String pageID, IProgressMonitor monitor) throws IllegalArgumentException,
        CompositeApplicationException;

    /**
     * Open an application, a specified page inside the application and run in the relevant
     * perspective.
     * 
     * @param guid The application guid. this should not be null
     * @param pageID The ID of the page to open. If null, then the page inside the application will
     *            not be opened.
     * @param window IWorkbenchWindow where to display the application, may be null in which case
     *            this method can open a new window if needed.
     * @param monitor Where to report progress
     * @throw IllegalArgumentException If guid is null.
     * @throw CompositeApplicationException If the application installation state can not be
     *        determined or if the application can not be found in the catalog
     */
    public void showApplication(GUID guid, String pageID, IWorkbenchWindow window, IProgressMonitor monitor)
        throws IllegalArgumentException, CompositeApplicationException;

    /**
     * Open an application, a specified page inside the application and run in the relevant
     * perspective.
     * 
     * @param url the application url. this should not be null
     * @param pageID The ID of the page to open. If null, then the page inside the application will
     *            not be opened.
     * @param window IWorkbenchWindow where to display the application, may be null in which case
     *            this method can open a new window if needed.
     * @param monitor Where to report progress
     * @throw IllegalArgumentException If url is null.
     * @throw CompositeApplicationException If the application installation state can not be
     *        determined or if the application can not be found in the catalog
     */
    public void showApplication(URL url, String pageID, IWorkbenchWindow window, IProgressMonitor monitor)
        throws IllegalArgumentException, CompositeApplicationException;

    /**
     * Open an application in a new IWorkbenchWindow.
     * 
     * @param url The application url. This should not be null.
     * @param pageID The ID of the page to open. If null, then the page inside the application will
     *            not be opened.
     * @param window IWorkbenchWindow where to display the application, may be null in which case
     *            this method can open a new window if needed.
     * @param monitor Where to report progress.
     * @throw IllegalArgumentException If url is null.
     * @throw CompositeApplicationException If the application installation state can not be
     *        determined or if the application can not be found in the catalog
     */
    public IWorkbenchWindow showApplicationInNewWindow(URL url, String pageID, IWorkbenchWindow window,
        IProgressMonitor monitor) throws IllegalArgumentException, CompositeApplicationException;

    /**
     * Open an application in a new IWorkbenchWindow.
     * 
     * @param guid The application guid. this should not be null
     * @param pageID The ID of the page to open. If null, then the page inside the application will
     *            not be opened.
     * @param window IWorkbenchWindow where to display the application, may be null in which case
     *            this method can open a new window if needed.
     * @param monitor Where to report progress
     * @throw IllegalArgumentException If guid is null.
     * @throw CompositeApplicationException If the application installation state can not be
     *        determined or if the application can not be found in the catalog
     */
    public IWorkbenchWindow showApplicationInNewWindow(GUID guid, String pageID, IWorkbenchWindow window,
        IProgressMonitor monitor) throws IllegalArgumentException, CompositeApplicationException;

    /**
     * Adds a listener class that will receive Composite Application events. These events expose
     * information about Composite Applications in the Composite Application environment such as
     * loaded, uninstalled, etc.
     * 
     * @param listener A listener class that implements the
     *            CompositeApplicationUIAdapterListener interface.
     * 
     * @see {@link #removeListener(CompositeApplicationUIAdapterListener)}
     */
    public void addListener(CompositeApplicationUIAdapterListener listener);

    /**
     * Removes the specified CompositeApplicationUIAdapterListener.
     * 
     * @param listener the listener to remove
     */
    public void removeListener(CompositeApplicationUIAdapterListener listener);

}
