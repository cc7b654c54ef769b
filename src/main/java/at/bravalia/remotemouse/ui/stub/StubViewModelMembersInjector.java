package at.bravalia.remotemouse.ui.stub;

import at.bravalia.remotemouse.navigator.Navigator;

public final class StubViewModelMembersInjector implements dagger.MembersInjector<StubViewModel> {
  private final javax.inject.Provider<Navigator> deviceProvider;

  public StubViewModelMembersInjector(javax.inject.Provider<Navigator> deviceProvider) {
    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
  }

  public static dagger.MembersInjector<StubViewModel> create(
      javax.inject.Provider<Navigator> deviceProvider) {
    return new StubViewModelMembersInjector(deviceProvider);
  }

  @Override
  public void injectMembers(StubViewModel instance) {
    // Refuses a null instance so that nothing is written through it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Stores the provider itself; the Navigator is resolved later, not here.
    instance.navigator = deviceProvider;
  }
}
