/*
 * Supplies the rows of the side menu list: each string item is shown in an inflated cell whose
 * text is the name and whose left icon is picked by matching that name against the app's localized
 * menu labels.
 */
package org.linphone.tpointsystems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.linphone.R;

public class MenuAdapter extends ArrayAdapter<String> {
    public MenuAdapter(Context context, ArrayList<String> names) {
        // Passing 0 as the row layout works only because getView is overridden and inflates its
        // own cell layout instead of relying on ArrayAdapter's default text view.
        super(context, 0, names);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String name = getItem(position);
        // A recycled row is reused as it is, and inflation happens only when convertView is null;
        // attachToRoot is false so that the list view itself attaches the returned row.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.side_menu_item_cell, parent, false);
        }
        TextView nameTextView = convertView.findViewById(R.id.item_name);
        nameTextView.setText(name);
        // Names are compared with the current localized strings, so a name that matches none of
        // them keeps 0, which clears any icon left on a recycled row; the FAQ and Test labels
        // share one icon.
        int icon = 0;
        if (name.equals(getContext().getString(R.string.menu_assistant)))
            icon = R.drawable.ic_accountsetupmenu;
        else if (name.equals(getContext().getString(R.string.menu_searchvacation)))
            icon = R.drawable.ic_googlesearchmenu;
        else if (name.equals(getContext().getString(R.string.menu_callrates)))
            icon = R.drawable.ic_callrates;
        else if (name.equals(getContext().getString(R.string.menu_settings)))
            icon = R.drawable.ic_settings;
        else if (name.equals(getContext().getString(R.string.menu_about)))
            icon = R.drawable.ic_topup;
        else if (name.equals(getContext().getString(R.string.menu_transfer_balance)))
            icon = R.drawable.ic_transferfunds;
        else if (name.equals(getContext().getString(R.string.menu_faq)) || name.equals(getContext().getString(R.string.menu_Test)))
            icon = R.drawable.ic_faq;
        else if (name.equals(getContext().getString(R.string.menu_deleteaccount))) {
            icon = R.drawable.ic_deleteaccount;
        }
        else
            icon = 0;

        // A 0 id in any slot means no drawable, so only the left slot can ever show an icon.
        nameTextView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        return convertView;
    }
}
