/*
 * Signs the user in with QQ and sends their profile to a backend. Each step starts only inside the
 * success callback of the step before it. First the SDK login returns the openid and token. Those
 * are stored on the same Tencent instance, which then fetches the user profile. After that the
 * OAID is read, and a QQLoginRo built from all of these is posted as JSON. Every failed step shows
 * the same short toast and logs under one tag.
 */
package com.talrator.sample.util

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.calbevik.common.CApplication
import com.calbevik.common.model.loginwx.LoginWXData
import com.calbevik.common.model.loginwx.LoginWXModel
import com.calbevik.common.model.qq.QQData
import com.calbevik.common.net.ConvertUtil
import com.calbevik.common.net.GenericsCallback
import com.calbevik.common.net.HttpBuilder
import com.calbevik.common.net.JsonGenericsSerializator
import com.calbevik.common.ro.QQLoginRo
import com.calbevik.common.util.PackageUtils
import com.calbevik.common.util.ToastUtil
import com.kkdzhuanpzuojd.yinkouyxian.R
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener

import okhttp3.Call

import org.json.JSONException
import org.json.JSONObject

object UserUtil {
    /**
     * A new Tencent instance is made on each call. The activity hosts the login screen, builds the
     * UserInfo request and supplies the app_id resource.
     */
    fun qqLogin(qqAppId:String,mContext:Context,activity: Activity){
        val tencentInstance: Tencent = Tencent.createInstance(qqAppId, mContext)
        tencentInstance.login(activity, "all", object : IUiListener {
            override fun onComplete(o: Any) {
                Log.e("qqlogin1","onComplete")
                try {
                    // The SDK result is read back as JSON text. A nonzero ret ends the flow with a
                    // toast, so no profile request is made.
                    val jsonObject=JSONObject(o.toString())
                    val ret = jsonObject.getInt("ret")
                    if(ret!=0){
                        ToastUtil.showShortToast("登录失败")
                        return
                    }
                    // If any of these keys is missing, getString or getInt throws JSONException,
                    // which the catch below handles.
                    val openid=jsonObject.getString("openid")
                    val accessToken=jsonObject.getString("access_token")
                    val expiresIn = jsonObject.getInt("expires_in")
                    // These must be set before UserInfo is built, so that the qqToken passed to it
                    // carries the openid and token. expiresIn is turned into a string by
                    // concatenation, for example 3600 becomes "3600".
                    tencentInstance.openId = openid
                    tencentInstance.setAccessToken(accessToken, "" + expiresIn)
                    val userInfo = UserInfo(activity,tencentInstance.qqToken)
                    userInfo.getUserInfo(object: IUiListener {
                        override fun onComplete(o:Any) {
                            // Gson maps the profile JSON onto QQData. If fromJson returns null,
                            // the null check below skips the OAID lookup and the upload.
                            val qqData=Gson().fromJson(o.toString(),QQData::class.java)
                            Log.e("qqlogin1",qqData.toString())
                            if(qqData!=null) {
                                // The OAID arrives asynchronously and may be null. The request is
                                // built inside this callback so the value is included.
                                UMConfigure.getOaid(mContext, OnGetOaidListener { oaid: String? ->
                                    val qqLoginRo = QQLoginRo()
                                    qqLoginRo.avator = qqData.figureurl
                                    qqLoginRo.openId = openid
                                    qqLoginRo.channel = CApplication.getInstance().channel
                                    qqLoginRo.appId = activity.getString(R.string.app_id)
                                    qqLoginRo.city = qqData.city
                                    qqLoginRo.province = qqData.province
                                    qqLoginRo.nickName = qqData.nickname
                                    qqLoginRo.sex = qqData.gender_type
                                    // The package name is read from the context, not from the
                                    // activity.
                                    qqLoginRo.packageName =
                                        PackageUtils.getPackageName(mContext)
                                    qqLoginRo.oaid = oaid

                                    val json = Gson().toJson(qqLoginRo)
                                    Log.e("qqlogin1", json)
                                    // The JSON is posted as the request body. The reply is
                                    // deserialized into LoginWXModel by JsonGenericsSerializator
                                    // before one of the two callbacks below runs.
                                    HttpBuilder.postStringBuilder(
                                        "https://login.example/yg-api/wechatApp/saveQqInfo"
                                    ).content(json).build().execute(object :
                                        GenericsCallback<LoginWXModel?>(JsonGenericsSerializator()) {
                                        override fun onError(
                                            call: Call,
                                            e: Exception,
                                            id: Int
                                        ) {
                                            // A network or parse failure shows the exception
                                            // message rather than the fixed failure text.
                                            ToastUtil.showShortToast(e.message);
                                        }


                                        // The response is logged after being serialized back to
                                        // JSON.
                                        override fun onResponse(response: LoginWXModel?, id: Int) {
                                            val json = Gson().toJson(response)
                                            Log.e("qqlogin1", json)
                                            // ConvertUtil, created with the context, receives the
                                            // response.
                                            val loginInfo: LoginWXData = ConvertUtil<LoginWXData>(mContext).convert(response)

                                        }

                                    })


                                })


                            }

                        }

                        // The profile request failed, so the user sees the same toast as a login
                        // failure.
                        override fun onError(uiError: UiError) {
                            Log.e("qqlogin1",uiError.toString())
                            ToastUtil.showShortToast("登录失败")

                        }

                        override fun onCancel() {
                            Log.e("qqlogin1","onCancel")
                            ToastUtil.showShortToast("登录失败")

                        }

                        override fun onWarning(warningCode: Int) {
                            Log.e("qqlogin1","onWarning")
                            ToastUtil.showShortToast("登录失败")

                        }
                    })


                } catch (e: JSONException) {
                    // The toast and log run first. The exception is then wrapped in a
                    // RuntimeException and thrown out of the callback.
                    ToastUtil.showShortToast("登录失败")
                    Log.e("qqlogin1",e.toString())
                    throw RuntimeException(e)
                }

            }

            // The SDK login itself failed, so no token or profile is requested.
            override fun onError(uiError: UiError) {
                Log.e("qqlogin1",uiError.toString())
                ToastUtil.showShortToast("登录失败")

            }

            // Closing the login screen is reported to the user as a failure.
            override fun onCancel() {
                Log.e("qqlogin1","onCancel")
                ToastUtil.showShortToast("登录失败")


            }

            // A warning also ends the flow with the failure toast.
            override fun onWarning(warningCode: Int) {
                Log.e("qqlogin1","onWarning")
                ToastUtil.showShortToast("登录失败")

            }
        })
    }
    fun wxLogin(){
    }
}
