package com.ibm.rcp.services.ui.internal.os;

import com.ibm.rcp.services.os.Keyboard;
import com.ibm.rcp.services.os.LaunchContext;
import com.ibm.rcp.services.ui.os.PasswordChangeException;
import com.ibm.rcp.services.ui.os.NativeWindow;
import com.ibm.rcp.services.ui.os.NativeWindowListener;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.graphics.Image;

/**
 * Interface of a service for interacting with the operating system.
 * 
 */
public interface IOSService {

    /**
     * Gets a Map of environment variables for the given comparator. If the given comparator is
     * null, a HashMap will be used. A JavaBeans PropertyChangeEvent will be generated if the
     * environment variables change. BaseOSService will make this property available as the name
     * <i>environmentVariables</i>.
     * 
     * @param comparator The comparator to use to create the map, or null for a HashMap.
     * @return a Map of environment variables for the given comparator.
     */
    public Map getEnvironmentVariables(Comparator comparator);

    /**
     * Locks the current user's screen.
     */
    public void lockupScreen();

    /**
     * Gets the user name for the currently logged in user. A JavaBeans PropertyChangeEvent will be
     * generated if the user name changes. BaseOSService will make this property available as the
     * name <i>userName</i>.
     * 
     * @return the user name for the currently logged in user.
     */
    public String getUserName();

    /**
     * Returns a Set containing the groups the current user belongs to.
     * 
     * @param comparator The comparator to use to create the set, or null for a HashSet.
     * @return a Set of groups.
     */
    public Set getUserGroups(Comparator comparator);

    /**
     * Changes the password for the current user.
     * 
     * @param oldPassword The old password.
     * @param newPassword The new password.
     * @throws PasswordChangeException if the password could not be changed.
     */
    public void changePassword(String oldPassword, String newPassword) throws PasswordChangeException;

    /**
     * Changes the specified user's password.
     * 
     * @param userName The user to change the password for.
     * @param oldPassword The old password.
     * @param newPassword The new password.
     * @param verifyPassword The new password to verify.
     * @throws PasswordChangeException if the password could not be changed.
     */
    public void changePassword(String userName, String oldPassword, String newPassword, String verifyPassword)
        throws PasswordChangeException;

    /**
     * Sets the keyboard layout for the native system. If this value is not one of the supported
     * keyboards reported by {@link #getSupportedKeyboards(Comparator)} this method will do nothing.
     * A JavaBeans PropertyChangeEvent will be generated if the keyboard layout is successfully set.
     * BaseOSService will make this property available as the name <i>keyboard</i>.
     * 
     * @param keyboard The keyboard to set.
     * @return true if the keyboard was successfully set.
     * @see #getKeyboard()
     */
    public boolean setKeyboard(Keyboard keyboard);

    /**
     * Gets the keyboard layout for the native system. A JavaBeans PropertyChangeEvent will be
     * generated if the keyboard layout changes. BaseOSService will make this property available as
     * the name <i>keyboard</i>.
     * 
     * @return the keyboard layout supported by the system, or null if this information is not
     *         available.
     * @see #setKeyboard(Keyboard)
     */
    public Keyboard getKeyboard();

    /**
     * Returns a Set of Keyboard objects supported by this system. If the supported keyboard layouts
     * cannot be enumerated, this method will return null. The set is sorted by the comparator
     * provided or it is sorted using {@link Comparable} if the Comparator is null.
     * 
     * @param comparator The comparator to use to create the set, or null to use {@link Comparable}.
     * @return the set of supported keyboard layouts in the given comparator, or null if this
     *         information is not available.
     */
    public Set getSupportedKeyboards(Comparator comparator);

    /**
     * Sets the locale for the JRE. If the given locale is not one of the supported locales reported
     * by {@link #getSupportedLocales(Comparator)}, this method will return false. Note that not all
     * JRE installations may allow overriding of the locale. If the locale is changed, a JavaBeans
     * PropertyChangeEvent will be generated. BaseOSService will make this property available as the
     * name <i>locale</i>.
     * 
     * @param locale The locale to set.
     * @return true if the locale was successfully set.
     * @see #getLocale()
     */
    public boolean setLocale(Locale locale);

