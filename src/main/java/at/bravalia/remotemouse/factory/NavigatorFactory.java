/*
 * Factory that asks its ActivityModule for a Navigator on every get(). The module builds a new
 * ActivityNavigator each time, so callers share one only if they keep it.
 */
package at.bravalia.remotemouse.factory;

import at.bravalia.remotemouse.navigator.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the activity-scoped Navigator from its ActivityModule.
 */
public final class NavigatorFactory implements Factory<Navigator>  {
  private final ActivityModule module;

  public NavigatorFactory(ActivityModule module) {
    // Checked only when assertions are on.
    assert module != null;
    this.module = module;
  }

  @Override public Navigator get()  {
    return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(ActivityModule module) {
    return new NavigatorFactory(module);
  }
}
