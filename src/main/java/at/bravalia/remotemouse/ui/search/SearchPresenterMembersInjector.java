/*
 * Members injector that gives SearchViewModel its navigator after construction.
 */
package at.bravalia.remotemouse.ui.search;

import at.bravalia.remotemouse.navigator.Navigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchPresenterMembersInjector implements MembersInjector<SearchViewModel> {

    private final Provider<Navigator> navigatorProvider;

    public SearchPresenterMembersInjector(
            Provider<Navigator> navigatorProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<SearchViewModel> create(Provider<Navigator> navigatorProvider) {
        return new SearchPresenterMembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(SearchViewModel instance) {
        // A null view model is rejected before the field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigns the Provider itself rather than a Navigator, so the field must be of Provider
        // type and each lookup goes through the binding at use time.
        instance.navigator = navigatorProvider;
    }
}
