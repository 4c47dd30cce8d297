// Stand-in for the Crashlytics crash-reporting kit (not served by any registry): does nothing.
package com.crashlytics.android;

/**
 * Has no members. The Crashlytics kit reports crashes.
 */
public class Crashlytics {
}
