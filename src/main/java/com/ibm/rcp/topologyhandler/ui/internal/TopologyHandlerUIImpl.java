/*
 * Switches a window's page to the perspective of an application page. It also keeps each
 * registered window's contribution manager filled with one action per page the topology content
 * provider lists, walking the page tree depth-first. Per-window maps record the manager, the
 * actions added and the application shown. When refreshApplicationPage shows a page of a different
 * application, the old actions are removed and new ones added. Windows are registered with
 * addWindow and forgotten through removeWindow or dispose. Each action, when run, asks the UI
 * service to show its page in its own window.
 */
package com.ibm.rcp.topologyhandler.ui.internal;

import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIServiceFactory;
import com.ibm.rcp.topology.Navigation;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;
import com.ibm.rcp.topology.ui.TopologyNavContentProvider;
import com.ibm.rcp.topology.ui.TopologyUI;
import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.exceptions.CompositeApplicationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ContributionManager;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

/**
 * Shows the pages of composite applications as perspectives, and keeps in each window's
 * contribution manager one action per visible page of the application shown there.
 */
public class TopologyHandlerUIImpl implements TopologyUI {
	private static Logger logger = Logger.getLogger(TopologyHandlerUIImpl.class.getPackage()
			.getName());

	/**
	 * This is the manager last passed to addWindow or setContributionManager; unlike managers, it
	 * is not tied to a window.
	 */
	private IContributionManager manager;
	private Map<IWorkbenchWindow, ContributionManager> managers = new HashMap<IWorkbenchWindow, ContributionManager>();
	/** The page actions of each window and the application they belong to. */
	private Map<IWorkbenchWindow, List<IAction>> actions = new HashMap<IWorkbenchWindow, List<IAction>>();
	/**
	 * Holds the id of the application each window shows, as set by refreshApplicationPage and read
	 * by fill.
	 */
	private Map<IWorkbenchWindow, String> applications = new HashMap<IWorkbenchWindow, String>();

	public synchronized void addWindow(IWorkbenchWindow window, ContributionManager manager) {
		this.manager = manager;
		// A new window gets its actions built. Re-adding a registered window only re-enables its
		// existing actions, though the map now holds the new manager.
		if (managers.put(window, manager) == null) {
			fill(window);
		} else {
			for (IAction action : actions.get(window)) {
				action.setEnabled(true);
			}
		}
	}

	public synchronized void removeWindow(IWorkbenchWindow window) {
		// Actions are taken out of the manager before the maps forget the window, because clear
		// needs the window's action list.
		ContributionManager manager = managers.remove(window);
		if (manager != null) {
			clear(window, manager);
			actions.remove(window);
			applications.remove(window);
		}
	}

	public synchronized void dispose() {
		// Iterates over a copy because removeWindow changes managers during the loop.
		for (IWorkbenchWindow window : new ArrayList<IWorkbenchWindow>(managers.keySet())) {
			removeWindow(window);
		}
	}

	public IContributionManager getContributionManager() {
		return manager;
	}

	public void setContributionManager(IContributionManager manager) {
		this.manager = manager;
	}

	/**
	 * Shows the perspective of the page with this id, or the perspective with this id if no page
	 * has it.
	 */
	public void showContributedPerspectiveWithComponent(String id, IWorkbenchWindow window) {
		Navigation page = getHandler().getNavigation(id);
		try {
			// An id that names a known page resolves to that page's perspective; any other id is
			// used directly as a perspective id.
			PlatformUI.getWorkbench().showPerspective(page != null ? page.getPerspective() : id,
					window);
		} catch (WorkbenchException e) {
			logger.log(Level.SEVERE, e.getLocalizedMessage(), e);
		}
	}

	public synchronized IPerspectiveDescriptor refreshApplicationPage(String id, IWorkbenchPage page) {
		Navigation navigation = getHandler().getNavigation(id);
		// Returns null and changes nothing when the page is unknown, has no perspective, or its
		// perspective is not registered.
		if (navigation == null || navigation.getPerspective() == null) {
			return null;
		}
		IPerspectiveDescriptor descriptor = PlatformUI.getWorkbench().getPerspectiveRegistry()
				.findPerspectiveWithId(navigation.getPerspective());
		if (descriptor == null) {
			return null;
		}
		page.setPerspective(descriptor);
		IWorkbenchWindow window = page.getWorkbenchWindow();
		String application = getApplication(navigation).getId();
		// put returns the previous application, so the menu is rebuilt only when the window
		// switches to another application and has a manager; moving between pages of one
		// application keeps the actions. The application is recorded even for an unregistered
		// window, so a later addWindow fills its menu.
		if (!application.equals(applications.put(window, application)) && managers.containsKey(window)) {
			clear(window, managers.get(window));
			fill(window);
		}
		return descriptor;
	}

	private TopologyHandler getHandler() {
		return TopologyHandlerServiceFactory.getService();
	}

	private Navigation getApplication(Navigation navigation) {
		// Walks parent ids up to the root, whose parent is null.
		while (navigation.getParent() != null) {
			navigation = getHandler().getNavigation(navigation.getParent());
		}
		return navigation;
	}

	/**
	 * Adds an action for each visible page of the application shown in the window, if any.
	 */
	private void fill(IWorkbenchWindow window) {
		List<IAction> list = new ArrayList<IAction>();
		String application = applications.get(window);
		if (application != null) {
			// The application id is its GUID text, so it is turned back into a GUID for the
			// actions to use.
			addActions(getHandler().getNavigation(application), new GUID(application), window, list);
		}
		ContributionManager manager = managers.get(window);
		for (IAction action : list) {
			manager.add(action);
		}
		update(manager);
		// The list is stored even when empty, so addWindow and clear can look it up later.
		actions.put(window, list);
	}

	private void addActions(Navigation parent, final GUID guid, final IWorkbenchWindow window,
			List<IAction> list) {
		// Each page's action is added before its descendants' actions, so the menu order is
		// depth-first.
		for (Object child : new TopologyNavContentProvider().getChildren(parent)) {
			final Navigation page = (Navigation) child;
			IAction action = new Action(page.getName()) {
				public void run() {
					try {
						CompositeApplicationUIServiceFactory.getService().showApplication(guid,
								page.getId(), window, null);
					} catch (CompositeApplicationException e) {
						logger.log(Level.SEVERE, e.getLocalizedMessage(), e);
					}
				}
			};
			// The page id doubles as the action id, which clear uses to find the matching
			// contribution item.
			action.setId(page.getId());
			list.add(action);
			addActions(page, guid, window, list);
		}
	}

	private void clear(IWorkbenchWindow window, ContributionManager manager) {
		List<IAction> list = actions.get(window);
		if (list != null) {
			for (IAction action : list) {
				// Items are found by id in this manager, so one that is no longer there is
				// skipped.
				IContributionItem item = manager.find(action.getId());
				if (item != null) {
					manager.remove(item);
				}
			}
			update(manager);
		}
	}

	private static void update(ContributionManager manager) {
		manager.update(true);
		// A menu shows or hides with its items, which its parent must be told of.
		if (manager instanceof MenuManager && ((MenuManager) manager).getParent() != null) {
			((MenuManager) manager).getParent().update(true);
		}
	}
}
