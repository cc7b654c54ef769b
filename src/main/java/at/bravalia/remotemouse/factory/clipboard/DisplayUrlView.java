package at.bravalia.remotemouse.factory.clipboard;

import kotlin.Metadata;
import at.bravalia.remotemouse.view.MvvmView;

@Metadata(
        bv = {1, 0, 2},
        d1 = {"\0\n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002"},
        d2 = {"Lat/bravalia/remotemouse/ui/onboarding/DisplayURLMvvm$View;", "Lat/bravalia/remotemouse/ui/base/view/MvvmView;", "app_release"},
        k = 1,
        mv = {1, 1, 9}
)
public interface DisplayUrlView extends MvvmView {
}
