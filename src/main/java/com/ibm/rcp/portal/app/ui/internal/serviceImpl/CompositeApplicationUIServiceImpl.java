/*
 * Opens composite applications, found by GUID or URL through the topology handler, at a given or
 * default page in a workbench window. Each step is reported to registered listeners as an event.
 * Every public entry resolves the application and then calls show. show picks the page and window,
 * has the topology UI switch the window to the page's perspective, records the page in a
 * per-window map, and fires closed and opened events by comparing with what that window showed
 * before. NavigatorView reads that map through getPageDescriptor.
 */
package com.ibm.rcp.portal.app.ui.internal.serviceImpl;

import com.ibm.rcp.portal.app.ui.internal.service.CompositeApplicationUIInternalServiceFactory;
import com.ibm.rcp.portal.app.ui.internal.service.PageDescriptor;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIAdapterListener;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIEvent;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIService;
import com.ibm.rcp.topology.Navigation;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;
import com.ibm.rcp.topology.ui.TopologyHandlerUIServiceFactory;
import com.ibm.rcp.topology.ui.TopologyNavContentProvider;
import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.exceptions.CompositeApplicationException;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

/**
 * Opens composite applications and their pages in workbench windows, and tells listeners of it.
 * 
 */
public class CompositeApplicationUIServiceImpl implements CompositeApplicationUIService {

    /**
     * Copy-on-write lets fire iterate without locking while listeners are added or removed.
     */
    private List<CompositeApplicationUIAdapterListener> listeners =
        new CopyOnWriteArrayList<CompositeApplicationUIAdapterListener>();

    /** The page shown in each window. */
    private Map<IWorkbenchWindow, PageDescriptor> pages = new HashMap<IWorkbenchWindow, PageDescriptor>();

    public void showApplication(GUID guid, String pageID, IProgressMonitor monitor)
        throws IllegalArgumentException, CompositeApplicationException {
        // A null window lets show use the active window or open a new one.
        showApplication(guid, pageID, null, monitor);
    }

    public void showApplication(URL url, String pageID, IProgressMonitor monitor) throws IllegalArgumentException,
        CompositeApplicationException {
        showApplication(url, pageID, null, monitor);
    }

    public void showApplication(GUID guid, String pageID, IWorkbenchWindow window, IProgressMonitor monitor)
        throws IllegalArgumentException, CompositeApplicationException {
        show(getApplication(guid), pageID, window, monitor);
    }

    public void showApplication(URL url, String pageID, IWorkbenchWindow window, IProgressMonitor monitor)
        throws IllegalArgumentException, CompositeApplicationException {
        Navigation application = getApplication(url);
        if (application != null) {
            // With no explicit page, the URL's reference names it; for example, app.xml#p2 opens
            // page p2. A null application means the user declined installation, so nothing is
            // shown.
            show(application, pageID != null ? pageID : url.getRef(), window, monitor);
        }
    }

    public IWorkbenchWindow showApplicationInNewWindow(URL url, String pageID, IWorkbenchWindow window,
        IProgressMonitor monitor) throws IllegalArgumentException, CompositeApplicationException {
        Navigation application = getApplication(url);
        if (application == null) {
            return null;
        }
        // The lookup comes first, so a declined install opens no window; otherwise a fresh window
        // is always opened.
        window = openWindow();
        show(application, pageID != null ? pageID : url.getRef(), window, monitor);
        return window;
    }

    public IWorkbenchWindow showApplicationInNewWindow(GUID guid, String pageID, IWorkbenchWindow window,
        IProgressMonitor monitor) throws IllegalArgumentException, CompositeApplicationException {
        // An unknown GUID throws here, before any window is opened.
        Navigation application = getApplication(guid);
        window = openWindow();
        show(application, pageID, window, monitor);
        return window;
    }

    public void addListener(CompositeApplicationUIAdapterListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CompositeApplicationUIAdapterListener listener) {
        listeners.remove(listener);
    }

    /**
     * Get the page shown in a window.
     * 
     * @param window the workbench window
     * @return the page shown in the window, or null if it shows none
     */
    public synchronized PageDescriptor getPageDescriptor(IWorkbenchWindow window) {
        // Synchronized with the put in show, because the HashMap is read by callers such as the
        // navigator view.
        return pages.get(window);
    }

    private TopologyHandler getHandler() {
        return TopologyHandlerServiceFactory.getService();
    }

    private Navigation getApplication(GUID guid) throws CompositeApplicationException {
        if (guid == null) {
            throw new IllegalArgumentException("guid is null");
        }
        Navigation application = getHandler().getApplication(guid);
        // Listeners hear of the failure through application-failed-to-open before the exception is
        // thrown.
        if (application == null) {
            fire(CompositeApplicationUIEvent.APPLICATION_FAILED_TO_OPEN_EVENT_TYPE, guid, null, null);
            throw new CompositeApplicationException("Unknown application " + guid);
        }
        return application;
    }

