/*
 * Declares OS UI access: finding native windows by handle or all at once, executable icons by path
 * or File, window listener registration, and launching from a LaunchContext as a Job.
 */
package com.ibm.rcp.services.ui.os;

import com.ibm.rcp.services.os.LaunchContext;

import java.io.File;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.graphics.Image;

public interface OSUIService {

	public NativeWindow getNativeWindow(int handle);

	public NativeWindow[] getNativeWindows();

	public Image getExecutableIconImage(String file);

	public Image getExecutableIconImage(File file);

	public void addNativeWindowListener(NativeWindowListener listener);

	public void removeNativeWindowListener(NativeWindowListener listener);

	public Job launch(LaunchContext context, boolean async);
}
