/*
 * Dagger factory that builds a new SearchViewModel on each get(): it resolves each of its seven
 * dependency providers, passes the values to the constructor, then runs the members injector on
 * the new object and returns it. Providers are resolved at get() time, not when the factory is
 * built, so the lifetime of each dependency is decided by its binding.
 */
package at.bravalia.remotemouse.ui.search;

import android.content.Context;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.ui.search.device.DeviceAdapter;
import at.bravalia.remotemouse.localrepo.ConnectionRepo;
import at.bravalia.remotemouse.prefs.BooleanPreferenceType;
import at.bravalia.remotemouse.services.UdpNetworkServiceType;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchViewModel> {
    /**
     * Runs after the constructor to fill fields the constructor does not take.
     */
    private final MembersInjector<SearchViewModel> membersInjector;

    private final Provider<Context> contextProvider;
    /**
     * Both preference providers share the type BooleanPreferenceType, so they are told apart only
     * by argument position; swapping them compiles but crosses the two settings.
     */
    private final Provider<BooleanPreferenceType> onboardingPreferenceProvider;
    private final Provider<BooleanPreferenceType> showSuccessPreferenceProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    /**
     * Called twice in get(), filling two consecutive constructor arguments; whether both receive
     * the same adapter object depends on the binding's scope.
     */
    private final Provider<DeviceAdapter> deviceAdapterProvider;
    private final Provider<UdpNetworkServiceType> udpNetworkServiceProvider;
    private final Provider<ConnectionRepo> connectionRepoProvider;

    public SearchPresenterFactory(
            MembersInjector<SearchViewModel> membersInjector,
            Provider<Context> contextProvider,
            Provider<BooleanPreferenceType> onboardingPreferenceProvider,
            Provider<BooleanPreferenceType> showSuccessPreferenceProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<DeviceAdapter> deviceAdapterProvider,
            Provider<UdpNetworkServiceType> udpNetworkServiceProvider,
            Provider<ConnectionRepo> connectionRepoProvider) {
        // Assertions run only when enabled; without them a null is stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert onboardingPreferenceProvider != null;
        this.onboardingPreferenceProvider = onboardingPreferenceProvider;
        assert showSuccessPreferenceProvider != null;
        this.showSuccessPreferenceProvider = showSuccessPreferenceProvider;
        assert analyticsManagerProvider != null;
        this.analyticsManagerProvider = analyticsManagerProvider;
        assert deviceAdapterProvider != null;
        this.deviceAdapterProvider = deviceAdapterProvider;
        assert udpNetworkServiceProvider != null;
        this.udpNetworkServiceProvider = udpNetworkServiceProvider;
        assert connectionRepoProvider != null;
        this.connectionRepoProvider = connectionRepoProvider;
    }

    @Override
    public SearchViewModel get() {
        // Constructor arguments are evaluated left to right, so the providers are called in this
        // order; Dagger's injectMembers helper then injects into the instance and returns that
        // same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SearchViewModel(
                        contextProvider.get(),
                        onboardingPreferenceProvider.get(),
                        showSuccessPreferenceProvider.get(),
                        analyticsManagerProvider.get(),
                        deviceAdapterProvider.get(),
                        deviceAdapterProvider.get(),
                        udpNetworkServiceProvider.get(),
                        connectionRepoProvider.get()));
    }

    /**
     * Static factory that forwards all eight arguments, in order, to the constructor.
     */
    public static Factory<SearchViewModel> create(
            MembersInjector<SearchViewModel> membersInjector,
            Provider<Context> contextProvider,
            Provider<BooleanPreferenceType> onboardingPreferenceProvider,
            Provider<BooleanPreferenceType> showSuccessPreferenceProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<DeviceAdapter> deviceAdapterProvider,
            Provider<UdpNetworkServiceType> udpNetworkServiceProvider,
            Provider<ConnectionRepo> connectionRepoProvider) {
        return new SearchPresenterFactory(
                membersInjector,
                contextProvider,
                onboardingPreferenceProvider,
                showSuccessPreferenceProvider,
                analyticsManagerProvider,
                deviceAdapterProvider,
                udpNetworkServiceProvider,
                connectionRepoProvider);
    }
}
