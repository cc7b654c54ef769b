/*
 * Dagger members injector for MainActivity: it keeps four providers and, on injectMembers, passes
 * each provider, not its value, to the matching static helper in ActivityMembersInjector.
 */
package at.bravalia.remotemouse.ui;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.base.ActivityMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import at.bravalia.remotemouse.navigator.Navigator;
import at.bravalia.remotemouse.viewmodel.NavigatingViewModel;

import io.realm.Realm;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<NavigatingViewModel> presenterProvider;
    /**
     * dataProvider holds the Navigator.
     */
    private final Provider<Realm> realmProvider;
    private final Provider<Navigator> dataProvider;
    private final Provider<AnalyticsManager> trackerProvider;

    public MainActivityMembersInjector(
            Provider<NavigatingViewModel> presenterProvider,
            Provider<Realm> realmProvider,
            Provider<Navigator> dataProvider,
            Provider<AnalyticsManager> trackerProvider) {
        // These asserts check for null only when Java assertions are enabled; otherwise a null
        // provider is stored as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Static factory equivalent to the constructor, returning the result as the MembersInjector
     * interface.
     */
    public static MembersInjector<MainActivity> create(
            Provider<NavigatingViewModel> presenterProvider,
            Provider<Realm> realmProvider,
            Provider<Navigator> dataProvider,
            Provider<AnalyticsManager> trackerProvider) {
        return new MainActivityMembersInjector(
                presenterProvider, realmProvider, dataProvider, trackerProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Rejects a null activity before any helper is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The four helpers run in this fixed order: view model, Realm, navigator, then tracker.
        ActivityMembersInjector.injectViewModel(instance, presenterProvider);
        ActivityMembersInjector.injectRealm(instance, realmProvider);
        ActivityMembersInjector.injectData(instance, dataProvider);
        ActivityMembersInjector.injectTracker(instance, trackerProvider);
    }
}
