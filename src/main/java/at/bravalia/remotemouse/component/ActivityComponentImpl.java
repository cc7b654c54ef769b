/*
 * Builds and holds the per-activity object graph, then fills the injectable fields of
 * MainActivity, BaseActivity, SearchActivity and TouchActivity when asked. The builder demands an
 * ActivityModule and an AppComponent, and the private constructor runs initialize once, which
 * wires each provider after the providers it takes. Context, fragment manager, navigator and the
 * two boolean preferences come from the module and are wrapped in ScopedProvider, so they are
 * shared within one component. Realm, analytics, shared preferences, connection repo and UDP
 * service are fetched from the AppComponent on every get() through small bridging classes. Each
 * inject method only delegates to a members injector built in initialize.
 */
package at.bravalia.remotemouse.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.localrepo.ConnectionRepo;
import at.bravalia.remotemouse.ui.search.device.DeviceAdapter;
import at.bravalia.remotemouse.ui.search.device.DeviceListViewModelFactory;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import at.bravalia.remotemouse.factory.ActivityContextFactory;
import at.bravalia.remotemouse.factory.ActivityFragmentManagerFactory;
import at.bravalia.remotemouse.factory.ActivityModule;
import at.bravalia.remotemouse.factory.NavigatorFactory;
import at.bravalia.remotemouse.factory.OnboardingPreferenceFactory;
import at.bravalia.remotemouse.factory.ShowSuccessPreferenceFactory;
import at.bravalia.remotemouse.navigator.Navigator;
import at.bravalia.remotemouse.prefs.BooleanPreferenceType;
import javax.inject.Provider;
import at.bravalia.remotemouse.services.UdpNetworkServiceType;
import at.bravalia.remotemouse.base.BaseActivity;
import at.bravalia.remotemouse.ui.stub.StubMembersInjector;
import at.bravalia.remotemouse.ui.stub.StubMvvm;
import at.bravalia.remotemouse.ui.stub.StubViewModel;
import at.bravalia.remotemouse.ui.stub.StubViewModelFactory;
import at.bravalia.remotemouse.ui.stub.StubViewModelMembersInjector;
import at.bravalia.remotemouse.ui.MainActivity;
import at.bravalia.remotemouse.ui.MainActivityMembersInjector;
import at.bravalia.remotemouse.ui.search.SearchActivity;
import at.bravalia.remotemouse.ui.search.SearchActivityMembersInjector;
import at.bravalia.remotemouse.ui.search.SearchMvvm;
import at.bravalia.remotemouse.ui.search.SearchPresenterFactory;
import at.bravalia.remotemouse.ui.search.SearchPresenterMembersInjector;
import at.bravalia.remotemouse.ui.search.SearchViewModel;
import at.bravalia.remotemouse.ui.touch.TouchActivity;
import at.bravalia.remotemouse.ui.touch.TouchActivityMembersInjector;
import at.bravalia.remotemouse.ui.touch.TouchMvvm;
import at.bravalia.remotemouse.ui.touch.TouchPresenterFactory;
import at.bravalia.remotemouse.ui.touch.TouchPresenterMembersInjector;
import at.bravalia.remotemouse.ui.touch.TouchViewModel;
import at.bravalia.remotemouse.viewmodel.NavigatingViewModel;
import at.bravalia.remotemouse.viewmodel.NavigatingViewModelFactory;
import at.bravalia.remotemouse.viewmodel.NavigatingViewModelMembersInjector;

import io.realm.Realm;

public final class ActivityComponentImpl implements ActivityComponent {
  private Provider<FragmentManager> fragmentManagerProvider;

  private MembersInjector<NavigatingViewModel> presenterInjector;

  private Provider<NavigatingViewModel> presenterProvider;

  private Provider<Realm> realmProvider;

  private MembersInjector<MainActivity> mainActivityInjector;

  private MembersInjector<StubViewModel> stubViewModelInjector;

  private Provider<StubViewModel> stubViewModelProvider;

  /**
   * Holds the same object as stubViewModelProvider, typed as StubMvvm.ViewModel so
   * StubMembersInjector can accept it.
   */
  private Provider<StubMvvm.ViewModel> stubViewModel;

  private MembersInjector<BaseActivity> baseActivityInjector;

  private MembersInjector<SearchViewModel> searchPresenterInjector;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<BooleanPreferenceType> showSuccessPreferenceProvider;

