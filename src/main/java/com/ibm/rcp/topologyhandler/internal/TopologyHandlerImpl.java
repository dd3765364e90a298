/*
 * Parses an application definition from a URL into a tree of Navigation objects, recursing through
 * nested page elements. Every node is indexed by id in one map, and each application's source URL
 * by its GUID text in another. Lookups by GUID, id or URL read those maps. All public methods
 * synchronize on the handler, so loads and lookups do not interleave.
 */
package com.ibm.rcp.topologyhandler.internal;

import com.ibm.rcp.topology.Navigation;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.wps.app.cai.guid.GUID;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads application definitions: an application element holding nested page elements, each with
 * id, name, perspective, image and hidden attributes. Every page and application is kept by id.
 */
public class TopologyHandlerImpl implements TopologyHandler {
	/**
	 * This map is shared by all applications, so a page id used in two definitions keeps only the
	 * node read last.
	 */
	private Map<String, Navigation> navigations = new HashMap<String, Navigation>();
	/** The URL of each application, by the text of its GUID. */
	private Map<String, URL> urls = new HashMap<String, URL>();

	public synchronized Navigation loadApplication(URL url) throws IOException {
		Element root;
		// try-with-resources closes the stream even when parsing fails. Parser configuration and
		// SAX errors are rethrown as IOException, the one failure the interface declares.
		try (InputStream in = url.openStream()) {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement();
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e.getLocalizedMessage(), e);
		}
		// The root's id is its guid attribute and its parent is null, which the UI layer relies on
		// when walking up to the root.
		Navigation application = read(root, root.getAttribute("guid"), null);
		urls.put(application.getId(), url);
		return application;
	}

	/**
	 * Children are read first, depth-first, so each node is built with its full child array. Only
	 * direct child elements named page become children.
	 */
	private Navigation read(Element element, String id, String parent) {
		List<Navigation> children = new ArrayList<Navigation>();
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node instanceof Element && "page".equals(node.getNodeName())) {
				Element page = (Element) node;
				children.add(read(page, page.getAttribute("id"), id));
			}
		}
		// Missing perspective and image attributes become null, while a missing name becomes the
		// empty string getAttribute returns. hidden is true only for the text "true", ignoring
		// case.
		Navigation navigation = new Navigation(id, element.getAttribute("name"), parent,
				attribute(element, "perspective"), attribute(element, "image"),
				Boolean.parseBoolean(element.getAttribute("hidden")),
				children.toArray(new Navigation[0]));
		navigations.put(id, navigation);
		return navigation;
	}

	private static String attribute(Element element, String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	public synchronized Navigation getNavigation(String id) {
		return navigations.get(id);
	}

	public synchronized Navigation getApplication(GUID guid) {
		// An id found in navigations but not in urls is a page, so GUID lookups answer only for
		// application roots.
		return urls.containsKey(guid.toString()) ? navigations.get(guid.toString()) : null;
	}

	public synchronized Navigation getApplication(URL url) {
		// A linear scan compares external forms with the reference cut off; for example,
		// file:/a/app.xml#p2 matches an application read from file:/a/app.xml.
		String location = withoutReference(url);
		for (Map.Entry<String, URL> entry : urls.entrySet()) {
			if (withoutReference(entry.getValue()).equals(location)) {
				return navigations.get(entry.getKey());
			}
		}
		return null;
	}

	private static String withoutReference(URL url) {
		String text = url.toExternalForm();
		return url.getRef() == null ? text : text.substring(0, text.lastIndexOf('#'));
	}

	public synchronized URL getApplicationUrl(GUID guid) {
		return urls.get(guid.toString());
	}
}
