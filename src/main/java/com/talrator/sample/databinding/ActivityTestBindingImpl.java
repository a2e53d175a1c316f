/*
 * Keeps the TextView of activity_test showing page.num. setPage, invalidateAll and changes to the
 * num LiveData each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads page.num, moves the LiveData observer and writes the
 * value as text. Every read or write of the flags after construction happens inside a synchronized
 * block.
 */
package com.talrator.sample.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.talrator.sample.R;
import com.talrator.sample.BR;
import com.talrator.sample.activity.TestActivity;

/**
 * Flag bits: 0x1 page.num changed, 0x2 page replaced, 0x4 set by invalidateAll.
 */
public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array holds the Button with id test; slots 0 and 1 hold the root
        // LinearLayout and the TextView.
        sViewsWithIds.put(R.id.test, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // value tracker fields. These are update through the dataBinder.
    private long mDirtyFlags = -1L;

    public ActivityTestBindingImpl(@Nullable final DataBindingComponent bindingComponent, @Nullable final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivityTestBindingImpl.sIncludes, ActivityTestBindingImpl.sViewsWithIds));
    }
    private ActivityTestBindingImpl(@Nullable final DataBindingComponent bindingComponent, @Nullable final View root, Object[] bindings) {
        // There is one local field to observe, the page.num LiveData, which case 0 in
        // onFieldChange matches.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view, so the view's tag is empty after
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the text even before setPage
        // is called. With no page, the TextView shows "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.page == variableId) {
            setPage((TestActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable final TestActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageNum((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageNum(MutableLiveData<Integer> PageNum, int fieldId) {
        // Only the all-fields id counts, and a LiveData value change reports that id. Returning
        // true makes ViewDataBinding schedule a rebind.
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Integer pageNumGetValue = null;
        java.lang.String stringValueOfPageNumGetValue = null;
        com.talrator.sample.activity.TestActivity page = mPage;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> pageNum = null;

        // Any of the three bits leads to the same work, because the text depends on both page and
        // its num.
        if ((dirtyFlags & 0x7L) != 0) {

                if (page != null) {
                    // read page.num
                    pageNum = page.getNum();
                }
                // Moves the observer onto the current LiveData, or drops it when pageNum is null,
                // so a replaced page stops updating the text through its old LiveData.
                updateLiveDataRegistration(0, pageNum);

                if (pageNum != null) {
                    // read page.num.getValue()
                    pageNumGetValue = pageNum.getValue();
                }
                // read String.valueOf(page.num.getValue())
                stringValueOfPageNumGetValue = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(pageNumGetValue));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfPageNumGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): page.num
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
}
