/*
 * Confirm-button handler for the Starline screen. It dismisses the dialog, builds the same JSON
 * body as the Disawar listener with every session fixed to "Open", and posts it via
 * ApiClient.api.starlineBid with a StarlineBidCallback. Before sending, it also stores the total
 * bid and game name in the "MyPrf" preferences. That store happens before the connectivity check,
 * so it takes place even when no request goes out.
 */
package app.bidding

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import app.network.ApiClient
import com.e.ParasMatka.gamebidstarline
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class StarlineBidSubmitListener(private val activity: gamebidstarline, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        val digitsArray = JsonArray()

        // Collect digitsArray
        for (j in activity.bids.indices) {
            val object2 = JsonObject()
            object2.addProperty("session", "Open")
            object2.addProperty("digits", activity.bids[j].digits)
            object2.addProperty("closedigits", activity.bids[j].closeDigits)
            object2.addProperty("points", activity.bids[j].points)
            digitsArray.add(object2)
        }

        val masterObject = JsonObject()
        masterObject.addProperty("user_id", activity.userId)
        masterObject.addProperty("Gamename", activity.gameName)
        masterObject.addProperty("totalbit", activity.totalBid)
        // "Totalbits" and "starlinegamename" are written here, on every click and whatever the
        // later network outcome.
        val settings = activity.getSharedPreferences("MyPrf", Context.MODE_PRIVATE)
        val editor = settings.edit()
        editor.putString("Totalbits", activity.totalBid)
        editor.putString("starlinegamename", activity.gameName)
        editor.apply()
        editor.commit()
        masterObject.addProperty("gameid", activity.gameId)
        // "pana" comes from the trimmed title text of the screen rather than from the bids.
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
            val bidResultCall = ApiClient.api.starlineBid(body)
            // The request runs asynchronously; StarlineBidCallback receives the reply after
            // onClick has returned.
            bidResultCall.enqueue(StarlineBidCallback(activity))
        } else {
            Snackbar.make(activity.mainrelay, "No Internet Connection", Snackbar.LENGTH_SHORT).show()
        }

        // This log runs on both branches, so it does not show that anything was sent.
        Log.e("submitjsonobject", "submitjsonobject   $masterObject")
    }
}
