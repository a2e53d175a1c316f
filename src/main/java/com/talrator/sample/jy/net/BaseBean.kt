/*
 * Generic response envelope holding a status code, a message and a typed payload.
 */
package com.talrator.sample.jy.net

data class BaseBean<T>(
    val code: Int,
    val msg: String,
    val data: T
)
