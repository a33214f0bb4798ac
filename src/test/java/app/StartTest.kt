package app

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e.ParasMatka.MainActivity
import com.e.ParasMatka.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : ServerTest() {
    @Test
    fun launchListsMarketsAndSlots() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val games = main.findViewById<RecyclerView>(R.id.rvgames)
        val starline = main.findViewById<RecyclerView>(R.id.rvstarline)
        waitFor { games.adapter != null && starline.adapter != null }
        games.measure(0, 0); games.layout(0, 0, 1000, 4000)
        assertEquals(3, games.adapter!!.itemCount)
        val row = games.findViewHolderForAdapterPosition(0)!!.itemView
        val cells = listOf(R.id.tvstar, R.id.tvstar1, R.id.tvstar2, R.id.tvstar3, R.id.tvstar4, R.id.tvstar5,
            R.id.tvstar6, R.id.tvstar7, R.id.tvstar8, R.id.tvstar9).joinToString(" ") { row.findViewById<TextView>(it).text }
        assertEquals("1 2 3 - 6 4 - 5 6 7", cells)
        assertEquals(2, starline.adapter!!.itemCount)
    }
}
