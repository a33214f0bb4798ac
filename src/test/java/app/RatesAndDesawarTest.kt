/*
 * Covers the rate and Gali Desawar screens: that Retrofit callbacks land on the main looper, that
 * rates and results from the server data fill the views, and that offline nothing is fetched. It
 * also checks that swipe refresh reloads the results, that rows and buttons start the expected
 * screens, and that a server failure ends in a toast.
 */
package app

import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.ApiClient
import com.e.ParasMatka.Galidesawar
import com.e.ParasMatka.Gamerates
import com.e.ParasMatka.MainActivity
import com.e.ParasMatka.disawarbidhistory
import com.e.ParasMatka.disawarwinhistory
import com.e.ParasMatka.gamebiddisawar
import com.e.ParasMatka.webviewdesawar
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RatesAndDesawarTest : ServerTest() {
    @Test
    fun repliesReachTheirCallbackOnTheMainThread() {
        var thread: Looper? = null
        // StubServer answers game_rates before any user check, so an empty JsonObject will do as
        // the request.
        ApiClient.api.gameRates(JsonObject()).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                thread = Looper.myLooper()
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                throw t
            }
        })
        waitFor { thread != null }
        assertEquals(Looper.getMainLooper(), thread)
    }

    @Test
    fun gameRatesShowTheServersRates() {
        val rates = Robolectric.buildActivity(Gamerates::class.java).setup().get()
        waitFor { rates.dpMotorText.text.isNotEmpty() }
        // The server copies every field of its game_rates object onto the reply, so each view
        // shows one of those values.
        assertEquals(listOf("10-95", "10-950", "10-1400", "10-2800", "10-7000", "10-10000", "10-100000", "10-1400", "10-2800"),
            listOf(rates.singleValueText, rates.jodiValueText, rates.singlePanaText, rates.doubleValueText, rates.triplePanaText,
                rates.halfSangamText, rates.fullSangamText, rates.spMotorText, rates.dpMotorText).map { it.text.toString() })
    }

    @Test
    fun offlineNothingIsAskedAndTheSnackbarSays() {
        offline()
        val rates = Robolectric.buildActivity(Gamerates::class.java).setup().get()
        assertTrue(shows(rates, "No Internet Connection"))
        // A pause followed by a still empty field shows that no reply arrived to fill it.
        Thread.sleep(200)
        assertEquals("", rates.singleValueText.text.toString())
    }

    @Test
    fun galidesawarShowsRatesAndResultsAndRefreshesThem() {
        val screen = Robolectric.buildActivity(Galidesawar::class.java).setup().get()
        waitFor { screen.recyclerView.adapter != null && screen.doublePanaText.text.isNotEmpty() }
        assertEquals(listOf("10-95", "10-95", "10-950"),
            listOf(screen.singleValueText, screen.singlePanaText, screen.doublePanaText).map { it.text.toString() })
        assertEquals(2, screen.recyclerView.adapter!!.itemCount)

        val first = screen.recyclerView.adapter
        // SwipeRefreshLayout offers no public way to fire its listener, so its private mListener
        // is read and called as a swipe would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(screen.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A new adapter object, compared by identity, shows the refresh reply has been applied.
        waitFor { screen.recyclerView.adapter !== first }
        assertEquals(2, screen.recyclerView.adapter!!.itemCount)

        // Without a layout pass the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null.
        screen.recyclerView.layout(0, 0, 1000, 4000)
        // Both rows are clicked but only one may start a screen: the next started activity must be
        // this bid screen, and the loop below expects each button's screen to come next.
        screen.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(com.e.ParasMatka.R.id.playrelay).performClick()
        screen.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(com.e.ParasMatka.R.id.playrelay).performClick()
        val bid = shadowOf(screen).nextStartedActivity
        assertEquals(gamebiddisawar::class.java.name, bid.component!!.className)
        assertEquals("32", bid.getStringExtra("id"))
        assertEquals("GALI", bid.getStringExtra("title"))

        for ((button, target) in listOf(screen.chartButton to webviewdesawar::class.java, screen.backImage to MainActivity::class.java,
                screen.bidHistoryButton to disawarbidhistory::class.java, screen.winHistoryButton to disawarwinhistory::class.java)) {
            button.performClick()
            val started = shadowOf(screen).nextStartedActivity
            assertEquals(target.name, started.component!!.className)
            if (target == webviewdesawar::class.java) {
                // StubServer builds this URL from the request's Host header and sends it as
                // web_galidessar_chart_url.
                val url = started.getStringExtra("desawarcharturl")!!
                assertTrue(url.endsWith("/galidesawar_chart"))
                val chart = Robolectric.buildActivity(webviewdesawar::class.java, started).setup().get()
                // The chart screen's WebView is taken as the first child of the content view.
                val webView = chart.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
                assertEquals(url, shadowOf(webView).lastLoadedUrl)
            }
        }
    }

    @Test
    fun aServerErrorToasts() {
        // Without galidesawar_rates the server's merge gets null, throws and answers 500; the
        // screen is expected to toast "Internal server error".
        stub.data.remove("galidesawar_rates")
        Robolectric.buildActivity(Galidesawar::class.java).setup()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Internal server error", ShadowToast.getTextOfLatestToast())
    }
}
