/*
 * Checks that a page loaded into a browser prepared by BrowserViewer.initialize still reports a
 * popup when its script calls window.open. The test registers its own open-window listener, loads
 * inline HTML, pumps the SWT event loop until that listener has seen a browser or ten seconds
 * pass, and always disposes the shell.
 */
package com.ibm.rcp.internal.shared.browser;

import static org.junit.Assert.assertNotNull;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.OpenWindowListener;
import org.eclipse.swt.browser.WindowEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class BrowserViewerTest {
    @Test
    public void pageOpensAPopUpWhenNoTitleWasSet() {
        Display display = Display.getDefault();
        Shell shell = new Shell(display);
        try {
            Browser browser = new Browser(shell, SWT.NONE);
            new BrowserViewer().initialize(browser);
            final Browser[] popup = new Browser[1];
            // Added after initialize, so this listener reads event.browser after any listener
            // registered by that call has run.
            browser.addOpenWindowListener(new OpenWindowListener() {
                public void open(WindowEvent event) {
                    popup[0] = event.browser;
                }
            });
            browser.setText("<html><body><script>window.open('about:blank')</script></body></html>");
            // SWT delivers browser events only through the display's event loop, so the thread
            // must keep dispatching instead of sleeping.
            long end = System.currentTimeMillis() + 10000;
            while (popup[0] == null && System.currentTimeMillis() < end) {
                display.readAndDispatch();
            }
            assertNotNull(popup[0]);
        } finally {
            // Disposing the shell also disposes its child browser.
            shell.dispose();
        }
    }
}
