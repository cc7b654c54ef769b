/*
 * Dagger members injector for SearchActivity: four providers are held and each is handed,
 * unresolved, to its static helper in ActivityMembersInjector when injectMembers runs.
 */
package at.bravalia.remotemouse.ui.search;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.base.ActivityMembersInjector;
import at.bravalia.remotemouse.navigator.Navigator;

import dagger.MembersInjector;
import io.realm.Realm;
import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
    /**
     * Typed to the SearchMvvm.ViewModel interface, so the view model handed on is whatever that
     * provider binds.
     */
    private final Provider<SearchMvvm.ViewModel> viewModelProvider;
    private final Provider<Realm> realmProvider;
    private final Provider<Navigator> dataProvider;
    private final Provider<AnalyticsManager> trackerProvider;

    public SearchActivityMembersInjector(
            Provider<SearchMvvm.ViewModel> viewModelProvider,
            Provider<Realm> realmProvider,
            Provider<Navigator> dataProvider,
            Provider<AnalyticsManager> trackerProvider) {
        // Null checks here run only with Java assertions enabled.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Static factory that simply forwards to the constructor.
     */
    public static MembersInjector<SearchActivity> create(
            Provider<SearchMvvm.ViewModel> viewModelProvider,
            Provider<Realm> realmProvider,
            Provider<Navigator> dataProvider,
            Provider<AnalyticsManager> trackerProvider) {
        return new SearchActivityMembersInjector(
                viewModelProvider, realmProvider, dataProvider, trackerProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        // A null activity ends in NullPointerException before any helper is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Order is view model, Realm, navigator, tracker, matching the constructor's argument
        // order.
        ActivityMembersInjector.injectViewModel(instance, viewModelProvider);
        ActivityMembersInjector.injectRealm(instance, realmProvider);
        ActivityMembersInjector.injectData(instance, dataProvider);
        ActivityMembersInjector.injectTracker(instance, trackerProvider);
    }
}
