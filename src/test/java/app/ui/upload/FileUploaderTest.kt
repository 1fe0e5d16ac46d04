/*
 * Runs FileUploader against a MockWebServer whose URL is put in the Configs.BASE_URL_KEY system
 * property before each test and cleared afterwards, so the app's calls reach the local server. One
 * test checks that the business type becomes the category query, that the multipart body names the
 * file, and that the URLs from the reply's data come back. The other checks that a refused reply
 * and a missing file both give an empty list.
 */
package app.ui.upload

import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Configs
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FileUploaderTest {

    private val server = MockWebServer()
    /**
     * A real temporary file with some content, created once per test instance and deleted in
     * tearDown.
     */
    private val picture = File.createTempFile("order", ".jpg").apply { writeText("jpeg bytes") }

    @Before
    fun setUp() {
        server.start()
        // The property is set before any upload runs, so uploads read the server's URL.
        System.setProperty(Configs.BASE_URL_KEY, server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(Configs.BASE_URL_KEY)
        picture.delete()
    }

    @Test
    fun uploadSendsTheFileUnderItsBusinessTypeAndGivesTheUrls() {
        server.enqueue(MockResponse().setBody("""{"result":true,"code":200,"message":"ok","data":[
            {"ext":"jpg","name":"a.jpg","path":"files/a.jpg","size":10,"url":"http://files/a.jpg"}]}"""))

        val urls = runBlocking { FileUploader.uploadFiles(listOf(picture), FileBusinessType.TICKET_ORDER.toString()) }

        assertEquals(listOf("http://files/a.jpg"), urls)
        val request = server.takeRequest()
        // The business type string travels as the category query parameter.
        assertEquals("/check/task/upload?category=TICKET_ORDER", request.path)
        // The multipart part carries the file's own name as its filename.
        assertTrue(request.body.readUtf8().contains("filename=\"${picture.name}\""))
    }

    @Test
    fun refusedUploadOrMissingFileGivesAnEmptyList() {
        server.enqueue(MockResponse().setBody("""{"result":false,"code":500,"message":"full","data":[]}"""))

        assertTrue(runBlocking { uploadFiles(listOf(picture), ServiceType.SERVICE_QUALITY.toString()) }.isEmpty())
        // A file that does not exist gives an empty list as well.
        assertTrue(runBlocking { FileUploader.uploadFiles(listOf(File("/no/such.jpg")), "TICKET_ORDER") }.isEmpty())
        // Only the refused upload reached the server; the missing file sent no request.
        assertEquals(1, server.requestCount)
    }
}
