/*
 * Shows an about screen whose layout reads the version text from this activity through the
 * binding's page variable. There is no view model, and the ad settings come from the application
 * object under one fixed key.
 */
package com.talrator.sample.activity

import androidx.lifecycle.MutableLiveData
import com.calbevik.common.CApplication
import com.talrator.sample.R
import com.talrator.sample.databinding.ActivityAboutBinding
import com.talrator.sample.jy.base.BaseMvvMActivity
import com.talrator.sample.jy.base.BaseViewModel

class AboutActivity : BaseMvvMActivity<ActivityAboutBinding, BaseViewModel>() {
    private var mViewModel: BaseViewModel?=null
     /**
      * Version text for the layout, set once when the activity is built. The layout can read it
      * because setView passes this activity to the binding.
      */
     val versionDes= MutableLiveData<String>("版本号: V1.0 沪ICP备19031473号-25A")
    override fun setLayout(): Int {
      return R.layout.activity_about
    }
    override fun getMViewModel(): BaseViewModel? {
      return mViewModel
    }
    override fun setView() {
        mBinding.setPage(this)
    }

    override fun setData() {

    }

    override fun setClick() {

    }

    /**
     * The placement id, the scene id and the show-ad switch all use the same key, so all three
     * describe one ad slot.
     */
    override fun getPlacementId(): String {
       return CApplication.getInstance().getPlacementId("热启动开屏1")
    }

    override fun getScenarioId(): String {
        return CApplication.getInstance().getSceneId("热启动开屏1")
    }
    override fun isShowAd(): Boolean {
        return CApplication.getInstance().isShowAd("热启动开屏1")
    }
}
