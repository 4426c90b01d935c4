/*
 * Sends opened notifications through OneSignal.notificationOpened to the handler registered with
 * it, then checks what the application started. The cases are: nothing to open brings
 * LinphoneActivity forward, a launch URL wins over a data URL and opens a view intent, and a data
 * URL alone is kept for LinphoneActivity to collect.
 */
package org.linphone.tpointsystems;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.LinphoneActivity;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationHandlerTest {
    private final TPointSystems app = TPointSystems.getInstance();

    private Intent open(String dataUrl, String launchURL, boolean inFocus) throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        // A null dataUrl leaves additionalData null, as in a notification with no extra data.
        result.notification.payload.additionalData = dataUrl == null ? null : new JSONObject().put("url", dataUrl);
        result.notification.payload.launchURL = launchURL;
        result.notification.isAppInFocus = inFocus;
        OneSignal.notificationOpened(result);
        // Starts are read from the application's shadow, and null means nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void noUrlInBackgroundBringsLauncherToFront() throws Exception {
        Intent started = open(null, null, false);
        assertEquals(LinphoneActivity.class.getName(), started.getComponent().getClassName());
        // NEW_TASK is needed to start an activity from a non-activity context. REORDER_TO_FRONT
        // brings an existing LinphoneActivity forward instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, started.getFlags());
    }

    @Test
    public void launchUrlOpensInBrowser() throws Exception {
        Intent started = open("https://company.example/data", "https://company.example/launch", false);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://company.example/launch", started.getDataString());
    }

    @Test
    public void dataUrlInBackgroundIsKeptForOneRead() throws Exception {
        // With the app in the background and no launch URL, nothing starts. The URL waits in
        // getPushUrl, which returns it once and then null.
        assertNull(open("https://company.example/data", null, false));
        assertEquals("https://company.example/data", app.getPushUrl());
        assertNull(app.getPushUrl());
    }
}
