/*
 * Provides two ItemTouchUiCallbacks implementations for a dragged or swiped item view.
 * DefaultTouchUi makes the view follow the gesture by setting its translation to the offsets and
 * resets it to zero when cleared. ElevationTouchUi extends it and lifts the active view above its
 * siblings. The original elevation is kept in a view tag from onDraw until clearView, so both
 * calls must get the same view.
 */
package at.bravalia.remotemouse.touchui;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemTouchUiDefaults {
    // Lifts the active item above all other children while it is dragged or swiped
    static class ElevationTouchUi extends DefaultTouchUi {
        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (isCurrentlyActive) {
                Object originalElevation = itemView.getTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation);
                // Only the first active frame saves the original elevation and raises the view;
                // later frames find the tag and keep the raised value, which is not recomputed
                // during the gesture.
                if (originalElevation == null) {
                    // getElevation returns a float, boxed here to Float, which is the type
                    // clearView checks before restoring it.
                    originalElevation = ViewCompat.getElevation(itemView);

                    // Siblings at elevations 2 and 4 give the item 5; with no other children max
                    // stays 0 and the item gets 1.
                    float newElevation = 1f + findMaxElevation(recyclerView, itemView);
                    ViewCompat.setElevation(itemView, newElevation);
                    itemView.setTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            // The translation is applied on every frame, whether or not the item is active.
            super.onDraw(c, recyclerView, itemView, dX, dY, actionState, isCurrentlyActive);
        }

        private float findMaxElevation(RecyclerView recyclerView, View itemView) {
            final int childCount = recyclerView.getChildCount();
            float max = 0;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                // The item itself is skipped so that its own raised elevation is not counted.
                if (child == itemView) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }

        @Override
        public void clearView(View itemView) {
            Object tag = itemView.getTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation);
            if (tag != null && tag instanceof Float) {
                Float originalElevation = (Float) tag;
                ViewCompat.setElevation(itemView, originalElevation);
            }
            // Clearing the tag lets the next gesture save a fresh original elevation.
            itemView.setTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation, null);
            super.clearView(itemView);
        }
    }

    static class DefaultTouchUi implements ItemTouchUiCallbacks {
        @Override
        public void onSelected(View itemView) {
        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            itemView.setTranslationX(dX);
            itemView.setTranslationY(dY);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView recyclerView, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        }

        @Override
        public void clearView(View itemView) {
            itemView.setTranslationX(0f);
            itemView.setTranslationY(0f);
        }
    }

}
