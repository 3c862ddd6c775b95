// Stand-in for @react-native-picker/picker's view manager (npm only, not on Maven): its item adapter,
// which shows each item's label in the primary colour.
package com.reactnativecommunity.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public class ReactPickerManager {
    public static final ReadableArray EMPTY_ARRAY = new JavaOnlyArray();

    public static class ReactPickerAdapter extends ArrayAdapter<ReadableMap> {
        private @Nullable Integer mPrimaryTextColor;
        private int mNumberOfLines = 1;

        public ReactPickerAdapter(Context context, @Nullable ReadableArray data) {
            super(context, android.R.layout.simple_spinner_item);
            setItems(data);
        }

        public void setItems(@Nullable ReadableArray data) {
            setNotifyOnChange(false);
            clear();
            for (int i = 0; data != null && i < data.size(); i++) {
                add(data.getMap(i));
            }
            notifyDataSetChanged();
        }

        public void setPrimaryTextColor(@Nullable Integer primaryTextColor) {
            mPrimaryTextColor = primaryTextColor;
            notifyDataSetChanged();
        }

        public void setNumberOfLines(int numberOfLines) {
            mNumberOfLines = numberOfLines;
            notifyDataSetChanged();
        }

        /**
         * Only the closed spinner's view shows the label here; the open list keeps ArrayAdapter's
         * default row, which shows the map's toString, unlike the library, whose adapter builds
         * both views from the label.
         */
        @Override
        public View getView(int position, @Nullable View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            ReadableMap item = getItem(position);
            view.setText(item != null && item.hasKey("label") ? item.getString("label") : "");
            view.setMaxLines(mNumberOfLines);
            if (mPrimaryTextColor != null) {
                view.setTextColor(mPrimaryTextColor);
            }
            return view;
        }
    }
}
