/*
 * Keeps a list of strings that survives restarts, stored as one JSON array string under the
 * "listString" key. setData reads and parses that string into the adapter. The add button asks for
 * text in a dialog, appends it, and writes the whole adapter list back under the same key.
 * EditAdapter's delete path writes to the same key in the same format.
 */
package com.talrator.sample.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calbevik.common.CApplication
import com.calbevik.common.util.SPUtils
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener
import com.talrator.sample.R
import com.talrator.sample.adapter.EditAdapter
import com.talrator.sample.databinding.ActivityEditBinding
import com.talrator.sample.jy.base.BaseMvvMActivity
import com.talrator.sample.jy.base.BaseViewModel
import com.talrator.sample.jy.ext.onClick
import com.talrator.sample.jy.ext.toast

class EditActivity : BaseMvvMActivity<ActivityEditBinding,BaseViewModel>() {
    private var mViewModel: BaseViewModel?=null

    /**
     * Built empty on first use. setData then fills it with the stored items.
     */
    private val mAdapter by lazy { EditAdapter(mutableListOf()) }
    override fun setLayout(): Int {
        return R.layout.activity_edit
    }
    override fun getMViewModel(): BaseViewModel? {
        return mViewModel
    }
    override fun setView() {
        mBinding.setPage(this)
    }

    override fun setData() {

        // Falls back to the given default when nothing is stored yet. The cast assumes any value
        // stored under this key is a String.
        val data=SPUtils.getParam("listString", "")  as String
        // The TypeToken keeps the List<String> element type, which Gson needs to build a typed
        // list.
        val listType = object : TypeToken<List<String>>() {}.type
        // Nothing stored yet ("") parses to null
        val list: List<String> = Gson().fromJson<List<String>>(data, listType) ?: emptyList()
        // Loads the parsed items into the adapter before it is attached to the list view.
        mAdapter.setList(list)
        mBinding.rv.adapter=mAdapter
        mBinding.rv.layoutManager=LinearLayoutManager(this)
    }

    override fun setClick() {
        mBinding.add.onClick {
            InputDialog("标题", "", "确定", "取消", "")
                .setCancelable(false)
                .setOkButton(object : OnInputDialogButtonClickListener<InputDialog> {
                    override fun onClick(dialog: InputDialog, v: View, inputStr: String): Boolean {
                        // This echo runs before the empty check, so empty input shows this toast
                        // and then the error toast.
                        toast("输入的内容：$inputStr")
                        if (inputStr.isEmpty()) {
                            toast("输入的内容不能为空")
                            return false
                        }
                        mAdapter.addData(inputStr)
                        // Saves the full current list, not just the new item. For example, stored
                        // ["a"] plus the input "b" becomes ["a","b"].
                        SPUtils.setParam("listString",Gson().toJson(mAdapter.data))//存储集合

                        return false
                    }
                }).show()
        }
    }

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
