/*
 * Base fragment that inflates the layout from setLayout and, once the view exists, runs initView,
 * initData and initClick in that order. Its navigation and progress-dialog helpers pass through to
 * the host activity, which has to be a BaseActivity.
 */
package com.calbevik.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set to the host activity before the init hooks run, so those hooks can use it.
        mContext = getActivity();
        initView();
        initData();
        initClick();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    public <T extends View> T fvbi(int id) {
        // Only valid while the fragment has a view; before onCreateView returns, or after the view
        // is destroyed, getView is null.
        return getView().findViewById(id);
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast needs a BaseActivity host.
     */
    public void toClass(Class<?> cls) {
        ((BaseActivity) requireActivity()).toClass(cls);
    }

    public void toClass(Class<?> cls, Bundle bundle) {
        ((BaseActivity) requireActivity()).toClass(cls, bundle);
    }

    public void showDialog(String title, String message) {
        ((BaseActivity) requireActivity()).showDialog(title, message);
    }

    public void dismissDialog() {
        // answers can arrive after the fragment has left its activity
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissDialog();
        }
    }
}
