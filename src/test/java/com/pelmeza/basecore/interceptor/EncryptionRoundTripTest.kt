/*
 * Runs one POST through an OkHttpClient that carries RequestEncryptInterceptor and
 * ResponseDecryptInterceptor against a MockWebServer. The canned answer is encrypted beforehand
 * with AESUtils and Configs.AES_KEY_VALUE. The recorded request body must differ from the JSON yet
 * decrypt back to it with the same key, and the client must read the answer as the plain JSON.
 */
package com.pelmeza.basecore.interceptor

import android.app.Application
import com.pelmeza.basecore.config.Configs
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A body sent through the request encryption reaches the server encrypted, and an encrypted answer reads back plain. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncryptionRoundTripTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun requestIsEncryptedAndResponseDecrypted() {
        // Both are application interceptors, added with request encryption first.
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestEncryptInterceptor())
            .addInterceptor(ResponseDecryptInterceptor())
            .build()
        // The percent sign and the plus must come through the round trip unchanged.
        val json = """{"name":"Li Lei","rate":"5%+1"}"""
        server.enqueue(MockResponse().setBody(AESUtils.encrypt("""{"result":true}""", Configs.AES_KEY_VALUE)))

        val answer = client.newCall(
            Request.Builder().url(server.url("/save")).post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()

        // takeRequest gives the one recorded call, whose body is read as the server received it.
        val sent = server.takeRequest().body.readUtf8()
        assertNotEquals(json, sent)
        assertEquals(json, AESUtils.decrypt(sent, Configs.AES_KEY_VALUE))
        assertEquals("""{"result":true}""", answer)
    }
}
