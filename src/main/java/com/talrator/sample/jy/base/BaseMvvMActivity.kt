/*
 * Binds each subclass's layout with data binding and makes subclasses supply a ViewModel.
 */
package com.talrator.sample.jy.base

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calbevik.common.base.BaseActivity

abstract class BaseMvvMActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {
    lateinit var mBinding: B

    abstract fun getMViewModel(): VM?

    // BaseActivity.onCreate calls setContentView(setLayout()); bind the inflated root here
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The first child of the content frame is the inflated layout root. If the layout is not a
        // data-binding layout, bind returns null and the !! throws.
        mBinding = DataBindingUtil.bind<B>(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        mBinding.lifecycleOwner = this
    }

    fun onClickBack(view: View) {
        finish()
    }
}
