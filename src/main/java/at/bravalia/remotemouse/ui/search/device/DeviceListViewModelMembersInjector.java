package at.bravalia.remotemouse.ui.search.device;

import at.bravalia.remotemouse.navigator.Navigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceListViewModelMembersInjector
        implements MembersInjector<DeviceListViewModel> {
    private final Provider<Navigator> deviceProvider;

    public DeviceListViewModelMembersInjector(
            Provider<Navigator> deviceProvider) {

        // The navigator provider must be non-null; the check only runs with assertions enabled.
        assert deviceProvider != null;
        this.deviceProvider = deviceProvider;
    }

    public static MembersInjector<DeviceListViewModel> create(
            Provider<Navigator> deviceProvider) {
        return new DeviceListViewModelMembersInjector(
                deviceProvider);
    }

    @Override
    public void injectMembers(DeviceListViewModel instance) {
        // Null instances are refused before any field is written.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        // Stores the provider itself rather than a resolved Navigator, so the navigator is fetched
        // only when the view model asks for it.
        instance.navigator = deviceProvider;
    }
}
