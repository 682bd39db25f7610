/*
 * Immutable pair of a row title and its description, read by AxListAdapter to fill each list row.
 */
package axon.apps.smartbrain;

public class AxListItems {
    private String itemString, itemDescription;

    public AxListItems(String text, String description) {
        this.itemString = text;
        this.itemDescription = description;
    }

    public String getItemString() {
        return itemString;
    }

    public String getItemDescription(){return itemDescription;}
}
