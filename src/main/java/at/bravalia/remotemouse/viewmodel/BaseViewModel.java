package at.bravalia.remotemouse.viewmodel;

import android.databinding.BaseObservable;
import android.os.Bundle;

import at.bravalia.remotemouse.navigator.Navigator;
import at.bravalia.remotemouse.view.MvvmView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 2}, d1 = "\0F\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\b&\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\u00020\u00032\b\u0012\u0004\u0012\u0002H\u00010\u0004B\u0005\u00a2\u0006\u0002\u0010\u0005J\u001f\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0011\u001a\u00028\u00002\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0017\u00a2\u0006\u0002\u0010\u001bJ\b\u0010\u001c\u001a\u00020\u0018H\u0017J(\u0010\u001d\u001a\u00020\u0018\"\u0004\b\u0001\u0010\u001e2\f\u0010\u001f\u001a\b\u0012\u0004\u0012\u0002H\u001e0 2\f\u0010!\u001a\b\u0012\u0004\u0012\u0002H\u001e0\"J\u0012\u0010#\u001a\u00020\u00182\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0016J\u0010\u0010$\u001a\u00020\u00182\u0006\u0010%\u001a\u00020\u001aH\u0016R\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR$\u0010\n\u001a\b\u0012\u0004\u0012\u00020\f0\u000b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001e\u0010\u0011\u001a\u0004\u0018\u00018\0X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\u0016\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015\u00a8\u0006&", d2 = {"Lat/bravalia/remotemouse/ui/base/viewmodel/BaseViewModel;",
        "V", "Lat/bravalia/remotemouse/ui/base/view/MvvmView;", "Landroid/databinding/BaseObservable;",
        "Lat/bravalia/remotemouse/ui/base/viewmodel/MvvmViewModel;", "()V", "compositeDisposable",
        "Lio/reactivex/disposables/CompositeDisposable;", "getCompositeDisposable",
        "()Lio/reactivex/disposables/CompositeDisposable;", "navigator", "Ljavax/inject/Provider;",
        "Lat/bravalia/remotemouse/ui/base/navigator/Navigator;", "getNavigator", "()Ljavax/inject/Provider;",
        "setNavigator", "(Ljavax/inject/Provider;)V", "view", "getView",
        "()Lat/bravalia/remotemouse/ui/base/view/MvvmView;", "setView",
        "(Lat/bravalia/remotemouse/ui/base/view/MvvmView;)V", "Lat/bravalia/remotemouse/ui/base/view/MvvmView;",
        "attachView", "", "savedInstanceState", "Landroid/os/Bundle;",
        "(Lat/bravalia/remotemouse/ui/base/view/MvvmView;Landroid/os/Bundle;)V", "detachView", "loadDataForField", "T",
        "field", "Landroid/databinding/ObservableField;", "producer", "Ljava/util/concurrent/Callable;",
        "restoreInstanceState", "saveInstanceState", "outState", "app_release"}, k = 1, mv = {1, 1, 9})
public abstract class BaseViewModel<V extends MvvmView> extends BaseObservable implements MvvmViewModel<V> {
    @NotNull
    public Provider<Navigator> navigator;
    @Nullable
    private V view;
    @NotNull
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @NotNull
    public final Provider<Navigator> getNavigator() {
        Provider<Navigator> provider = this.navigator;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
        }
        return provider;
    }

    @Nullable
    public final V getView() {
        return this.view;
    }

    @NotNull
    public final CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    @Override
    public void attachView(@NotNull V view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void detachView() {
        this.view = (V) null;
    }

    public void restoreInstanceState(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void saveInstanceState(@NotNull Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
    }
}
