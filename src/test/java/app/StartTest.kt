/*
 * Launches MainActivity against the server data and checks the market and starline lists, and
 * which rows and buttons start which screens. It also checks that a user without play rights opens
 * nothing, and that picking a bid type on the Games and starlinegames screens forwards the market
 * and the chosen type to the bid screen.
 */
package app

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e.ParasMatka.Galidesawar
import com.e.ParasMatka.Game_bid
import com.e.ParasMatka.Gamerates
import com.e.ParasMatka.Games
import com.e.ParasMatka.MainActivity
import com.e.ParasMatka.Profile
import com.e.ParasMatka.R
import com.e.ParasMatka.Wallet
import com.e.ParasMatka.gamebidstarline
import com.e.ParasMatka.starlinegames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : ServerTest() {
    /**
     * Waits for both lists' adapters, which arrive with the server replies, then lays the lists
     * out so their rows get view holders.
     */
    private fun launch(): Pair<RecyclerView, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val games: RecyclerView = main.findViewById(R.id.rvgames)
        val starline: RecyclerView = main.findViewById(R.id.rvstarline)
        waitFor { games.adapter != null && starline.adapter != null }
        games.layout(0, 0, 1000, 4000)
        starline.layout(0, 0, 1000, 4000)
        return games to starline
    }

    /**
     * Fails with a NullPointerException when the row at that position has not been laid out.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun launchListsMarketsAndSlotsAndOpensTheScreens() {
        val (games, starline) = launch()
        val main = games.context as MainActivity
        // No signIn is called in this test, yet user id "1" is expected to be stored after launch.
        assertEquals("1", prefs().getString("user_id", null))
        assertEquals(3, games.adapter!!.itemCount)
        val cells = listOf(R.id.tvstar, R.id.tvstar1, R.id.tvstar2, R.id.tvstar3, R.id.tvstar4, R.id.tvstar5,
            R.id.tvstar6, R.id.tvstar7, R.id.tvstar8, R.id.tvstar9)
        // The ten cells of each market row are joined with spaces, so the expected strings hold
        // one token per cell.
        assertEquals("1 2 3 - 6 4 - 5 6 7", cells.joinToString(" ") { games.row(0).findViewById<TextView>(it).text })
        assertEquals("2 4 0 - 6 * - X X X", cells.joinToString(" ") { games.row(1).findViewById<TextView>(it).text })
        assertEquals("X X X - X X - X X X", cells.joinToString(" ") { games.row(2).findViewById<TextView>(it).text })
        assertEquals(2, starline.adapter!!.itemCount)
        assertEquals("1 2 8 - 1", cells.take(5).joinToString(" ") { starline.row(0).findViewById<TextView>(it).text })

        // The first market's play button is expected to start nothing, the second to open Games
        // for market 12.
        games.row(0).findViewById<android.view.View>(R.id.playrelay).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        games.row(1).findViewById<android.view.View>(R.id.playrelay).performClick()
        val market = shadowOf(main).nextStartedActivity
        assertEquals(Games::class.java.name, market.component!!.className)
        assertEquals("MILAN DAY", market.getStringExtra("title"))
        assertEquals("12", market.getStringExtra("id"))
        // Starline rows are clicked on the whole item, not a play button; again only the second is
        // expected to open a screen.
        starline.row(0).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        starline.row(1).performClick()
        val slot = shadowOf(main).nextStartedActivity
        assertEquals(starlinegames::class.java.name, slot.component!!.className)
        assertEquals("22", slot.getStringExtra("id"))

        for ((button, screen) in listOf(R.id.btnwallet to Wallet::class.java, R.id.btnrates to Gamerates::class.java,
                R.id.btngalidesawar to Galidesawar::class.java, R.id.btnprofile to Profile::class.java)) {
            main.findViewById<android.view.View>(button).performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aUserWhoMayNotPlayOpensNothing() {
        // The server sends user 2's play_status with the market list; with it, even the market
        // that opened Games for user 1 opens nothing.
        signIn("2")
        val (games, _) = launch()
        games.row(1).findViewById<android.view.View>(R.id.playrelay).performClick()
        assertNull(shadowOf(games.context as MainActivity).nextStartedActivity)
    }

    @Test
    fun aBidTypeOpensItsBidScreen() {
        for ((screen, bidScreen) in listOf(Games::class.java to Game_bid::class.java, starlinegames::class.java to gamebidstarline::class.java)) {
            val intent = Intent().putExtra("title", "MILAN DAY").putExtra("id", "12")
            val games = Robolectric.buildActivity(screen, intent).setup().get()
            assertEquals("MILAN DAY", games.findViewById<TextView>(R.id.tvtitle).text)
            val list = games.findViewById<ListView>(R.id.lvtypes)
            // Clicks position 1 with id 1 and no view; the pana extra must equal the adapter's
            // item at that position.
            list.performItemClick(null, 1, 1)
            val bid = shadowOf(games).nextStartedActivity
            assertEquals(bidScreen.name, bid.component!!.className)
            assertEquals("12", bid.getStringExtra("id"))
            assertEquals("MILAN DAY", bid.getStringExtra("title"))
            assertEquals(list.adapter.getItem(1), bid.getStringExtra("pana"))
        }
    }
}
