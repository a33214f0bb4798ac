/*
 * Base class for the screen tests. Before each test it starts a StubServer from stubs/data.json on
 * a port the system picks and points ApiClient at it, then stops it afterwards, so every test
 * begins from the file's data. Tests read and change that server's live JSON through user and
 * stub.data, and use the helpers to sign in, cut the network, type into fields and wait on the
 * main looper.
 */
package app

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import org.robolectric.RuntimeEnvironment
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
        // Material keeps the snackbar on show in one static manager, which outlives a test here; a
        // snackbar left by the test before would hold back this test's own.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // Port 0 lets the system choose; the chosen port is read back from the running server to
        // build the base URL.
        stub = StubServer(0, "stubs/data.json")
        ApiClient.apiService = ApiClient.create("http://127.0.0.1:${stub.server.address.port}/")
    }

    @After
    fun stopServer() {
        stub.server.stop(0)
    }

    fun user(id: String = "1") = stub.data.getAsJsonObject("users").getAsJsonObject(id)

    /** Stores the signed-in user, as the start does. */
    fun signIn(id: String) {
        // commit writes before returning, so an activity built right after reads the id.
        prefs().edit().putString("user_id", id).commit()
    }

    fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf", Context.MODE_PRIVATE)

    fun offline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A null active network makes ConnectivityManager report no active network.
        shadowOf(manager).setActiveNetworkInfo(null)
    }

    fun enter(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /** Whether the screen shows [text], as a snackbar does. */
    fun shows(activity: Activity, text: String): Boolean {
        // Runs queued main-thread work first, so a snackbar posted but not yet shown is found.
        shadowOf(Looper.getMainLooper()).idle()
        fun find(view: View): Boolean = (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) })
        return find(activity.window.decorView)
    }

    /** Runs the main looper, its clock kept with the time waited, until the replies under way make [done] true. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            // Gives up with IllegalStateException after 10 seconds of real time, about 1000 rounds
            // of 10 ms.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }
}
