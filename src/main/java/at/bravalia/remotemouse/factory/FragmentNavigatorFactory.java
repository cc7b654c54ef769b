/*
 * Supplies the Navigator that FragmentModule creates. Each get calls the module again, and a null
 * return is rejected by a NullPointerException with the message shown.
 */
package at.bravalia.remotemouse.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import at.bravalia.remotemouse.navigator.Navigator;

public final class FragmentNavigatorFactory implements Factory<Navigator>  {
  private final FragmentModule module;

  public FragmentNavigatorFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Navigator get()  {
    return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(FragmentModule module) {
    return new FragmentNavigatorFactory(module);
  }
}
