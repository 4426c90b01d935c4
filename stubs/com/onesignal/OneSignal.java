// Stand-in for the OneSignal push SDK (not served by Maven Central; needs Google Play services and
// its push servers): init keeps the handler, notificationOpened plays the push service's part.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    private static NotificationOpenedHandler handler;

    /**
     * Ignores context and ids, unlike OneSignal, which registers with them.
     */
    public static void init(Context context, String googleProjectNumber, String appId, NotificationOpenedHandler openedHandler) {
        handler = openedHandler;
    }

    /** Hands an opened notification to the registered handler, as the push service does. */
    public static void notificationOpened(OSNotificationOpenResult result) {
        handler.notificationOpened(result);
    }
}
