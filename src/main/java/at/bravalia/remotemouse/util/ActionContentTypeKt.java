package at.bravalia.remotemouse.util;

import android.content.res.Resources;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 2}, d1 = {"\0\u001e\n\0\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\u0010\u0007\n\0\n\u0002\u0018\u0002\n\0\u001a\u0012\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0001\u001a\u0012\u0010\u0004\u001a\u00020\u0005*\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b\u00a8\u0006\t"}, d2 = {"actionContentType", "", "Lat/bravalia/analytics/AnalyticsManager;", "screenConstant", "dpAsPixel", "", "", "resources", "Landroid/content/res/Resources;", "app_release"}, k = 2, mv = {1, 1, 9})
public final class ActionContentTypeKt {
    public static final int dpAsPixel(float f, @NotNull Resources resources) {
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        return (int) ((resources.getDisplayMetrics().density * f) + 0.5f);
    }

    @NotNull
    public static final String actionContentType(@NotNull AnalyticsManager analyticsManager, @NotNull String str) {
        Intrinsics.checkParameterIsNotNull(analyticsManager, "$receiver");
        Intrinsics.checkParameterIsNotNull(str, "screenConstant");
        return Intrinsics.stringPlus(analyticsManager.getConstant("contentTypeAction"), analyticsManager.getConstant(str));
    }
}
