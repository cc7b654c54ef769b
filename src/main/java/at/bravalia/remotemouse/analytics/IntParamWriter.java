/*
 * Serves as the converter AnalyticsManager maps to the "int" type. invoke casts the name to String
 * and the container to Bundle, passes the value on unchanged and returns Unit.
 */
package at.bravalia.remotemouse.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Writes an "int" analytics parameter into a Bundle
final class IntParamWriter extends Lambda implements Function3 {
    /**
     * The writer is stateless, so one shared instance serves every call.
     */
    final public static IntParamWriter INSTANCE = new IntParamWriter();

    @Override
    public Object invoke(Object name, Object value, Object bundle) {
        writeInt((String)name, value, (Bundle)bundle);
        return Unit.INSTANCE;
    }

    IntParamWriter() {
        // Passes 3 to the base class, the number of arguments invoke() takes.
        super(3);
    }

    public final void writeInt(@org.jetbrains.annotations.NotNull String paraName, @org.jetbrains.annotations.NotNull Object paraValue, @org.jetbrains.annotations.NotNull Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(paraName, "paraName");
        Intrinsics.checkParameterIsNotNull(paraValue, "paraValue");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // Only an Integer is accepted: a Long or Short value throws ClassCastException instead of
        // being converted.
        bundle.putInt(paraName, (Integer)paraValue);
    }
}
