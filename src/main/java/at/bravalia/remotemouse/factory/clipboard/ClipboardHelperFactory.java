/*
 * Builds DisplayURLViewModel instances for Dagger. Each get() call pulls a clipboard manager,
 * context, analytics manager and resources from the providers and passes them to the constructor.
 * It then hands the new object to the members injector before returning it. Construction therefore
 * always comes before member injection, so fields set by the injector are not yet set inside the
 * constructor. The static create method only forwards to the constructor.
 */
package at.bravalia.remotemouse.factory.clipboard;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ClipboardHelperFactory implements Factory<DisplayURLViewModel> {
  private final MembersInjector<DisplayURLViewModel> membersInjector;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;
  private final Provider<Resources> resourcesProvider;

  public ClipboardHelperFactory(MembersInjector<DisplayURLViewModel> membersInjector,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<Resources> resourcesProvider) {  
    // These null checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert clipboardManagerProvider != null;
    this.clipboardManagerProvider = clipboardManagerProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;  
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;  
  }

  @Override
  public DisplayURLViewModel get() {    
    // The providers are read in constructor-argument order on every call, so each call creates a
    // new view model, and injectMembers returns that same instance once it is injected.
    return MembersInjectors.injectMembers(
        membersInjector,         
        new DisplayURLViewModel(      
          clipboardManagerProvider.get(),
          contextProvider.get(),
          analyticsProvider.get(),
          resourcesProvider.get()
    ));  
  }

  public static Factory<DisplayURLViewModel> create(
      MembersInjector<DisplayURLViewModel> membersInjector,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<Resources> resourcesProvider) {    
    return new ClipboardHelperFactory(membersInjector,
        clipboardManagerProvider,
        contextProvider,
        analyticsProvider,
        resourcesProvider);  
  }

}
