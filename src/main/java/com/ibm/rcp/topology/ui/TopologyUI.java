/*
 * Declares a topology UI service that tracks workbench windows with their contribution managers,
 * holds a shared contribution manager, shows or refreshes perspectives by id, and is disposed when
 * finished.
 */
package com.ibm.rcp.topology.ui;

import org.eclipse.jface.action.ContributionManager;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

public interface TopologyUI {
	public void addWindow(IWorkbenchWindow window,
			ContributionManager manager);

	public void removeWindow(IWorkbenchWindow window);

	public IContributionManager getContributionManager();

	public void showContributedPerspectiveWithComponent(String id,
			IWorkbenchWindow window);

	public IPerspectiveDescriptor refreshApplicationPage(String id,
			IWorkbenchPage page);

	public void dispose();

	public void setContributionManager(IContributionManager manager);
}
