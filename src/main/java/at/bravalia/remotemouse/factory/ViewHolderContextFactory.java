/*
 * Supplies the activity Context held by ViewHolderModule for view-holder injection. The module is
 * called on every get, and a null value is rejected with a NullPointerException.
 */
package at.bravalia.remotemouse.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewHolderContextFactory implements Factory<Context>  {
  private final ViewHolderModule module;

  public ViewHolderContextFactory(ViewHolderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Context get()  {
    return Preconditions.checkNotNull(module.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ViewHolderModule module) {
    return new ViewHolderContextFactory(module);
  }
}
