/*
 * Confirm-button handler for the Game_bid screen. It dismisses the dialog, copies each bid,
 * including that bid's own session, into a JSON array, and wraps it with the user, game, total,
 * title text and bid date. It sends the request through ApiClient.api.gameBid with
 * GameBidResponseCallback. Unlike the Disawar and Starline listeners, the top-level session is not
 * fixed but taken from the bids. With no connection a snackbar is shown and nothing is sent.
 */
package app.bidding

import android.app.Dialog
import android.util.Log
import android.view.View
import app.network.ApiClient
import com.e.ParasMatka.Game_bid
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class GameBidSubmitListener(private val activity: Game_bid, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        // Starts empty so an empty bids list still sends "" as the top-level session.
        var sess: String? = ""
        val digitsArray = JsonArray()

        // Collect digits
        for (j in activity.bids.indices) {
            val object2 = JsonObject()
            // Overwritten on each pass, so the top-level session ends up as the last bid's; for
            // example, bids with sessions Open then Close send "Close".
            sess = activity.bids[j].session
            object2.addProperty("session", activity.bids[j].session)
            object2.addProperty("digits", activity.bids[j].digits)
            object2.addProperty("closedigits", activity.bids[j].closeDigits)
            object2.addProperty("points", activity.bids[j].points)
            digitsArray.add(object2)
        }

        val masterObject = JsonObject()
        masterObject.addProperty("user_id", activity.userId)
        masterObject.addProperty("Gamename", activity.gameName)
        masterObject.addProperty("totalbit", activity.totalBid)
        masterObject.addProperty("gameid", activity.gameId)
        // The trimmed text of the title view is sent as "pana".
        masterObject.addProperty("pana", activity.tvtite.text.toString().trim())
        masterObject.addProperty("bid_date", activity.bidDate)
        Log.e("date",activity.bidDate.toString())
        masterObject.addProperty("session", sess)
        masterObject.add("result", digitsArray)


        //make post request
        if (ApiClient.isConnected(activity)) {
            val body = JsonObject()
            body.addProperty("app_key", "YOUR_APP_KEY")
            body.add("new_result", masterObject)
            Log.e("internalObject", "      "+masterObject)
            val bidResultCall = ApiClient.api.gameBid(body)
            // The request is asynchronous; all UI updates after sending happen in
            // GameBidResponseCallback.
            bidResultCall.enqueue(GameBidResponseCallback(activity))

        } else {
            Snackbar.make(activity.mainrelay, "No Internet Connection", Snackbar.LENGTH_SHORT).show()
        }

        // Logged whether or not the request was actually sent.
        Log.e("submitjsonobject", "submitjsonobject   $masterObject")
    }
}
