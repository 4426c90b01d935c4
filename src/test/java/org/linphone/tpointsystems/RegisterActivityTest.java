/*
 * Checks that a voucher top-up request opens RegisterActivity and that its WebView loads the
 * refill page with the SIP id URL-encoded.
 */
package org.linphone.tpointsystems;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Test
    public void voucherTopUpLoadsPageWithEncodedSipId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The id 12&x=1 contains & and =, which must become %26 and %3D so they stay inside the
        // sip_id value instead of adding a second query parameter x.
        TPointSystems.getInstance().displayVoucherTopUp(activity, "12&x=1");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
        // The captured intent is replayed into a real RegisterActivity to see what its WebView
        // loads.
        RegisterActivity page = Robolectric.buildActivity(RegisterActivity.class, started).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://sip.provider.example:8089/api/refill_coupon_web.php?sip_id=12%26x%3D1",
                shadowOf(webView).getLastLoadedUrl());
    }
}
