/*
 * Shows the page tree of the composite application displayed in this view's own workbench window,
 * using the topology content and label providers. It keeps in step by listening to the UI service:
 * each page-opened event re-reads which application the window shows and swaps the tree input if
 * that changed. A double-click asks the service to show the chosen page of that same application
 * in this window. The listener is added when the control is created and removed on dispose.
 */
package com.ibm.rcp.portal.app.ui.internal.application;

import com.ibm.rcp.portal.app.ui.internal.service.PageDescriptor;
import com.ibm.rcp.portal.app.ui.internal.serviceImpl.CompositeApplicationUIServiceImpl;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIAdapterListener;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIEvent;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIServiceFactory;
import com.ibm.rcp.topology.Navigation;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;
import com.ibm.rcp.topology.ui.TopologyNavContentProvider;
import com.ibm.rcp.topology.ui.TopologyNavLabelProvider;
import com.ibm.wps.app.exceptions.CompositeApplicationException;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * Lists the pages of the application shown in this view's window; a double-click opens one.
 * 
 */
public class NavigatorView extends ViewPart implements CompositeApplicationUIAdapterListener {

    /**
     * This view id is the one PagePerspective places beside the editor area.
     */
    public static final String ID = "com.ibm.rcp.ui.navigator";

    private static Logger logger = Logger.getLogger(NavigatorView.class.getPackage().getName());

    private TreeViewer viewer;

    public void createPartControl(Composite parent) {
        viewer = new TreeViewer(parent);
        viewer.setContentProvider(new TopologyNavContentProvider());
        viewer.setLabelProvider(new TopologyNavLabelProvider());
        viewer.addDoubleClickListener(new IDoubleClickListener() {

            public void doubleClick(DoubleClickEvent event) {
                Navigation page = (Navigation) ((IStructuredSelection) event.getSelection()).getFirstElement();
                // The application id comes from the descriptor the service holds for this window,
                // so a click targets the application currently shown here.
                PageDescriptor shown = getService().getPageDescriptor(getSite().getWorkbenchWindow());
                try {
                    getService().showApplication(shown.getApplicationId(), page.getId(),
                        getSite().getWorkbenchWindow(), null);
                } catch (CompositeApplicationException e) {
                    logger.log(Level.WARNING, e.getLocalizedMessage(), e);
                }
            }
        });
        // Registering before the first showApplication call means no page opened after that point
        // is missed.
        getService().addListener(this);
        showApplication();
    }

    public void event(CompositeApplicationUIEvent e) {
        // Other event types are ignored. A page change within one application leaves the input
        // untouched, because showApplication compares before setting it.
        if (CompositeApplicationUIEvent.PAGE_OPENED_EVENT_TYPE.equals(e.getType())) {
            showApplication();
        }
    }

    /**
     * Makes the application shown in this window the viewer's input.
     */
    private void showApplication() {
        PageDescriptor shown = getService().getPageDescriptor(getSite().getWorkbenchWindow());
        Object application =
            shown == null ? null : TopologyHandlerServiceFactory.getService().getApplication(shown.getApplicationId());
        // The comparison is by identity, so the tree is only reset and expanded again when the
        // window moves to a different application. A window showing nothing gets null input, which
        // empties the tree.
        if (application != viewer.getInput()) {
            viewer.setInput(application);
            viewer.expandAll();
        }
    }

    /**
     * Cast to the implementation to reach getPageDescriptor.
     */
    private CompositeApplicationUIServiceImpl getService() {
        return (CompositeApplicationUIServiceImpl) CompositeApplicationUIServiceFactory.getService();
    }

    public void setFocus() {
        viewer.getControl().setFocus();
    }

    public void dispose() {
        // Without this removal the service would keep calling event on a view whose viewer is
        // gone.
        getService().removeListener(this);
        super.dispose();
    }
}
