package com.pelmeza.basecore.response

/**
 * @description 基础响应类
 */
data class BaseResponse<T>(
        /**
         * 结果
         */
        val result: Boolean,

        /**
         * 返回码
         */
        val code: Int,

        /**
         * 提示信息
         */
        val message: String,

        /**
         * 实体数据
         */
        val data: T
)
