/*
 * Builds the application-wide object graph from one AppModule and serves context, shared
 * preferences, Realm, resources, connection repo, analytics and the UDP network service through
 * its getters. initialize wires the providers once in dependency order. All of them except the
 * Realm provider are wrapped in ScopedProvider, so those getters return one shared instance for
 * the life of this component. Activity, fragment and view-holder components reach these objects
 * only through the getters, each of which calls get() on the matching provider.
 */
package at.bravalia.remotemouse.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.localrepo.ConnectionRepo;
import at.bravalia.remotemouse.localrepo.ConnectionRepoFactory;
import at.bravalia.remotemouse.localrepo.RealmConnectionRepo;
import dagger.internal.Preconditions;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import at.bravalia.remotemouse.factory.AnalyticsManagerFactory;
import at.bravalia.remotemouse.factory.AppContextFactory;
import at.bravalia.remotemouse.factory.AppModule;
import at.bravalia.remotemouse.factory.CurrentUserFactory;
import at.bravalia.remotemouse.factory.RealmConfigurationFactory;
import at.bravalia.remotemouse.factory.RealmFactory;
import at.bravalia.remotemouse.factory.ResourcesFactory;
import at.bravalia.remotemouse.factory.ServicesFactory;
import at.bravalia.remotemouse.factory.SettingsFactory;
import at.bravalia.remotemouse.factory.SharedPreferencesFactory;
import at.bravalia.remotemouse.prefs.StringPreference;
import javax.inject.Provider;
import at.bravalia.remotemouse.services.UdpNetworkServiceType;
import at.bravalia.remotemouse.user.CurrentUserType;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class AppComponentImpl implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<RealmConfiguration.Builder> realmConfigBuilderProvider;

  private Provider<Realm> realmProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<RealmConnectionRepo> realmConnectionRepoProvider;

  private Provider<ConnectionRepo> connectionRepoProvider;

  private Provider<StringPreference> uuidPreferenceProvider;

  private Provider<CurrentUserType> currentUserProvider;

  private Provider<UdpNetworkServiceType> servicesProvider;

  /**
   * Private, so the only way in is builder().setAppModule(...).build(); the assert runs only with
   * assertions enabled.
   */
  private AppComponentImpl(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Each factory keeps the providers it is handed, and an unassigned field is still null, so the
   * order is fixed. realmConfigBuilderProvider precedes realmProvider, contextProvider precedes
   * analytics and services, and realm and analytics precede the connection repo.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    this.contextProvider =
        ScopedProvider.create(AppContextFactory.create(builder.appModule));
    this.sharedPreferencesProvider =
        ScopedProvider.create(
            SharedPreferencesFactory.create(builder.appModule));
    this.realmConfigBuilderProvider =
        ScopedProvider.create(
            RealmConfigurationFactory.create(builder.appModule));
    // Left without ScopedProvider, so each get() goes back to RealmFactory with the one shared
    // configuration builder and nothing is cached at this level.
    this.realmProvider =
        RealmFactory.create(builder.appModule, realmConfigBuilderProvider);
    this.resourcesProvider =
        ScopedProvider.create(
            ResourcesFactory.create(builder.appModule));
    this.analyticsManagerProvider =
        ScopedProvider.create(
            AnalyticsManagerFactory.create(builder.appModule, contextProvider));
    // MembersInjectors.noOp() fills the members-injector slot. The repo also takes the realm and
    // analytics providers, so both must already be assigned.
    this.realmConnectionRepoProvider =
        ScopedProvider.create(
            ConnectionRepoFactory.create(
                MembersInjectors.noOp(), realmProvider, analyticsManagerProvider));
    // The raw cast retypes the scoped RealmConnectionRepo provider as Provider<ConnectionRepo>;
    // getConnectionRepo() and ServicesFactory therefore share one repo instance.
    this.connectionRepoProvider = (Provider) realmConnectionRepoProvider;
    this.uuidPreferenceProvider =
        ScopedProvider.create(
            SettingsFactory.create(builder.appModule, sharedPreferencesProvider));
    // This chain runs from shared preferences to uuidPreferenceProvider to currentUserProvider.
    // Reordering these three assignments would pass null into CurrentUserFactory.
    this.currentUserProvider =
        ScopedProvider.create(
            CurrentUserFactory.create(builder.appModule, uuidPreferenceProvider));
    // Needs contextProvider and connectionRepoProvider already assigned; because it is scoped,
    // getUdpNetworkService() returns the same service on every call.
    this.servicesProvider =
        ScopedProvider.create(
            ServicesFactory.create(builder.appModule, contextProvider, connectionRepoProvider));
  }

  @Override
  public Context getAppContext() {
    return contextProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public Realm getRealm() {
    // Unlike the other getters, this goes through the unscoped realmProvider.
    return realmProvider.get();
  }

  @Override
  public Resources getResources() {
    return resourcesProvider.get();
  }

  @Override
  public ConnectionRepo getConnectionRepo() {
    return connectionRepoProvider.get();
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    return analyticsManagerProvider.get();
  }

  @Override
  public UdpNetworkServiceType getUdpNetworkService() {
    return servicesProvider.get();
  }

  /**
   * Only AppModule is required. setAppModule throws NullPointerException on null, and build()
   * throws IllegalStateException if it was never called.
   */
  public static final class AppComponentBuilder {
    private AppModule appModule;

    private AppComponentBuilder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    public AppComponentBuilder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
