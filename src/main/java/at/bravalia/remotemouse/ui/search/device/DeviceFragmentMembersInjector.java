/*
 * Injects a DeviceViewHolder by passing the holder and the DeviceMvvm.ViewModel provider to
 * ViewHolderMembersInjector, so the holder gets the provider rather than a view model already
 * built here.
 */
package at.bravalia.remotemouse.ui.search.device;

import at.bravalia.remotemouse.base.ViewHolderMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceFragmentMembersInjector implements MembersInjector<DeviceViewHolder> {

  private final Provider<DeviceMvvm.ViewModel> viewModelProvider;

  public DeviceFragmentMembersInjector(
            Provider<DeviceMvvm.ViewModel> viewModelProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DeviceViewHolder> create(
      Provider<DeviceMvvm.ViewModel> viewModelProvider) {    
    return new DeviceFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DeviceViewHolder instance) {
    // The null check comes first, so injectViewModel is never called with a null holder.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ViewHolderMembersInjector.injectViewModel(instance, viewModelProvider);
  }

}
