/*
 * Feeds a JFace tree viewer with Navigation nodes: roots and children come from a node's
 * getNavigation array with hidden entries dropped, and parents are resolved through the topology
 * handler service.
 */
package com.ibm.rcp.topology.ui;

import com.ibm.rcp.topology.Navigation;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class TopologyNavContentProvider implements ITreeContentProvider {
	public synchronized TopologyHandler getHandlerService() {
		return TopologyHandlerServiceFactory.getService();
	}

	/**
	 * Input that is not a Navigation gives an empty array, not null.
	 */
	public Object[] getChildren(Object element) {
		List<Navigation> list = new ArrayList<Navigation>();
		if (element instanceof Navigation) {
			Navigation[] navigation = ((Navigation) element).getNavigation();
			for (int i = 0; i < navigation.length; i++) {
				if (!navigation[i].isHidden()) {
					list.add(navigation[i]);
				}
			}
		}
		return list.toArray(new Navigation[0]);
	}

	/**
	 * Passes navigation.getParent() to the handler's getNavigation; with no handler service the
	 * result is null, and a non-Navigation element throws ClassCastException.
	 */
	public Object getParent(Object element) {
		Navigation navigation = (Navigation) element;
		TopologyHandler handlerService = getHandlerService();
		if (handlerService != null) {
			return handlerService.getNavigation(navigation.getParent());
		}
		return null;
	}

	/**
	 * Counts hidden children too, so a node whose children are all hidden reports true while
	 * getChildren returns an empty array.
	 */
	public boolean hasChildren(Object element) {
		if (((Navigation) element).getNavigation().length > 0) {
			return true;
		}
		return false;
	}

	/**
	 * The viewer input acts as the root node, and its visible children become the top-level items.
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
