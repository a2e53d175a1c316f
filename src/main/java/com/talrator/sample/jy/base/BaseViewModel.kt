/*
 * Empty ViewModel subclass that BaseMvvMActivity uses as its view-model bound.
 */
package com.talrator.sample.jy.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
