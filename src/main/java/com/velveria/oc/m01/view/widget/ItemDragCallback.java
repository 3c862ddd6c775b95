/*
 * Drives ItemTouchHelper for a RecyclerView of image entries so that items which are not
 * placeholders can be reordered by long-press drag. Each adapter position indexes the shared
 * images list. Entries equal to placeholderTag can neither be dragged nor receive a dropped item.
 * Allowed moves go to ItemTouchAdapter.onMove and swipes go to onItemRemoved. When a drag or swipe
 * ends, clearView tells the OnDragListener. Each overridden method except the two enabled-flag
 * getters first asks the patch proxy, and if the proxy reports the call as supported, the method
 * returns the proxy's result instead of running its body.
 */
package com.velveria.oc.m01.view.widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

public class ItemDragCallback extends ItemTouchHelper.Callback {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Optional. When it is null, clearView finishes without notifying anyone.
     */
    private OnDragListener dragListener;
    /**
     * An images entry equal to this string marks a placeholder slot, which cannot be dragged and
     * cannot be a drop target.
     */
    public final String placeholderTag = "default";
    private ItemTouchAdapter adapter;
    /**
     * Held by reference, not copied. Adapter positions index it directly, so it has to stay in the
     * same order as the adapter's items.
     */
    private List<String> images;
    private Drawable placeholderDrawable = null;
    private int selectedPosition = -1;

    public ItemDragCallback(ItemTouchAdapter mAdapter, List<String> mImgs) {
        this.adapter = mAdapter;
        this.images = mImgs;
    }

    /**
     * Called by ItemTouchHelper each time the dragged holder crosses another one. Both positions
     * are adapter positions at that moment.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView, source, target}, this, changeQuickRedirect, false, 5010864, new Class[]{RecyclerView.class, RecyclerView.ViewHolder.class, RecyclerView.ViewHolder.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // A drop onto a placeholder is swallowed: true is returned but the adapter is never told,
        // so no reorder happens.
        if (null != images &&
                !images.isEmpty() && placeholderTag.equals(images.get(toPosition))) {
            return true;
        }

        // The adapter does the reorder. It also has to reorder images, or later placeholder checks
        // read the old order.
        adapter.onMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        if (PatchProxy.proxy(new Object[]{viewHolder, actionState}, this, changeQuickRedirect, false, 5010867, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * A drag starts from a long press on any item whose movement flags allow dragging.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * Swipe cannot start from touch, so the swipe flags set in getMovementFlags do not let the
     * user swipe items away.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        if (PatchProxy.proxy(new Object[]{viewHolder, direction}, this, changeQuickRedirect, false, 5010865, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        // The swiped holder's adapter position is passed to the adapter's removal hook.
        int position = viewHolder.getAdapterPosition();
        adapter.onItemRemoved(position);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // the boolean is passed to the patch proxy as a byte
        if (PatchProxy.proxy(new Object[]{c, recyclerView, viewHolder, dX, dY, actionState, new Byte(isCurrentlyActive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010866, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.ViewHolder.class, float.class, float.class, int.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ItemDragCallback setDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
        return this;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        if (PatchProxy.proxy(new Object[]{recyclerView, viewHolder}, this, changeQuickRedirect, false, 5010868, new Class[]{RecyclerView.class, RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }

        // The base call resets the dragged view's drawing state before the listener runs.
        super.clearView(recyclerView, viewHolder);
        if (dragListener != null) {
            dragListener.onDragFinished();
        }
    }

    /**
     * Decides for each holder which drag and swipe directions are allowed. Zero for both means the
     * item cannot move.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView, viewHolder}, this, changeQuickRedirect, false, 5010863, new Class[]{RecyclerView.class, RecyclerView.ViewHolder.class}, Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        }

        int dragFlags = 0;
        int swipeFlags = 0;
        // A list that CollectionUtils reports as empty leaves both flags at zero, so nothing
        // moves.
        if (!CollectionUtils.isListEmpty(images)) {
            int pos = viewHolder.getAdapterPosition();
            // NO_POSITION (-1) is checked before images.get, so a holder that is being removed or
            // is not yet bound does not index the list. Positions past the end are also blocked,
            // e.g. position 5 when images has 5 entries.
            if (pos >= images.size() || pos == RecyclerView.NO_POSITION) {
                dragFlags = swipeFlags = 0;
            } else if (placeholderTag.equals(images.get(pos)) || images.size() <= 2) {
                if (images.size() == 1) {
                    dragFlags = swipeFlags = 0;
                } else {
                    dragFlags = swipeFlags = 0;
                }
            } else {
                // A grid allows dragging in four directions and no swipe. Any other layout manager
                // gets vertical drag plus horizontal swipe flags.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    swipeFlags = 0;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
                }
            }

        }

        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }


    /**
     * Implemented by the list adapter. Positions come straight from ItemTouchHelper holders, and
     * the images list given to this callback must be kept in step with each reorder or removal.
     */
    public interface ItemTouchAdapter {

        /**
         * @Description  拖拽监听
         */
        void onMove(int oldPosition, int newPosition);

        /**
         * @Description 侧滑删除
         */
        void onItemRemoved(int position);

    }

    /**
     * Notified from clearView after each drag or swipe interaction ends and its view has been
     * reset.
     */
    public interface OnDragListener {

        /**
         * 拖拽结束回调
         */
        void onDragFinished();
    }

}
