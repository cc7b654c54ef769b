/*
 * Injects the view model into a BaseViewHolder, its only injectable field, taking one value from
 * the provider per call. This has to happen before bindView, which throws when the view model is
 * missing. Both entry points overwrite any existing view model.
 */
package at.bravalia.remotemouse.base;

import dagger.MembersInjector;
import android.databinding.ViewDataBinding;
import javax.inject.Provider;
import at.bravalia.remotemouse.viewmodel.MvvmViewModel;

public final class ViewHolderMembersInjector<B extends ViewDataBinding, V extends MvvmViewModel>
    implements MembersInjector<BaseViewHolder<B, V>> {
  private final Provider<V> viewModelProvider;

  public ViewHolderMembersInjector(Provider<V> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BaseViewHolder<B, V> instance) {
    // Rejects a null target before calling the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectViewModel(
      BaseViewHolder<B, V> instance, Provider<V> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
