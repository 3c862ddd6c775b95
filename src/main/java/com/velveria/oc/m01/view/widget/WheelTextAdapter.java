/*
 * Binds each string in the wheel adapter's list to a single-TextView row, reusing recycled row
 * views through a holder kept in the view tag.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class WheelTextAdapter extends com.wx.wheelview.adapter.BaseWheelAdapter<String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    public WheelTextAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 5011413, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // mList comes from the BaseWheelAdapter superclass, and position must lie within it.
        String str = mList.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the row root's layout attributes are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wheel_list, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.item_wheel_name);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view is one this method inflated earlier, so its tag holds the holder.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(str);
        return convertView;
    }

    /**
     * Caches the row's TextView so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        TextView nameView;

        ViewHolder() {
        }
    }
}
