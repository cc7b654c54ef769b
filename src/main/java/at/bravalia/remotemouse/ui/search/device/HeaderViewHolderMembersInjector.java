/*
 * Sets up a HeaderViewHolder with a NavigatingViewModel provider: injectMembers refuses a null
 * holder and then delegates to ViewHolderMembersInjector.injectViewModel. It follows the same
 * pattern as EmptyViewHolderMembersInjector and differs only in the view model type it supplies.
 */
package at.bravalia.remotemouse.ui.search.device;

import at.bravalia.remotemouse.base.ViewHolderMembersInjector;
import at.bravalia.remotemouse.viewmodel.NavigatingViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the header holder's view model, which is a NavigatingViewModel.
 */
public final class HeaderViewHolderMembersInjector
        implements MembersInjector<HeaderViewHolder> {
    /**
     * Set once in the constructor and reused for every holder passed to injectMembers.
     */
    private final Provider<NavigatingViewModel> viewModelProvider;

    public HeaderViewHolderMembersInjector(
            Provider<NavigatingViewModel> viewModelProvider) {

        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<HeaderViewHolder> create(
            Provider<NavigatingViewModel> viewModelProvider) {
        return new HeaderViewHolderMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(HeaderViewHolder instance) {
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        // The provider itself is passed on; resolving a view model from it is left to
        // injectViewModel.
        ViewHolderMembersInjector.injectViewModel(instance, viewModelProvider);
    }
}