    /**
     * Retrieves the locale for JRE. A JavaBeans PropertyChangeEvent will be generated if the
     * property changes. BaseOSService will make this property available as the name
     * <i>locale</i>.
     * 
     * @return the locale for the JRE.
     */
    public Locale getLocale();

    /**
     * Retrieves a Set of Locale objects representing the supported locales on this system. If the
     * supported locales cannot be enumerated, this method will return null. The set is sorted by
     * the comparator provided or it is sorted using Comparable if the Comparator is null.
     * 
     * @param comparator The comparator to use to create the set, or null to use {@link Comparable}.
     * @return the supported locales in the given comparator, or null if this information is not
     *         available.
     */
    public Set getSupportedLocales(Comparator comparator);

    /**
     * Retrieves the NativeWindow associated with the given native handle, if one exists.
     * 
     * @param nativeHandle the native handle.
     * @return the NativeWindow, or null if no NativeWindow exists with the given native handle.
     */
    public NativeWindow getNativeWindow(int nativeHandle);

    /**
     * Retrieves the list of visible NativeWindows. If a Security Manager is installed and the
     * required permission is not granted, the returned array will contain NativeWindow objects where
     * {@link NativeWindow#getName()} and {@link NativeWindow#getTitle()} will contain null.
     * 
     * @return an array of all visible NativeWindows.
     */
    public NativeWindow[] getNativeWindows();

    /**
     * Retrieves the icon associated with the executable. Returns null if no icon is available.
     * 
     * @param name the name of the executable For instance, on Windows "notepad" would retrieve the
     *            icon by querying \WINDOWS\notepad.exe.
     * @return the icon, or a null value.
     */
    public Image getExecutableIconImage(String name);

    /**
     * An equivalent method to {@link #getExecutableIconImage(String)}, except that the data is
     * retrieved directly from the provided File object.
     * 
     * @param file the File (an executable).
     * @return the icon, or a null value.
     */
    public Image getExecutableIconImage(File file);

    /**
     * Launches a native OS process with the given context. BaseOSService sets the Job returned from
     * this method to async; callers should join with the Job if the OS process needs to be run
     * synchronously.
     * 
     * @param context the LaunchContext that indicates what to launch.
     * @param block true if the launch should block
     * @return the Job used to manage the launch operation, or null if the launch operation could
     *         not start.
     */
    public Job launch(LaunchContext context, boolean block);

    /**
     * Adds a NativeWindowListener to receive NativeWindowChangedEvent events.
     * 
     * @param nwl the NativeWindowListener.
     */
    public void addNativeWindowListener(NativeWindowListener nwl);

    /**
     * Removes a NativeWindowListener from receiving NativeWindowChangedEvent events.
     * 
     * @param nwl the NativeWindowListener.
     */
    public void removeNativeWindowListener(NativeWindowListener nwl);

    /**
     * Securely stores a value on the operating system. Different operating systems may have limits
     * to the size of values stored. Implementations must not throw exceptions if values are too
     * large to securely store.
     * 
     * @param key The key to use when storing the textual value.
     * @param read The value.
     * @return true if the operation succeeded.
     */
    public boolean secureWrite(String key, String read);

    /**
     * Securely reads a textual value associated with the key previously written into the secure
     * store. If a small key/value pair was stored using {@link #secureWrite(String, String)}, that
     * value will be returned. If a large key/value pair was stored, it is possible that the data
     * will not be returned if {@link #secureWrite(String, String)} returned false.
     * 
     * @param key The key to use when reading the value.
     * @return The value in the store, or null if no value exists.
     */
    public String secureRead(String key);

    /**
     * Securely removes a textual value previously written into the secure store, if it exists.
     * Implementations must not remove partially written values.
     * 
     * @param key The key to use when removing the value.
     * @return true if the value was successfully removed, false if the value could not be removed.
     */
    public boolean secureDelete(String key);
}
