/*
 * Starts the workbench with a window advisor that puts a Pages menu in each window's menu bar,
 * registers the window and that menu with the internal UI service when it opens, and removes the
 * window when it closes. Once the workbench has started, the command-line arguments are walked in
 * order. Each argument not starting with "-" is opened as a composite application in the first
 * workbench window, and the argument after -browser is shown in a BrowserViewer. Both kinds go
 * through toUrl, so plain file paths are accepted as well as URLs.
 */
package com.ibm.rcp.portal.app.ui.internal.application;

import com.ibm.rcp.internal.shared.browser.BrowserViewer;
import com.ibm.rcp.portal.app.ui.internal.service.CompositeApplicationUIInternalServiceFactory;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIServiceFactory;
import com.ibm.wps.app.exceptions.CompositeApplicationException;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * The RCP application: a workbench whose windows have a Pages menu, opening the application URLs
 * given as arguments and showing the URL given after -browser.
 * 
 */
public class Application implements IApplication {

    private static Logger logger = Logger.getLogger(Application.class.getPackage().getName());

    public Object start(IApplicationContext context) {
        // Made final so the anonymous advisor can still read the arguments in postStartup, which
        // runs much later.
        final String[] args = (String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
        Display display = PlatformUI.createDisplay();
        try {
            // createAndRunWorkbench blocks until the workbench closes, and its return code decides
            // between a restart and a normal exit.
            int code = PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {

                public String getInitialWindowPerspectiveId() {
                    return "com.ibm.rcp.ui.overview";
                }

                public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
                    return new WindowAdvisor(configurer);
                }

                public void postStartup() {
                    // Runs after the first window exists, so window 0 is there to receive the
                    // applications.
                    open(args, getWorkbenchConfigurer().getWorkbench().getWorkbenchWindows()[0]);
                }
            });
            return code == PlatformUI.RETURN_RESTART ? IApplication.EXIT_RESTART : IApplication.EXIT_OK;
        } finally {
            // The display is disposed whether the workbench ends normally or throws.
            display.dispose();
        }
    }

    public void stop() {
    }

    private static void open(String[] args, IWorkbenchWindow window) {
        BrowserViewer browser = new BrowserViewer();
        for (int i = 0; i < args.length; i++) {
            try {
                // The ++i consumes the next argument, so that URL is not also opened as an
                // application. A trailing -browser with nothing after it starts with "-" and so is
                // skipped by the next branch too.
                if ("-browser".equals(args[i]) && i + 1 < args.length) {
                    String url = toUrl(args[++i]).toExternalForm();
                    browser.displayContents(url, url);
                } else if (!args[i].startsWith("-")) {
                    // Arguments beginning with "-" other than -browser are ignored.
                    CompositeApplicationUIServiceFactory.getService().showApplication(toUrl(args[i]), null, window,
                        null);
                }
            } catch (CompositeApplicationException | MalformedURLException e) {
                // The failure is logged and not rethrown, so one bad argument does not stop the
                // rest from opening.
                logger.log(Level.WARNING, e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * A URL as it is, or a plain path as a file URL.
     */
    private static URL toUrl(String arg) throws MalformedURLException {
        // Example: "/tmp/app.xml" has no protocol, so new URL fails and the path becomes a file:
        // URL via File.toURI. An argument with a known protocol is returned as parsed.
        try {
            return new URL(arg);
        } catch (MalformedURLException e) {
            return new File(arg).toURI().toURL();
        }
    }

    private static class WindowAdvisor extends WorkbenchWindowAdvisor {

        /**
         * Each window gets its own Pages menu, created with the advisor. The same manager goes
         * into the menu bar and, once the window is open, to the service that fills it with page
         * actions.
         */
        private MenuManager pages = new MenuManager("&Pages", "pages");

        WindowAdvisor(IWorkbenchWindowConfigurer configurer) {
            super(configurer);
        }

        public void preWindowOpen() {
            getWindowConfigurer().setShowPerspectiveBar(true);
        }

        public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
            return new ActionBarAdvisor(configurer) {

                protected void fillMenuBar(IMenuManager menuBar) {
                    menuBar.add(pages);
                }
            };
        }

        /**
         * Registration waits until the window exists, because the service keys its state by
         * window.
         */
        public void postWindowOpen() {
            CompositeApplicationUIInternalServiceFactory.getService().addWindow(getWindowConfigurer().getWindow(),
                pages);
        }

        public void postWindowClose() {
            // This pairs with postWindowOpen, so the service drops its entry for a closed window.
            CompositeApplicationUIInternalServiceFactory.getService().removeWindow(getWindowConfigurer().getWindow());
        }
    }
}
