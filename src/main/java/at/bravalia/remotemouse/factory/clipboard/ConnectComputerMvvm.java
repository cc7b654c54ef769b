package at.bravalia.remotemouse.factory.clipboard;

import kotlin.Metadata;
import at.bravalia.remotemouse.view.MvvmView;
import at.bravalia.remotemouse.viewmodel.MvvmViewModel;

@Metadata(
        bv = {1, 0, 2},
        d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"},
        d2 = {"Lat/bravalia/remotemouse/ui/onboarding/ConnectComputerMvvm;", "", "View", "ViewModel", "app_release"},
        k = 1,
        mv = {1, 1, 9}
)
public interface ConnectComputerMvvm {

    @Metadata(
            bv = {1, 0, 2},
            d1 = {"\0\n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002"},
            d2 = {"Lat/bravalia/remotemouse/ui/onboarding/ConnectComputerMvvm$View;", "Lat/bravalia/remotemouse/ui/base/view/MvvmView;", "app_release"},
            k = 1,
            mv = {1, 1, 9}
    )
    public interface View extends MvvmView {
    }

    @Metadata(
            bv = {1, 0, 2},
            d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u000e\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004H&J\u0010\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\tH&\u00a8\u0006\n"},
            d2 = {"Lat/bravalia/remotemouse/ui/onboarding/ConnectComputerMvvm$ViewModel;", "Lat/bravalia/remotemouse/ui/base/viewmodel/MvvmViewModel;", "Lat/bravalia/remotemouse/ui/onboarding/ConnectComputerMvvm$View;", "getLanSSID", "Landroid/databinding/ObservableField;", "", "goToWifi", "", "v", "Landroid/view/View;", "app_release"},
            k = 1,
            mv = {1, 1, 9}
    )
    public interface ViewModel extends MvvmViewModel<ConnectComputerMvvm.View> {
    }
}