    /**
     * The application read from url; one not read yet is installed if the user agrees, else null
     * is returned.
     */
    private Navigation getApplication(URL url) throws CompositeApplicationException {
        if (url == null) {
            throw new IllegalArgumentException("url is null");
        }
        // The handler matches URLs without their reference, so app.xml#p2 finds the application
        // read from app.xml.
        Navigation application = getHandler().getApplication(url);
        if (application == null) {
            try {
                // For an application not read yet, the internal service asks the user and loads
                // it; declining returns null.
                if (!CompositeApplicationUIInternalServiceFactory.getService().promptUserForFirstTimeInstall(url)) {
                    return null;
                }
            } catch (CompositeApplicationException e) {
                // The event is built directly with the URL, because no GUID is known for an
                // application that could not be read.
                fire(new CompositeApplicationUIEventImpl(CompositeApplicationUIEvent.APPLICATION_LOAD_FAILED_EVENT_TYPE,
                    url, null, null, null));
                throw e;
            }
            // Looked up again now that the install has loaded it; the loaded event carries the
            // application's GUID.
            application = getHandler().getApplication(url);
            fire(CompositeApplicationUIEvent.APPLICATION_LOADED_EVENT_TYPE, new GUID(application.getId()), null, null);
        }
        return application;
    }

    private IWorkbenchWindow openWindow() throws CompositeApplicationException {
        try {
            // A null input opens the window with the workbench's default perspective.
            return PlatformUI.getWorkbench().openWorkbenchWindow(null);
        } catch (WorkbenchException e) {
            throw new CompositeApplicationException(e.getLocalizedMessage(), e);
        }
    }

    /**
     * Shows a page of the application in the window. A null page means the first visible one, a
     * null window the active one or else a new one.
     */
    private void show(Navigation application, String pageID, IWorkbenchWindow window, IProgressMonitor monitor)
        throws CompositeApplicationException {
        // Two units of work: one once the page and window are chosen, and the rest at done.
        SubMonitor progress = SubMonitor.convert(monitor, "Opening " + application.getName(), 2);
        GUID guid = new GUID(application.getId());
        if (pageID == null) {
            // The default page is the first child the topology content provider returns, or null
            // if it returns none.
            Object[] visible = new TopologyNavContentProvider().getChildren(application);
            pageID = visible.length > 0 ? ((Navigation) visible[0]).getId() : null;
        }
        if (window == null) {
            // Falls back to the active window, and opens a new one only when no window is active.
            window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            if (window == null) {
                window = openWindow();
            }
        }
        progress.worked(1);
        // The request event goes out before the perspective changes and names the page actually
        // chosen.
        fire(CompositeApplicationUIEvent.PAGE_OPEN_REQUESTED_EVENT_TYPE, guid, null, pageID);
        IPerspectiveDescriptor perspective =
            TopologyHandlerUIServiceFactory.getService().refreshApplicationPage(pageID, window.getActivePage());
        if (perspective == null) {
            fire(CompositeApplicationUIEvent.PAGE_FAILED_TO_OPEN_EVENT_TYPE, guid, null, pageID);
            throw new CompositeApplicationException("Page " + pageID + " of " + guid + " could not be opened");
        }
        PageDescriptor page = new PageDescriptor(guid, pageID);
        PageDescriptor previous;
        synchronized (this) {
            // Only the map update is locked; listeners are called outside the lock.
            previous = pages.put(window, page);
        }
        // The events come from comparing with the previous descriptor. For example, moving a
        // window from a page of A to a page of B fires page-closed and application-closed for A,
        // then application-open and page-opened for B. The first page shown in a window fires only
        // application-open and page-opened.
        boolean otherApplication = previous == null || !guid.equals(previous.getApplicationId());
        if (previous != null && !page.equals(previous)) {
            fire(CompositeApplicationUIEvent.PAGE_CLOSED_EVENT_TYPE, previous.getApplicationId(), null,
                previous.getPageId());
        }
        if (previous != null && otherApplication) {
            fire(CompositeApplicationUIEvent.APPLICATION_CLOSED_EVENT_TYPE, previous.getApplicationId(), null, null);
        }
        if (otherApplication) {
            fire(CompositeApplicationUIEvent.APPLICATION_OPEN_EVENT_TYPE, guid, null, null);
        }
        // Page-opened is the last event and the only one carrying the perspective id;
        // NavigatorView refreshes its tree on it.
        fire(CompositeApplicationUIEvent.PAGE_OPENED_EVENT_TYPE, guid, perspective.getId(), pageID);
        progress.done();
    }

    private void fire(String type, GUID guid, String perspectiveId, String pageId) {
        // The event's URL is looked up from the GUID, so it is null for an application the handler
        // does not know.
        fire(new CompositeApplicationUIEventImpl(type, getHandler().getApplicationUrl(guid), guid, perspectiveId,
            pageId));
    }

    private void fire(CompositeApplicationUIEvent event) {
        // Listeners run on the caller's thread in registration order. An exception from one
        // listener skips the rest and propagates out of show.
        for (CompositeApplicationUIAdapterListener listener : listeners) {
            listener.event(event);
        }
    }
}
