/*
 * Declares the view and view-model contracts for the stub screen; neither adds members beyond
 * MvvmView and MvvmViewModel, and the view model is typed to this View.
 */
package at.bravalia.remotemouse.ui.stub;

import at.bravalia.remotemouse.view.MvvmView;
import at.bravalia.remotemouse.viewmodel.MvvmViewModel;

public interface StubMvvm {
    interface View extends MvvmView {
    }

    interface ViewModel extends MvvmViewModel<View> {
    }
}
