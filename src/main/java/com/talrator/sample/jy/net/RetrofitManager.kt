/*
 * Builds one Retrofit client with Gson conversion, request logging and 10-second timeouts, and
 * exposes the CommonApi service made from it. request runs a suspending call and routes its
 * BaseBean result to either a success or an error callback.
 */
package com.talrator.sample.jy.net

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {

    /**
     * This is a getter, so each read builds a new client; it is read only when commonApi is
     * initialized.
     */
    private val retrofit
        get() = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://api.example/yg-api/")
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(
                        LoggingInterceptor.Builder() //设置log的level类型
                            .loggable(true).setLevel(Level.BASIC) //设置log的输出类型
                            .log(Platform.INFO) //设置log中的请求头标签
                            .request("Request") //设置log中的响应头标签
                            .response("Response") //设置log输出的线程池
                            .executor(Executors.newSingleThreadExecutor()).build()
                    )
                    //设置获取连接的超时的时间
                    .connectTimeout(10, TimeUnit.SECONDS) //设置读取数据的超时的时间
                    .readTimeout(10, TimeUnit.SECONDS).retryOnConnectionFailure(true)
                    //设置写数据的超时的时间
                    .writeTimeout(10, TimeUnit.SECONDS).build()
            )
            .build()

    /**
     * Created once, when the object is first initialized.
     */
    var commonApi = retrofit.create(CommonApi::class.java)

    /**
     * Calls success with data only when code is 200; any other code calls error with msg. Example:
     * a response with code 401 and msg "expired" results in error("expired").
     */
    suspend fun <T> request(
        function: suspend () -> BaseBean<T>,
        success: ((auth: T) -> Unit),
        error: ((error: String?) -> Unit)
    ) {
        try {
            val response = function.invoke()
            LogUtils.d("request:res -->\n" + Gson().toJson(response))
            if (response.code == 200) {
                success.invoke(response.data)
                LogUtils.d("request:200 -->\n" + Gson().toJson(response.data))
            } else {
                error.invoke(response.msg)
                LogUtils.d("request:e -->" + response.msg)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops. Any other throwable,
            // including one raised inside success, goes to error with its message, which may be
            // null.
            if (e is CancellationException) throw e
            error.invoke(e.message)
            LogUtils.d("simpleRequest:e-->${e.message}")
        }
    }
}
