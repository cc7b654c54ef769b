/*
 * Completes a DeviceViewModel after construction by storing the Navigator provider itself in its
 * navigator field. As a result, a Navigator is obtained only when the view model asks the provider
 * for one.
 */
package at.bravalia.remotemouse.ui.search.device;

import at.bravalia.remotemouse.navigator.Navigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceViewModelMembersInjector implements MembersInjector<DeviceViewModel> {

  private final Provider<Navigator> navigatorProvider;

  public DeviceViewModelMembersInjector(
            Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DeviceViewModel> create(
      Provider<Navigator> navigatorProvider) {    
    return new DeviceViewModelMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(DeviceViewModel instance) {
    // A null instance is rejected with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider;
  }

}
