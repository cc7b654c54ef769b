package at.bravalia.remotemouse.ui.search.device;

import at.bravalia.remotemouse.base.ViewHolderMembersInjector;
import at.bravalia.remotemouse.viewmodel.NoOpViewModel;

/**
 * Injects the header holder's view model, which is a NoOpViewModel.
 */
public final class HeaderViewHolderMembersInjector
        implements at.bravalia.remotemouse.bo.a<HeaderViewHolder> {
    private final at.bravalia.remotemouse.cx.a<NoOpViewModel> viewModelProvider;

    public HeaderViewHolderMembersInjector(
            at.bravalia.remotemouse.cx.a<NoOpViewModel> viewModelProvider) {

        // Checked only with assertions enabled; a null provider would surface on the first
        // injection.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static at.bravalia.remotemouse.bo.a<HeaderViewHolder> create(
            at.bravalia.remotemouse.cx.a<NoOpViewModel> viewModelProvider) {
        return new HeaderViewHolderMembersInjector(viewModelProvider);
    }

    @Override
    public void a(HeaderViewHolder instance) {
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        // Same pattern as the empty holder: the view model comes from the provider on every
        // injection.
        ViewHolderMembersInjector.injectViewModel(instance, viewModelProvider);
    }
}
