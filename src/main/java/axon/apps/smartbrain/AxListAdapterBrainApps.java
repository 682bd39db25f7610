/*
 * Feeds a ListView from AxListItemsBrainApps entries, each row showing a title, a description and
 * an icon. It uses the same recycle-and-tag pattern as AxListAdapter with
 * ax_list_brainapps_layout. Each getView call also starts a fresh AsyncImageLoader for the row's
 * icon resource instead of setting the image directly.
 */
package axon.apps.smartbrain;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class AxListAdapterBrainApps extends BaseAdapter {
    private LayoutInflater mInflater;

    private List<AxListItemsBrainApps> AxItemsList;

    public AxListAdapterBrainApps(Activity activity, List<AxListItemsBrainApps> AxItemsImages) {
        mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.AxItemsList = AxItemsImages;
    }

    @Override
    public int getCount() {
        return AxItemsList.size();
    }

    @Override
    public AxListItemsBrainApps getItem(int position) {
        return AxItemsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderBrainApps holder;
        if(convertView == null){
            holder = new ViewHolderBrainApps();
            convertView = mInflater.inflate(R.layout.ax_list_brainapps_layout, parent, false);
            holder.itemString = (TextView) convertView.findViewById(R.id.app_title);
            holder.itemDescription = (TextView) convertView.findViewById(R.id.itemDescription);
            holder.itemIcon = (ImageView) convertView.findViewById(R.id.app_icon);
            holder.itemPosition = position;
            convertView.setTag(holder);
        }else{
            holder = (ViewHolderBrainApps) convertView.getTag();
        }
        AxListItemsBrainApps row = AxItemsList.get(position);

        // findViewById returns null when the inflated layout has no app_icon view; this check then
        // skips icon loading and the row shows text only.
        if(holder.itemIcon != null) {
            // The loader gets the target ImageView at construction and the resource id and context
            // as fields, all before execute starts it; a row that is rebound gets a new loader
            // each time.
            AsyncImageLoader asyncLoader = new AsyncImageLoader(holder.itemIcon);
            asyncLoader.ImageResourceId = row.getItemIcon();
            asyncLoader.context = parent.getContext();
            asyncLoader.execute("");
        }
        holder.itemString.setText(row.getItemString());
        holder.itemDescription.setText(row.getItemDescription());
        return convertView;
    }
}
