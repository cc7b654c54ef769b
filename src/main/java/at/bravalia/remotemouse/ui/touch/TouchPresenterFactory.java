/*
 * Dagger factory that creates a new TouchViewModel on every get(), resolving six providers in
 * constructor order and then running the members injector on the result before returning it.
 * Constructor dependencies and the fields filled afterwards come from separate sources, so both
 * parts must be wired for a complete view model.
 */
package at.bravalia.remotemouse.ui.touch;

import android.content.Context;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import at.bravalia.remotemouse.localrepo.ConnectionRepo;
import at.bravalia.remotemouse.prefs.BooleanPreferenceType;
import at.bravalia.remotemouse.services.UdpNetworkServiceType;

public final class TouchPresenterFactory implements Factory<TouchViewModel> {
	/**
	 * Applied to each freshly built view model to set fields the constructor does not take.
	 */
	private final MembersInjector<TouchViewModel> membersInjector;

	private final Provider<Context> contextProvider;
	private final Provider<BooleanPreferenceType> onboardingPreferenceProvider;
	/**
	 * Same type as onboardingPreferenceProvider, so only argument position keeps the two
	 * preferences apart.
	 */
	private final Provider<BooleanPreferenceType> preferenceProvider;
	private final Provider<UdpNetworkServiceType> udpNetworkServiceProvider;
	private final Provider<ConnectionRepo> connectionRepoProvider;
	private final Provider<AnalyticsManager> analyticsManagerProvider;

	public TouchPresenterFactory(MembersInjector<TouchViewModel> membersInjector,
			Provider<Context> contextProvider,
			Provider<BooleanPreferenceType> onboardingPreferenceProvider,
			Provider<BooleanPreferenceType> preferenceProvider,
			Provider<UdpNetworkServiceType> udpNetworkServiceProvider,
			Provider<ConnectionRepo> connectionRepoProvider,
			Provider<AnalyticsManager> analyticsManagerProvider) {
		// Each assert guards against a null only when assertions are enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert onboardingPreferenceProvider != null;
		this.onboardingPreferenceProvider = onboardingPreferenceProvider;
		assert preferenceProvider != null;
		this.preferenceProvider = preferenceProvider;
		assert udpNetworkServiceProvider != null;
		this.udpNetworkServiceProvider = udpNetworkServiceProvider;
		assert connectionRepoProvider != null;
		this.connectionRepoProvider = connectionRepoProvider;
		assert analyticsManagerProvider != null;
		this.analyticsManagerProvider = analyticsManagerProvider;
	}

	@Override
	public TouchViewModel get() {
		// Arguments are evaluated left to right, so providers are called in this order; Dagger's
		// helper then injects members and returns the same instance.
		return MembersInjectors.injectMembers(
				membersInjector,
				new TouchViewModel(
						contextProvider.get(),
						onboardingPreferenceProvider.get(),
						preferenceProvider.get(),
						udpNetworkServiceProvider.get(),
						connectionRepoProvider.get(),
						analyticsManagerProvider.get()));
	}

	/**
	 * Static factory forwarding its seven arguments to the constructor unchanged.
	 */
	public static Factory<TouchViewModel> create(
			MembersInjector<TouchViewModel> membersInjector,
			Provider<Context> contextProvider,
			Provider<BooleanPreferenceType> onboardingPreferenceProvider,
			Provider<BooleanPreferenceType> preferenceProvider,
			Provider<UdpNetworkServiceType> udpNetworkServiceProvider,
			Provider<ConnectionRepo> connectionRepoProvider,
			Provider<AnalyticsManager> analyticsManagerProvider) {
		return new TouchPresenterFactory(
				membersInjector,
				contextProvider,
				onboardingPreferenceProvider,
				preferenceProvider,
				udpNetworkServiceProvider,
				connectionRepoProvider,
				analyticsManagerProvider);
	}
}
