/*
 * Builds the object graph for the two onboarding fragments, ConnectComputerFragment and
 * DisplayURLFragment, and injects their view models on request. The builder needs a FragmentModule
 * and an AppComponent. Navigator, clipboard manager and fragment context come from the module and
 * are scoped per component, while app context, analytics and resources are fetched from the
 * AppComponent on each get(). initialize creates each view model provider after the injector and
 * providers it takes, then wraps it in a fragment members injector, and the two inject methods
 * call those injectors.
 */
package at.bravalia.remotemouse.component;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;
import at.bravalia.remotemouse.factory.ClipboardManagerFactory;
import at.bravalia.remotemouse.factory.FragmentContextFactory;
import at.bravalia.remotemouse.factory.FragmentModule;
import at.bravalia.remotemouse.factory.FragmentNavigatorFactory;
import at.bravalia.remotemouse.navigator.Navigator;
import at.bravalia.remotemouse.factory.clipboard.ClipboardHelperFactory;
import at.bravalia.remotemouse.factory.clipboard.ClipboardHelperMembersInjector;
import at.bravalia.remotemouse.onboarding.ConnectComputerFragment;
import at.bravalia.remotemouse.factory.clipboard.ConnectComputerMembersInjector;
import at.bravalia.remotemouse.factory.clipboard.ConnectComputerMvvm;
import at.bravalia.remotemouse.factory.clipboard.ConnectComputerViewModel;
import at.bravalia.remotemouse.factory.clipboard.ConnectComputerViewModelFactory;
import at.bravalia.remotemouse.factory.clipboard.ConnectComputerViewModelMembersInjector;
import at.bravalia.remotemouse.onboarding.DisplayURLFragment;
import at.bravalia.remotemouse.factory.clipboard.DisplayURLViewModel;
import at.bravalia.remotemouse.onboarding.DisplayURLViewModelType;
import at.bravalia.remotemouse.factory.clipboard.ProviderMembersInjector;
import javax.inject.Provider;

public final class OnboardingFragmentComponentImpl implements FragmentComponent {
  /**
   * Shared by both view-model members injectors, so both onboarding view models see the same
   * navigator within one component.
   */
  private Provider<Navigator> navigatorProvider;

  private MembersInjector<ConnectComputerViewModel> injector;

  private Provider<Context> contextProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The concrete ConnectComputerViewModel provider; presenter holds the same object under its
   * interface type.
   */
  private Provider<ConnectComputerViewModel> presenterProvider;

  private Provider<ConnectComputerMvvm.ViewModel> presenter;

  private MembersInjector<ConnectComputerFragment> connectComputerFragmentInjector;

  private MembersInjector<DisplayURLViewModel> displayUrlViewModelInjector;

  private Provider<ClipboardManager> clipboardManagerProvider;

  private Provider<Context> activityContextProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<DisplayURLViewModel> displayUrlViewModelProvider;

  private Provider<DisplayURLViewModelType> displayUrlViewModel;

  private MembersInjector<DisplayURLFragment> displayUrlFragmentInjector;

  /**
   * Reached only through the builder's build(), which checks both parts first; the assert runs
   * only with assertions enabled.
   */
  private OnboardingFragmentComponentImpl(OnboardingFragmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static OnboardingFragmentComponentBuilder builder() {
    return new OnboardingFragmentComponentBuilder();
  }

  /**
   * Providers are assigned before any factory that takes them, because factories keep the objects
   * they are handed and an unassigned field would still be null. navigatorProvider goes first
   * since both members injectors use it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final OnboardingFragmentComponentBuilder builder) {
    this.navigatorProvider =
        ScopedProvider.create(FragmentNavigatorFactory.create(builder.module));

    this.injector = ConnectComputerViewModelMembersInjector.create(navigatorProvider);

    // There are two different contexts here. contextProvider asks the AppComponent for the app
    // context on every get(). activityContextProvider, below, comes from the FragmentModule and
    // is wrapped in ScopedProvider.
    this.contextProvider = new ContextProvider(builder.component);

    this.analyticsManagerProvider = new AnalyticsManagerProvider(builder.component);

    // This presenter provider is not wrapped in ScopedProvider, unlike displayUrlViewModelProvider
    // below.
    this.presenterProvider =
        ConnectComputerViewModelFactory.create(injector, contextProvider, analyticsManagerProvider);

    // The raw cast retypes Provider<ConnectComputerViewModel> as
    // Provider<ConnectComputerMvvm.ViewModel> with no check when it runs.
    this.presenter = (Provider) presenterProvider;

    this.connectComputerFragmentInjector = ConnectComputerMembersInjector.create(presenter);

    // Members injector for DisplayURLViewModel; it captures navigatorProvider, which is already
    // assigned at the top.
    this.displayUrlViewModelInjector = ClipboardHelperMembersInjector.create(navigatorProvider);

    this.clipboardManagerProvider =
        ScopedProvider.create(ClipboardManagerFactory.create(builder.module));

    this.activityContextProvider =
        ScopedProvider.create(FragmentContextFactory.create(builder.module));

    this.resourcesProvider = new ResourcesProvider(builder.component);

    // Argument order must match ClipboardHelperFactory.create. Because this provider is scoped,
    // every get() within one component returns the same DisplayURLViewModel.
    this.displayUrlViewModelProvider =
        ScopedProvider.create(
            ClipboardHelperFactory.create(
                displayUrlViewModelInjector,
                clipboardManagerProvider,
                activityContextProvider,
                analyticsManagerProvider,
                resourcesProvider));

    this.displayUrlViewModel = (Provider) displayUrlViewModelProvider;

    // DisplayURLFragment receives displayUrlViewModel, the interface-typed view of the scoped
    // provider above.
    this.displayUrlFragmentInjector = ProviderMembersInjector.create(displayUrlViewModel);
  }

  @Override
  public void inject(ConnectComputerFragment fragment) {
    // Delegates to the injector built over the unscoped presenter provider.
    connectComputerFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DisplayURLFragment fragment) {
    displayUrlFragmentInjector.injectMembers(fragment);
  }

  /**
   * Bridges AppComponent.getResources(); a null result throws NullPointerException with the
   * message below.
   */
  private static class ResourcesProvider implements Provider<Resources> {
    private final AppComponent appComponent;

    ResourcesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(
          appComponent.getResources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges AppComponent.getAnalyticsManager() into this graph.
   */
  private static class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
    private final AppComponent appComponent;

    AnalyticsManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsManager get() {
      return Preconditions.checkNotNull(
        appComponent.getAnalyticsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the application context from AppComponent.getAppContext(), not the fragment-level
   * context the module provides.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters must run before build(); each rejects null immediately, and a second call
   * replaces the earlier value.
   */
  public static final class OnboardingFragmentComponentBuilder {
    private FragmentModule module;

    private AppComponent component;

    private OnboardingFragmentComponentBuilder() {}

    /**
     * The module is checked before the app component, so if both are missing the exception names
     * FragmentModule.
     */
    public FragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OnboardingFragmentComponentImpl(this);
    }

    public OnboardingFragmentComponentBuilder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public OnboardingFragmentComponentBuilder setModule(FragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
