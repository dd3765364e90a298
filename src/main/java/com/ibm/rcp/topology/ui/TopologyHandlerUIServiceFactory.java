/*
 * Lazily creates and caches one TopologyUI by loading an implementation class by name through
 * reflection.
 */
package com.ibm.rcp.topology.ui;

import java.util.logging.Logger;

public class TopologyHandlerUIServiceFactory {
	private static TopologyUI SERVICE = null;
	private static Logger logger = Logger.getLogger(TopologyHandlerUIServiceFactory.class
			.getPackage().getName());

	public static synchronized TopologyUI getService() {
		// Any Throwable is logged at finest and null is returned; SERVICE stays null, so the next
		// call tries again.
		if (SERVICE == null)
			try {
				SERVICE = (TopologyUI) Class
						.forName("com.ibm.rcp.topologyhandler.ui.internal.TopologyHandlerUIImpl")
						.newInstance();
			} catch (Throwable e) {
				logger.finest("Exception occurred attempting to retrieve the TopologyUI object: "
						+ e.getLocalizedMessage());
			}
		return SERVICE;
	}
}
