// Stand-in for EpMedia's OnEditorListener (VideoHandle): the outcome of EpEditor.exec.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure(int code);
}
