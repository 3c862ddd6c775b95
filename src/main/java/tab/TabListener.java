package tab;

/**
 * A native page hosted as a home-screen tab: it describes its tab, and hears when the tabs were reordered.
 */
public interface TabListener {

    TabInfo createTabInfo();

    void onItemMoved(int fromIndex, int toIndex);
}
