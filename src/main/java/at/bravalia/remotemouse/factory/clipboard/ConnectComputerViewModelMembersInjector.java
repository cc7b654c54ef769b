/*
 * Sets a ConnectComputerViewModel's navigator field to the Navigator provider itself, not to a
 * Navigator taken from it, so the view model must call get() to obtain one.
 */
package at.bravalia.remotemouse.factory.clipboard;

import at.bravalia.remotemouse.navigator.Navigator;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the Navigator provider to the view model.
 */
public final class ConnectComputerViewModelMembersInjector implements MembersInjector<ConnectComputerViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public ConnectComputerViewModelMembersInjector(Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ConnectComputerViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is not called here, so no Navigator is created during injection.
    instance.navigator = navigatorProvider;
  }

  public static MembersInjector<ConnectComputerViewModel> create(
      Provider<Navigator> navigatorProvider) {
    return new ConnectComputerViewModelMembersInjector(navigatorProvider);
  }
}
