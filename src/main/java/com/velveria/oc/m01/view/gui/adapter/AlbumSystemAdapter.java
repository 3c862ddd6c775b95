/*
 * Shows a list of system avatars and marks the one at selectedIndex. A blank avatar URL shows a
 * default drawable, and any other URL is loaded through one shared ImageOptions object. A click on
 * an avatar posts its URL on the default EventBus with the tag "SYSTEM_SELECT" and does not change
 * the selection here. The caller sets selectedIndex and must itself trigger a refresh, since
 * setSelectedIndex does not notify the RecyclerView.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.widget.UniversalView;
import com.jalsania.user.entity.responsebody.SystemAvatarRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AlbumSystemAdapter extends RecyclerView.Adapter<AlbumSystemAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One options object shared by all rows; each bind overwrites its local path just before
     * preloadImage uses it.
     */
    ImageOptions loadOptions;
    private List<SystemAvatarRes> avatars = new ArrayList<>();
    private List<ImgVideoModel> previewModels = new ArrayList<>();
    /**
     * Starts at 0, so the first avatar is marked until the caller sets another index; -1 marks
     * none.
     */
    private int selectedIndex;

    public AlbumSystemAdapter(Context context) {
        this.loadOptions = new ImageOptions(3);
        this.loadOptions.setImageId(3);
        loadOptions.setRequestCode(R.drawable.ic_default_pic_text);
    }


    public void appendData(List<SystemAvatarRes> contains) {
        if (PatchProxy.proxy(new Object[]{contains}, this, changeQuickRedirect, false, 5007111,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Avatars are appended as given, with no duplicate check.
        this.avatars.addAll(contains);
        previewModels.clear();
        notifyDataSetChanged();
    }


    public List<SystemAvatarRes> getAvatars() {
        return avatars;
    }


    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007114,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return avatars.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007113,
                new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final String url = avatars.get(position).getUrl();
        // A blank URL falls back to the default avatar drawable instead of a load request.
        if (StringUtils2.isBlank(url)) {
            holder.mIvAlbum.setImageResource(R.drawable.hd_default_avatar);
        } else {
            loadOptions.setLocalPath(url);
            holder.mIvAlbum.preloadImage(loadOptions);
        }
        // Every row sets the mark's visibility explicitly, so recycled rows drop a stale mark.
        if (getSelectedIndex() != -1) {
            if (position == getSelectedIndex()) {
                ViewUtils.setViewVisibility(holder.iv_select, View.VISIBLE);
            } else {
                // INVISIBLE, not GONE, keeps the mark's space so rows keep the same layout whether
                // or not they are selected.
                ViewUtils.setViewVisibility(holder.iv_select, View.INVISIBLE);
            }
        } else {
            ViewUtils.setViewVisibility(holder.iv_select, View.INVISIBLE);
        }
        holder.mIvAlbum.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007108,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The URL captured at bind time is posted; subscribers registered for the
                // "SYSTEM_SELECT" tag receive it.
                if (ClickUtils.isClickAllowed())
                    EventBus.getDefault().post(url, "SYSTEM_SELECT");
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 5007112, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_album_system, parent, false);
        return new ViewHolder(itemView);
    }

    public void setSelectedIndex(int selectIndex) {
        // Only stores the index; rows show the new mark after the next bind.
        this.selectedIndex = selectIndex;
    }


    public void setAvatars(List<SystemAvatarRes> contains) {
        if (PatchProxy.proxy(new Object[]{contains}, this, changeQuickRedirect, false, 5007110,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A list reported empty keeps the current avatars, but the view is still refreshed.
        if (!CollectionUtils.isListEmpty(contains)) {
            avatars.clear();
            avatars.addAll(contains);
        }
        previewModels.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_album)
        UniversalView mIvAlbum;
        @BindView(R2.id.iv_select)

        ImageView iv_select;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills mIvAlbum and iv_select through the matching _ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
