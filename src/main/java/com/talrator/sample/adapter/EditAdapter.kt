/*
 * Draws each stored string as a row with an icon and its text. Tapping a row asks for
 * confirmation, and on OK the item is removed and the remaining data is saved under the
 * "listString" key that EditActivity reads.
 */
package com.talrator.sample.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.calbevik.common.util.SPUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.talrator.sample.R

class EditAdapter(val list: MutableList<String>): BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_edit,list) {
    override fun convert(holder: BaseViewHolder, item: String) {
           holder.setImageResource(R.id.iv_1,R.mipmap.icon_reduce)
           holder.setText(R.id.tv_1,item)
           // The listener captures the row's item value, not its position, and passes that value
           // to remove.
           holder.itemView.setOnClickListener {
               MessageDialog.show("提示","确定要删除吗","确定")
                   .setOkButton { baseDialog, v ->
                       remove(item)
                       //删除
                       SPUtils.setParam("listString",Gson().toJson(data))
                       false
                   }
           }
    }
}
