package at.bravalia.remotemouse.touchui;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Callbacks that adjust how an item view that can be dragged or swiped is shown.
 */
public interface ItemTouchUiCallbacks {
    /**
     * Applies the UI changes for an item view that gets selected.
     *
     * @param itemView The item view which is being dragged or swiped
     */
    void onSelected(View itemView);

    /**
     * Draws the item view at its current offset.
     *
     * @param c Canvas to draw onto
     * @param recyclerView RecyclerView holding the item view
     * @param itemView The item view which is being dragged or swiped
     * @param dX The horizontal offset of the item view
     * @param dY The vertical offset of the item view
     * @param actionState The current action state
     * @param isCurrentlyActive `true` if the item is currently actively being dragged or swiped
     */
    void onDraw(Canvas c, RecyclerView recyclerView, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive);

    /**
     * Draws over the item view at its current offset.
     *
     * @param c Canvas to draw onto
     * @param recyclerView RecyclerView holding the item view
     * @param itemView The item view which is being dragged or swiped
     * @param dX The horizontal offset of the item view
     * @param dY The vertical offset of the item view
     * @param actionState The current action state
     * @param isCurrentlyActive `true` if the item is currently actively being dragged or swiped
     */
    void onDrawOver(Canvas c, RecyclerView recyclerView, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive);

    /**
     * Resets the UI changes made to the item view.
     *
     * @param itemView The item view which is being dragged or swiped
     */
    void clearView(View itemView);
}
