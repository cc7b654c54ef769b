/*
 * Fills the injected members of an existing DeviceListViewModel: injectMembers rejects a null
 * instance and then stores the navigator provider in the instance's navigator field. A factory
 * such as ContextViewModelFactory can take it as its MembersInjector, so the view model it builds
 * is completed before it is handed out.
 */
package at.bravalia.remotemouse.ui.search.device;

import at.bravalia.remotemouse.navigator.Navigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceListViewModelMembersInjector
        implements MembersInjector<DeviceListViewModel> {
    private final Provider<Navigator> navigatorProvider;

    public DeviceListViewModelMembersInjector(
            Provider<Navigator> navigatorProvider) {

        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<DeviceListViewModel> create(
            Provider<Navigator> navigatorProvider) {
        return new DeviceListViewModelMembersInjector(
                navigatorProvider);
    }

    @Override
    public void injectMembers(DeviceListViewModel instance) {
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        // The provider object itself is assigned, and no get() call on it happens here.
        instance.navigator = navigatorProvider;
    }
}
