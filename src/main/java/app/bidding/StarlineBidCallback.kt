/*
 * Once a starline bid is accepted, this shows the success dialog, echoes the server's msg and
 * resets the bid screen to an empty list. No progress dialog is passed, and refusals land on the
 * screen's root layout.
 */
package app.bidding

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.games.list.BitFormAdapter
import com.e.ParasMatka.R
import com.e.ParasMatka.gamebidstarline
import com.google.android.material.snackbar.Snackbar
import org.json.JSONObject

/**
 * Handles the reply to a starline bid: on status "true" the success dialog shows and the bids are
 * emptied.
 */
class StarlineBidCallback(private val starlineBidActivity: gamebidstarline) :
    ReplyCallback(starlineBidActivity, null, starlineBidActivity.rootLayout()) {

    override fun onStatusTrue(reply: JSONObject) {
        val activity = starlineBidActivity
        val dialog = Dialog(activity)
        val mLayoutInflater = activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mView = mLayoutInflater.inflate(R.layout.dialogsuccesful, null, false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mView.background = activity.resources.getDrawable(R.drawable.roundalert)
        dialog.setContentView(mView)
        // The play-again button only closes the dialog, so the bid screen stays open for new bids.
        dialog.findViewById<TextView>(R.id.playagainbtn).setOnClickListener(GameBidPlayAgainListener(dialog))
        dialog.show()

        Snackbar.make(activity.rootLayout(), reply.getString("msg"), Snackbar.LENGTH_SHORT).show()
        activity.bids.clear()
        activity.bidPanel().visibility = View.GONE
        // The new adapter wraps the same list, which is now empty, and has an empty bid type, so
        // rows added later carry no type label.
        activity.bitFormAdapter = BitFormAdapter(activity, activity.bids, "")
        activity.rvadd.adapter = activity.bitFormAdapter
    }
}
