/*
 * Lazily creates one TopologyHandler by loading its implementation class reflectively on the first
 * request. If that fails, the error is logged at finest level and null is returned, and the next
 * call tries again.
 */
package com.ibm.rcp.topology;

import java.util.logging.Logger;

public class TopologyHandlerServiceFactory {
	private static TopologyHandler SERVICE = null;
	private static Logger logger = Logger.getLogger(TopologyHandlerServiceFactory.class
			.getPackage().getName());

	public static synchronized TopologyHandler getService() {
		if (SERVICE == null)
			try {
				SERVICE = (TopologyHandler) Class
						.forName("com.ibm.rcp.topologyhandler.internal.TopologyHandlerImpl")
						.newInstance();
			} catch (Throwable e) {
				logger.finest("Exception occurred attempting to retrieve the TopologyHandler object: "
						+ e.getLocalizedMessage());
			}
		return SERVICE;
	}
}
