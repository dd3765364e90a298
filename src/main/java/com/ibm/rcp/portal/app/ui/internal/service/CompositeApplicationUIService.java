package com.ibm.rcp.portal.app.ui.internal.service;

import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.exceptions.CompositeApplicationException;

import java.net.URL;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.ContributionManager;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Service used to bridge between the CompositeApplicationService API and the RCP UI (cheatsheets, menu,
 * views, etc)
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
     * @throw CompositeApplicationException if the application installation state can not be
     *        determined or if the application can not be found in the catalog
     */
    public void showApplication(GUID guid, String pageID, IProgressMonitor monitor)
        throws IllegalArgumentException, CompositeApplicationException;

    /**
     * Opens an application, a specified page inside the application and run in the relevant
     * perspective.
     * 
     * @param url The application url. This should not be null.
     * @param pageID The ID of the page to open. If null, then the page inside the application will
     *            not be opened.
     * @param monitor Where to report progress.
     * @throw IllegalArgumentException If url is null.
     * @throw CompositeApplicationException if the application installation state can not be
     *        determined or if the application can not be found in the catalog
     */
    public void showApplication(URL url, String pageID, IProgressMonitor monitor) throws IllegalArgumentException,
        CompositeApplicationException;

    /**
     * Generates a bookmark representing a page. It is assumed that the application has already been
     * installed. This action should continue the page ID instead of throwing an exception if the
     * pageID is invalid.
     * 
     * @param guid The guid of the application. this should not be null
     * @param pageID The page ID to generate the URL for. If null, no page id will be specified in
     *            the URL.
     * @return The URL representing the page.
     * @throw IllegalArgumentException If guid is null.
     * @throw If ever thrown, this will wrap an InvalidApplicationException
     */
    public URL createBookmarkUrl(GUID guid, String pageID) throws IllegalArgumentException, CompositeApplicationException;

    /**
     * Generates a bookmark representing a page. It is assumed that the application has already been
     * installed. This action should continue the page ID instead of throwing an exception if the
     * pageID is invalid.
     * 
     * @param guid The guid of the application.
     * @param url The URL of the application. Should not be null.
     * @param pageID The page ID to generate the URL for. If null, no page id will be specified in
     *            the URL.
     * @return The URL representing the page.
     * @throw IllegalArgumentException If url is null.
     * @throw If ever thrown, this will wrap an InvalidApplicationException
     */
    public URL createBookmarkUrl(GUID guid, URL url, String pageID) throws IllegalArgumentException, CompositeApplicationException;

    /**
     * Method to inject state into the UI elements. This includes pages, perspectives, menus, etc.
     * The first time this is called, parts and actions related to the page are instantiated. All
     * subsequent calls to this method are used to enable the related windows.
     * 
     * @param mwindow IWorkbenchWindow to use for this page. This cannot be null.
     * @param cm ContributionManager used to hold the ActionContributionItems. This cannot be null.
     * @throw ConfigurationException if a Page is not found in the registered CA Services
     */
    public void addWindow(IWorkbenchWindow mwindow, ContributionManager cm);

    /**
     * Method used to removed state into the UI elements.
     * 
     * @param mwindow IWorkbenchWindow to removes.
     */
    public void removeWindow(IWorkbenchWindow mwindow);

    /**
     * Called when a user requests to install a CA application. This method is responsible for: -
     * Prompting the user to confirm its desire to install the application. - Actually install the
     * application by delegating to the CatalogService. You usually do not need to override this
     * method, as the default implementation performs all of the actions described above. If the
     * above method implementations does not satisfy your needs, you must override this method with
     * your own implementation.
     * 
     * @param url The URL of the application to install.
     * @return true if the application was installed, otherwise false.
     * @throw CompositeApplicationException Raised if anything goes wrong.
     */
    public boolean promptUserForFirstTimeInstall(URL url) throws CompositeApplicationException;

    /**
     * Called when a server error occurrs.
     * 
     * @param t original Exception
     * @param url URL associated with the error
     * @param dialogMessage Dialog message
     * @param dialogText Dialog text
     * @param dialogIcon Dialog icon (type)
     */
    public void showServerErrorDialog(Throwable t, URL url, String dialogMessage, String dialogText, int dialogIcon);

}
