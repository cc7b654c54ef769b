/*
 * Supplies a Navigator for view holders from ViewHolderModule. Each get calls the module method
 * once, and a null result fails with a NullPointerException instead of reaching the injected
 * holder.
 */
package at.bravalia.remotemouse.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import at.bravalia.remotemouse.navigator.Navigator;

public final class ViewHolderNavigatorFactory implements Factory<Navigator>  {
  private final ViewHolderModule module;

  public ViewHolderNavigatorFactory(ViewHolderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Navigator get()  {
    return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(ViewHolderModule module) {
    return new ViewHolderNavigatorFactory(module);
  }
}
