/*
 * Builds RealmConnectionRepo instances for dependency injection: each get or provideRepo call
 * constructs a new repo, passing it the Realm provider unresolved and a freshly fetched analytics
 * manager, then runs the members injector on it before returning.
 */
package at.bravalia.remotemouse.localrepo;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import io.realm.Realm;

public final class ConnectionRepoFactory implements Factory
{
    private final MembersInjector<RealmConnectionRepo> membersInjector;
    private final Provider<Realm> realmProvider;
    private final Provider<AnalyticsManager> analyticsProvider;
    
    @Override
    public Object get() {
        // Delegates to provideRepo, so every lookup yields a new repo instance.
        return this.provideRepo();
    }
    
    public ConnectionRepoFactory(final MembersInjector<RealmConnectionRepo> membersInjector, final Provider<Realm> realmProvider, final Provider<AnalyticsManager> analyticsProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }
    
    public RealmConnectionRepo provideRepo() {
        // Member injection runs only after the constructor has finished, so injected fields are
        // not yet set while the constructor runs.
        return MembersInjectors.injectMembers(this.membersInjector, new RealmConnectionRepo(this.realmProvider, this.analyticsProvider.get()));
    }
    
    public static Factory<RealmConnectionRepo> create(final MembersInjector<RealmConnectionRepo> membersInjector, final Provider<Realm> realmProvider, final Provider<AnalyticsManager> analyticsProvider) {
        return new ConnectionRepoFactory(membersInjector, realmProvider, analyticsProvider);
    }
}
