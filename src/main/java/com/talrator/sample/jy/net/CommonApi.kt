/*
 * Retrofit service with one suspending POST endpoint returning wrapped LoginWXData.
 */
package com.talrator.sample.jy.net

import com.calbevik.common.model.loginwx.LoginWXData
import retrofit2.http.POST

interface CommonApi {

    @POST("wechatApp/saveQqInfo")
    suspend fun saveQqInfo(): BaseBean<LoginWXData>

}
