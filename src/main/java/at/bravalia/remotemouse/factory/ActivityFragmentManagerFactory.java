/*
 * Factory that asks the ActivityModule for the support FragmentManager on every get(). If the
 * module returns null, get() throws NullPointerException with the message shown.
 */
package at.bravalia.remotemouse.factory;

import android.support.v4.app.FragmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the activity's support FragmentManager from the ActivityModule.
 */
public final class ActivityFragmentManagerFactory implements Factory<FragmentManager>  {
  private final ActivityModule module;

  public ActivityFragmentManagerFactory(ActivityModule module) {
    // Runs only with assertions enabled; otherwise a null module surfaces later, at get().
    assert module != null;
    this.module = module;
  }

  @Override public FragmentManager get()  {
    return Preconditions.checkNotNull(module.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(ActivityModule module) {
    return new ActivityFragmentManagerFactory(module);
  }
}
