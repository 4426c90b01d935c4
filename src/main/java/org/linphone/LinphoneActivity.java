/*
 * Shows the main menu as a bare ListView of five labels and passes each tap to the shared
 * TPointSystems instance, which opens the matching screen. On each resume it asks that instance
 * for a pending push URL and, if one is waiting, opens it in RegisterActivity under the "url"
 * extra.
 */
package org.linphone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import org.linphone.tpointsystems.MenuAdapter;
import org.linphone.tpointsystems.RegisterActivity;
import org.linphone.tpointsystems.TPointSystems;

public class LinphoneActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView menu = new ListView(this);
        // The order of these labels fixes the positions the click switch depends on (0 search
        // vacation, 1 call rates, 2 transfer balance, 3 FAQ, 4 test).
        menu.setAdapter(new MenuAdapter(this, new ArrayList<>(Arrays.asList(getString(R.string.menu_searchvacation),
                getString(R.string.menu_callrates), getString(R.string.menu_transfer_balance),
                getString(R.string.menu_faq), getString(R.string.menu_Test)))));
        menu.setOnItemClickListener((parent, view, position, id) -> {
            TPointSystems app = TPointSystems.getInstance();
            switch (position) {
                case 0: app.displaySearchVacation(this); break;
                case 1: app.displayCallRates(this); break;
                case 2: app.displayTransferBalance(this, null, null); break;
                case 3: app.displayFaq(this); break;
                // Reached by position 4, the last label.
                default: app.displayTest(this);
            }
        });
        setContentView(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String url = TPointSystems.getInstance().getPushUrl();
        // The tests expect getPushUrl to return a URL once and null after that, so a resume with
        // no new push starts nothing.
        if (url != null) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }
}
