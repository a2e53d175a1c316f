/*
 * Runs app code directly from the test against the backend that AppTest started. It covers
 * RetrofitManager's coroutine request helper, UserUtil.qqLogin, the view extension helpers and
 * ConvertUtil over the callback HTTP client. Asynchronous results land in an AtomicReference or a
 * map. waitFor then polls for them while running the main looper, so main-thread callbacks get to
 * fire. The tests that send requests through Retrofit or qqLogin also check that Backend.cleartext
 * stayed empty.
 */
package com.talrator.sample

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.calbevik.common.model.loginwx.LoginWXData
import com.calbevik.common.model.loginwx.LoginWXModel
import com.calbevik.common.net.ConvertUtil
import com.calbevik.common.net.GenericsCallback
import com.calbevik.common.net.HttpBuilder
import com.calbevik.common.net.JsonGenericsSerializator
import com.talrator.sample.activity.MainActivity
import com.talrator.sample.jy.ext.animateHeight
import com.talrator.sample.jy.ext.animateWidth
import com.talrator.sample.jy.ext.animateWidthAndHeight
import com.talrator.sample.jy.ext.margin
import com.talrator.sample.jy.net.RetrofitManager
import com.talrator.sample.util.UserUtil
import com.tencent.tauth.Tencent
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Call
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.Backend

/** Calls with no caller in the app (RetrofitManager.request, UserUtil.qqLogin, the view helpers) and ConvertUtil, against the backend. */
class NetTest : AppTest() {
    @Test
    fun retrofitSaveQqInfoReachesBackend() {
        // The success lambda stores 200 and the failure lambda stores the message, so one
        // reference shows which path ran.
        val answer = AtomicReference<String>()
        // saveQqInfo is sent without an openId, so Backend.saveQq answers code 400 with
        // openId不能为空, which must reach the failure lambda.
        MainScope().launch { RetrofitManager.request({ RetrofitManager.commonApi.saveQqInfo() }, { answer.set("200") }, { answer.set(it) }) }
        waitFor { answer.get() != null }
        assertEquals("openId不能为空", answer.get())
        assertEquals(emptySet<String>(), Backend.cleartext)
    }

    @Test
    fun qqLoginSavesQqUser() {
        val app = RuntimeEnvironment.getApplication()
        val activity = AppTest.start<MainActivity>(Intent(app, MainActivity::class.java))
        // With no test account the login is expected to fail with 登录失败 and create no user.
        Tencent.setTestAccount(null)
        UserUtil.qqLogin("qq-app", app, activity)
        waitFor { "登录失败" == ShadowToast.getTextOfLatestToast() }
        // With an account, the login is expected to post openid and profile to saveQqInfo; the
        // backend then creates a user with loginChannel QQ and copies openId, nickName and the
        // other listed keys from the body.
        Tencent.setTestAccount(JSONObject(mapOf("ret" to 0, "openid" to "QQ-OPEN-2", "access_token" to "qq-at", "expires_in" to 7776000,
            "nickname" to "小红", "figureurl" to "1", "city" to "杭州", "province" to "浙江", "gender_type" to "女")))
        UserUtil.qqLogin("qq-app", app, activity)
        waitFor { Backend.users().isNotEmpty() }
        Tencent.setTestAccount(null)
        // single() also proves the failed first attempt left no user behind.
        val user = Backend.users().values.single()
        assertEquals("QQ-OPEN-2", user["openId"].asString)
        assertEquals("QQ", user["loginChannel"].asString)
        assertEquals("小红", user["nickName"].asString)
        assertEquals(emptySet<String>(), Backend.cleartext)
    }

    @Test
    fun viewHelpersHandBackTheirAnimatorsAndMarginKeepsTheParams() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        activity.setContentView(LinearLayout(activity).apply { addView(view, LinearLayout.LayoutParams(40, 30, 1f)) })
        // margin must edit the existing LinearLayout.LayoutParams instead of replacing them, so
        // the width 40, height 30 and weight 1 survive next to the new top margin of 5.
        view.margin(top = 5)
        val params = view.layoutParams as LinearLayout.LayoutParams
        assertEquals(listOf(40, 30, 1f, 5), listOf(params.width, params.height, params.weight, params.topMargin))
        // Each helper must return its animator (hence the !!). end() jumps each animator to its
        // final value in list order, so the last call leaves the view at 100 by 90.
        val animators = listOf(view.animateWidth(80), view.animateHeight(60), view.animateWidthAndHeight(100, 90))
        shadowOf(Looper.getMainLooper()).idle()
        animators.forEach { it!!.end() }
        assertEquals(listOf(100, 90, 5), listOf(view.layoutParams.width, view.layoutParams.height, params.topMargin))
    }

    @Test
    fun convertGivesDataOn200AndToastsMsgOtherwise() {
        val answers = HashMap<String, LoginWXModel>()
        // Both calls get HTTP 200, since the backend puts the status only in the body's code
        // field. visitorLogin with {} creates a visitor and returns a token with code 200.
        // saveQqInfo with {} lacks openId and returns code 400. onError rethrows any other
        // failure.
        for (path in listOf("visitorLogin", "saveQqInfo"))
            HttpBuilder.postStringBuilder("http://api.example/yg-api/wechatApp/$path").content("{}").build()
                .execute(object : GenericsCallback<LoginWXModel>(JsonGenericsSerializator()) {
                    override fun onError(call: Call, e: Exception, id: Int) = throw e
                    override fun onResponse(response: LoginWXModel, id: Int) { answers[path] = response }
                })
        waitFor { answers.size == 2 }
        val convert = ConvertUtil<LoginWXData>(RuntimeEnvironment.getApplication())
        // convert is expected to return data when code is 200, and null plus a toast of msg
        // otherwise.
        assertNotNull(convert.convert(answers["visitorLogin"])!!.accessToken)
        assertNull(convert.convert(answers["saveQqInfo"]))
        assertEquals("openId不能为空", ShadowToast.getTextOfLatestToast())
    }
}
