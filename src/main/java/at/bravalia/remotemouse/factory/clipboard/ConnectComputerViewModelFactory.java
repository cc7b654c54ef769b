/*
 * Builds a new ConnectComputerViewModel on each get() call. It creates the view model from a
 * Context and an AnalyticsManager pulled from their providers, then runs the members injector on
 * it before returning it. Each call asks both providers again, so whether these dependencies are
 * shared depends on the providers supplied.
 */
package at.bravalia.remotemouse.factory.clipboard;

import android.content.Context;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ConnectComputerViewModelFactory implements Factory {
  private final MembersInjector<ConnectComputerViewModel> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public ConnectComputerViewModelFactory(
      MembersInjector<ConnectComputerViewModel> membersInjector,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ConnectComputerViewModel get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance, so field injection is complete before the caller receives it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ConnectComputerViewModel(
            contextProvider.get(),
            analyticsProvider.get()));
  }

  public static Factory<ConnectComputerViewModel> create(
      MembersInjector<ConnectComputerViewModel> membersInjector,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new ConnectComputerViewModelFactory(membersInjector, contextProvider, analyticsProvider);
  }
}
