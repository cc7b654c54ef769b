package at.bravalia.remotemouse.analytics;

import android.os.Bundle;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = { 1, 0, 2 }, d1 = { "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b" }, d2 = { "Lat/bravalia/analytics/AnalyticsProviderType;", "", "logEvent", "", "eventName", "", "params", "Landroid/os/Bundle;", "analytics_release" }, k = 1, mv = { 1, 1, 7 })
public interface AnalyticsProviderType
{
    void logEvent(@NotNull final String eventName, @NotNull final Bundle params);
}
