package at.bravalia.remotemouse.factory.clipboard;

import at.bravalia.remotemouse.bo.MembersInjector;
import at.bravalia.remotemouse.cx.Provider;
import at.bravalia.remotemouse.base.FragmentMembersInjector;

/**
 * Injects the DisplayUrlMvvmViewModel provider into a DisplayUrlFragment through
 * FragmentMembersInjector.
 */
public final class ProviderMembersInjector implements MembersInjector<DisplayUrlFragment> {
  private final Provider<DisplayUrlMvvmViewModel> provider;

  public ProviderMembersInjector(Provider<DisplayUrlMvvmViewModel> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(DisplayUrlFragment instance) {
    // A null fragment fails fast here instead of inside the shared injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentMembersInjector.injectViewModel(instance, provider);
  }

  public static MembersInjector<DisplayUrlFragment> create(
      Provider<DisplayUrlMvvmViewModel> provider) {
    return new ProviderMembersInjector(provider);
  }
}
