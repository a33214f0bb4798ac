/*
 * Shows the pending bids as single-line rows in the platform's simple_list_item_1 layout, whose
 * root is a TextView. It reads the given list directly, so the owner changes that list and then
 * notifies or replaces the adapter.
 */
package app.games.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bidding.models.BitformModel

/**
 * Lists the bids made so far, one row each: the bid type, digits, close digits, session and points.
 */
class BitFormAdapter(val context: Context, val bids: ArrayList<BitformModel>, val pana: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class BidViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BidViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false))
    }

    override fun getItemCount(): Int {
        return bids.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty parts are dropped before joining. With pana "Single" and no close digits, a bid on
        // 5 for 10 points shows "Single   5   Open   10 Pts".
        val bid = bids[position]
        (holder.itemView as TextView).text = listOf(pana, bid.digits, bid.closeDigits, bid.session, bid.points + " Pts")
            .filter { it.isNotEmpty() }.joinToString("   ")
    }
}

/** The disawar bids are listed the same way. */
typealias DisawarBidAdapter = BitFormAdapter
