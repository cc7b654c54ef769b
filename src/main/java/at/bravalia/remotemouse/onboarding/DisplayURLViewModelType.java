package at.bravalia.remotemouse.onboarding;

import at.bravalia.remotemouse.factory.clipboard.DisplayUrlView;
import at.bravalia.remotemouse.viewmodel.MvvmViewModel;

/**
 * The view model type of the URL page, as the fragment and its injector see it.
 */
public interface DisplayURLViewModelType extends MvvmViewModel<DisplayUrlView> {
}
