/*
 * Fills a list with one built-in simple_list_item_1 row per GuideItem, letting ArrayAdapter
 * inflate or reuse the row and then putting the item's title in it.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import common.GuideItem;

/**
 * The guide list's rows, each showing its entry's title.
 */
public class GuideAdapter extends ArrayAdapter<GuideItem> {

    public GuideAdapter(Activity activity, List<GuideItem> items) {
        super(activity, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because simple_list_item_1 is a bare TextView, and ArrayAdapter writes
        // the item's toString() into it, so the title must be set over that.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getTitle());
        return row;
    }
}
