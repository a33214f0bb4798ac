/*
 * Drives the bid screens against the StubServer from ServerTest: each test opens a screen with
 * market and bid-type extras, enters digit and point pairs, submits through the confirmation
 * dialog, then checks the screen and the server's user record. Balances follow StubServer.bid,
 * which refuses a request whose summed points exceed the balance and otherwise subtracts the sum
 * and appends each bid.
 */
package app

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.e.ParasMatka.BidScreen
import com.e.ParasMatka.Game_bid
import com.e.ParasMatka.R
import com.e.ParasMatka.gamebiddisawar
import com.e.ParasMatka.gamebidstarline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class BidTest : ServerTest() {
    /**
     * Signs in user 1 before launch; the extras carry market id 12, its title and the bid type
     * under the key pana, which the server later copies onto each kept bid.
     */
    private fun <T : BidScreen> open(screen: Class<T>, type: String): T {
        signIn("1")
        val intent = Intent().putExtra("id", "12").putExtra("title", "MILAN DAY").putExtra("pana", type)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun add(screen: BidScreen, digits: String, points: String) {
        enter(screen, R.id.etdigits, digits)
        enter(screen, R.id.etpoints, points)
        screen.findViewById<View>(R.id.btnadd).performClick()
    }

    private fun submit(screen: BidScreen) {
        // Submit first raises a confirmation AlertDialog; only its positive button sends the bids,
        // so the latest dialog is cast and confirmed.
        screen.findViewById<View>(R.id.btnsubmit).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Lists the server's kept bids as kind and session in the order appended, e.g. "game_bid
     * Open"; kind is the endpoint path that StubServer.bid adds.
     */
    private fun keptSessions() = user().getAsJsonArray("bids").map { it.asJsonObject["kind"].asString + " " + it.asJsonObject["session"].asString }

    @Test
    fun gameBidsAreSubmittedPaidAndCleared() {
        val bid = open(Game_bid::class.java, "Single Digit")
        add(bid, "5", "100")
        // Checking Close between the two adds makes the first bid an Open bid and the second a
        // Close bid, as the kept sessions below expect.
        bid.closeOption().isChecked = true
        add(bid, "7", "50")
        assertEquals("150", bid.totalBid)
        assertEquals(View.VISIBLE, bid.bidPanel().visibility)
        assertEquals(2, bid.rvadd.adapter!!.itemCount)
        submit(bid)
        waitFor { bid.bids.isEmpty() }
        // 100 + 50 = 150 is taken from 500, leaving 350.
        assertEquals(350, user()["points"].asInt)
        assertEquals(listOf("game_bid Open", "game_bid Close"), keptSessions())
        assertEquals("Single Digit", user().getAsJsonArray("bids")[0].asJsonObject["pana"].asString)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.playagainbtn))
        assertTrue(shows(bid, "Bid placed successfully"))
        assertEquals(View.GONE, bid.bidPanel().visibility)
        assertEquals(0, bid.rvadd.adapter!!.itemCount)
        assertTrue(bid.closeOption().isEnabled)

        val sangam = open(Game_bid::class.java, "Half Sangam")
        assertEquals("2", sangam.marketStatus)
        assertTrue(sangam.openOption().isEnabled)
        assertFalse(sangam.closeOption().isEnabled)
    }

    @Test
    fun starlineAndDisawarBidsReachTheServerInTheOpenSession() {
        for (screen in listOf(gamebidstarline::class.java, gamebiddisawar::class.java)) {
            val bid = open(screen, "Single Pana")
            add(bid, "128", "20")
            submit(bid)
            waitFor { bid.bids.isEmpty() }
            assertEquals(View.GONE, bid.bidPanel().visibility)
        }
        // Both loop rounds share one server, so two bids of 20 leave 500 - 40 = 460.
        assertEquals(460, user()["points"].asInt)
        assertEquals(listOf("starline_bid Open", "disawar_bid Open"), keptSessions())
    }

    @Test
    fun aTotalAboveTheBalanceIsRefusedAndKept() {
        for (screen in listOf(gamebidstarline::class.java, gamebiddisawar::class.java)) {
            val bid = open(screen, "Single Digit")
            // 600 exceeds the 500 balance, so the server refuses the request whole and keeps
            // nothing.
            add(bid, "3", "600")
            submit(bid)
            waitFor { shows(bid, "Insufficient balance: you have 500 points") }
            assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.playagainbtn))
            assertEquals(1, bid.bids.size)
        }
        assertEquals(500, user()["points"].asInt)
    }

    @Test
    fun offlineNothingIsSent() {
        val bid = open(gamebiddisawar::class.java, "Jodi Digit")
        add(bid, "45", "10")
        offline()
        submit(bid)
        assertTrue(shows(bid, "No Internet Connection"))
        // Gives any request that did go out time to reach the server before the unchanged balance
        // is checked.
        Thread.sleep(200)
        assertEquals(500, user()["points"].asInt)
        assertEquals(1, bid.bids.size)
    }
}
