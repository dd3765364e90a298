package com.ibm.rcp.portal.app.ui.internal.application;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * The layout of an application page: the page navigator beside the page's area.
 * 
 */
public class PagePerspective implements IPerspectiveFactory {

    public void createInitialLayout(IPageLayout layout) {
        // The navigator takes 30% of the width, to the left of the editor area.
        layout.addView(NavigatorView.ID, IPageLayout.LEFT, 0.3f, layout.getEditorArea());
    }
}
