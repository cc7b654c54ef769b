/*
 * Injects the view model into a BaseFragment, its only injectable field. Each call takes a new
 * value from the provider. Both injectMembers and the static helper overwrite whatever view model
 * the fragment already had. This is how a fragment gets its view model back after onDestroyView
 * has cleared it.
 */
package at.bravalia.remotemouse.base;

import dagger.MembersInjector;
import android.databinding.ViewDataBinding;
import javax.inject.Provider;
import at.bravalia.remotemouse.viewmodel.MvvmViewModel;

public final class FragmentMembersInjector<B extends ViewDataBinding, V extends MvvmViewModel>
    implements MembersInjector<BaseFragment<B, V>> {
  private final Provider<V> viewModelProvider;

  public FragmentMembersInjector(Provider<V> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BaseFragment<B, V> instance) {
    // Rejects a null target before calling the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectViewModel(
      BaseFragment<B, V> instance, Provider<V> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
