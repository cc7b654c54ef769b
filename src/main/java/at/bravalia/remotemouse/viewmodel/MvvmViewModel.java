package at.bravalia.remotemouse.viewmodel;

import android.databinding.Observable;
import android.os.Bundle;

import at.bravalia.remotemouse.view.MvvmView;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 2}, d1 = "\0 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\bf\u0018\0*\n\b\0\u0010\u0001 \0*\u00020\u00022\u00020\u0003J\u001f\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00028\u00002\b\u0010\u0007\u001a\u0004\u0018\u00010\bH&\u00a2\u0006\u0002\u0010\tJ\b\u0010\n\u001a\u00020\u0005H&J\u0012\u0010\u000b\u001a\u00020\u00052\b\u0010\u0007\u001a\u0004\u0018\u00010\bH&J\u0010\u0010\f\u001a\u00020\u00052\u0006\u0010\r\u001a\u00020\bH&\u00a8\u0006\u000e", d2 = {"Lat/bravalia/remotemouse/ui/base/viewmodel/MvvmViewModel;",
        "V", "Lat/bravalia/remotemouse/ui/base/view/MvvmView;", "Landroid/databinding/Observable;", "attachView", "",
        "view", "savedInstanceState", "Landroid/os/Bundle;",
        "(Lat/bravalia/remotemouse/ui/base/view/MvvmView;Landroid/os/Bundle;)V", "detachView", "restoreInstanceState",
        "saveInstanceState", "outState", "app_release"}, k = 1, mv = {1, 1, 9})
public interface MvvmViewModel<V extends MvvmView> extends Observable {
    void attachView(@NotNull V v, @Nullable Bundle bundle);

    void detachView();

    void saveInstanceState(@NotNull Bundle bundle);
}
