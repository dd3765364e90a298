/*
 * Tests the composite application UI services. These cover equality of page descriptors, argument
 * checks and failure events in showApplication, bookmark URLs built from the example application's
 * URL, and the topology UI's answer for an unknown page. The bookmark and topology tests first
 * load the shared example definition through TopologyHandlerTest.load, so the handler knows
 * APPLICATION.
 */
package com.ibm.rcp.portal.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ibm.rcp.portal.app.ui.internal.service.CompositeApplicationUIInternalServiceFactory;
import com.ibm.rcp.portal.app.ui.internal.service.PageDescriptor;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIAdapterListener;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIEvent;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIService;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIServiceFactory;
import com.ibm.rcp.topology.TopologyHandlerTest;
import com.ibm.rcp.topology.ui.TopologyHandlerUIServiceFactory;
import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.exceptions.CompositeApplicationException;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ServicesTest {
    /**
     * Same id as the example definition, which TopologyHandlerTest asserts is
     * "example-application".
     */
    private static final GUID APPLICATION = new GUID("example-application");

    @Test
    public void pageDescriptorsAreEqualForTheSamePageOfTheSameApplication() {
        assertEquals(new PageDescriptor(APPLICATION, null), new PageDescriptor(APPLICATION, null));
        assertEquals(new PageDescriptor(APPLICATION, "overview"), new PageDescriptor(APPLICATION, "overview"));
        // A null page and the text "null" must differ in both directions, so equals may not turn a
        // null page into a string before comparing.
        assertFalse(new PageDescriptor(APPLICATION, null).equals(new PageDescriptor(APPLICATION, "null")));
        assertFalse(new PageDescriptor(APPLICATION, "null").equals(new PageDescriptor(APPLICATION, null)));
        assertFalse(new PageDescriptor(APPLICATION, "overview").equals(new PageDescriptor(new GUID("other"),
            "overview")));
    }

    @Test
    public void showApplicationRejectsMissingAndUnknownApplications() throws Exception {
        CompositeApplicationUIService service = CompositeApplicationUIServiceFactory.getService();
        try {
            // The casts pick the GUID and URL overloads; a null application is rejected with
            // IllegalArgumentException before any lookup.
            service.showApplication((GUID) null, null, null);
            fail();
        } catch (IllegalArgumentException e) {
        }
        try {
            service.showApplication((URL) null, null, null);
            fail();
        } catch (IllegalArgumentException e) {
        }
        // Collects every event the service fires while the listener is registered, so the test can
        // count them.
        final List<CompositeApplicationUIEvent> events = new ArrayList<CompositeApplicationUIEvent>();
        CompositeApplicationUIAdapterListener listener = new CompositeApplicationUIAdapterListener() {
            public void event(CompositeApplicationUIEvent e) {
                events.add(e);
            }
        };
        service.addListener(listener);
        GUID unknown = new GUID("unknown");
        try {
            // "unknown" is never loaded, so opening it fails with a CompositeApplicationException
            // and also fires one failure event.
            service.showApplication(unknown, null, null);
            fail();
        } catch (CompositeApplicationException e) {
        }
        assertEquals(1, events.size());
        assertEquals(CompositeApplicationUIEvent.APPLICATION_FAILED_TO_OPEN_EVENT_TYPE, events.get(0).getType());
        assertEquals(unknown, events.get(0).getGuid());
        // Once removed, the listener must get no event from the second failing call, so the count
        // stays at 1.
        service.removeListener(listener);
        try {
            service.showApplication(unknown, null, null);
            fail();
        } catch (CompositeApplicationException e) {
        }
        assertEquals(1, events.size());
    }

    @Test
    public void bookmarksNameThePageInTheApplicationUrl() throws Exception {
        TopologyHandlerTest.load();
        // Fully qualified because the public service interface of the same simple name is
        // imported; the internal service offers createBookmarkUrl.
        com.ibm.rcp.portal.app.ui.internal.service.CompositeApplicationUIService service =
            CompositeApplicationUIInternalServiceFactory.getService();
        URL bookmark = service.createBookmarkUrl(APPLICATION, "details");
        // The page id becomes the URL fragment, for example the file URL of
        // example/application.xml followed by "#details".
        assertEquals(new URL(TopologyHandlerTest.url(), "#details").toExternalForm(), bookmark.toExternalForm());
        // With the bookmark as base URL and a null page, the result is the application URL with
        // the fragment removed.
        assertEquals(TopologyHandlerTest.url().toExternalForm(),
            service.createBookmarkUrl(APPLICATION, bookmark, null).toExternalForm());
        try {
            service.createBookmarkUrl(new GUID("unknown"), "details");
            fail();
        } catch (CompositeApplicationException e) {
        }
        try {
            // A null GUID is an argument error, not an unknown application, so it throws
            // IllegalArgumentException.
            service.createBookmarkUrl(null, "details");
            fail();
        } catch (IllegalArgumentException e) {
        }
        try {
            service.createBookmarkUrl(APPLICATION, null, "details");
            fail();
        } catch (IllegalArgumentException e) {
        }
    }

    @Test
    public void topologyUiShowsNoUnknownPage() throws Exception {
        TopologyHandlerTest.load();
        // An unknown page id yields null rather than an exception.
        assertNull(TopologyHandlerUIServiceFactory.getService().refreshApplicationPage("unknown", null));
    }
}
