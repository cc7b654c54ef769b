package at.bravalia.remotemouse.viewmodel;

import at.bravalia.remotemouse.view.MvvmView;

/**
 * Has no members of its own: a view model that only needs the navigator.
 */
public class NavigatingViewModel extends BaseViewModel<MvvmView> {
}
