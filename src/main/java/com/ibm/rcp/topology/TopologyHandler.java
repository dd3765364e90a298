package com.ibm.rcp.topology;

import com.ibm.wps.app.cai.guid.GUID;

import java.io.IOException;
import java.net.URL;

/**
 * Reads composite application definitions and finds their pages; obtained through
 * TopologyHandlerServiceFactory.
 */
public interface TopologyHandler {
	/**
	 * Reads the application defined at url, replacing one read before from there.
	 * 
	 * @return the application's root Navigation
	 * @throws IOException if the definition cannot be read or parsed
	 */
	public Navigation loadApplication(URL url) throws IOException;

	/**
	 * The page or application with this id, or null.
	 */
	public Navigation getNavigation(String id);

	/**
	 * The application read with this GUID, or null.
	 */
	public Navigation getApplication(GUID guid);

	/**
	 * The application read from url (its reference is ignored), or null.
	 */
	public Navigation getApplication(URL url);

	/**
	 * The URL that the application with this GUID was read from, or null.
	 */
	public URL getApplicationUrl(GUID guid);
}
