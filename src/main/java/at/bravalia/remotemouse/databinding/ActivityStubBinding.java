/*
 * Binds the activity_stub layout, whose only mapped view is its LinearLayout root, to a StubMvvm
 * variable. The model is stored but never observed or read, so rebinding only clears mDirtyFlags
 * and no view changes with it.
 */
package at.bravalia.remotemouse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import at.bravalia.remotemouse.ui.stub.StubMvvm;

public class ActivityStubBinding extends ViewDataBinding {

	 @android.support.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	 @android.support.annotation.Nullable
	private static final SparseIntArray sViewsWithIds = null;

	 @android.support.annotation.NonNull
	private final LinearLayout rootLayout;

	 @android.support.annotation.Nullable
	private StubMvvm viewModel;
	private long mDirtyFlags = -1;

	public ActivityStubBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		super(bindingComponent, root, 0);

		// One slot with no id-only views means index 0 is the root layout.
		final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// 0x2 is the only bit this binding sets; executeBindings clears it.
			mDirtyFlags = 0x2L;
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
		  // Only id 1 is accepted and cast to StubMvvm, which throws ClassCastException for
		  // another type; other ids return false.
		  if (1 == variableId) {
			 setViewModel((StubMvvm) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel( @android.support.annotation.Nullable StubMvvm viewModel) {
		// Unlike the other bindings, this sets no dirty bit, registers no listener and requests no
		// rebind, so the new model never reaches a view.
		this.viewModel = viewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With zero observed sources no local field id can match, so every change is reported as
		// not handled.
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and reset under the lock only to clear the pending state, because
		// there are no expressions to evaluate.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	 @android.support.annotation.NonNull
	public static ActivityStubBinding bind( @android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
		if (!"layout/activity_stub_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		  return new ActivityStubBinding(bindingComponent, view);
	}
}
