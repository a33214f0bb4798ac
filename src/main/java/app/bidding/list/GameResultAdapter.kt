/*
 * Binds GameResult entries to GameAdapter's view holder and the gameshome layout, so desawar games
 * look like the markets. Each bind writes every field. The click listener checks msgStatus when
 * the row is tapped, so a closed game's row stays tappable but does nothing.
 */
package app.bidding.list

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bidding.model.GameResult
import app.games.list.GameAdapter
import com.e.ParasMatka.Galidesawar
import com.e.ParasMatka.R
import com.e.ParasMatka.gamebiddisawar

/**
 * Lists the desawar games in the market rows' layout: the name, the open and close results, the
 * times and the msg. Tapping an open game (msg_status 1) opens its bid screen.
 */
class GameResultAdapter(val activity: Galidesawar, val results: ArrayList<GameResult>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameAdapter.GameViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.gameshome, parent, false))
    }

    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder as GameAdapter.GameViewHolder
        val result = results[position]
        row.title.text = result.gameName
        // An empty open or close result shows as "X" instead of a blank box.
        row.starText.text = result.openResult.ifEmpty { "X" }
        row.starText1.text = result.closeResult.ifEmpty { "X" }
        row.openTime.text = "Open: " + result.openTime
        row.closeTime.text = "Close: " + result.closeTime
        row.playNowText.text = result.msg
        // Green means msgStatus 1. Red covers every other value, including 0 and unknown codes.
        row.background.setBackgroundResource(if (result.msgStatus == 1) R.color.green else R.color.red)
        row.playRelay.setOnClickListener {
            if (result.msgStatus == 1) {
                val openBid = Intent(activity, gamebiddisawar::class.java)
                openBid.putExtra("id", result.gameId)
                openBid.putExtra("title", result.gameName)
                // The bid type is fixed to "Jodi Digit". BidScreen shows it as the title and puts
                // it on every bid row.
                openBid.putExtra("pana", "Jodi Digit")
                activity.startActivity(openBid)
            }
        }
    }
}
