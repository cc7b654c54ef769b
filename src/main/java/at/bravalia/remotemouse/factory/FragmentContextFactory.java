/*
 * Supplies a Context from FragmentModule. The module is asked again on every get, and a null
 * result becomes a NullPointerException instead of being passed on.
 */
package at.bravalia.remotemouse.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentContextFactory implements Factory<Context>  {
  private final FragmentModule module;

  public FragmentContextFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Context get()  {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(FragmentModule module) {
    return new FragmentContextFactory(module);
  }
}
