/*
 * Callback for MediaItem entries that reports clicks and answers whether an item is selected.
 */
package media;

public interface ItemListener {

  void onItemClicked(MediaItem item);

  boolean isItemSelected(MediaItem item);

}
