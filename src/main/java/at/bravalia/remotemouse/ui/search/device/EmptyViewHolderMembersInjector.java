/*
 * Sets up an EmptyViewHolder: injectMembers refuses a null holder and then delegates to
 * ViewHolderMembersInjector.injectViewModel with the provider stored at construction. The same
 * provider is reused on every call, so one injector can serve any number of holders.
 */
package at.bravalia.remotemouse.ui.search.device;

import at.bravalia.remotemouse.base.ViewHolderMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Supplies the view model of an EmptyViewHolder from the given provider each time injectMembers is called.
 */
public final class EmptyViewHolderMembersInjector
        implements MembersInjector<EmptyViewHolder> {
    private final Provider<EmptyMvvm.ViewModel> viewModelProvider;

    public EmptyViewHolderMembersInjector(
            Provider<EmptyMvvm.ViewModel> viewModelProvider) {

        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<EmptyViewHolder> create(
            Provider<EmptyMvvm.ViewModel> viewModelProvider) {
        return new EmptyViewHolderMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(EmptyViewHolder instance) {
        // The null check comes first so a missing holder fails here with a clear message rather
        // than inside the delegate.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        // The provider is passed on as is; whether and when a view model is taken from it is left
        // to injectViewModel.
        ViewHolderMembersInjector.injectViewModel(instance, viewModelProvider);
    }
}
