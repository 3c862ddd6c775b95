// Stand-in for @react-native-picker/picker's native picker view (npm only, not on Maven): a Spinner that
// keeps the primary colour and a selection staged until its items are set.
package com.reactnativecommunity.picker;

import android.content.Context;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.annotation.Nullable;

public class ReactPicker extends Spinner {
    private @Nullable Integer mPrimaryColor;
    private @Nullable Integer mStagedSelection;

    public ReactPicker(Context context) {
        super(context);
    }

    public @Nullable Integer getPrimaryColor() {
        return mPrimaryColor;
    }

    public void setPrimaryColor(@Nullable Integer primaryColor) {
        mPrimaryColor = primaryColor;
    }

    /** The selection is applied at once when the adapter holds that item, otherwise kept for later. */
    public void setStagedSelection(int selection) {
        mStagedSelection = selection;
        updateStagedSelection();
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter);
        updateStagedSelection();
    }

    public void updateStagedSelection() {
        if (mStagedSelection != null && getAdapter() != null && mStagedSelection < getAdapter().getCount()) {
            setSelection(mStagedSelection, false);
            mStagedSelection = null;
        }
    }
}
