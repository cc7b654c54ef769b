package at.bravalia.remotemouse.analytics;

import android.content.Context;
import android.os.Bundle;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.google.firebase.analytics.FirebaseAnalytics;

@Metadata(bv = { 1, 0, 2 }, d1 = { "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0018\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rH\u0016R\u0016\u0010\u0005\u001a\n \u0007*\u0004\u0018\u00010\u00060\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e" }, d2 = { "Lat/bravalia/analytics/FirebaseProvider;", "Lat/bravalia/analytics/AnalyticsProviderType;", "appContext", "Landroid/content/Context;", "(Landroid/content/Context;)V", "firebaseAnalytics", "Lcom/google/firebase/analytics/FirebaseAnalytics;", "kotlin.jvm.PlatformType", "logEvent", "", "eventName", "", "params", "Landroid/os/Bundle;", "analytics_release" }, k = 1, mv = { 1, 1, 7 })
public final class FirebaseProvider implements AnalyticsProviderType
{
    private FirebaseAnalytics firebaseAnalytics;
    
    public FirebaseProvider(@NotNull final Context appContext) {
        Intrinsics.checkParameterIsNotNull(appContext, "appContext");
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
    }
    
    @Override
    public void logEvent(@NotNull final String eventName, @NotNull final Bundle params) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(params, "params");
        this.firebaseAnalytics.logEvent(eventName, params);
    }
}
