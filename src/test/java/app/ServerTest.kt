package app

import android.os.Looper
import app.network.ApiClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Runs each test against a fresh server stand-in on a free local port. */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {
    lateinit var stub: StubServer

    @Before
    fun startServer() {
        stub = StubServer(0, "stubs/data.json")
        ApiClient.apiService = ApiClient.create("http://127.0.0.1:${stub.server.address.port}/")
    }

    @After
    fun stopServer() {
        stub.server.stop(0)
    }

    fun user(id: String = "1") = stub.data.getAsJsonObject("users").getAsJsonObject(id)

    /** Runs the main looper until the replies under way make [done] true. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
