/*
 * Shows a message screen's rows in a RecyclerView: an optional operation header followed by a list
 * of ConversationItem rows. A position below headerCount is a header row, and any other position
 * maps to items[position - headerCount]. getItemViewType picks one of three data-binding layouts
 * for each row, onCreateViewHolder inflates that layout with the presenter attached, and
 * onBindViewHolder fills it. Lists and the header arrive through setters and update methods; only
 * updateHeadItem, updateList and updateItems call notifyDataSetChanged, so after a plain setter
 * the caller must notify. Several methods first call PatchProxy.proxy and, when its result reports
 * isSupported, return that result instead of running their own body.
 */
package com.velveria.oc.business.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.oc.business.message.R;
import com.velveria.oc.business.message.databinding.ItemMsgListBinding;
import com.velveria.oc.business.message.databinding.ItemMsgSysListBinding;
import com.velveria.oc.business.message.databinding.LayoutMsgOperationBinding;
import com.velveria.oc.business.message.ui.MessageListPresenter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.message2.ConversationItem;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by all instances; it is the redirect passed to each PatchProxy.proxy call in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private MessageListPresenter presenter;
    private List<ConversationItem> items;
    /**
     * Model bound into the header row; while it is null, onBindViewHolder leaves the header
     * binding untouched.
     */
    private ConversationItem operationBean;
    /**
     * Rows placed before the list data. It starts at 1, so a header row is counted even before any
     * header model is set; setHeaderData keeps it at 0 or 1, while setHeaderCount accepts any
     * value.
     */
    private int headerCount = 1;
    /**
     * These constants match the literal 0, 1 and 2 that getItemViewType returns and
     * onCreateViewHolder switches on.
     */
    public static final int viewTypeOperation = 0;
    public static final int viewTypeItem = 1;
    public static final int viewTypeSystem = 2;

    private int getDataCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013994, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as zero rows.
        return this.items != null ? this.items.size() : 0;
    }

    public MessageAdapter(MessageListPresenter messagePresenter) {
        this.presenter = messagePresenter;
    }

    public void setItems(List<ConversationItem> data) {
        this.items = data;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013992, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // For example, one header and five items give 6 rows; with no items the header alone gives
        // 1.
        return this.headerCount + getDataCount();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever rows are inserted or removed above
        // it.
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5013993, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // With headerCount 1, position 0 is the header and gets the operation layout; with
        // headerCount 0 this test is skipped.
        if (this.headerCount != 0 && position < this.headerCount) {
            return 0;
        }
        // When items is null or empty, any position past the header falls back to the plain item
        // type.
        if (!CollectionUtils.isListEmpty(this.items)) {
            // With headerCount 1, position 3 reads items[2]; getHeadType must not return null,
            // because equals is called on its result.
            String type = this.items.get(position - this.headerCount).getHeadType();
            // Vehicle, notice and interaction messages use the system item layout
            if (type.equals("vehicle") || type.equals("notice") || type.equals("interaction")) {
                return 2;
            }
            // A list row whose head type is "msg_operation" gets the operation layout, so
            // onBindViewHolder binds operationBean to it rather than the row's own item.
            return type.equals("msg_operation") ? 0 : 1;
        }
        return 1;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public void setOperationBean(ConversationItem operationBeans) {
        this.operationBean = operationBeans;
    }

    /** The head row (operation) above the list; null leaves the list without one. */
    public void setHeaderData(ConversationItem head) {
        this.operationBean = head;
        // The header's presence and headerCount move together, so every position offset follows
        // the header model.
        this.headerCount = head == null ? 0 : 1;
    }

    public void updateHeadItem(ConversationItem head) {
        setHeaderData(head);
        // Notifying is needed here because the row count changes with the header.
        notifyDataSetChanged();
    }

    public void updateList(List<ConversationItem> data) {
        this.items = data;
        // Same as updateItems, without the PatchProxy check.
        notifyDataSetChanged();
    }

    public void updateItems(List<ConversationItem> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5013989, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.items = data;
        // The whole data set is reported as changed, so a different row count is picked up.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5013991, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Operation rows bind only operationBean, so they show the header model at whatever
        // position they appear.
        if (holder instanceof OperationViewHolder) {
            if (this.operationBean != null) {
                ((OperationViewHolder) holder).getBinding().setMsgModel(this.operationBean);
            }
        } else if ((holder instanceof ItemViewHolder) && !CollectionUtils.isListEmpty(this.items)) {
            // Shifting by headerCount gives the list index, e.g. position 1 with one header reads
            // items[0].
            ConversationItem item = this.items.get(position - this.headerCount);
            // The item stores its adapter position, not its list index. Conversation rows always
            // hide the top line and show the bottom one.
            item.setPosition(position);
            ((ItemViewHolder) holder).getBinding().setItem(item);
            ((ItemViewHolder) holder).getBinding().vLineTop.setVisibility(View.GONE);
            ((ItemViewHolder) holder).getBinding().vLineBottom.setVisibility(View.VISIBLE);
        } else if ((holder instanceof SystemViewHolder) && !CollectionUtils.isListEmpty(this.items)) {
            int index = position - this.headerCount;
            ConversationItem item = this.items.get(index);
            item.setPosition(position);
            ((SystemViewHolder) holder).getBinding().setMsgModel(item);
            // Only the first system row in the list (index 0, not adapter position 0) shows the
            // top line; that branch does not touch vLineBottom.
            if (index == 0) {
                ((SystemViewHolder) holder).getBinding().vLineTop.setVisibility(View.VISIBLE);
            } else {
                ((SystemViewHolder) holder).getBinding().vLineTop.setVisibility(View.GONE);
                ((SystemViewHolder) holder).getBinding().vLineBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout branch prints the stack trace and rethrows if inflation fails. Any view
        // type other than 0, 1 or 2 also returns null.
        Exception e;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5013990, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else if (viewType == 0) {
            try {
                // Views are inflated with attachToParent false because RecyclerView adds item
                // views itself; the operation layout gets the presenter through setPresenter.
                LayoutMsgOperationBinding binding = (LayoutMsgOperationBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_msg_operation, parent, false);
                binding.setPresenter(this.presenter);
                return new OperationViewHolder(binding);
            } catch (Exception e2) {
                e = e2;
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        } else if (viewType != 1) {
            if (viewType != 2) {
                return null;
            }
            try {
                // System rows also take the presenter through setPresenter.
                ItemMsgSysListBinding binding = (ItemMsgSysListBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_msg_sys_list, parent, false);
                binding.setPresenter(this.presenter);
                return new SystemViewHolder(binding);
            } catch (Exception e3) {
                e = e3;
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        } else {
            try {
                // Conversation rows take the same presenter through setListener instead of
                // setPresenter.
                ItemMsgListBinding binding = (ItemMsgListBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_msg_list, parent, false);
                binding.setListener(this.presenter);
                return new ItemViewHolder(binding);
            } catch (Exception e4) {
                e = e4;
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Each holder keeps the binding it was built from and hands its root view to
     * RecyclerView.ViewHolder, so onBindViewHolder can reach the views through getBinding.
     */
    public static class OperationViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        LayoutMsgOperationBinding binding;

        public OperationViewHolder(LayoutMsgOperationBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public LayoutMsgOperationBinding getBinding() {
            return this.binding;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        ItemMsgListBinding binding;

        public ItemViewHolder(ItemMsgListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public ItemMsgListBinding getBinding() {
            return this.binding;
        }
    }

    public static class SystemViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        ItemMsgSysListBinding binding;

        public SystemViewHolder(ItemMsgSysListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public ItemMsgSysListBinding getBinding() {
            return this.binding;
        }
    }
}
