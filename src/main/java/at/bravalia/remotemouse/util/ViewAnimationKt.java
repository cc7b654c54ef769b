package at.bravalia.remotemouse.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 2}, d1 = {"\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\u001a\u0018\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0007\u00a8\u0006\u0006"}, d2 = {"setAnimation", "", "view", "Landroid/view/View;", "isClickable", "", "app_release"}, k = 2, mv = {1, 1, 9})
public final class ViewAnimationKt {
    // Slides a visible view out and hides it when it is not clickable, otherwise shows it after a short delay.
    public static final void setAnimation(@NotNull final View view, boolean isClickable) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (isClickable || view.getVisibility() != View.VISIBLE) {
            view.postOnAnimationDelayed(new Runnable() {
                @Override
                public final void run() {
                    view.setVisibility(View.VISIBLE);
                }
            }, 200);
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 500.0f);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(@Nullable Animation animation) {
            }

            @Override
            public void onAnimationEnd(@Nullable Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(@Nullable Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
