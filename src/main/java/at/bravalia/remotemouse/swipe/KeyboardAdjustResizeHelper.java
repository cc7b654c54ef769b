package at.bravalia.remotemouse.swipe;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        bv = {1, 0, 2},
        d1 = {"\0T\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001\"B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\u001e\u001a\u00020\u0012J\u0016\u0010\u001f\u001a\u00020\u00122\u0006\u0010 \u001a\u00020!2\u0006\u0010\u0018\u001a\u00020\u0019R\u0016\u0010\u0005\u001a\n \u0007*\u0004\u0018\u00010\u00060\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00120\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R)\u0010\u0013\u001a\u001d\u0012\u0013\u0012\u00110\u000f\u00a2\u0006\f\b\u0015\u0012\b\b\u0016\u0012\u0004\b\b(\u0017\u0012\u0004\u0012\u00020\u00120\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0018\u001a\u0004\u0018\u00010\u0019X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001d\u00a8\u0006#"},
        d2 = {"Lat/bravalia/remotemouse/ui/custom/KeyboardAdjustResizeHelper;", "", "activity", "Landroid/app/Activity;", "(Landroid/app/Activity;)V", "TAG", "", "kotlin.jvm.PlatformType", "active", "", "getActivity", "()Landroid/app/Activity;", "keyboardLayoutListener", "Landroid/view/ViewTreeObserver$OnGlobalLayoutListener;", "keyboardMinHeight", "", "onHideKeyboard", "Lkotlin/Function0;", "", "onShowKeyboard", "Lkotlin/Function1;", "Lkotlin/ParameterName;", "name", "keyboardHeight", "rootLayout", "Landroid/view/ViewGroup;", "getRootLayout", "()Landroid/view/ViewGroup;", "setRootLayout", "(Landroid/view/ViewGroup;)V", "close", "setKeyboardAdjustResizeListener", "listener", "Lat/bravalia/remotemouse/ui/custom/KeyboardAdjustResizeHelper$KeyboardAdjustResizeListener;", "KeyboardAdjustResizeListener", "app_release"},
        k = 1,
        mv = {1, 1, 9}
)
public final class KeyboardAdjustResizeHelper {
    private final String TAG;
    private Function1<? super Integer, Unit> onShowKeyboard;
    private Function0<Unit> onHideKeyboard;
    private boolean active;
    private int keyboardMinHeight;
    private final OnGlobalLayoutListener keyboardLayoutListener;
    @Nullable
    private ViewGroup rootLayout;
    @NotNull
    private final Activity activity;

    public final void setKeyboardAdjustResizeListener(@NotNull KeyboardAdjustResizeListener listener, @NotNull ViewGroup rootLayout) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Intrinsics.checkParameterIsNotNull(rootLayout, "rootLayout");
        if(!this.active) {
            this.rootLayout = rootLayout;
            this.onShowKeyboard = new Function1() {
                public Object invoke(Object value) {
                    this.invoke(((Number)value).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(int keyboardHeight) {
                    listener.onShowKeyboard(keyboardHeight);
                }
            };
            this.onHideKeyboard = new Function0() {
                public Object invoke() {
                    listener.onHideKeyboard();
                    return Unit.INSTANCE;
                }
            };
            ViewTreeObserver observer = rootLayout.getViewTreeObserver();
            if(observer != null) {
                observer.addOnGlobalLayoutListener(this.keyboardLayoutListener);
            }

            this.active = true;
        }

    }

    public final void close() {
        ViewGroup layout = this.rootLayout;
        if(layout != null) {
            ViewTreeObserver observer = layout.getViewTreeObserver();
            if(observer != null) {
                observer.removeOnGlobalLayoutListener(this.keyboardLayoutListener);
            }
        }

        this.active = false;
    }

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

    @Nullable
    public final ViewGroup getRootLayout() {
        return this.rootLayout;
    }

    public KeyboardAdjustResizeHelper(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.TAG = this.getClass().getSimpleName();
        // no-op callbacks until a listener is set
        this.onShowKeyboard = new Function1() {
            public Object invoke(Object keyboardHeight) {
                return Unit.INSTANCE;
            }
        };
        this.onHideKeyboard = new Function0() {
            public Object invoke() {
                return Unit.INSTANCE;
            }
        };
        this.keyboardMinHeight = 36;
        this.keyboardLayoutListener = new OnGlobalLayoutListener() {
            public final void onGlobalLayout() {
                ViewGroup group = KeyboardAdjustResizeHelper.this.getRootLayout();
                if(group != null) {
                    View rootView = group.getRootView();
                    Intrinsics.checkExpressionValueIsNotNull(rootView, "root.rootView");
                    View root = rootView;
                    int rootViewHeight = root.getHeight();
                    Window window = KeyboardAdjustResizeHelper.this.getActivity().getWindow();
                    View view = window.findViewById(android.R.id.content);
                    Intrinsics.checkExpressionValueIsNotNull(view, "activity.window.findView…indow.ID_ANDROID_CONTENT)");
                    View contentView = view;
                    int contentViewBottom = contentView.getBottom();
                    Log.d(KeyboardAdjustResizeHelper.access$getTAG$p(KeyboardAdjustResizeHelper.this), "rootViewHeight - contentViewBottom - keyboardMinHeight =" + (rootViewHeight - contentViewBottom - KeyboardAdjustResizeHelper.access$getKeyboardMinHeight$p(KeyboardAdjustResizeHelper.this)));
                    if(rootViewHeight - contentViewBottom - KeyboardAdjustResizeHelper.access$getKeyboardMinHeight$p(KeyboardAdjustResizeHelper.this) <= 0) {
                        KeyboardAdjustResizeHelper.access$getOnHideKeyboard$p(KeyboardAdjustResizeHelper.this).invoke();
                    } else {
                        KeyboardAdjustResizeHelper.access$getOnShowKeyboard$p(KeyboardAdjustResizeHelper.this).invoke(rootViewHeight - contentViewBottom - KeyboardAdjustResizeHelper.access$getKeyboardMinHeight$p(KeyboardAdjustResizeHelper.this));
                    }
                }

            }
        };
    }

    public static final String access$getTAG$p(KeyboardAdjustResizeHelper $this) {
        return $this.TAG;
    }

    @NotNull
    public static final Function1 access$getOnShowKeyboard$p(KeyboardAdjustResizeHelper $this) {
        return ($this).onShowKeyboard;
    }

    @NotNull
    public static final Function0 access$getOnHideKeyboard$p(KeyboardAdjustResizeHelper $this) {
        return ($this).onHideKeyboard;
    }

    public static final int access$getKeyboardMinHeight$p(KeyboardAdjustResizeHelper $this) {
        return ($this).keyboardMinHeight;
    }

    @Metadata(
            bv = {1, 0, 2},
            d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u0010\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u0006H&\u00a8\u0006\u0007"},
            d2 = {"Lat/bravalia/remotemouse/ui/custom/KeyboardAdjustResizeHelper$KeyboardAdjustResizeListener;", "", "onHideKeyboard", "", "onShowKeyboard", "keyboardHeight", "", "app_release"},
            k = 1,
            mv = {1, 1, 9}
    )
    public interface KeyboardAdjustResizeListener {
        void onShowKeyboard(int keyboardHeight);

        void onHideKeyboard();
    }
}
