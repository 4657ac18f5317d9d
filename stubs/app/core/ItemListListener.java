// Stand-in for a renamed interface of the ads SDK (play-services-ads): listener for the changes of an item list message.
package app.core;

public interface ItemListListener {
    void onItemsChanged(ItemListMessage event);

    void onItemUpdated(ItemListMessage event);

    void onItemRemoved(ItemListMessage event);
}
