/*
 * Robolectric tests for the main menu. They check the five row labels and their left icons, that a
 * recycled row with an unknown label loses its icon, that call rates opens RegisterActivity, and
 * that a pending push URL opens once across two resumes.
 */
package org.linphone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.tpointsystems.MenuAdapter;
import org.linphone.tpointsystems.RegisterActivity;
import org.linphone.tpointsystems.TPointSystems;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LinphoneActivityTest {
    @Test
    public void startShowsMenuAndOpensCallRates() {
        LinphoneActivity activity = Robolectric.buildActivity(LinphoneActivity.class).setup().get();
        // setContentView makes the ListView the only child of the content frame, so child 0 is the
        // menu.
        ListView menu = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String[] labels = {"Search vacation", "Call rates", "Transfer balance", "FAQ", "Test"};
        assertEquals(labels.length, menu.getAdapter().getCount());
        for (int i = 0; i < labels.length; i++) {
            TextView row = (TextView) menu.getAdapter().getView(i, null, menu);
            assertEquals(labels[i], row.getText().toString());
            // Index 0 of getCompoundDrawables is the left drawable, so every listed label must map
            // to an icon.
            assertNotNull(row.getCompoundDrawables()[0]);
        }
        // Position 1 is call rates. The click listener reads only the position, so the view can be
        // null.
        menu.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://company.example/", started.getStringExtra("url"));
    }

    @Test
    public void recycledRowWithUnknownLabelShowsNoIcon() {
        LinphoneActivity activity = Robolectric.buildActivity(LinphoneActivity.class).setup().get();
        MenuAdapter adapter = new MenuAdapter(activity, new ArrayList<>(Arrays.asList("FAQ", "Unknown")));
        TextView row = (TextView) adapter.getView(0, null, null);
        assertNotNull(row.getCompoundDrawables()[0]);
        // Passing the FAQ row back as convertView makes the adapter reuse it, so the FAQ icon must
        // be cleared for the unknown label.
        assertSame(row, adapter.getView(1, row, null));
        assertNull(row.getCompoundDrawables()[0]);
    }

    @Test
    public void resumeOpensPendingPushUrlOnce() {
        ActivityController<LinphoneActivity> controller = Robolectric.buildActivity(LinphoneActivity.class).setup();
        // The URL is set after setup, so the first resume has already happened and only the
        // pause/resume cycle below can pick it up.
        TPointSystems.getInstance().setPushUrl("https://company.example/news");
        controller.pause().resume();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://company.example/news", started.getStringExtra("url"));
        controller.pause().resume();
        // Nothing starts here because the first read consumed the URL.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
