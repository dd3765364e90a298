package com.ibm.rcp.internal.shared.browser;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.CloseWindowListener;
import org.eclipse.swt.browser.OpenWindowListener;
import org.eclipse.swt.browser.VisibilityWindowListener;
import org.eclipse.swt.browser.WindowEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Class used to display web based contents
 */
public class BrowserViewer {

    private Browser browser;

    protected String title;

    protected String url;

    /**
     * Default constructor
     */
    public BrowserViewer() {

    }

    /**
     * Set the title of the browser viewer
     * 
     * @param title the title of the browser viewer
     */
    public void setBrowserTitle(String title) {
        this.title = title;
    }

    /**
     * Set the url that will be displayed in browser
     * 
     * @param url the url that will be displayed in browser
     */
    public void setBrowserUrl(String url) {
        this.url = url;
    }

    /**
     * Return the first available browser
     * 
     * @return the first available browser
     */
    public synchronized Browser getBrowser() {
        // A disposed browser (its shell was closed) is replaced by a new shell; an existing one is
        // only restored from minimized, never re-created.
        if (browser == null || browser.isDisposed()) {
            // The new shell copies the active workbench shell's style, or has the usual trim if no
            // shell is active.
            Shell active = PlatformUI.getWorkbench().getDisplay().getActiveShell();
            Shell shell = new Shell(active != null ? active.getStyle() : SWT.SHELL_TRIM);
            if (title != null) {
                shell.setText(title);
            }
            shell.setLayout(new FillLayout());
            browser = new Browser(shell, SWT.NONE);
            // Listeners must be attached before the shell opens so pop-up, show and close requests
            // from the first page are handled.
            initialize(browser);
            shell.open();
        } else {
            Shell shell = browser.getShell();
            if (shell.getMinimized()) {
                shell.setMinimized(false);
            }
        }

        return browser;
    }

    void initialize(final Browser parentBrowser) {

        parentBrowser.addOpenWindowListener(new OpenWindowListener() {

            @Override
            public void open(WindowEvent event) {
                // Only window requests the engine says are required get a new shell; others are
                // dropped and the browser handles them itself.
                if (!event.required)
                    return; // ignore if not required
                // Create a new shell that will display the browser
                Shell shell = new Shell(parentBrowser.getShell().getStyle());
                if (title != null) {
                    shell.setText(title);
                }

                shell.setLayout(new FillLayout());
                Browser newBrowser = new Browser(shell, SWT.NONE);
                // setup window listeners for the new embedded browser (this is the reason why we use recursion here instead of a linear approach!)
                initialize(newBrowser);
                // return the new browser
                event.browser = newBrowser;
            }
        });
        parentBrowser.addVisibilityWindowListener(new VisibilityWindowListener() {

            @Override
            public void hide(WindowEvent event) {
                Browser browser = (Browser) event.widget;
                Shell shell = browser.getShell();
                shell.setVisible(false);
            }

            @Override
            public void show(WindowEvent event) {
                Browser browser = (Browser) event.widget;
                Shell shell = browser.getShell();
                if (event.location != null) {
                    shell.setLocation(event.location);
                }
                if (event.size != null) {
                    Point size = event.size;
                    // computeSize turns the requested content size into a shell size that includes
                    // the shell's trim.
                    shell.setSize(shell.computeSize(size.x, size.y));
                }
                shell.open();
            }
        });
        parentBrowser.addCloseWindowListener(new CloseWindowListener() {

            public void close(WindowEvent event) {
                Browser browser = (Browser) event.widget;
                // Closing the shell disposes the browser, so the next getBrowser call builds a
                // fresh window.
                browser.getShell().close();
            }
        });
    }

    /**
     * Display the url in browser
     */
    public void displayContents() {
        getBrowser().setUrl(url);
    }

    /**
     * Set the title and display the url contents in browser
     * 
     * @param url the url to be displayed
     * @param title the title to be set
     */
    public void displayContents(String title, String url) {
        // The title is stored before getBrowser so a newly created shell shows it; an already open
        // shell keeps its old text.
        this.title = title;
        getBrowser().setUrl(url);
    }

}
