/*
 * Binds the fragment_connect_computer layout to a ConnectComputerViewModel and switches the screen
 * on the string from getLanSSID(). A non-empty or null string shows the title with that text and
 * hides the hint and connect button. An empty string hides the title and shows the hint and
 * button, whose click calls goToWifi. Observed slot 0 is the view model and slot 1 is the string
 * field; changes set mDirtyFlags bits 0x1 and 0x2, and invalidateAll sets 0x4. executeBindings
 * rebuilds the click listener only for 0x1 or 0x4, but recomputes the text and visibilities for
 * any bit.
 */
package at.bravalia.remotemouse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import at.bravalia.remotemouse.adapters.TextBindingAdapter;
import at.bravalia.remotemouse.factory.clipboard.ConnectComputerViewModel;

public class FragmentConnectComputerBinding extends ViewDataBinding {

	 @android.support.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	 @android.support.annotation.Nullable
	private static final SparseIntArray sViewsWithIds = null;

	 @android.support.annotation.NonNull
	private final Button connectButton;
	 @android.support.annotation.NonNull
	private final TextView hintView;
	 @android.support.annotation.NonNull
	private final LinearLayout rootLayout;
	 @android.support.annotation.NonNull
	private final TextView titleView;

	 @android.support.annotation.Nullable
	private ConnectComputerViewModel viewModel;
	private ClickListener mClickListener;
	private long mDirtyFlags = -1;

	public FragmentConnectComputerBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		super(bindingComponent, root, 2);

		// All four views carry binding tags and there is no id map, so slots 0 to 3 are root,
		// title, hint and button in that order.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleView = (TextView) bindings[1];
		this.titleView.setTag(null);
		this.hintView = (TextView) bindings[2];
		this.hintView.setTag(null);
		this.connectButton = (Button) bindings[3];
		this.connectButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// 0x4 forces the first pass to set every view, including the listener guarded by mask
			// 0x5.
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
		  // Id 1 is the viewModel variable; other ids return false, and a value of the wrong type
		  // throws ClassCastException on the cast.
		  if (1 == variableId) {
			 setViewModel((ConnectComputerViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel( @android.support.annotation.Nullable ConnectComputerViewModel viewModel) {
		// Moves the property listener to the new model so that its change notifications reach
		// onChangeViewModel.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((ConnectComputerViewModel) object, fieldId);
			case 1 :
				return onChangeStatusText((ObservableField<String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(ConnectComputerViewModel ViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * A change to the observed string sets bit 0x2, which refreshes text and visibility but not
	 * the click listener.
	 */
	private boolean onChangeStatusText(ObservableField<String> StatusText, int fieldId) {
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
		// Bits are taken and cleared under the lock, so updates arriving mid-pass request a new
		// pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		 ClickListener coreDeviceServiceConnectedViewModelViewModelClickHandler = null;
		 int coreDeviceServiceConnectedViewModelViewModelClickHandlerViewsVISIBLEViewsGONE = 0;
		 String statusTextGet = null;
		ObservableField<String> statusText = null;
		 boolean coreDeviceServiceEmpty = false;
		 int viewsVISIBLEViewsGONE = 0;
		ConnectComputerViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0x7L) != 0) {

			// Mask 0x5 covers a new view model or a full invalidate; a text-only change (0x2)
			// keeps the listener already set.
			if ((dirtyFlags & 0x5L) != 0) {
					if (viewModel != null) {
						// viewModel::onConnectClick
						coreDeviceServiceConnectedViewModelViewModelClickHandler = this.mClickListener;
						if (coreDeviceServiceConnectedViewModelViewModelClickHandler == null) {
							coreDeviceServiceConnectedViewModelViewModelClickHandler = new ClickListener();
							this.mClickListener = coreDeviceServiceConnectedViewModelViewModelClickHandler;
						}
						coreDeviceServiceConnectedViewModelViewModelClickHandler = coreDeviceServiceConnectedViewModelViewModelClickHandler.withViewModel(viewModel);
					}
			}
					if (viewModel != null) {
						// read viewModel.statusText
						statusText = viewModel.getLanSSID();
					}
					// Registering the current field, or null when there is no model, stops
					// notifications from a string field that belongs to a replaced model.
					updateRegistration(1, statusText);
					if(statusText != null) {
						// read viewModel.statusText.get()
						statusTextGet = statusText.get();
					}


					// read viewModel.statusText.get().empty
					coreDeviceServiceEmpty = ((statusTextGet)!= null) ? (statusTextGet.isEmpty()) : (false);
			// Bits 0x8 to 0x40 only record the branch taken and are not read later in this method.
			if((dirtyFlags & 0x7L) != 0) {
						if(coreDeviceServiceEmpty) {
								dirtyFlags |= 0x10L;
								dirtyFlags |= 0x40L;
						}
						else {
								dirtyFlags |= 0x8L;
								dirtyFlags |= 0x20L;
						}
			}
					// read viewModel.statusText.get().empty ? View.GONE : View.VISIBLE
					viewsVISIBLEViewsGONE = ((coreDeviceServiceEmpty) ? (View.GONE) : (View.VISIBLE));
					// read viewModel.statusText.get().empty ? View.VISIBLE : View.GONE
					coreDeviceServiceConnectedViewModelViewModelClickHandlerViewsVISIBLEViewsGONE = ((coreDeviceServiceEmpty) ? (View.VISIBLE) : (View.GONE));
		}
		// Example: for "" the button and hint become VISIBLE and the title GONE; for a non-empty
		// string the title becomes VISIBLE with that text and the other two GONE; for null the
		// title stays VISIBLE with null text.
		if ((dirtyFlags & 0x7L) != 0) {

					this.connectButton.setVisibility(coreDeviceServiceConnectedViewModelViewModelClickHandlerViewsVISIBLEViewsGONE);
					this.hintView.setVisibility(coreDeviceServiceConnectedViewModelViewModelClickHandlerViewsVISIBLEViewsGONE);
					this.titleView.setVisibility(viewsVISIBLEViewsGONE);
					TextBindingAdapter.bindText(this.titleView, statusTextGet);
		}
		if ((dirtyFlags & 0x5L) != 0) {

					// A null model gives a null listener here, which clears the button's click
					// handler.
					this.connectButton.setOnClickListener(coreDeviceServiceConnectedViewModelViewModelClickHandler);
		}
	}
	 @android.support.annotation.NonNull
	public static FragmentConnectComputerBinding bind( @android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
		if (!"layout/fragment_connect_computer_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		  return new FragmentConnectComputerBinding(bindingComponent, view);
	}
	public static class ClickListener implements android.view.View.OnClickListener{
		private ConnectComputerViewModel viewModel;
		public at.bravalia.remotemouse.databinding.FragmentConnectComputerBinding.ClickListener withViewModel(ConnectComputerViewModel value) {
			this.viewModel = value;
			// Returning null for a null model makes the button end up with no listener rather than
			// one that calls into a null model.
			return (value == null) ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.viewModel.goToWifi(arg0);
		}
	}
}
