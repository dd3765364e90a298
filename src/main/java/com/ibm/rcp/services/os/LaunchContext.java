package com.ibm.rcp.services.os;

/**
 * What IOSService and OSUIService launch as a native process.
 */
public class LaunchContext {
}
