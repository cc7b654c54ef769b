package at.bravalia.remotemouse.navigator;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 2}, d1 = "\0x\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\b&\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0006\u001a\u00020\u0007H\u0016J\r\u0010\b\u001a\u00020\tH \u00a2\u0006\u0002\b\nJ\r\u0010\u000b\u001a\u00020\fH \u00a2\u0006\u0002\b\rJ\u0018\u0010\u000e\u001a\u00020\u00042\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0010H\u0002J$\u0010\u0012\u001a\u00020\u00072\b\b\u0001\u0010\u0013\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u00152\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0016J,\u0010\u0012\u001a\u00020\u00072\b\b\u0001\u0010\u0013\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0018\u001a\u00020\u00042\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0016J*\u0010\u0019\u001a\u00020\u00072\b\b\u0001\u0010\u0013\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u001a\u001a\u00020\u0004H\u0016J2\u0010\u0019\u001a\u00020\u00072\b\b\u0001\u0010\u0013\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0018\u001a\u00020\u00042\u0006\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u001a\u001a\u00020\u0004H\u0016J$\u0010\u001b\u001a\u00020\u00072\b\b\u0001\u0010\u0013\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u00152\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0016J,\u0010\u001b\u001a\u00020\u00072\b\b\u0001\u0010\u0013\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0018\u001a\u00020\u00042\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0016J*\u0010\u001c\u001a\u00020\u00072\b\b\u0001\u0010\u0013\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u001a\u001a\u00020\u0004H\u0016J2\u0010\u001c\u001a\u00020\u00072\b\b\u0001\u0010\u0013\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0018\u001a\u00020\u00042\u0006\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u001a\u001a\u00020\u0004H\u0016JM\u0010\u001d\u001a\u00020\u00072\u0006\u0010\u001e\u001a\u00020\f2\b\b\u0001\u0010\u0013\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u00152\b\u0010\u0018\u001a\u0004\u0018\u00010\u00042\b\u0010\u0016\u001a\u0004\u0018\u00010\u00172\u0006\u0010\u001f\u001a\u00020 2\b\u0010\u001a\u001a\u0004\u0018\u00010\u0004H\0\u00a2\u0006\u0002\b!J\u001a\u0010\"\u001a\u00020\u00072\u0006\u0010\u0014\u001a\u00020#2\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0016J\u0010\u0010$\u001a\u00020\u00072\u0006\u0010%\u001a\u00020&H\u0016J$\u0010$\u001a\u00020\u00072\u0006\u0010%\u001a\u00020&2\b\b\u0001\u0010'\u001a\u00020\u00102\b\b\u0001\u0010(\u001a\u00020\u0010H\u0016J\u0018\u0010$\u001a\u00020\u00072\u000e\u0010)\u001a\n\u0012\u0006\b\u0001\u0012\u00020+0*H\u0016J\"\u0010$\u001a\u00020\u00072\u000e\u0010)\u001a\n\u0012\u0006\b\u0001\u0012\u00020+0*2\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0016J\"\u0010$\u001a\u00020\u00072\u000e\u0010)\u001a\n\u0012\u0006\b\u0001\u0012\u00020+0*2\b\u0010\u0016\u001a\u0004\u0018\u00010,H\u0016J\u0010\u0010$\u001a\u00020\u00072\u0006\u0010-\u001a\u00020\u0004H\u0016J\u0018\u0010$\u001a\u00020\u00072\u0006\u0010-\u001a\u00020\u00042\u0006\u0010.\u001a\u00020/H\u0016J\u0018\u00100\u001a\u00020\u00072\u0006\u0010%\u001a\u00020&2\u0006\u00101\u001a\u00020\u0010H&J \u00100\u001a\u00020\u00072\u000e\u0010)\u001a\n\u0012\u0006\b\u0001\u0012\u00020+0*2\u0006\u00101\u001a\u00020\u0010H\u0016J \u00102\u001a\u00020\u00072\u0006\u0010%\u001a\u00020&2\u0006\u00103\u001a\u0002042\u0006\u00105\u001a\u00020\u0004H\u0016R\u0016\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u00066", d2 = {"Lat/bravalia/remotemouse/ui/base/navigator/BaseNavigator;",
        "Lat/bravalia/remotemouse/ui/base/navigator/Navigator;", "()V", "TAG", "", "kotlin.jvm.PlatformType",
        "finishActivity", "", "getActivity", "Landroid/support/v4/app/FragmentActivity;", "getActivity$app_release",
        "getChildFragmentManager", "Landroid/support/v4/app/FragmentManager;", "getChildFragmentManager$app_release",
        "getFragmentTag", "viewPagerId", "", "fragmentPosition", "replaceChildFragment", "containerId", "fragment",
        "Landroid/support/v4/app/Fragment;", "args", "Landroid/os/Bundle;", "fragmentTag",
        "replaceChildFragmentAndAddToBackStack", "backstackTag", "replaceFragment", "replaceFragmentAndAddToBackStack",
        "replaceFragmentInternal", "fm", "addToBackstack", "", "replaceFragmentInternal$app_release",
        "showDialogFragment", "Landroid/support/v4/app/DialogFragment;", "startActivity", "intent",
        "Landroid/content/Intent;", "enterAnim", "exitAnim", "activityClass", "Ljava/lang/Class;",
        "Landroid/app/Activity;", "Landroid/os/Parcelable;", "action", "uri", "Landroid/net/Uri;",
        "startActivityForResult", "requestCode", "startActivityWithSceneTransition", "view", "Landroid/view/View;",
        "sharedElement", "app_release"}, k = 1, mv = {1, 1, 9})
public abstract class BaseNavigator implements Navigator {
    private final String TAG = BaseNavigator.class.getSimpleName();

    @NotNull
    public abstract FragmentActivity getActivity();

    @Override
    public void startActivity(@NotNull Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        getActivity().startActivity(intent);
    }
}
