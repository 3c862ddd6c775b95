/*
 * Shows a list of chat contacts in a RecyclerView, each row with a nickname and an avatar. The
 * caller fills the list with setContacts, addContacts or clearContacts, and each of these rebinds
 * every row. onCreateViewHolder inflates a row and caches its two views in ContactViewHolder.
 * onBindViewHolder fills those views and wires the row click to the registered
 * OnContactClickListener. Most methods first offer their call to PatchProxy and skip their own
 * body when it reports the call as handled.
 */
package com.velveria.oc.m01.chat.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.user.entity.responsebody.ChatUserInfoRes;
import com.velveria.oc.m01.chat.helper.HighlightHelper;
import com.hyphenate.helpdesk.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
    /**
     * Passed to each PatchProxy.proxy call below. When the returned result has isSupported set,
     * the method returns that result, or simply returns for void methods, instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts as an empty ArrayList. setContacts replaces it with the caller's own list object, not
     * a copy, so later addContacts and clearContacts calls change that caller-held list, and it
     * becomes null if null is passed.
     */
    private List<ChatUserInfoRes> contacts = new ArrayList<>();

    private OnContactClickListener itemClickListener;

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014467,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 0 instead of throwing when setContacts has stored null.
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 5014466,
                new Class[]{ContactViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }

        // Indexing is safe because RecyclerView only binds positions below getItemCount, which is
        // this list's size.
        ChatUserInfoRes friendsResBean = contacts.get(position);


        SpannableStringBuilder builder = HighlightHelper.highlightSpannableBuilder(
            holder.itemView.getContext(),
            R.color.blue3,
            friendsResBean.getNickname()
        );

        // When the helper yields no spannable, the nickname is passed through
        // HighlightHelper.stripMarkers and shown as plain text.
        if (builder != null) {
            holder.nameView.setText(builder);
        } else {
            holder.nameView.setText(HighlightHelper.stripMarkers(friendsResBean.getNickname()));
        }
        // Loads the avatar URL into the row's image view, with the default avatar drawable given
        // as the fallback resource.
        GlideImageLoader.getInstance().loadTransformed(holder.avatarView.getContext(), friendsResBean.getAvatar(), R.drawable.hd_default_avatar, holder.avatarView);

        // The listener is set again on every bind because holders are recycled across positions.
        // The lambda captures the bean bound now, so a reused row never reports a previous
        // contact.
        holder.itemView.setOnClickListener(
            view -> onItemClick(holder, friendsResBean, view)
        );

    }

    private void onItemClick(ContactViewHolder holder, ChatUserInfoRes friendsResBean, View view) {
        // Tracking runs before the PatchProxy check, so the click is recorded even when the proxy
        // handles it.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{holder, friendsResBean, view}, this, changeQuickRedirect, false, 5014468,
                new Class[]{ContactViewHolder.class, ChatUserInfoRes.class, View.class}, void.class).isSupported) {
            return;
        }
        // With no listener registered, the click is only tracked and otherwise ignored.
        if (itemClickListener != null) {
            itemClickListener.onContactClick(holder.itemView, friendsResBean);
        }
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this,
                changeQuickRedirect, false, 5014465, new Class[]{ViewGroup.class, int.class}, ContactViewHolder.class);
        if (result.isSupported) {
            return (ContactViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView attaches the returned view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hd_item_list_contact, parent, false);
        return new ContactViewHolder(view);
    }

    /**
     * No PatchProxy check here. Passing null turns row clicks into no-ops.
     */
    public void setItemOnClickListener(OnContactClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void clearContacts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014464,
                new Class[0], void.class).isSupported) {
            return;
        }
        contacts.clear();
        notifyDataSetChanged();
    }

    public void addContacts(List<ChatUserInfoRes> friendsResBeans) {
        if (PatchProxy.proxy(new Object[]{friendsResBeans}, this, changeQuickRedirect, false, 5014463,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Appends after the existing contacts, then rebinds every row, not just the new ones.
        this.contacts.addAll(friendsResBeans);
        notifyDataSetChanged();
    }

    public void setContacts(List<ChatUserInfoRes> friendsResBeans) {
        if (PatchProxy.proxy(new Object[]{friendsResBeans}, this, changeQuickRedirect, false, 5014462,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        this.contacts = friendsResBeans;
        notifyDataSetChanged();
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        ImageView avatarView;

        public ContactViewHolder(View itemView) {
            super(itemView);

            // Both ids must exist in hd_item_list_contact, or findViewById returns null and
            // binding fails when it sets text or loads the image.
            nameView = itemView.findViewById(R.id.tv_name);
            avatarView = itemView.findViewById(R.id.iv_avatar);
        }
    }

    public interface OnContactClickListener {
        void onContactClick(View itemView, ChatUserInfoRes friendsResBean);
    }
}
