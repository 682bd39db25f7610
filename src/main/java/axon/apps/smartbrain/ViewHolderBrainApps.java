package axon.apps.smartbrain;

import android.widget.ImageView;

/**
 * ViewHolder for an ax_list_brainapps_layout row, with the app icon as well.
 */
public class ViewHolderBrainApps extends ViewHolder {
    public ImageView itemIcon;
}
