/*
 * Shows a tap counter. The num LiveData starts at 0 and the layout reads it through the binding's
 * page variable. The screen has no view model, no ad placement or scene id, and the show-ad switch
 * is off.
 */
package com.talrator.sample.activity

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.talrator.sample.R
import com.talrator.sample.databinding.ActivityTestBinding
import com.talrator.sample.jy.base.BaseMvvMActivity
import com.talrator.sample.jy.base.BaseViewModel

class TestActivity:BaseMvvMActivity<ActivityTestBinding,BaseViewModel>() {
    val num=MutableLiveData<Int>(0)
    override fun setLayout(): Int {
         return  R.layout.activity_test
    }
    override fun getMViewModel(): BaseViewModel? {
     return  null
    }
    override fun setView() {
         mBinding.setPage(this)
    }

    override fun setData() {

    }

    override fun setClick() {

        mBinding.test.setOnClickListener(View.OnClickListener {
            // num.value is never null here, because it starts at 0 and is only set from this
            // handler. Taps take it 0 → 1 → 2.
            num.value=num.value!! +1
        })
    }

    override fun getPlacementId(): String {
        return ""
    }

    override fun getScenarioId(): String {
        return ""
    }

    override fun isShowAd(): Boolean {
        return false
    }
}
