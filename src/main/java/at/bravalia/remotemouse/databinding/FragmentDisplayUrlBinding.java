/*
 * Binds a five-view layout to a DisplayURLViewModel so that tapping one view calls copyToClipboard
 * on the model. The constructor locates the views and calls invalidateAll, which sets the
 * invalidate-all bit and schedules a rebind. setUrl and whole-object change events from the model
 * set dirty bit 0x1. executeBindings reads and clears those bits under the lock, then reattaches
 * or clears the click listener. A single UrlClickListener is created lazily and reused across
 * rebinds; only its model reference is replaced.
 */
package at.bravalia.remotemouse.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.bravalia.remotemouse.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import at.bravalia.remotemouse.factory.clipboard.DisplayURLViewModel;

public class FragmentDisplayUrlBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here by resource id, with
        // their slot in the bindings array; slots 2 to 4 become the public fields, while slots 0
        // and 1 are found through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.browser_preview, 2);
        sViewsWithIds.put(R.id.left_dot, 3);
        sViewsWithIds.put(R.id.middle_dot, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView browserPreview;
    @NonNull
    public final android.widget.ImageView leftDot;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View clickTarget;
    @NonNull
    public final android.widget.ImageView middleDot;
    // variables
    @Nullable
    private DisplayURLViewModel url;
    // listeners
    private FragmentDisplayUrlBinding.UrlClickListener clickListener;
    // Dirty flag value
    private long mDirtyFlags = -1L;
    
    public FragmentDisplayUrlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable slots; slot 0 is the only one, and it
        // holds the url model through updateRegistration.
        super(bindingComponent, root, 1);
        // The array has five entries, and the indices 0 to 4 match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.browserPreview = (android.widget.TextView) bindings[2];
        this.leftDot = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.clickTarget = (android.view.View) bindings[1];
        this.clickTarget.setTag(null);
        this.middleDot = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        // Without this first invalidation the click listener would not be attached until a url is
        // set.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests the mask 0x3, so either
                // this bit or the url bit 0x1 triggers the listener update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 is accepted; any other id returns false so the caller can tell
            // that nothing was stored.
            if (1 == variableId) {
                setUrl((DisplayURLViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setUrl(@Nullable DisplayURLViewModel url) {
        // Moves observation in slot 0 to the new model, so its change events reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, url);
        this.url = url;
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
                return onChangeUrl((DisplayURLViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUrl(DisplayURLViewModel url, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            // Only a whole-object change (fieldId 0) dirties the binding; a single-property change
            // returns false and schedules no rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a change arriving during
            // binding sets a fresh bit and a later pass, instead of being lost.
            mDirtyFlags = 0;
        }
        DisplayURLViewModel url = this.url;
        FragmentDisplayUrlBinding.UrlClickListener urlJavaLangObjectNullUrlClickCast = null;

        // With a null model the local stays null, and the block below then removes any click
        // listener from the view.
        if (((dirtyFlags & 0x3L) != 0) && (url) != null) {
            if(clickListener == null){
                clickListener = new FragmentDisplayUrlBinding.UrlClickListener();
            }
            // setUrl returns the same listener instance for a non-null model, so no new object is
            // created per rebind.
            urlJavaLangObjectNullUrlClickCast =             clickListener.setUrl(url);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.clickTarget.setOnClickListener(urlJavaLangObjectNullUrlClickCast);
        }
    }
    @NonNull
    public static FragmentDisplayUrlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind accepts only a root view carrying this layout's tag and throws for any other view.
        if (!"layout/fragment_display_url_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDisplayUrlBinding(bindingComponent, view);
    }
    public static class UrlClickListener implements android.view.View.OnClickListener{
        private DisplayURLViewModel url;
        public UrlClickListener setUrl(DisplayURLViewModel url) {
            this.url = url;
            return (url == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // This relies on the binding attaching the listener only after setUrl received a
            // non-null model.
            this.url.copyToClipboard(view);
        }
    }
}
