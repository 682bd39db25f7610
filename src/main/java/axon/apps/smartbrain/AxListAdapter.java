/*
 * Feeds a ListView from a list of AxListItems, with one row per item showing its title and
 * description. getView inflates ax_list_layout only when the ListView passes no recycled row. It
 * keeps the two TextViews in a ViewHolder set as the row's tag, and on reuse reads them back from
 * that tag before filling them from the item at that position.
 */
package axon.apps.smartbrain;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class AxListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    /**
     * Held by reference; getCount and getView read it on each call, so its size bounds every valid
     * position.
     */
    private List<AxListItems> AxItemsList;

    public AxListAdapter(Activity activity, List<AxListItems> AxItems) {
        mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.AxItemsList = AxItems;
    }

    @Override
    public int getCount() {
        return AxItemsList.size();
    }

    @Override
    public AxListItems getItem(int position) {
        return AxItemsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow the list order rather than the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.ax_list_layout, parent, false);
            holder.itemString = (TextView) convertView.findViewById(R.id.item_string);
            holder.itemDescription = (TextView) convertView.findViewById(R.id.itemDescription);
            holder.itemPosition = position;
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder made in the inflate branch, so findViewById is not
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        AxListItems row = AxItemsList.get(position);
        holder.itemString.setText(row.getItemString());
        holder.itemDescription.setText(row.getItemDescription());
        return convertView;
    }
}
