package app.model;

/**
 * An error as a share or login client reports it: its code and the message to show.
 */
public class TaggedValue {
    public int code;
    public String label;

    public TaggedValue(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
