/*
 * Declares a native OS window, found by handle, exposing its process, title, executable details
 * and icons, an existence check, and minimize, maximize, restore and close.
 */
package com.ibm.rcp.services.ui.os;

import org.eclipse.swt.graphics.Image;

public interface NativeWindow {
	public int getHandle();

	public int getProcessID();

	public String getTitle();

	public String getExecutableDisplayName();

	public Image getIconImage();

	public Image getIconImage(int width, int height);

	public Image getExecutableIconImage();

	public Image getExecutableIconImage(int width, int height);

	public String getExecutablePath();

	public boolean exists();

	public void minimize();

	public void maximize();

	public void restore();

	public void close();
}