  private Provider<BooleanPreferenceType> onboardingPreferenceProvider;

  private Provider<DeviceAdapter> deviceAdapterProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ConnectionRepo> connectionRepoProvider;

  private Provider<UdpNetworkServiceType> remoteServiceProvider;

  private Provider<SearchViewModel> searchPresenterProvider;

  private Provider<SearchMvvm.ViewModel> searchPresenter;

  private MembersInjector<SearchActivity> searchActivityInjector;

  private MembersInjector<TouchViewModel> touchPresenterInjector;

  private Provider<TouchViewModel> touchPresenterProvider;

  private Provider<TouchMvvm.ViewModel> touchPresenter;

  private MembersInjector<TouchActivity> touchActivityInjector;

  /**
   * Only reachable through ActivityComponentBuilder.build(), which passes itself, so builder is
   * non-null here; the assert runs only when assertions are enabled.
   */
  private ActivityComponentImpl(ActivityComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a new, empty builder, so two components never share builder state.
   */
  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Statements run top to bottom, and every factory keeps the provider objects it is handed. A
   * field read before its own assignment is still null and would be captured as null, so each
   * provider here is assigned before the first factory that takes it. The raw casts further down
   * are what the unchecked suppression covers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityComponentBuilder builder) {
    // Activity-level context from the module, scoped so the search and touch presenters receive
    // the same instance within this component.
    this.contextProvider =
        ScopedProvider.create(ActivityContextFactory.create(builder.activityModule));
    this.fragmentManagerProvider =
        ScopedProvider.create(
            ActivityFragmentManagerFactory.create(builder.activityModule));

    this.navigatorProvider = ScopedProvider.create(NavigatorFactory.create(builder.activityModule));

    // This injector must come after navigatorProvider, which it captures.
    this.presenterInjector = NavigatingViewModelMembersInjector.create(navigatorProvider);

    this.presenterProvider = NavigatingViewModelFactory.create(presenterInjector);

    // Not cached here: every get() calls appComponent.getRealm(), and AppComponentImpl serves that
    // from a provider that is not wrapped in ScopedProvider.
    this.realmProvider = new RealmProvider(builder.componentDependency);

    this.analyticsManagerProvider = new AnalyticsManagerProvider(builder.componentDependency);

    // MainActivity receives the plain NavigatingViewModel provider together with realm, navigator
    // and analytics; the argument order must match MainActivityMembersInjector.create.
    this.mainActivityInjector =
        MainActivityMembersInjector.create(
            presenterProvider,
            realmProvider,
            navigatorProvider,
            analyticsManagerProvider);

    this.stubViewModelInjector = StubViewModelMembersInjector.create(navigatorProvider);

    this.stubViewModelProvider = StubViewModelFactory.create(stubViewModelInjector);

    // The raw cast retypes Provider<StubViewModel> as Provider<StubMvvm.ViewModel> with no check
    // when it runs; both fields then refer to one provider object.
    this.stubViewModel = (Provider) stubViewModelProvider;

    // inject(BaseActivity) goes through StubMembersInjector, so a BaseActivity target gets the
    // stub view model rather than a search or touch one.
    this.baseActivityInjector =
        StubMembersInjector.create(
            stubViewModel,
            realmProvider,
            navigatorProvider,
            analyticsManagerProvider);

    this.searchPresenterInjector = SearchPresenterMembersInjector.create(navigatorProvider);

    // Both preference factories below read this provider, so it has to be assigned before them.
    this.sharedPreferencesProvider = new PreferencesProvider(builder.componentDependency);

    // Both preferences are scoped, so each is created at most once per activity component even
    // though the search and touch presenters both ask for them.
    this.showSuccessPreferenceProvider =
        ScopedProvider.create(
            ShowSuccessPreferenceFactory.create(
                builder.activityModule, sharedPreferencesProvider));

    this.onboardingPreferenceProvider =
        ScopedProvider.create(
            OnboardingPreferenceFactory.create(
                builder.activityModule, sharedPreferencesProvider));

    this.connectionRepoProvider = new ConnectionRepoProvider(builder.componentDependency);

    // The first argument is MembersInjectors.noOp(), passed in the slot where other factories take their
    // members injector.
    this.deviceAdapterProvider =
        DeviceListViewModelFactory.create(
            MembersInjectors.noOp(),
            connectionRepoProvider,
            analyticsManagerProvider);

    this.remoteServiceProvider = new RemoteServiceProvider(builder.componentDependency);

    // The argument order must match SearchPresenterFactory.create. Both preference providers are
    // BooleanPreferenceType, so swapping them would still compile.
    this.searchPresenterProvider =
        SearchPresenterFactory.create(
            searchPresenterInjector,
            contextProvider,
            onboardingPreferenceProvider,
            showSuccessPreferenceProvider,
            analyticsManagerProvider,
            deviceAdapterProvider,
            remoteServiceProvider,
            connectionRepoProvider);

    // Same raw-cast pattern as stubViewModel, exposing the concrete view model provider as
    // the SearchMvvm.ViewModel type.
    this.searchPresenter = (Provider) searchPresenterProvider;

    // Same four-argument pattern as mainActivityInjector, but the view model slot takes
    // searchPresenter, the interface-typed view of searchPresenterProvider.
    this.searchActivityInjector =
        SearchActivityMembersInjector.create(
            searchPresenter,
            realmProvider,
            navigatorProvider,
            analyticsManagerProvider);

    this.touchPresenterInjector = TouchPresenterMembersInjector.create(navigatorProvider);

    // Takes the same providers as the search presenter but in a different order. The last two are
    // connectionRepoProvider then analyticsManagerProvider, so copying the search argument list
    // would mis-wire silently where types happen to match.
    this.touchPresenterProvider =
        TouchPresenterFactory.create(
            touchPresenterInjector,
            contextProvider,
            onboardingPreferenceProvider,
            showSuccessPreferenceProvider,
            remoteServiceProvider,
            connectionRepoProvider,
            analyticsManagerProvider);

    // Raw cast as for searchPresenter, retyping the touch view model provider as
    // TouchMvvm.ViewModel.
    this.touchPresenter = (Provider) touchPresenterProvider;

    this.touchActivityInjector =
        TouchActivityMembersInjector.create(
            touchPresenter,
            realmProvider,
            navigatorProvider,
            analyticsManagerProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    // Fields come from the providers captured in initialize; any that are scoped return the
    // instance first created in this component.
    mainActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaseActivity target) {
    baseActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(SearchActivity activity) {
    searchActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(TouchActivity activity) {
    touchActivityInjector.injectMembers(activity);
  }

  /**
   * Adapts AppComponent.getUdpNetworkService() to Provider. Nothing is cached, and a null result
   * throws NullPointerException carrying the message below instead of being injected.
   */
  private static class RemoteServiceProvider implements Provider<UdpNetworkServiceType> {
    private final AppComponent appComponent;

    RemoteServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UdpNetworkServiceType get() {
      return Preconditions.checkNotNull(
          appComponent.getUdpNetworkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes AppComponent.getConnectionRepo(), into this graph.
   */
  private static class ConnectionRepoProvider implements Provider<ConnectionRepo> {
    private final AppComponent appComponent;

    ConnectionRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConnectionRepo get() {
      // A null from getConnectionRepo() fails here with NullPointerException instead of reaching a
      // presenter.
      return Preconditions.checkNotNull(
          appComponent.getConnectionRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges AppComponent.getSharedPreferences(); the two preference factories call it, and a null
   * result throws NullPointerException.
   */
  private static class PreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
        appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes AppComponent.getAnalyticsManager(), into this graph.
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
   * Bridges AppComponent.getRealm() and rejects a null result with NullPointerException on each
   * get().
   */
  private static class RealmProvider implements Provider<Realm> {
    private final AppComponent appComponent;

    RealmProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(
          appComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters must be called before build(). Each setter rejects null at once with
   * NullPointerException, and calling a setter again replaces the earlier value.
   */
  public static final class ActivityComponentBuilder {
    private ActivityModule activityModule;

    private AppComponent componentDependency;

    private ActivityComponentBuilder() {}

    /**
     * The module is checked first, so if neither part is set the IllegalStateException names
     * ActivityModule.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (componentDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this);
    }

    public ActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ActivityComponentBuilder setComponentDependency(AppComponent componentDependency) {
      this.componentDependency = Preconditions.checkNotNull(componentDependency);
      return this;
    }
  }
}
