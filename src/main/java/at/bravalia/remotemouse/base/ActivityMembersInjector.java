/*
 * Fills the injectable fields of a BaseActivity from four providers. The view model, Realm and
 * analytics fields each receive one instance, fetched at injection time. The navigator field
 * instead receives the provider itself, so the activity gets a Navigator only when it calls get.
 * injectMembers sets all four fields in one pass, and each static inject method sets a single
 * field by the same rule. The fields are protected, so this class has to share BaseActivity's
 * package to write them.
 */
package at.bravalia.remotemouse.base;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import dagger.MembersInjector;
import android.databinding.ViewDataBinding;
import javax.inject.Provider;
import at.bravalia.remotemouse.navigator.Navigator;
import at.bravalia.remotemouse.viewmodel.MvvmViewModel;

import io.realm.Realm;

public final class ActivityMembersInjector<B extends ViewDataBinding, V extends MvvmViewModel>
    implements MembersInjector<BaseActivity<B, V>> {
  private final Provider<V> viewModelProvider;
  private final Provider<Realm> realmProvider;
  private final Provider<Navigator> dataProvider;
  private final Provider<AnalyticsManager> trackerProvider;

  public ActivityMembersInjector(Provider<V> viewModelProvider, Provider<Realm> realmProvider,
      Provider<Navigator> dataProvider, Provider<AnalyticsManager> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
    this.dataProvider = dataProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(BaseActivity<B, V> instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.realm = realmProvider.get();
    // The provider is stored unresolved. Whether repeated get calls in the activity return the
    // same Navigator depends on how that provider was bound.
    instance.dataProvider = dataProvider;
    instance.tracker = trackerProvider.get();
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectViewModel(
      BaseActivity<B, V> instance, Provider<V> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectRealm(
      BaseActivity<B, V> instance, Provider<Realm> realmProvider) {
    instance.realm = realmProvider.get();
  }

  /**
   * Matches injectMembers by storing the provider, not a Navigator taken from it.
   */
  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectData(
      BaseActivity<B, V> instance, Provider<Navigator> dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectTracker(
      BaseActivity<B, V> instance, Provider<AnalyticsManager> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
