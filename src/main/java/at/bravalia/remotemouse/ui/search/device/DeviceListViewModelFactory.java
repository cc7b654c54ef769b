/*
 * Creates DeviceAdapter instances. get() obtains a ConnectionRepo and an AnalyticsManager from the
 * providers and builds the adapter with them. It then runs the members injector on the new adapter
 * before returning it. Each call builds a separate adapter, and create is a static shorthand for
 * the constructor.
 */
package at.bravalia.remotemouse.ui.search.device;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.localrepo.ConnectionRepo;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DeviceListViewModelFactory implements Factory<DeviceAdapter> {
  private final MembersInjector<DeviceAdapter> viewModelMembersInjector;

  private final Provider<ConnectionRepo> preferencesProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public DeviceListViewModelFactory(
      MembersInjector<DeviceAdapter> viewModelMembersInjector,
      Provider<ConnectionRepo> preferencesProvider,
      Provider<AnalyticsManager> analyticsProvider) {  
    // These null checks run only when assertions are enabled in the JVM.
    assert viewModelMembersInjector != null;
    this.viewModelMembersInjector = viewModelMembersInjector;  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;  
  }

  @Override
  public DeviceAdapter get() {    
    // The members injector is applied only after the constructor returns, so the adapter's
    // constructor cannot use any injected fields.
    return MembersInjectors.injectMembers(
        viewModelMembersInjector,         
        new DeviceAdapter(      
          preferencesProvider.get(),
          analyticsProvider.get()
    ));  
  }

  public static Factory<DeviceAdapter> create(
      MembersInjector<DeviceAdapter> viewModelMembersInjector,
      Provider<ConnectionRepo> preferencesProvider,
      Provider<AnalyticsManager> analyticsProvider) {    
    return new DeviceListViewModelFactory(viewModelMembersInjector,
        preferencesProvider,
        analyticsProvider);  
  }

}
