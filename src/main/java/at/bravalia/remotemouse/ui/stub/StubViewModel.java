/*
 * A view model for the stub screen that adds nothing to BaseViewModel beyond implementing
 * StubMvvm.ViewModel.
 */
package at.bravalia.remotemouse.ui.stub;

import at.bravalia.remotemouse.viewmodel.BaseViewModel;

public final class StubViewModel extends BaseViewModel<StubMvvm.View>
        implements StubMvvm.ViewModel {
}
