/*
 * Binds the activity_touch layout to a TouchViewModel, wiring the button views to the model's
 * click handlers and to its getButtonClickable() flag. Slot 0 of the observed sources is the view
 * model and slot 1 is the ObservableBoolean read from it. Each change sets a bit in mDirtyFlags
 * (0x1, 0x2, or 0x4 for a full invalidate) and requests a rebind. executeBindings then re-reads
 * the flag and passes it to the animation helper for leftButton and to TouchBindingAdapter for
 * middleButton and rightButton. Each binding keeps one ClickListenerA and one ClickListenerB,
 * re-pointed at the current model on every pass.
 */
package at.bravalia.remotemouse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import at.bravalia.remotemouse.R;
import at.bravalia.remotemouse.adapters.TouchBindingAdapter;
import at.bravalia.remotemouse.util.ViewAnimationKt;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import at.bravalia.remotemouse.ui.touch.TouchViewModel;

public class ActivityTouchBinding extends ViewDataBinding {

	 @android.support.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	 @android.support.annotation.Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// The touchpad has no binding tag, so it is located by id in slot 4 after the tagged slots
		// 0 to 3, which are the button layout and the three buttons.
		sViewsWithIds.put(R.id.touchpad, 4);
	}

	 @android.support.annotation.NonNull
	private final LinearLayout leftButton;
	 @android.support.annotation.NonNull
	private final View middleButton;
	 @android.support.annotation.NonNull
	private final View rightButton;
	 @android.support.annotation.NonNull
	public final LinearLayout buttonsLayout;
	 @android.support.annotation.NonNull
	public final View touchpad;

	 @android.support.annotation.Nullable
	private TouchViewModel viewModel;
	private ClickListenerA mClickListenerA;
	private ClickListenerB mClickListenerB;
	private long mDirtyFlags = -1;

	public ActivityTouchBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		// 2 observed sources: local field 0 is the view model and 1 is the clickable flag, as
		// dispatched in onFieldChange.
		super(bindingComponent, root, 2);

		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

		this.leftButton = (LinearLayout) bindings[1];
		this.leftButton.setTag(null);
		this.middleButton = (View) bindings[2];
		this.middleButton.setTag(null);
		this.rightButton = (View) bindings[3];
		this.rightButton.setTag(null);
		this.buttonsLayout = (LinearLayout) bindings[0];
		this.buttonsLayout.setTag(null);
		// Unlike the tagged views, the touchpad's tag is left as it is.
		this.touchpad = (View) bindings[4];
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// 0x4 forces the first pass to evaluate every expression, even while no view model is
			// set.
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
		  // Only id 1 maps to the viewModel; other ids return false, and a value of the wrong type
		  // throws ClassCastException on the cast.
		  if (1 == variableId) {
			 setViewModel((TouchViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel( @android.support.annotation.Nullable TouchViewModel viewModel) {
		// Re-registering slot 0 moves the property listener from the old model to the new one, or
		// removes it when the model is null.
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
				return onChangeViewModel((TouchViewModel) object, fieldId);
			case 1 :
				return onChangeConnectedState((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(TouchViewModel ViewModel, int fieldId) {
		// Only field id 0 sets a dirty bit and triggers a rebind; other ids return false.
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
		// Taking and clearing the bits under the lock means changes made during this pass request
		// another pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ClickListenerB coreDeviceServiceConnectedViewModelViewModelClickHandlerB = null;
		ObservableBoolean connectedState = null;
		 boolean connectedStateGetCHECKING = false;
		ClickListenerA coreDeviceServiceConnectedViewModelViewModelClickHandlerA = null;
		TouchViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0x7L) != 0) {

					// With a null model both listeners stay null and the flag stays false, so the
					// buttons are bound with no handler and false.
					if (viewModel != null) {
						// viewModel::onRightClick
						coreDeviceServiceConnectedViewModelViewModelClickHandlerA = this.mClickListenerA;
						// The listener is created once and cached in the field, so later passes
						// reuse the same instance and only swap its model.
						if (coreDeviceServiceConnectedViewModelViewModelClickHandlerA == null) {
							coreDeviceServiceConnectedViewModelViewModelClickHandlerA = new ClickListenerA();
							this.mClickListenerA = coreDeviceServiceConnectedViewModelViewModelClickHandlerA;
						}
						coreDeviceServiceConnectedViewModelViewModelClickHandlerA = coreDeviceServiceConnectedViewModelViewModelClickHandlerA.withViewModel(viewModel);
						// viewModel::onLeftClick
						coreDeviceServiceConnectedViewModelViewModelClickHandlerB = this.mClickListenerB;
						if (coreDeviceServiceConnectedViewModelViewModelClickHandlerB == null) {
							coreDeviceServiceConnectedViewModelViewModelClickHandlerB = new ClickListenerB();
							this.mClickListenerB = coreDeviceServiceConnectedViewModelViewModelClickHandlerB;
						}
						coreDeviceServiceConnectedViewModelViewModelClickHandlerB = coreDeviceServiceConnectedViewModelViewModelClickHandlerB.withViewModel(viewModel);
						// read viewModel.connectedState
						connectedState = viewModel.getButtonClickable();
					}
					// Registering the current flag (or null) keeps exactly one boolean observed,
					// so flips of the old model's flag no longer mark this binding dirty.
					updateRegistration(1, connectedState);
					if(connectedState != null) {
						// read viewModel.connectedState.get()
						connectedStateGetCHECKING = connectedState.get();
					}
		}
		if ((dirtyFlags & 0x7L) != 0) {

					ViewAnimationKt.setAnimation(this.leftButton, connectedStateGetCHECKING);
					// The middle button receives listener B, which calls onLeftClick, and the
					// right button receives listener A, which calls onRightClick.
					TouchBindingAdapter.bindClickListener(this.middleButton, coreDeviceServiceConnectedViewModelViewModelClickHandlerB, connectedStateGetCHECKING);
					TouchBindingAdapter.bindClickListener(this.rightButton, coreDeviceServiceConnectedViewModelViewModelClickHandlerA, connectedStateGetCHECKING);
		}
	}
	 @android.support.annotation.NonNull
	public static ActivityTouchBinding bind( @android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
		if (!"layout/activity_touch_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		  return new ActivityTouchBinding(bindingComponent, view);
	}
	public static class ClickListenerA implements android.view.View.OnClickListener{
		private TouchViewModel viewModel;
		public at.bravalia.remotemouse.databinding.ActivityTouchBinding.ClickListenerA withViewModel(TouchViewModel value) {
			this.viewModel = value;
			// Returning null for a null model lets the caller hand the view no listener at all,
			// rather than one that would call into a null model.
			return (value == null) ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			// Dispatches to whichever model the last withViewModel call stored.
			this.viewModel.onRightClick(arg0);
		}
	}
	public static class ClickListenerB implements android.view.View.OnClickListener{
		private TouchViewModel viewModel;
		public at.bravalia.remotemouse.databinding.ActivityTouchBinding.ClickListenerB withViewModel(TouchViewModel value) {
			this.viewModel = value;
			return (value == null) ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.viewModel.onLeftClick(arg0);
		}
	}
}
