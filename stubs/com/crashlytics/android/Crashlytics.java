// Stand-in for Crashlytics, the crash reporting kit (not served by Maven Central).
package com.crashlytics.android;

public class Crashlytics {
}
