/*
 * Fills the navigator field of a NavigatingViewModel with the navigator provider passed to the
 * constructor; the factory calls injectMembers on each new view model it builds.
 */
package at.bravalia.remotemouse.viewmodel;

import at.bravalia.remotemouse.navigator.Navigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NavigatingViewModelMembersInjector
    implements MembersInjector<NavigatingViewModel> {
  private final Provider<Navigator> navigator;

  public NavigatingViewModelMembersInjector(Provider<Navigator> navigator) {
    assert navigator != null;
    this.navigator = navigator;
  }

  public static MembersInjector<NavigatingViewModel> create(Provider<Navigator> navigator) {
    return new NavigatingViewModelMembersInjector(navigator);
  }

  @Override
  public void injectMembers(NavigatingViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is stored rather than a Navigator, so every injected view model shares
    // it and gets a Navigator only by calling get().
    instance.navigator = navigator;
  }
}
