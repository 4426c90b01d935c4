/*
 * Process-wide application object that builds one HTTP client and an ApiHelper around it at
 * start-up, registers the OneSignal push library and Crashlytics crash reporting, and exposes the
 * shared objects through static accessors that go through the singleton set in onCreate. A
 * notification-open handler either brings up LinphoneActivity, opens a URL in a viewing app, or
 * stores the URL for later, and getPushUrl hands a stored URL out once and then clears it. Each
 * display method starts RegisterActivity from the calling activity with the page to show in the
 * "url" extra.
 */
package org.linphone.tpointsystems;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.linphone.LinphoneActivity;

public class TPointSystems extends Application {
    private OkHttpClient okHttpClient;
    private static TPointSystems instance;
    private ApiHelper apiHelper;
    private String push_url = null;

    public void onCreate() {
        super.onCreate();
        // The client is built before ApiHelper, which receives it, so network calls made through
        // the helper and through getOkHttpClient share this one instance.
        okHttpClient = new OkHttpClient.Builder().build();
        apiHelper = new ApiHelper(okHttpClient);
        // initialize the singleton
        instance = this;

        // The handler registered here receives every notification tap for the whole process,
        // whether or not an activity is showing.
        OneSignal.init(this, "YOUR_GOOGLE_PROJECT_NUMBER", "YOUR_ONESIGNAL_APP_ID", new NotificationHandler());

        Fabric.with(this, new Crashlytics());
    }

    /**
     * Read-and-clear: after a URL is set, only the first call returns it and later calls return
     * null until it is set again; synchronization keeps the read and the clear together against
     * setPushUrl.
     */
    public synchronized String getPushUrl() {
        String url = push_url;
        push_url = null;
        return url;
    }

    public synchronized void setPushUrl(String url) {
        push_url = url;
    }

    /**
     * @return TPointSystems singleton instance
     */
    public static synchronized TPointSystems getInstance() {
        // This is null until onCreate has run, so the static accessors below work only once the
        // application object exists.
        return instance;
    }

    public static OkHttpClient getOkHttpClient() {
        return getInstance().okHttpClient;
    }

    public static ApiHelper getApiHelper() {
        return getInstance().apiHelper;
    }

    private class NotificationHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult openResult) {
            try {
                // additionalData can be null when the payload carries no custom data; optString
                // with a null fallback returns null when the "url" key is absent.
                JSONObject data = openResult.notification.payload.additionalData;
                String url = null;
                if (data != null) {
                    url = data.optString("url", null);
                }

                String launchURL = openResult.notification.payload.launchURL;
                // With no URL at all, LinphoneActivity is started only when the app is in the
                // background; a tap while the app is in focus does nothing.
                if (url == null && launchURL == null) {
                    // just open the application if no url was supplied
                    if (!openResult.notification.isAppInFocus) {
                        Intent intent = new Intent(TPointSystems.this, LinphoneActivity.class);
                        // NEW_TASK is needed because the start comes from the application context
                        // rather than an activity, and REORDER_TO_FRONT brings an existing
                        // LinphoneActivity forward instead of stacking a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        TPointSystems.this.startActivity(intent);
                    }
                } else if (launchURL != null || openResult.notification.isAppInFocus) {
                    // force open in browser or app in focus -> open in browser
                    String push_url = launchURL != null ? launchURL : url;
                    // launchURL wins over the data url: if both are set, launchURL is opened; if
                    // only url is set, this branch runs only while the app is in focus.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(push_url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    Log.v("INFO","Received notification while app was on foreground or url for browser");
                } else { // app in background -> keep the url for later
                    // Reached only when launchURL is null, url is set and the app is in the
                    // background; the local push_url above is scoped to the other branch, so this
                    // writes the outer field that getPushUrl later reads once.
                    push_url = url;
                }
            } catch (Throwable t) {
                // Any failure, such as no installed app able to view the URL, is printed and
                // swallowed so it never propagates back into the notification library.
                t.printStackTrace();
            }
        }
    }


    /**
     * Starts RegisterActivity on top of the calling activity with a fixed page address; the
     * methods below repeat this pattern and differ only in the address.
     */
    public void displayBuyCredit(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("url", "https://sip.provider.example/");
        activity.startActivity(intent);
    }

    public void displayCallRates(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("url", "https://company.example/");
        activity.startActivity(intent);
    }

    public void displayVoucherTopUp(Activity activity, String sip_id) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        // Uri.encode percent-encodes sip_id so that characters such as spaces or & cannot break
        // the query string; for example "a b" is sent as "a%20b".
        intent.putExtra("url", "https://sip.provider.example:8089/api/refill_coupon_web.php?sip_id="+Uri.encode(sip_id));
        activity.startActivity(intent);
    }

    public void displayPayPalTopUp(Activity activity, String sip_id) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("url", "https://company.example");
        activity.startActivity(intent);
    }

    public void displaySearchVacation(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("url", "https://company.example");
        activity.startActivity(intent);
    }

    public void displayTrackFree(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("url", "https://company.example");
        activity.startActivity(intent);
    }

    public void displayPrivacyPolicy(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("url", "https://company.example/privacy-policy/");
        activity.startActivity(intent);
    }

    public void displayTerms(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("url", "https://company.example/privacy-policy/");
        activity.startActivity(intent);
    }

    public void displayTransferBalance(Activity activity, String sip, String token) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("url", "https://company.example");
        activity.startActivity(intent);
    }

    public void displayFaq(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("url", "https://company.example/faq/");
        activity.startActivity(intent);
    }

    public void displayTest(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("url", "https://company.example/test/");
        activity.startActivity(intent);
    }
}
