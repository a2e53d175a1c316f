/*
 * Adds a clickDefault layout attribute that sets whether a view is clickable.
 */
package com.talrator.sample.jy.ext

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("clickDefault")
fun clickDefault(view: View, isDefault: Boolean) {
    view.isClickable = isDefault
}
