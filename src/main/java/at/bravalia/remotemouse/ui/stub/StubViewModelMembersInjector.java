package at.bravalia.remotemouse.ui.stub;

import at.bravalia.remotemouse.navigator.Navigator;

public final class StubViewModelMembersInjector implements at.bravalia.remotemouse.bo.a<StubViewModel> {
  private final at.bravalia.remotemouse.cx.a<Navigator> deviceProvider;

  public StubViewModelMembersInjector(at.bravalia.remotemouse.cx.a<Navigator> deviceProvider) {
    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
  }

  public static at.bravalia.remotemouse.bo.a<StubViewModel> create(
      at.bravalia.remotemouse.cx.a<Navigator> deviceProvider) {
    return new StubViewModelMembersInjector(deviceProvider);
  }

  @Override
  public void a(StubViewModel instance) {
    // Refuses a null instance so that nothing is written through it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Stores the provider itself; the Navigator is resolved later, not here.
    instance.navigatorProvider = deviceProvider;
  }
}
