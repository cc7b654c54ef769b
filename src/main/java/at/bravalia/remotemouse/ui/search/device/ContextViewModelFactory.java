package at.bravalia.remotemouse.ui.search.device;

import android.content.Context;

public final class ContextViewModelFactory implements at.bravalia.remotemouse.bp.b {
  private final at.bravalia.remotemouse.bo.a<DeviceListViewModel> membersInjector;
  private final at.bravalia.remotemouse.cx.a<Context> contextProvider;

  /**
   * Untyped entry point; it yields the same fresh instance as get.
   */
  @Override
  public Object b() {
    return get();
  }

  public ContextViewModelFactory(
      at.bravalia.remotemouse.bo.a<DeviceListViewModel> membersInjector,
      at.bravalia.remotemouse.cx.a<Context> contextProvider) {

    // Both providers must be non-null; the checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public DeviceListViewModel get() {
    // Builds the view model with a context from the provider, then runs the members injector on it
    // before handing it out.
    return at.bravalia.remotemouse.bp.c.a(membersInjector, new DeviceListViewModel(contextProvider.b()));
  }

  public static at.bravalia.remotemouse.bp.b<DeviceListViewModel> create(
      at.bravalia.remotemouse.bo.a<DeviceListViewModel> membersInjector,
      at.bravalia.remotemouse.cx.a<Context> contextProvider) {
    return new ContextViewModelFactory(membersInjector, contextProvider);
  }
}
