/*
 * Supplies NavigatingViewModel instances to the dependency graph: each get() builds a new view
 * model and fills its fields through the injector given at construction, so callers never share an
 * instance.
 */
package at.bravalia.remotemouse.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NavigatingViewModelFactory implements Factory {
  private final MembersInjector<NavigatingViewModel> membersInjector;

  // Provider entry point; hands out a freshly injected view model
  @Override
  public Object get() {
    return create();
  }

  public NavigatingViewModelFactory(MembersInjector<NavigatingViewModel> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * MembersInjectors.injectMembers runs the injector on the new object and returns that same
   * object, already populated.
   */
  public NavigatingViewModel create() {
    return MembersInjectors.injectMembers(
        membersInjector, new NavigatingViewModel());
  }

  public static Factory<NavigatingViewModel> create(
      MembersInjector<NavigatingViewModel> membersInjector) {
    return new NavigatingViewModelFactory(membersInjector);
  }
}
