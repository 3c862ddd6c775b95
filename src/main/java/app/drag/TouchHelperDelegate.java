package app.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * What SwipeDragCallback asks of the list it moves rows in. Every member has a default, so a
 * caller overrides only the steps it cares about.
 */
public interface TouchHelperDelegate {

    /** [dragFlags, swipeFlags]: a draggable row moves in every direction; rows are not swiped. */
    default Integer[] getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int drag = isItemDraggable(viewHolder)
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return new Integer[]{drag, 0};
    }

    default boolean isItemDraggable(RecyclerView.ViewHolder viewHolder) {
        return true;
    }

    /** Moves the row at fromPosition to toPosition; true when it moved. */
    default boolean onMove(int fromPosition, int toPosition) {
        return false;
    }

    default void onSwiped(int position, int direction) {
    }

    default void uiOnSwiping(RecyclerView.ViewHolder viewHolder) {
    }

    default void uiOnDragging(RecyclerView.ViewHolder viewHolder) {
    }

    default void uiOnClearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    }
}
