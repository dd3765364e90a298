package com.ibm.rcp.topology.ui;

import org.eclipse.jface.action.ContributionManager;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Per-window topology UI, obtained through TopologyHandlerUIServiceFactory; callers should pair
 * addWindow with removeWindow.
 */
public abstract interface TopologyUI {
	public abstract void addWindow(IWorkbenchWindow window,
			ContributionManager manager);

	public abstract void removeWindow(IWorkbenchWindow window);

	public abstract IContributionManager getContributionManager();

	public abstract void showContributedPerspectiveWithComponent(String id,
			IWorkbenchWindow window);

	public abstract IPerspectiveDescriptor refreshApplicationPage(String id,
			IWorkbenchPage page);

	public abstract void dispose();

	public abstract void setContributionManager(IContributionManager manager);
}
