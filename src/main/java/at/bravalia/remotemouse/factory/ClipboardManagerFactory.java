/*
 * Supplies the ClipboardManager from FragmentModule. On each get it calls the module method and
 * turns a null result into a NullPointerException that carries the message below.
 */
package at.bravalia.remotemouse.factory;

import android.content.ClipboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClipboardManagerFactory implements Factory<ClipboardManager>  {
  private final FragmentModule module;

  public ClipboardManagerFactory(FragmentModule module) {
    // Java assertions usually run disabled, so a null module is likely to surface later, at get,
    // as a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override public ClipboardManager get()  {
    return Preconditions.checkNotNull(module.provideClipboardManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClipboardManager> create(FragmentModule module) {
    return new ClipboardManagerFactory(module);
  }
}
