/*
 * Builds a DeviceListViewModel on request: get() constructs the view model with a Context taken
 * from the context provider, then runs the members injector on it so its injected fields are set
 * before it is returned. create() is the static entry point that wires both providers into a new
 * factory.
 */
package at.bravalia.remotemouse.ui.search.device;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ContextViewModelFactory implements Factory<DeviceListViewModel> {
  private final MembersInjector<DeviceListViewModel> membersInjector;
  private final Provider<Context> contextProvider;

  public ContextViewModelFactory(
      MembersInjector<DeviceListViewModel> membersInjector,
      Provider<Context> contextProvider) {

    // These asserts only run when the JVM has assertions enabled, so otherwise a null argument is
    // stored without any check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public DeviceListViewModel get() {
    // The Context is fetched on each call, and each call builds a separate view model instance.
    return MembersInjectors.injectMembers(membersInjector, new DeviceListViewModel(contextProvider.get()));
  }

  public static Factory<DeviceListViewModel> create(
      MembersInjector<DeviceListViewModel> membersInjector,
      Provider<Context> contextProvider) {
    return new ContextViewModelFactory(membersInjector, contextProvider);
  }
}
