/*
 * Reads the example application definition through the topology handler and checks the navigation
 * tree it builds. This covers ids, names, parents, images, perspectives, hidden flags and
 * children, plus lookups by GUID, URL and page id. Other test classes call load and url to get the
 * same loaded application, so they depend on the example directory being reachable from the
 * working directory.
 */
package com.ibm.rcp.topology;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.wps.app.cai.guid.GUID;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.junit.Test;

public class TopologyHandlerTest {
	/** The example application, which the tests share. */
	public static Navigation load() throws IOException {
		return TopologyHandlerServiceFactory.getService().loadApplication(url());
	}

	public static URL url() throws IOException {
		// The relative path resolves against the process's working directory, so tests must run
		// from the project root.
		return new File("example/application.xml").toURI().toURL();
	}

	@Test
	public void readsEveryPageOfTheDefinition() throws IOException {
		Navigation application = load();
		TopologyHandler handler = TopologyHandlerServiceFactory.getService();
		assertEquals("example-application", application.getId());
		assertEquals("Example Application", application.getName());
		assertNull(application.getParent());
		assertSame(application, handler.getApplication(new GUID("example-application")));
		// A URL that adds a fragment to the application URL still finds the application, so
		// lookups by URL ignore the fragment.
		assertSame(application, handler.getApplication(new URL(url(), "#details")));
		assertEquals(url(), handler.getApplicationUrl(new GUID("example-application")));

		Navigation overview = handler.getNavigation("overview");
		assertEquals("example-application", overview.getParent());
		assertEquals("example/page.png", overview.getImage());
		assertEquals("com.ibm.rcp.ui.overview", overview.getPerspective());
		assertFalse(overview.isHidden());
		Navigation details = handler.getNavigation("details");
		assertArrayEquals(new Navigation[] { details }, overview.getNavigation());
		assertEquals("overview", details.getParent());
		assertNull(details.getImage());
		// Hidden pages are still found by id even though the navigation provider leaves them out.
		assertTrue(handler.getNavigation("settings").isHidden());
		// The count includes hidden entries; the content provider shows only two top-level pages.
		assertEquals(3, application.getNavigation().length);
	}

	@Test
	public void findsNoApplicationByAPageOrAnUnreadUrl() throws IOException {
		load();
		TopologyHandler handler = TopologyHandlerServiceFactory.getService();
		// A page id is not an application id, so looking it up as a GUID finds nothing.
		assertNull(handler.getApplication(new GUID("overview")));
		// A URL that was never loaded finds no application, even beside the definition file.
		assertNull(handler.getApplication(new File("example/page.html").toURI().toURL()));
	}

	@Test(expected = IOException.class)
	public void failsOnAUrlThatCannotBeRead() throws IOException {
		TopologyHandlerServiceFactory.getService().loadApplication(
				new File("example/missing.xml").toURI().toURL());
	}
}
