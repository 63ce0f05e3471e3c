/*
 * Shows a dialog list of strings, each with an icon on its left, by reusing ArrayAdapter's
 * select_dialog_item row and adding a drawable to its text view.
 */
package com.quaretec.media.audiorecord.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public final class IconArrayAdapter extends ArrayAdapter<String> {

    private List<Integer> iconIds;

    /**
     * icons runs parallel to items: entry i is the drawable resource for item i, so it needs at
     * least as many entries as items.
     */
    public IconArrayAdapter(Context context, String[] items, Integer[] icons) {
        super(context, android.R.layout.select_dialog_item, items);
        iconIds = Arrays.asList(icons);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Use super class to create the View
        View view = super.getView(position, convertView, parent);
        TextView textView = (TextView) view.findViewById(android.R.id.text1);

        textView.setCompoundDrawablesWithIntrinsicBounds(iconIds.get(position), 0, 0, 0);

        // Add margin between image and text (support various screen densities)
        int dp12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext()
                .getResources().getDisplayMetrics());
        // 12 dp is converted to pixels for the screen density and truncated, e.g. density 1.5
        // gives 18 px and 2.0 gives 24 px.
        textView.setCompoundDrawablePadding(dp12);
        return view;
    }
}
