/*
 * Fills four members of any BaseActivity: injectMembers checks for null and then hands each stored
 * provider to a static ActivityMembersInjector method, in the order view model, Realm, navigator,
 * analytics tracker. The constructor and create() take their arguments in the order view model,
 * Realm, navigator, tracker, which differs from the field declaration order. The field named
 * dataProvider holds the Navigator provider and is passed to injectData.
 */
package at.bravalia.remotemouse.ui.stub;

import io.realm.Realm;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.base.ActivityMembersInjector;
import at.bravalia.remotemouse.base.BaseActivity;
import at.bravalia.remotemouse.navigator.Navigator;

/**
 * Typed for BaseActivity rather than a specific activity, so whatever BaseActivity is passed in
 * receives the stub view model provider.
 */
public final class StubMembersInjector implements dagger.MembersInjector<BaseActivity> {
  private final javax.inject.Provider<StubMvvm.ViewModel> stubViewModelProvider;
  private final javax.inject.Provider<Realm> realmProvider;
  private final javax.inject.Provider<AnalyticsManager> trackerProvider;
  /**
   * Holds the Navigator provider; it is delivered through ActivityMembersInjector.injectData.
   */
  private final javax.inject.Provider<Navigator> dataProvider;

  public StubMembersInjector(
      javax.inject.Provider<StubMvvm.ViewModel> stubViewModelProvider,
      javax.inject.Provider<Realm> realmProvider,
      javax.inject.Provider<at.bravalia.remotemouse.navigator.Navigator> dataProvider,
      javax.inject.Provider<AnalyticsManager> trackerProvider) {

    assert stubViewModelProvider != null;
    this.stubViewModelProvider = stubViewModelProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static dagger.MembersInjector<BaseActivity> create(
      javax.inject.Provider<StubMvvm.ViewModel> stubViewModelProvider,
      javax.inject.Provider<Realm> realmProvider,
      javax.inject.Provider<at.bravalia.remotemouse.navigator.Navigator> dataProvider,
      javax.inject.Provider<AnalyticsManager> trackerProvider) {
    // Arguments are forwarded in constructor order: view model, Realm, navigator, tracker.
    return new StubMembersInjector(
        stubViewModelProvider, realmProvider, dataProvider, trackerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four injections are separate calls, so an exception in one stops the ones after it and
    // leaves the activity partly injected.
    ActivityMembersInjector.injectViewModel(instance, stubViewModelProvider);
    ActivityMembersInjector.injectRealm(instance, realmProvider);
    ActivityMembersInjector.injectData(instance, dataProvider);
    ActivityMembersInjector.injectTracker(instance, trackerProvider);
  }
}
