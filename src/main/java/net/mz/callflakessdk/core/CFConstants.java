/*
 * Holds the switch CFFunctions reads before writing debug logs.
 */
package net.mz.callflakessdk.core;

public class CFConstants {
	public static final boolean LOGGING_ENABLED = true;
}
