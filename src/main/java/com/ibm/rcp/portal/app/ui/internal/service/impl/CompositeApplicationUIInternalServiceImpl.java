/*
 * Implements the internal UI service mostly by delegating. showApplication calls go to the public
 * UI service, window registration goes to the topology UI service, and application lookups go to
 * the topology handler. It also builds bookmark URLs, where the page id becomes the URL reference.
 * When an application has not been read yet, it asks the user through dialogs on the active
 * window's shell whether to install it.
 */
package com.ibm.rcp.portal.app.ui.internal.service.impl;

import com.ibm.rcp.portal.app.ui.internal.service.CompositeApplicationUIService;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIServiceFactory;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;
import com.ibm.rcp.topology.ui.TopologyHandlerUIServiceFactory;
import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.exceptions.CompositeApplicationException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.ContributionManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Bridges the public CompositeApplicationUIService, the topology handler and the topology UI to
 * the RCP UI.
 * 
 */
public class CompositeApplicationUIInternalServiceImpl implements CompositeApplicationUIService {

    public void showApplication(GUID guid, String pageID, IProgressMonitor monitor)
        throws IllegalArgumentException, CompositeApplicationException {
        // No window is passed, so the public service's three-argument form chooses where the
        // application opens.
        CompositeApplicationUIServiceFactory.getService().showApplication(guid, pageID, monitor);
    }

    public void showApplication(URL url, String pageID, IProgressMonitor monitor) throws IllegalArgumentException,
        CompositeApplicationException {
        CompositeApplicationUIServiceFactory.getService().showApplication(url, pageID, monitor);
    }

    public URL createBookmarkUrl(GUID guid, String pageID) throws IllegalArgumentException,
        CompositeApplicationException {
        if (guid == null) {
            throw new IllegalArgumentException("guid is null");
        }
        // The GUID is first mapped to the URL its application was read from. A GUID never loaded
        // gives null and so an exception.
        URL url = TopologyHandlerServiceFactory.getService().getApplicationUrl(guid);
        if (url == null) {
            throw new CompositeApplicationException("Unknown application " + guid);
        }
        return createBookmarkUrl(guid, url, pageID);
    }

    public URL createBookmarkUrl(GUID guid, URL url, String pageID) throws IllegalArgumentException,
        CompositeApplicationException {
        if (url == null) {
            throw new IllegalArgumentException("url is null");
        }
        try {
            return new URL(url.getProtocol(), url.getHost(), url.getPort(), url.getFile()
                + (pageID == null ? "" : "#" + pageID));
        } catch (MalformedURLException e) {
            throw new CompositeApplicationException(e.getLocalizedMessage(), e);
        }
    }

    public void addWindow(IWorkbenchWindow mwindow, ContributionManager cm) {
        TopologyHandlerUIServiceFactory.getService().addWindow(mwindow, cm);
    }

    public void removeWindow(IWorkbenchWindow mwindow) {
        TopologyHandlerUIServiceFactory.getService().removeWindow(mwindow);
    }

    public boolean promptUserForFirstTimeInstall(URL url) throws CompositeApplicationException {
        // Returns false without loading when the user declines; the caller treats that as nothing
        // to show.
        if (!MessageDialog.openQuestion(getShell(), "Install Application",
            "The application at " + url + " is not installed. Install it now?")) {
            return false;
        }
        try {
            // loadApplication reads and indexes the definition, so the caller's next lookup by
            // this URL finds it.
            TopologyHandlerServiceFactory.getService().loadApplication(url);
        } catch (IOException e) {
            // The user sees the error dialog before the exception is thrown, and the caller then
            // turns the exception into a load-failed event.
            showServerErrorDialog(e, url, "The application could not be read from the server.", "Server Error",
                MessageDialog.ERROR);
            throw new CompositeApplicationException("The application at " + url + " could not be read", e);
        }
        return true;
    }

    public void showServerErrorDialog(Throwable t, URL url, String dialogMessage, String dialogText, int dialogIcon) {
        // The URL and the throwable's text are appended after a blank line.
        MessageDialog.open(dialogIcon, getShell(), dialogText, dialogMessage + "\n\n" + url + "\n" + t, SWT.NONE);
    }

    private Shell getShell() {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // With no active window the dialog gets a null shell.
        return window != null ? window.getShell() : null;
    }
}
