/*
 * Builds StubViewModel instances: get() creates a new one on each call and passes it through the
 * members injector so its injected fields are set before it is returned. create() wraps an
 * injector in a new factory.
 */
package at.bravalia.remotemouse.ui.stub;

public final class StubViewModelFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<StubViewModel> membersInjector;

  public StubViewModelFactory(dagger.MembersInjector<StubViewModel> membersInjector) {

    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public StubViewModel get() {
    // MembersInjectors.injectMembers returns the instance it was given after injecting it, so the
    // result is the freshly created view model.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new StubViewModel());
  }

  public static dagger.internal.Factory<StubViewModel> create(
      dagger.MembersInjector<StubViewModel> membersInjector) {
    return new StubViewModelFactory(membersInjector);
  }
}
