package at.bravalia.remotemouse.ui.stub;

public final class StubViewModelFactory implements at.bravalia.remotemouse.bp.b {
  private final at.bravalia.remotemouse.bo.a<StubViewModel> membersInjector;

  @Override
  public Object b() {
    return get();
  }

  public StubViewModelFactory(at.bravalia.remotemouse.bo.a<StubViewModel> membersInjector) {

    // The members injector must be non-null; the check only runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public StubViewModel get() {
    // Every call builds a new StubViewModel and runs the members injector on it, so no instance is
    // shared.
    return at.bravalia.remotemouse.bp.c.a(membersInjector, new StubViewModel());
  }

  public static at.bravalia.remotemouse.bp.b<StubViewModel> create(
      at.bravalia.remotemouse.bo.a<StubViewModel> membersInjector) {
    return new StubViewModelFactory(membersInjector);
  }
}
