/*
 * Adds left and right swipe gestures to RecyclerView rows, asking caller-supplied functions which
 * positions may be swiped and what to do once a row has been swiped. The constructor loads the
 * icon, tints it white and reads the margin, then builds an ItemTouchHelper.SimpleCallback that
 * reads those fields while a row moves. The callback is exposed through getSimpleItemTouchCallback
 * for use with an ItemTouchHelper. During a swipe it paints the given background and the icon in
 * the uncovered strip before the base class moves the row. Two shared color drawables are exposed
 * through the static companion instance.
 */
package at.bravalia.remotemouse.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import at.bravalia.remotemouse.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SwipeActionHelper {

    /**
     * The constructor is private, so companion is the only instance; its getters hand out the
     * static drawables, so any bounds set on them are shared by every user.
     */
    public static final class Backgrounds {
        private Backgrounds() {
        }

        @NotNull
        public final ColorDrawable getRedBackground() {
            return redBackground;
        }

        @NotNull
        public final ColorDrawable getGreenBackground() {
            return greenBackground;
        }

    }


    public static final SwipeActionHelper.Backgrounds companion = new SwipeActionHelper.Backgrounds();
    private static final ColorDrawable redBackground = new ColorDrawable(Color.parseColor("#F44336"));
    private static final ColorDrawable greenBackground = new ColorDrawable(Color.parseColor("#4CAF50"));
    @NotNull
    private final Context context;
    /**
     * Takes an adapter position and returns false to block swiping that row.
     */
    private final Function1<Integer, Boolean> getSwipeDirs;
    /**
     * Takes the adapter position of a row once its swipe has completed.
     */
    private final Function1<Integer, Unit> onSwiped;
    private final Drawable iconDrawable;
    /**
     * Pixel gap between the icon and the row's outer edge; the float dimension is truncated by the
     * cast.
     */
    private final int iconMargin;
    @NotNull
    private ItemTouchHelper.SimpleCallback simpleItemTouchCallback;

    @NotNull
    public final Function1<Integer, Boolean> getAdapterGetSwipeDirs() {
        return this.getSwipeDirs;
    }

    @NotNull
    public final Function1<Integer, Unit> getAdapterOnSwiped() {
        return this.onSwiped;
    }

    @NotNull
    public final ItemTouchHelper.SimpleCallback getSimpleItemTouchCallback() {
        return this.simpleItemTouchCallback;
    }

    public SwipeActionHelper(@NotNull Context context, @NotNull Function1<? super Integer, Boolean> adapterGetSwipeDirs, @NotNull Function1<? super Integer, Unit> adapterOnSwiped, @NotNull final Drawable background, int iconResId) {
        this.context = context;
        // The wildcard types are narrowed by unchecked casts; only Integer positions are ever
        // passed in, so the narrowing does not change any call.
        this.getSwipeDirs = (Function1<Integer, Boolean>) adapterGetSwipeDirs;
        this.onSwiped = (Function1<Integer, Unit>) adapterOnSwiped;
        Drawable drawable = ContextCompat.getDrawable(this.context, iconResId);
        this.iconDrawable = drawable;
        // A tint of opaque white is applied in SRC_ATOP mode, so the icon's own colors are
        // replaced while its transparency is kept. This changes the loaded drawable itself, which
        // is not copied here.
        this.iconDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        this.iconMargin = (int) this.context.getResources().getDimension(R.dimen.margin_medium);

        // no drag, swipe to the left and to the right
        this.simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
                // Drag flags are 0, so no drag is started; returning false reports that nothing
                // moved.
                return false;
            }

            // items the adapter refuses get no flags and cannot be swiped
            @Override
            public int getSwipeDirs(@Nullable RecyclerView view, @Nullable RecyclerView.ViewHolder viewHolder) {
                Integer integer;
                if (viewHolder != null) {
                    integer = viewHolder.getAdapterPosition();
                } else {
                    integer = null;
                }
                // With a holder, a false answer gives 0 flags; otherwise, including a null holder,
                // the base class returns the LEFT and RIGHT flags given to the constructor. The
                // position is passed on as is, so the function can receive
                // RecyclerView.NO_POSITION.
                return integer != null && !getAdapterGetSwipeDirs().invoke(integer) ? 0 : super.getSwipeDirs(view, viewHolder);
            }

            @Override
            public void onSwiped(@Nullable RecyclerView.ViewHolder viewHolder, int direction) {
                Integer integer;
                // getAdapterPosition returns a primitive int, so the boxed value is null only for
                // a null holder; a position of NO_POSITION is still forwarded to the callback.
                if (viewHolder != null) {
                    integer = viewHolder.getAdapterPosition();
                } else {
                    integer = null;
                }
                if (integer != null) {
                    getAdapterOnSwiped().invoke(integer);
                }
            }

            // draws the background over the uncovered area, then the icon vertically centered next to the item's edge
            @Override
            public void onChildDraw(@Nullable Canvas canvas, @Nullable RecyclerView view, @Nullable RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Skips drawing for a missing view holder and for a holder with no adapter position.
                // The super call is skipped as well in that case, so such a row is not translated.
                if ((viewHolder != null ? viewHolder.itemView : null) != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    View itemView;
                    // A negative dX means the row moves left and uncovers its right side; a dX of
                    // zero or more takes the else branch, which covers the left side.
                    if (dX < 0) {
                        Drawable backgroundDrawable = background;
                        itemView = viewHolder.itemView;
                        // The strip reaches 2 pixels past the moved edge; for a right edge of 1080
                        // and dX of -300, left is 1080 - 300 - 2 = 778 and right stays 1080.
                        int left = itemView.getRight() + (int) dX - 2;
                        itemView = viewHolder.itemView;
                        int top = itemView.getTop();
                        itemView = viewHolder.itemView;
                        int right = itemView.getRight();
                        itemView = viewHolder.itemView;
                        backgroundDrawable.setBounds(left, top, right, itemView.getBottom());
                    } else {
                        Drawable backgroundDrawable = background;
                        itemView = viewHolder.itemView;
                        int left = itemView.getLeft();
                        itemView = viewHolder.itemView;
                        int top = itemView.getTop();
                        itemView = viewHolder.itemView;
                        // Mirror of the left swipe: for a left edge of 0 and dX of 300, the strip
                        // spans 0 to 302.
                        int right = itemView.getLeft() + (int) dX + 2;
                        itemView = viewHolder.itemView;
                        backgroundDrawable.setBounds(left, top, right, itemView.getBottom());
                    }

                    background.draw(canvas);
                    if (dX < 0) {
                        Drawable icon = SwipeActionHelper.this.iconDrawable;
                        itemView = viewHolder.itemView;
                        // The icon sits iconMargin inside the right edge; with a right edge of
                        // 1080, margin 32 and width 48, it spans 1000 to 1048.
                        int iconLeft = itemView.getRight() - SwipeActionHelper.this.iconMargin - SwipeActionHelper.this.iconDrawable.getIntrinsicWidth();
                        itemView = viewHolder.itemView;
                        int iconTop = itemView.getTop();
                        itemView = viewHolder.itemView;
                        int itemBottom = itemView.getBottom();
                        itemView = viewHolder.itemView;
                        // The intrinsic width stands in for the height as well, so the icon is
                        // drawn as a square; for a row from 100 to 260 and width 48, the top is
                        // 100 + (160 - 48) / 2 = 156 and the bottom 204.
                        iconTop += (itemBottom - itemView.getTop() - SwipeActionHelper.this.iconDrawable.getIntrinsicWidth()) / 2;
                        itemView = viewHolder.itemView;
                        int iconRight = itemView.getRight() - SwipeActionHelper.this.iconMargin;
                        itemView = viewHolder.itemView;
                        int itemTop = itemView.getTop();
                        itemView = viewHolder.itemView;
                        itemBottom = itemView.getBottom();
                        itemView = viewHolder.itemView;
                        icon.setBounds(iconLeft, iconTop, iconRight, itemTop + (itemBottom - itemView.getTop() - SwipeActionHelper.this.iconDrawable.getIntrinsicWidth()) / 2 + SwipeActionHelper.this.iconDrawable.getIntrinsicWidth());
                    } else {
                        Drawable icon = SwipeActionHelper.this.iconDrawable;
                        itemView = viewHolder.itemView;
                        // The icon sits iconMargin inside the left edge and spans one intrinsic
                        // width to the right of that point.
                        int iconLeft = itemView.getLeft() + SwipeActionHelper.this.iconMargin;
                        itemView = viewHolder.itemView;
                        int iconTop = itemView.getTop();
                        itemView = viewHolder.itemView;
                        int itemBottom = itemView.getBottom();
                        itemView = viewHolder.itemView;
                        iconTop += (itemBottom - itemView.getTop() - SwipeActionHelper.this.iconDrawable.getIntrinsicWidth()) / 2;
                        itemView = viewHolder.itemView;
                        int iconRight = itemView.getLeft() + SwipeActionHelper.this.iconMargin + SwipeActionHelper.this.iconDrawable.getIntrinsicWidth();
                        itemView = viewHolder.itemView;
                        int itemTop = itemView.getTop();
                        itemView = viewHolder.itemView;
                        itemBottom = itemView.getBottom();
                        itemView = viewHolder.itemView;
                        icon.setBounds(iconLeft, iconTop, iconRight, itemTop + (itemBottom - itemView.getTop() - SwipeActionHelper.this.iconDrawable.getIntrinsicWidth()) / 2 + SwipeActionHelper.this.iconDrawable.getIntrinsicWidth());
                    }

                    // The single icon drawable is shared by all rows, so its bounds are set again
                    // on every frame just before this draw.
                    SwipeActionHelper.this.iconDrawable.draw(canvas);
                    // The base class moves the row by dX; the background and icon drawn before it
                    // stay visible only in the strip the row uncovers.
                    super.onChildDraw(canvas, view, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }

            }
        };
    }
}
