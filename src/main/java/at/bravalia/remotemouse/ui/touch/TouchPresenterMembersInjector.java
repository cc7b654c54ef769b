/*
 * Members injector that sets TouchViewModel's navigator after construction.
 */
package at.bravalia.remotemouse.ui.touch;

import dagger.MembersInjector;
import javax.inject.Provider;
import at.bravalia.remotemouse.navigator.Navigator;

public final class TouchPresenterMembersInjector implements MembersInjector<TouchViewModel> {

	private final Provider<Navigator> navigatorProvider;

	public TouchPresenterMembersInjector(Provider<Navigator> navigatorProvider) {
		assert navigatorProvider != null;
		this.navigatorProvider = navigatorProvider;
	}

	public static MembersInjector<TouchViewModel> create(Provider<Navigator> navigatorProvider) {
		return new TouchPresenterMembersInjector(navigatorProvider);
	}

	@Override
	public void injectMembers(TouchViewModel instance) {
		// A null view model is rejected before any field is written.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Assigns the Provider, not a resolved Navigator, so the view model looks the navigator up
		// through the binding whenever it calls get().
		instance.navigator = navigatorProvider;
	}
}
