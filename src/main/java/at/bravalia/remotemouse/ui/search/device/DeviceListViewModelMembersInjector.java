package at.bravalia.remotemouse.ui.search.device;

import at.bravalia.remotemouse.navigator.Navigator;

public final class DeviceListViewModelMembersInjector
        implements at.bravalia.remotemouse.bo.a<DeviceListViewModel> {
    private final at.bravalia.remotemouse.cx.a<Navigator> deviceProvider;

    public DeviceListViewModelMembersInjector(
            at.bravalia.remotemouse.cx.a<Navigator> deviceProvider) {

        // The navigator provider must be non-null; the check only runs with assertions enabled.
        assert deviceProvider != null;
        this.deviceProvider = deviceProvider;
    }

    public static at.bravalia.remotemouse.bo.a<DeviceListViewModel> create(
            at.bravalia.remotemouse.cx.a<Navigator> deviceProvider) {
        return new DeviceListViewModelMembersInjector(
                deviceProvider);
    }

    @Override
    public void a(DeviceListViewModel instance) {
        // Null instances are refused before any field is written.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        // Stores the provider itself rather than a resolved Navigator, so the navigator is fetched
        // only when the view model asks for it.
        instance.navigatorProvider = deviceProvider;
    }
}
