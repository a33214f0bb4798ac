/*
 * Checks the Wallet screen: the balance shown from the server and a pull-to-refresh that picks up
 * a changed balance. It also checks buttons that refuse or open screens according to flags stored
 * from the server's wallet_status reply, and a toast when the balance request fails.
 */
package app

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.e.ParasMatka.AddFunds
import com.e.ParasMatka.Wallet
import com.e.ParasMatka.Withdrawfund
import com.e.ParasMatka.transferpoints
import com.e.ParasMatka.withdrawbetween
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class WalletTest : ServerTest() {
    private fun open(): Wallet {
        signIn("1")
        return Robolectric.buildActivity(Wallet::class.java).setup().get()
    }

    @Test
    fun balanceRefreshAndStoredFlagsChooseTheButtons() {
        val wallet = open()
        // Matched exactly, with two spaces before .Pts.
        waitFor { wallet.balanceText.text.toString() == "500  .Pts" }
        wallet.transferButton.performClick()
        assertEquals("You are not authorised to transfer points, Please contact to admin", ShadowToast.getTextOfLatestToast())
        wallet.withdrawButton.performClick()
        assertEquals("You can withdraw only in given time", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(wallet).nextStartedActivity)
        // The refusals above came before these flags were stored; the Wallet opened later, with
        // them stored, is expected to start each screen.
        waitFor { prefs().getString("withdrawstatus", null) == "1" }
        assertEquals("1", prefs().getString("transfer_point_status", null))

        // Changes the live server record, so the next wallet_balance reply carries 300.
        user().addProperty("points", 300)
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(wallet.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { wallet.balanceText.text.toString() == "300  .Pts" }
        assertFalse(wallet.swipeRefreshLayout.isRefreshing)

        val again = open()
        for ((button, screen) in listOf(again.transferButton to transferpoints::class.java, again.withdrawButton to Withdrawfund::class.java,
                again.topUpButton to AddFunds::class.java, again.otherButton to withdrawbetween::class.java)) {
            button.performClick()
            assertEquals(screen.name, shadowOf(again).nextStartedActivity.component!!.className)
        }
        again.backButton.performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun aServerErrorToasts() {
        // Without points, user.get gives null and StubServer fails with a 500, which the screen is
        // expected to toast.
        user().remove("points")
        open()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Internal server error", ShadowToast.getTextOfLatestToast())
    }
}
