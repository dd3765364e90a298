/*
 * Tests the JFace content and label providers that present the loaded topology tree. The content
 * provider must list only visible top-level pages and map pages back to their parents. The label
 * provider must build images from page image paths, reuse them per page and release them on
 * dispose.
 */
package com.ibm.rcp.topology.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.rcp.topology.Navigation;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;
import com.ibm.rcp.topology.TopologyHandlerTest;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

public class TopologyNavProvidersTest {
	@Test
	public void contentProviderShowsVisiblePagesAndFindsParents() throws Exception {
		Navigation application = TopologyHandlerTest.load();
		TopologyHandler handler = TopologyHandlerServiceFactory.getService();
		TopologyNavContentProvider provider = new TopologyNavContentProvider();
		Navigation reports = handler.getNavigation("reports");
		// Hidden "settings" is left out; visible top-level pages come in definition order.
		assertArrayEquals(new Object[] { handler.getNavigation("overview"), reports },
				provider.getElements(application));
		assertEquals(0, provider.getChildren(reports).length);
		// hasChildren can be true while getChildren returns nothing, so callers must not derive
		// one from the other.
		assertTrue(provider.hasChildren(reports));
		assertSame(handler.getNavigation("overview"),
				provider.getParent(handler.getNavigation("details")));
		// A top-level page's parent is the application navigation itself, not its id.
		assertSame(application, provider.getParent(reports));
	}

	@Test
	public void labelProviderCachesImagesUntilDisposed() throws Exception {
		TopologyHandlerTest.load();
		// Images need a display, so one is created before the provider builds any.
		Display.getDefault();
		TopologyHandler handler = TopologyHandlerServiceFactory.getService();
		TopologyNavLabelProvider provider = new TopologyNavLabelProvider();
		Navigation overview = handler.getNavigation("overview");
		assertEquals("Overview", provider.getText(overview));
		Image image = provider.getImage(overview);
		assertNotNull(image);
		assertEquals(16, image.getBounds().width);
		// A second request returns the cached image instead of creating a new one.
		assertSame(image, provider.getImage(overview));
		assertNull(provider.getImage(handler.getNavigation("details")));
		provider.dispose();
		// Disposing the provider disposes the images it cached.
		assertTrue(image.isDisposed());
	}
}
