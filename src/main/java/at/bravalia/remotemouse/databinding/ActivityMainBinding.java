/*
 * Binds the activity_main layout, whose only mapped view is its RelativeLayout root; with no
 * variables or observed fields, a rebind just clears the pending flag.
 */
package at.bravalia.remotemouse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class ActivityMainBinding extends ViewDataBinding {

	 @android.support.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	 @android.support.annotation.Nullable
	private static final SparseIntArray sViewsWithIds = null;

	 @android.support.annotation.NonNull
	public final RelativeLayout relativeLayout;
	private long mDirtyFlags = -1;

	public ActivityMainBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		super(bindingComponent, root, 0);

		// One slot is mapped, with no included layouts and no id-only views, so index 0 is the
		// tagged RelativeLayout.
		final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

		this.relativeLayout = (RelativeLayout) bindings[0];
		this.relativeLayout.setTag(null);
		setRootTag(root);
		// Starting dirty keeps hasPendingBindings true until the first executeBindings pass
		// consumes the flag.
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// 0x1 is the only flag bit this binding sets, and executeBindings resets it to 0.
			mDirtyFlags = 0x1L;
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
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Swapping the flags under the lock lets a request that arrives during this pass set fresh
		// bits instead of being lost; the copy is not read because no view depends on data.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	 @android.support.annotation.NonNull
	public static ActivityMainBinding bind( @android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
		// Views not inflated from this layout fail the tag check and throw, with the tag that was
		// found in the message.
		if (!"layout/activity_main_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		  return new ActivityMainBinding(bindingComponent, view);
	}
}
