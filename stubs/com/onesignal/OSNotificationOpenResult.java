// Stand-in for the OneSignal push SDK's opened-notification result.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification = new OSNotification();
}
