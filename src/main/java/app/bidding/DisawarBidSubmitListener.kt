/*
 * Click handler for the confirm button of a bid-confirmation dialog on the Disawar screen. It
 * dismisses the dialog and turns the activity's bids into a JSON request body. The body has the
 * shape {app_key, new_result: {user_id, Gamename, totalbit, gameid, pana, bid_date, session,
 * result: [...]}}. It posts this through ApiClient.api.disawarBid, and DisawarBidResponseCallback
 * handles the reply. Without a connection nothing is sent and the bids stay as they are.
 */
package app.bidding

import android.app.Dialog
import android.util.Log
import android.view.View
import app.network.ApiClient
import com.e.ParasMatka.gamebiddisawar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class DisawarBidSubmitListener(private val activity: gamebiddisawar, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        val digitsArray = JsonArray()
        // Collect digits
        for (j in activity.bids.indices) {
            val object2 = JsonObject()
            object2.addProperty("session", "Open")
            object2.addProperty("digits", activity.bids[j].digits)
            object2.addProperty("closedigits", activity.bids[j].closeDigits)
            object2.addProperty("points", activity.bids[j].points)
            digitsArray.add(object2)
        }
        val masterObject = JsonObject()
        Log.e("IDDD",masterObject.toString())
        masterObject.addProperty("user_id", activity.userId)
        masterObject.addProperty("Gamename", activity.gameName)
        masterObject.addProperty("totalbit", activity.totalBid)
        masterObject.addProperty("gameid", activity.gameId)
        // "pana" is taken from the trimmed text of the screen's title view, not from any bid.
        masterObject.addProperty("pana", activity.tvtite.text.toString().trim())
        masterObject.addProperty("bid_date", activity.bidDate)
       masterObject.addProperty("session", "Open")

        masterObject.add("result", digitsArray)

        //make post request
        if (ApiClient.isConnected(activity)) {
            val body = JsonObject()
            body.addProperty("app_key", "YOUR_APP_KEY")
            body.add("new_result", masterObject)
            Log.e("internalObject", "      "+masterObject)
            val bidResultCall = ApiClient.api.disawarBid(body)
            // enqueue runs the request asynchronously, so onClick returns before any reply and the
            // list is cleared later by the callback.
            bidResultCall.enqueue(DisawarBidResponseCallback(activity))
        } else {
            Snackbar.make(activity.mainrelay, "No Internet Connection", Snackbar.LENGTH_SHORT).show()
        }

        // This log runs on both branches, including when no request was sent.
        Log.e("submitjsonobject", "submitjsonobject   $masterObject")
    }
}
