/*
 * Binds AboutActivity to the about layout's root, image and text views: the image gets a click
 * listener that calls page.onClickBack, and the text shows the current value of
 * page.getVersionDes(). Pending work is kept as bits in mDirtyFlags: 0x1 for the versionDes
 * LiveData, 0x2 for page and 0x4 for a full refresh. setPage and LiveData changes set bits and
 * request a rebind, and executeBindings clears the bits and redoes only the work they select.
 */
package com.talrator.sample.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.talrator.sample.BR;
import com.talrator.sample.activity.AboutActivity;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // registered listener implementations
    private ActivityAboutBindingImpl.OnClickListenerImpl mPageOnClickBackAndroidViewViewOnClickListener;
    // value tracker fields. These are update through the dataBinder.
    private long mDirtyFlags = -1L;

    public ActivityAboutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @Nullable final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivityAboutBindingImpl.sIncludes, ActivityAboutBindingImpl.sViewsWithIds));

    }
    private ActivityAboutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @Nullable final View root, Object[] bindings) {
        // The local field count of 1 gives slot 0, which watches page.versionDes.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag after mapping removes the binding markers from the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers every block: 0x4 & 0x7, 0x4 & 0x6 and 0x4 & 0x4 are all
                // nonzero.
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
        // Any id other than BR.page, the page variable, is refused with false.
        if (BR.page == variableId) {
            setPage((AboutActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable final AboutActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 re-reads versionDes and the click listener but skips clickDefault, which
            // only 0x4 triggers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the registration made by updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePageVersionDes((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageVersionDes(MutableLiveData<String> PageVersionDes, int fieldId) {
        // Only BR._all marks versionDes dirty; other ids return false and trigger no rebind.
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
            // Flags are copied and cleared under the lock, so changes that arrive during the
            // rebind set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String pageVersionDesGetValue = null;
        com.talrator.sample.activity.AboutActivity page = mPage;
        androidx.lifecycle.MutableLiveData<java.lang.String> pageVersionDes = null;
        ActivityAboutBindingImpl.OnClickListenerImpl pageOnClickBackAndroidViewView = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (page != null) {
                        // read page.versionDes
                        pageVersionDes = page.getVersionDes();
                    }
                    // Registering again on each pass keeps slot 0 pointing at the LiveData of the
                    // current page.
                    updateLiveDataRegistration(0, pageVersionDes);


                    if (pageVersionDes != null) {
                        // read page.versionDes.getValue()
                        pageVersionDesGetValue = pageVersionDes.getValue();
                    }
            // Trace of a LiveData update: dirtyFlags 0x1 passes 0x7 but not 0x6, so the text is
            // refreshed while the listener is left as it is.
            if ((dirtyFlags & 0x6L) != 0) {
                if(page != null) {
                    // read com.talrator.sample.activity.AboutActivity::onClickBack
                    pageOnClickBackAndroidViewView = (((mPageOnClickBackAndroidViewViewOnClickListener == null) ? (mPageOnClickBackAndroidViewViewOnClickListener = new ActivityAboutBindingImpl.OnClickListenerImpl()) : mPageOnClickBackAndroidViewViewOnClickListener).setValue(page));
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh (0x4), never after setPage or a LiveData change alone.
            com.talrator.sample.jy.ext.AdapterExtKt.clickDefault(this.mboundView1, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null page leaves pageOnClickBackAndroidViewView null, so the image loses its click
            // listener.
            this.mboundView1.setOnClickListener(pageOnClickBackAndroidViewView);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pageVersionDesGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talrator.sample.activity.AboutActivity value;
        /**
         * Returns null for a null page so the caller clears the listener; the one cached instance
         * is reused and only its target is swapped.
         */
        public OnClickListenerImpl setValue(com.talrator.sample.activity.AboutActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the page's onClickBack.
            this.value.onClickBack(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): page.versionDes
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
}
