/*
 * Declares the binding for the activity_edit layout: it exposes the add container, the rv list and
 * the tv1 text view as public final fields, holds one bindable page variable of type EditActivity,
 * and offers inflate and bind overloads that all reach ViewDataBinding with the default component.
 * ActivityEditBindingImpl fills in setPage and the click wiring.
 */
package com.talrator.sample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.sample.R;
import com.talrator.sample.activity.EditActivity;

public abstract class ActivityEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout add;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  @Bindable
  protected EditActivity mPage;

  /**
   * ActivityEditBindingImpl passes 0 for _localFieldCount because it watches no observable field.
   */
  protected ActivityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout add, RecyclerView rv, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.rv = rv;
    this.tv1 = tv1;
  }

  public abstract void setPage(@Nullable EditActivity page);

  @Nullable
  public EditActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditBinding>inflateInternal(inflater, R.layout.activity_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root comes back unattached for the caller to place.
    return ViewDataBinding.<ActivityEditBinding>inflateInternal(inflater, R.layout.activity_edit, null, false, component);
  }

  public static ActivityEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditBinding)bind(component, view, R.layout.activity_edit);
  }
}
