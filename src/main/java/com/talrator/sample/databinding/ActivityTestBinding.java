/*
 * Declares the typed binding for the activity_test layout. It exposes the Button with id test and
 * the bound TestActivity page, and offers inflate and bind factories. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_test, and the concrete subclass
 * implements setPage.
 */
package com.talrator.sample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrator.sample.R;
import com.talrator.sample.activity.TestActivity;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button test;

  @Bindable
  protected TestActivity mPage;

  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button test) {
    super(_bindingComponent, _root, _localFieldCount);
    // The Button arrives already found, so the final field is set once here.
    this.test = test;
  }

  public abstract void setPage(@Nullable TestActivity page);

  @Nullable
  public TestActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_test layout.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
