/*
 * Injects a view model into a ConnectComputerFragment by handing the provider to the shared
 * FragmentMembersInjector.injectViewModel helper. The provider is stored once at construction and
 * reused on every injectMembers call.
 */
package at.bravalia.remotemouse.factory.clipboard;

import at.bravalia.remotemouse.base.FragmentMembersInjector;
import at.bravalia.remotemouse.onboarding.ConnectComputerFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConnectComputerMembersInjector implements MembersInjector<ConnectComputerFragment> {
  private final Provider<ConnectComputerMvvm.ViewModel> viewModelProvider;

  public ConnectComputerMembersInjector(Provider<ConnectComputerMvvm.ViewModel> viewModelProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ConnectComputerFragment> create(
      Provider<ConnectComputerMvvm.ViewModel> viewModelProvider) {
    return new ConnectComputerMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ConnectComputerFragment instance) {
    // A null fragment is rejected with NullPointerException before the shared helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentMembersInjector.injectViewModel(instance, viewModelProvider);
  }
}
