/*
 * Fills the injected members of a StubViewModel: injectMembers rejects null and stores the
 * navigator provider in the instance's navigator field, the same way
 * DeviceListViewModelMembersInjector does for its view model.
 */
package at.bravalia.remotemouse.ui.stub;

import at.bravalia.remotemouse.navigator.Navigator;

public final class StubViewModelMembersInjector implements dagger.MembersInjector<StubViewModel> {
  private final javax.inject.Provider<Navigator> navigatorProvider;

  public StubViewModelMembersInjector(javax.inject.Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static dagger.MembersInjector<StubViewModel> create(
      javax.inject.Provider<Navigator> navigatorProvider) {
    return new StubViewModelMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(StubViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is stored, and no Navigator is fetched at injection time.
    instance.navigator = navigatorProvider;
  }
}
