package callback;

/** Told when a picker wheel settles on another item. */
public interface SelectChangeCallback {
    void onSelectChanged();
}
