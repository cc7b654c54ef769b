/*
 * Binds the activity_search layout to a SearchViewModel and shows devicesRecyclerView only while
 * the model's getInActiveEmpty() flag is false. The binding watches two sources: slot 0 is the
 * view model and slot 1 is the ObservableBoolean read from it. Each change sets a bit in
 * mDirtyFlags (0x1 view model, 0x2 boolean, 0x4 full invalidate) and requests a rebind.
 * executeBindings then takes the bits, re-reads the boolean, re-registers it and applies GONE or
 * VISIBLE. The other views are exposed as fields for the caller to drive.
 */
package at.bravalia.remotemouse.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;

import at.bravalia.remotemouse.R;
import at.bravalia.remotemouse.ui.search.SearchViewModel;

public class ActivitySearchBinding extends ViewDataBinding {

	 @android.support.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	 @android.support.annotation.Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// These two views have no binding tag, so they are found by id and placed after the tagged
		// slots 0 (root layout) and 1 (devices list), giving four slots in all.
		sViewsWithIds.put(R.id.connection_indicator, 2);
		sViewsWithIds.put(R.id.active_connections_recycler_view, 3);
	}

	 @android.support.annotation.NonNull
	public final RecyclerView activeConnectionsRecyclerView;
	 @android.support.annotation.NonNull
	public final ImageView connectionIndicator;
	 @android.support.annotation.NonNull
	public final RecyclerView devicesRecyclerView;
	 @android.support.annotation.NonNull
	private final LinearLayout rootLayout;

	 @android.support.annotation.Nullable
	private SearchViewModel viewModel;
	private long mDirtyFlags = -1;

	public ActivitySearchBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		// The 2 is the number of observed sources, local field 0 for the view model and 1 for the
		// boolean, matching onFieldChange.
		super(bindingComponent, root, 2);

		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

		this.activeConnectionsRecyclerView = (RecyclerView) bindings[3];
		this.connectionIndicator = (ImageView) bindings[2];
		this.devicesRecyclerView = (RecyclerView) bindings[1];
		this.devicesRecyclerView.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// 0x4 marks everything stale, so the first executeBindings reads the view model even
			// before one is set.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
		return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {

		  boolean variableSet = true;
		  // Id 1 is the viewModel variable; any other id returns false, and a value of the wrong
		  // type throws ClassCastException on the cast.
		  if (1 == variableId) {
			 setViewModel((SearchViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel( @android.support.annotation.Nullable SearchViewModel viewModel) {
		// Registering slot 0 replaces the listener on any previous model, so only the current
		// model's property changes reach onFieldChange.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Uses the same id 1 as setVariable, so observers of this binding learn that the variable
		// changed.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((SearchViewModel) object, fieldId);
			case 1 :
				return onChangeConnectedState((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
		// Only field id 0 marks the binding dirty; any other id returns false and causes no
		// rebind.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeConnectedState(ObservableBoolean ConnectedState, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The bits are taken and cleared under the lock, so a change arriving mid-pass schedules a
		// new pass instead of being dropped.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ObservableBoolean connectedState = null;
		 boolean viewModelGetInActiveEmpty = false;
		int viewsVISIBLEViewsGONE = 0;
		SearchViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0x7L) != 0) {

					if (viewModel != null) {
						// read viewModel.connectedState
						connectedState = viewModel.getInActiveEmpty();
					}
					// When viewModel is null this registers null, which detaches the boolean from
					// the previous model.
					updateRegistration(1, connectedState);

					if(connectedState != null) {
						// read viewModel.connectedState.get()
						viewModelGetInActiveEmpty = connectedState.get();
					}
			// Bits 0x8 and 0x10 only record which branch was taken and are not read later in this
			// method.
			if((dirtyFlags & 0x7L) != 0) {
						if(viewModelGetInActiveEmpty) {
								dirtyFlags |= 0x10L;
						}
						else {
								dirtyFlags |= 0x8L;
						}
			}
					// read viewModel.connectedState.get() ? View.GONE : View.VISIBLE
					viewsVISIBLEViewsGONE = ((viewModelGetInActiveEmpty) ? (View.GONE) : (View.VISIBLE));
		}
		if ((dirtyFlags & 0x7L) != 0) {

					this.devicesRecyclerView.setVisibility(viewsVISIBLEViewsGONE);
		}
	}
	 @android.support.annotation.NonNull
	public static ActivitySearchBinding bind( @android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
		if (!"layout/activity_search_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		  return new ActivitySearchBinding(bindingComponent, view);
	}
}
