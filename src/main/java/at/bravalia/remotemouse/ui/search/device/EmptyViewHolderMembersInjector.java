package at.bravalia.remotemouse.ui.search.device;

import at.bravalia.remotemouse.base.ViewHolderMembersInjector;

/**
 * Supplies the view model of an EmptyViewHolder from the given provider each time a is called.
 */
public final class EmptyViewHolderMembersInjector
        implements at.bravalia.remotemouse.bo.a<EmptyViewHolder> {
    private final at.bravalia.remotemouse.cx.a<EmptyMvvm.ViewModel> viewModelProvider;

    public EmptyViewHolderMembersInjector(
            at.bravalia.remotemouse.cx.a<EmptyMvvm.ViewModel> viewModelProvider) {

        // Only checked when assertions are enabled; otherwise a null provider is kept and fails
        // later, at injection time.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static at.bravalia.remotemouse.bo.a<EmptyViewHolder> create(
            at.bravalia.remotemouse.cx.a<EmptyMvvm.ViewModel> viewModelProvider) {
        return new EmptyViewHolderMembersInjector(viewModelProvider);
    }

    @Override
    public void a(EmptyViewHolder instance) {
        // Rejects null before touching the provider, so a bad call fails here with a clear
        // message.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        ViewHolderMembersInjector.injectViewModel(instance, viewModelProvider);
    }
}
