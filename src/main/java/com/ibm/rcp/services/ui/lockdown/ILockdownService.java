/*
 * Declares a lockdown service: a check for whether lockdown is active, hooks around a workbench
 * window opening, and a call to leave lockdown with exit data.
 */
package com.ibm.rcp.services.ui.lockdown;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;

public interface ILockdownService {
	public static final String EXIT_DATA_LOGOFF = "logoff";
	public static final String EXIT_DATA_SHUTDOWN = "shutdown";
	public static final String EXIT_DATA_RESTART = "restart";

	public boolean isLockedDown();

	public IStatus postWindowOpen(IWorkbenchWindowConfigurer configurer);

	public void preWindowOpen(IWorkbenchWindowConfigurer configurer);

	public boolean exitLockDown(String data);
}
