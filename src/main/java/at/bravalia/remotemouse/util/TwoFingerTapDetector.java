package at.bravalia.remotemouse.util;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 2}, d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0005\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 \u00152\u00020\u0001:\u0001\u0015B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u000f\u001a\u00020\u00062\u0006\u0010\u0010\u001a\u00020\u0011J\u0010\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0004H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\"\u0010\t\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006\u0016"}, d2 = {"Lat/bravalia/remotemouse/util/TwoFingerTapDetector;", "", "()V", "mFirstDownTime", "", "mSeparateTouches", "", "mTwoFingerTapCount", "", "onTwoFingerTap", "Lkotlin/Function0;", "getOnTwoFingerTap", "()Lkotlin/jvm/functions/Function0;", "setOnTwoFingerTap", "(Lkotlin/jvm/functions/Function0;)V", "onTouchEvent", "event", "Landroid/view/MotionEvent;", "reset", "", "time", "Companion", "app_release"}, k = 1, mv = {1, 1, 9})
public final class TwoFingerTapDetector {
    public static final Companion Companion = new Companion();
    private static final int TAP_TIMEOUT = (ViewConfiguration.getTapTimeout() + 100);
    private long mFirstDownTime;
    private boolean mSeparateTouches;
    private byte mTwoFingerTapCount;
    @Nullable
    private Function0<Boolean> onTwoFingerTap;

    @Metadata(bv = {1, 0, 2}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lat/bravalia/remotemouse/util/TwoFingerTapDetector$Companion;", "", "()V", "TAP_TIMEOUT", "", "getTAP_TIMEOUT", "()I", "app_release"}, k = 1, mv = {1, 1, 9})
    public static final class Companion {
        private final int getTAP_TIMEOUT() {
            return TwoFingerTapDetector.TAP_TIMEOUT;
        }

        private Companion() {
        }
    }

    private final void reset(long j) {
        this.mFirstDownTime = j;
        this.mSeparateTouches = false;
        this.mTwoFingerTapCount = (byte) 0;
    }

    public final void setOnTwoFingerTap(@Nullable Function0<Boolean> function0) {
        this.onTwoFingerTap = function0;
    }

    // Calls the callback when the last finger lifts within the tap timeout after a two-finger touch.
    public final boolean onTouchEvent(@NotNull MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(motionEvent, "event");
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (this.mTwoFingerTapCount >= (byte) 1) {
                    if (motionEvent.getEventTime() - this.mFirstDownTime < ((long) Companion.getTAP_TIMEOUT()) && this.onTwoFingerTap != null) {
                        this.mFirstDownTime = 0;
                        Function0<Boolean> function0 = this.onTwoFingerTap;
                        if (function0 != null) {
                            boolean booleanValue;
                            Boolean obj = function0.invoke();
                            if (obj != null) {
                                booleanValue = obj.booleanValue();
                            } else {
                                booleanValue = false;
                            }
                            return booleanValue;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (this.mFirstDownTime == 0 || motionEvent.getEventTime() - this.mFirstDownTime > ((long) Companion.getTAP_TIMEOUT())) {
                    reset(motionEvent.getDownTime());
                }
                if (motionEvent.getPointerCount() == 2) {
                    this.mTwoFingerTapCount = (byte) (this.mTwoFingerTapCount + 1);
                    break;
                }
                this.mFirstDownTime = 0;
                break;
        }
        return false;
    }
}
