/*
 * Serves as the converter AnalyticsManager maps to the "string" type. invoke casts the name to
 * String and the container to Bundle, passes the value on unchanged and returns Unit.
 */
package at.bravalia.remotemouse.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Writes a "string" analytics parameter into a Bundle
final class StringParamWriter extends Lambda implements Function3 {
    /**
     * The writer is stateless, so one shared instance serves every call.
     */
    final public static StringParamWriter INSTANCE = new StringParamWriter();

    @Override
    public Object invoke(Object name, Object value, Object bundle) {
        writeString((String)name, value, (Bundle)bundle);
        return Unit.INSTANCE;
    }

    StringParamWriter() {
        // Passes 3 to the base class, the number of arguments invoke() takes.
        super(3);
    }

    public final void writeString(@org.jetbrains.annotations.NotNull String paraName, @org.jetbrains.annotations.NotNull Object paraValue, @org.jetbrains.annotations.NotNull Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(paraName, "paraName");
        Intrinsics.checkParameterIsNotNull(paraValue, "paraValue");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // The value is cast, not converted with toString, so a number passed for a string
        // parameter throws ClassCastException.
        bundle.putString(paraName, (String)paraValue);
    }
}
