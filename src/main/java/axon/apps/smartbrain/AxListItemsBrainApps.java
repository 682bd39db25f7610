/*
 * Immutable row entry for AxListAdapterBrainApps holding a title, a description, a URL string and
 * an icon resource id, the last boxed as Integer.
 */
package axon.apps.smartbrain;

public class AxListItemsBrainApps {
    private String itemString, itemDescription, itemStoreUrl;
    private Integer itemIcon;

    public AxListItemsBrainApps(String text, String description, String url, Integer icon) {
        this.itemString = text;
        this.itemDescription = description;
        this.itemStoreUrl = url;
        this.itemIcon = icon;
    }

    public String getItemString() {
        return itemString;
    }

    public String getItemDescription(){return itemDescription;}

    public String getItemStoreUrl(){return itemStoreUrl;}

    public Integer getItemIcon(){return itemIcon;}
}
