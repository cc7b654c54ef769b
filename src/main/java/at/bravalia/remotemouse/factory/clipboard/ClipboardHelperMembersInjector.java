/*
 * Fills in a DisplayURLViewModel after it has been constructed by storing the Navigator provider
 * itself in its navigator field, not a resolved Navigator.
 */
package at.bravalia.remotemouse.factory.clipboard;

import at.bravalia.remotemouse.navigator.Navigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClipboardHelperMembersInjector implements MembersInjector<DisplayURLViewModel> {

  private final Provider<Navigator> navigatorProvider;

  public ClipboardHelperMembersInjector(
            Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DisplayURLViewModel> create(
      Provider<Navigator> navigatorProvider) {    
    return new ClipboardHelperMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(DisplayURLViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Storing the provider means no Navigator is obtained until the view model calls get() on it.
    instance.navigator = navigatorProvider;
  }

}
