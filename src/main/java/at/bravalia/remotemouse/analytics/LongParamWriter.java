/*
 * Serves as the converter AnalyticsManager maps to the "long" type. invoke casts the name to
 * String and the container to Bundle, passes the value on unchanged and returns Unit.
 */
package at.bravalia.remotemouse.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Writes a "long" analytics parameter into a Bundle
final class LongParamWriter extends Lambda implements Function3 {
    /**
     * The writer is stateless, so one shared instance serves every call.
     */
    final public static LongParamWriter INSTANCE = new LongParamWriter();

    @Override
    public Object invoke(Object name, Object value, Object bundle) {
        writeLong((String)name, value, (Bundle)bundle);
        return Unit.INSTANCE;
    }

    LongParamWriter() {
        // Passes 3 to the base class, the number of arguments invoke() takes.
        super(3);
    }

    public final void writeLong(@org.jetbrains.annotations.NotNull String paraName, @org.jetbrains.annotations.NotNull Object paraValue, @org.jetbrains.annotations.NotNull Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(paraName, "paraName");
        Intrinsics.checkParameterIsNotNull(paraValue, "paraValue");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // Only a Long is accepted: an Integer value such as 5 throws ClassCastException instead of
        // being widened.
        bundle.putLong(paraName, (Long)paraValue);
    }
}
