/*
 * Pairs a View contract that exposes an optional help callback with a ViewModel contract that adds
 * nothing beyond MvvmViewModel<View>.
 */
package at.bravalia.remotemouse.ui.search.device;

import org.jetbrains.annotations.Nullable;

import at.bravalia.remotemouse.view.MvvmView;
import at.bravalia.remotemouse.viewmodel.MvvmViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EmptyMvvm {

  interface View extends MvvmView {
    @Nullable Function0<Unit> getHelpCallback();
  }

  interface ViewModel extends MvvmViewModel<View> {
  }
}
