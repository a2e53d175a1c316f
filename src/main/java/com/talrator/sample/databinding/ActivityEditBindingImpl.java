/*
 * Binds EditActivity to the edit layout: the image view in slot 1 gets a click listener that calls
 * page.onClickBack, and the other views are only exposed as fields. mDirtyFlags holds 0x1 for page
 * and 0x2 for a full refresh, and executeBindings reads and clears them under a lock and acts on
 * the set bits. No observable field is watched, so only setPage and invalidateAll cause rebinds.
 */
package com.talrator.sample.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrator.sample.R;
import com.talrator.sample.BR;
import com.talrator.sample.activity.EditActivity;

public class ActivityEditBindingImpl extends ActivityEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take fixed slots, rv 2, add 3 and tv_1 4, after the root at 0 and the
        // tagged image at 1, which is why mapBindings asks for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.add, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // registered listener implementations
    private ActivityEditBindingImpl.OnClickListenerImpl mPageOnClickBackAndroidViewViewOnClickListener;
    // value tracker fields. These are update through the dataBinder.
    private long mDirtyFlags = -1L;

    public ActivityEditBindingImpl(@Nullable final DataBindingComponent bindingComponent, @Nullable final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, ActivityEditBindingImpl.sIncludes, ActivityEditBindingImpl.sViewsWithIds));

    }
    private ActivityEditBindingImpl(@Nullable final DataBindingComponent bindingComponent, @Nullable final View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes all three checks in executeBindings: 0x2 & 0x3, 0x2 & 0x2 and 0x2 &
                // 0x3 are nonzero.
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
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.page, the page variable, is refused with false.
        if (BR.page == variableId) {
            setPage((EditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable final EditActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Trace: 0x1 passes only the 0x3 checks, so the listener is refreshed and clickDefault
            // is not run again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ActivityEditBindingImpl.OnClickListenerImpl pageOnClickBackAndroidViewView = null;
        com.talrator.sample.activity.EditActivity page = mPage;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null page leaves the listener null, and setOnClickListener below then clears
                // it.
                if(page != null) {
                    // read com.talrator.sample.activity.EditActivity::onClickBack
                    pageOnClickBackAndroidViewView = (((mPageOnClickBackAndroidViewViewOnClickListener == null) ? (mPageOnClickBackAndroidViewViewOnClickListener = new ActivityEditBindingImpl.OnClickListenerImpl()) : mPageOnClickBackAndroidViewViewOnClickListener).setValue(page));
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.talrator.sample.jy.ext.AdapterExtKt.clickDefault(this.mboundView1, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(pageOnClickBackAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talrator.sample.activity.EditActivity value;
        public OnClickListenerImpl setValue(com.talrator.sample.activity.EditActivity value) {
            this.value = value;
            // Returns null for a null page; the one cached instance is reused with its target
            // replaced.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
}
