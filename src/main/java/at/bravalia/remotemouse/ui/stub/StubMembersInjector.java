package at.bravalia.remotemouse.ui.stub;

import io.realm.l;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.base.ActivityMembersInjector;
import at.bravalia.remotemouse.navigator.Navigator;

/**
 * Although it lives in the stub package, it targets BaseActivity and works for any activity of
 * that type.
 */
public final class StubMembersInjector implements at.bravalia.remotemouse.bo.a<BaseActivity> {
  private final at.bravalia.remotemouse.cx.a<StubMvvm.ViewModel> stubViewModelProvider;
  private final at.bravalia.remotemouse.cx.a<l> realmProvider;
  private final at.bravalia.remotemouse.cx.a<AnalyticsManager> settingsProvider;
  private final at.bravalia.remotemouse.cx.a<Navigator> deviceProvider;

  /**
   * The constructor takes the navigator provider before the analytics provider, while the fields
   * list them the other way round; callers must pass the arguments in parameter order.
   */
  public StubMembersInjector(
      at.bravalia.remotemouse.cx.a<StubMvvm.ViewModel> stubViewModelProvider,
      at.bravalia.remotemouse.cx.a<l> realmProvider,
      at.bravalia.remotemouse.cx.a<at.bravalia.remotemouse.navigator.Navigator> deviceProvider,
      at.bravalia.remotemouse.cx.a<AnalyticsManager> settingsProvider) {

    // Each check runs only when assertions are enabled.
    assert stubViewModelProvider != null;
    this.stubViewModelProvider = stubViewModelProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static at.bravalia.remotemouse.bo.a<BaseActivity> create(
      at.bravalia.remotemouse.cx.a<StubMvvm.ViewModel> stubViewModelProvider,
      at.bravalia.remotemouse.cx.a<l> realmProvider,
      at.bravalia.remotemouse.cx.a<at.bravalia.remotemouse.navigator.Navigator> deviceProvider,
      at.bravalia.remotemouse.cx.a<AnalyticsManager> settingsProvider) {
    return new StubMembersInjector(
        stubViewModelProvider, realmProvider, deviceProvider, settingsProvider);
  }

  @Override
  public void a(BaseActivity instance) {
    // A null activity is rejected before any of the four injections runs, so no partial injection
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fills the view model, realm, navigator and analytics tracker of a BaseActivity in this
    // order; every provider is read at injection time, so each one must be able to deliver by
    // then.
    ActivityMembersInjector.injectViewModel(instance, stubViewModelProvider);
    ActivityMembersInjector.injectRealm(instance, realmProvider);
    ActivityMembersInjector.injectData(instance, deviceProvider);
    ActivityMembersInjector.injectTracker(instance, settingsProvider);
  }
}
