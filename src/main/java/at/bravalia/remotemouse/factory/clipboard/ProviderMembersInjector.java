/*
 * Holds one view model provider for DisplayURLFragment and passes it to the shared fragment helper
 * each time injectMembers runs. The static create method does the same as calling the constructor.
 */
package at.bravalia.remotemouse.factory.clipboard;

import at.bravalia.remotemouse.base.FragmentMembersInjector;
import at.bravalia.remotemouse.onboarding.DisplayURLFragment;
import at.bravalia.remotemouse.onboarding.DisplayURLViewModelType;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the DisplayURLViewModelType provider into a DisplayURLFragment through
 * FragmentMembersInjector.
 */
public final class ProviderMembersInjector implements MembersInjector<DisplayURLFragment> {
  private final Provider<DisplayURLViewModelType> provider;

  public ProviderMembersInjector(Provider<DisplayURLViewModelType> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(DisplayURLFragment instance) {
    // Null fragments fail fast with NullPointerException, so the helper is never called with a
    // null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentMembersInjector.injectViewModel(instance, provider);
  }

  public static MembersInjector<DisplayURLFragment> create(
      Provider<DisplayURLViewModelType> provider) {
    return new ProviderMembersInjector(provider);
  }
}
