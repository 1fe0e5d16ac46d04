/*
 * Builds login request bodies for four sign-in methods: an Aliyun one-click token, a temporary
 * auth code with organization id, username and password, or phone with SMS id and code. Each
 * companion factory starts from an empty body, attaches a fresh Device snapshot, fills only its
 * own credential fields and sets type to a fixed string for that method. Every other field stays
 * null.
 */
package com.belmemex.wnyg.entity.request

import com.pelmeza.basecore.AppContextHolder
import com.pelmeza.basecore.util.device.DeviceUtils
import com.pelmeza.basecore.util.device.DeviceUuidFactory

class LoginRequestBody {
    var username: String? = null
    var password: String? = null
    var type: String? = null
    var device: Device? = null

    // 阿里认证
    var aliyunToken: String? = null

    // 钉钉认证
    var tempAuthCode: String? = null
    var organizationId: String? = null


    //短信验证登录
    var phone: String? = null
    var smsId: String? = null
    var smsCode: String? = null

    var encryptedData: String? = null
    var org: String? = null
    var accessToken: String? = null


    class Device {
        var name: String? = null
        var os: String? = null
        var ip: String? = null
        var model: String? = null
        var code: String? = null
        var osVersion: String? = null

        companion object {
            /**
             * Each factory calls this again, so every body carries device values read when it is
             * built. The UUID and IP are both taken through the application context from
             * AppContextHolder, and os is always android.
             */
            fun getBody(): Device {
                val device = Device()
                device.code = DeviceUuidFactory(AppContextHolder.getContext()).deviceUuid().toString()
                device.ip = DeviceUtils.getIpAddress(AppContextHolder.getContext())
                device.model = DeviceUtils.getModel()
                device.name = DeviceUtils.getDeviceName()
                device.os = "android"
                device.osVersion = DeviceUtils.getOsVersion()
                return device
            }
        }


    }

    companion object {

        fun loginByAliyunOneKeyAuth(aliyunToken: String): LoginRequestBody {
            val body = LoginRequestBody()
            body.device = Device.getBody()
            body.aliyunToken = aliyunToken
            // Apart from the device, type and aliyunToken are the only fields set, so the type
            // string is what marks which credential this body holds.
            body.type = "ALIYUN_ONE_CLICK_AUTHORIZED"
            return body
        }

        fun loginByDDBody(tempAuthCode: String, organizationId: String): LoginRequestBody {
            val body = LoginRequestBody()
            body.device = Device.getBody()
            body.tempAuthCode = tempAuthCode
            body.organizationId = organizationId
            body.type = "DINGTALK_AUTHORIZED"
            return body
        }


        fun loginByPwdBody(userName: String, pwd: String): LoginRequestBody {
            val body = LoginRequestBody()
            body.device = Device.getBody()
            body.username = userName
            body.password = pwd
            body.type = "PASSWORD"
            return body
        }


        fun loginBySmsCodeBody(phone: String, smsId: String, smsCode: String): LoginRequestBody {
            val body = LoginRequestBody()
            body.device = Device.getBody()
            body.phone = phone
            body.smsId = smsId
            body.smsCode = smsCode
            // This body's phone, smsId and smsCode are passed through exactly as given, with no
            // checks for blank values.
            body.type = "SMS_CODE"
            return body
        }
    }
}
