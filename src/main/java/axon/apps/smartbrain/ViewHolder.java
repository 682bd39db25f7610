package axon.apps.smartbrain;

import android.widget.TextView;

/**
 * The views of one ax_list_layout row, kept in the row's tag by AxListAdapter.
 */
public class ViewHolder {
    public TextView itemString, itemDescription;
    public int itemPosition;
}
