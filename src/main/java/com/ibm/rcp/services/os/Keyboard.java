package com.ibm.rcp.services.os;

/**
 * A keyboard layout of the native system, as IOSService gets and sets it.
 */
public class Keyboard {
}
