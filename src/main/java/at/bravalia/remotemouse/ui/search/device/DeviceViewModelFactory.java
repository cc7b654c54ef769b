/*
 * Creates DeviceViewModel instances for Dagger. get() takes a context and an AnalyticsManager from
 * the providers, builds the view model and then runs the supplied members injector on it. Because
 * injection follows construction, nothing the injector sets is available inside the
 * DeviceViewModel constructor. Every get() call produces a new instance, and create simply
 * forwards to the constructor.
 */
package at.bravalia.remotemouse.ui.search.device;

import android.content.Context;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DeviceViewModelFactory implements Factory<DeviceViewModel> {
  private final MembersInjector<DeviceViewModel> viewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public DeviceViewModelFactory(
      MembersInjector<DeviceViewModel> viewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsProvider) {  
    // These null checks run only when assertions are enabled.
    assert viewModelMembersInjector != null;
    this.viewModelMembersInjector = viewModelMembersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;  
  }

  @Override
  public DeviceViewModel get() {    
    // injectMembers returns the instance it was given, so the caller receives the injected view
    // model.
    return MembersInjectors.injectMembers(
        viewModelMembersInjector,         
        new DeviceViewModel(      
          contextProvider.get(),
          analyticsProvider.get()
    ));  
  }

  public static Factory<DeviceViewModel> create(
      MembersInjector<DeviceViewModel> viewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsProvider) {    
    return new DeviceViewModelFactory(viewModelMembersInjector,
        contextProvider,
        analyticsProvider);  
  }

}
