package callback;

import android.view.View;

/** Gets a picker's custom layout (TimePickerConfig.layoutResId) once it is inflated, to wire its views. */
public interface BatchUploadCallback {
    void onInflated(View view);
}
