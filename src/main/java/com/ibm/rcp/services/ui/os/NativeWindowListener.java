/*
 * Callback that receives a NativeWindowEvent when a native window changes.
 */
package com.ibm.rcp.services.ui.os;

public interface NativeWindowListener {
	public void nativeWindowChanged(NativeWindowEvent event);
}
