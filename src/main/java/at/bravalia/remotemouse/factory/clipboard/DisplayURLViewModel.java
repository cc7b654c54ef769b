package at.bravalia.remotemouse.factory.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import at.bravalia.remotemouse.R;
import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.inject.qualifier.ActivityContext;
import at.bravalia.remotemouse.inject.scope.PerFragment;
import at.bravalia.remotemouse.onboarding.DisplayURLViewModelType;
import at.bravalia.remotemouse.viewmodel.BaseViewModel;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

@Metadata(
        bv = {1, 0, 2},
        d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0007\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B)\b\u0007\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\b\b\u0001\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\u000b\u00a2\u0006\u0002\u0010\fJ\u0010\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0018H\u0016R\u0011\u0010\b\u001a\u00020\t\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u0011\u0010\n\u001a\u00020\u000b\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0014\u00a8\u0006\u0019"},
        d2 = {"Lat/bravalia/remotemouse/ui/onboarding/DisplayURLViewModel;", "Lat/bravalia/remotemouse/ui/base/viewmodel/BaseViewModel;", "Lat/bravalia/remotemouse/ui/onboarding/DisplayURLMvvm$View;", "Lat/bravalia/remotemouse/ui/onboarding/DisplayURLMvvm$ViewModel;", "clipBoardManager", "Landroid/content/ClipboardManager;", "context", "Landroid/content/Context;", "analyticsManager", "Lat/bravalia/analytics/AnalyticsManager;", "resources", "Landroid/content/res/Resources;", "(Landroid/content/ClipboardManager;Landroid/content/Context;Lat/bravalia/analytics/AnalyticsManager;Landroid/content/res/Resources;)V", "getAnalyticsManager", "()Lat/bravalia/analytics/AnalyticsManager;", "getClipBoardManager", "()Landroid/content/ClipboardManager;", "getContext", "()Landroid/content/Context;", "getResources", "()Landroid/content/res/Resources;", "copyToClipboard", "", "v", "Landroid/view/View;", "app_release"},
        k = 1,
        mv = {1, 1, 9}
)
@PerFragment
public final class DisplayURLViewModel extends BaseViewModel<DisplayUrlView> implements DisplayURLViewModelType {
    @NotNull
    private final ClipboardManager clipBoardManager;
    @NotNull
    private final Context context;
    @NotNull
    private final AnalyticsManager analyticsManager;
    @NotNull
    private final Resources resources;

    public void copyToClipboard(@NotNull View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        String url = this.resources.getString(R.string.url);
        ClipboardManager clipboard = this.clipBoardManager;
        ClipData clip = ClipData.newPlainText("Remote Mouse URL", url);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this.context, "Copied to Clipboard:\n" + url, Toast.LENGTH_SHORT).show();
    }

    public DisplayURLViewModel(@NotNull ClipboardManager clipBoardManager, @ActivityContext @NotNull Context context, @NotNull AnalyticsManager analyticsManager, @NotNull Resources resources) {
        super();
        Intrinsics.checkParameterIsNotNull(clipBoardManager, "clipBoardManager");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(analyticsManager, "analyticsManager");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        this.clipBoardManager = clipBoardManager;
        this.context = context;
        this.analyticsManager = analyticsManager;
        this.resources = resources;
    }
}
