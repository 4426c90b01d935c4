// Stand-in for the OneSignal push SDK's notification.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload = new OSNotificationPayload();
    public boolean isAppInFocus;
}
