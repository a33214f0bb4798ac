/*
 * Handles the server's reply to a standard game bid, which GameBidSubmitListener enqueues. It
 * follows the same steps as the Disawar callback: it re-parses the body and, on status "true",
 * shows the success dialog and a snackbar. It then re-enables the session options according to the
 * activity's marketStatus and clears the shared bids list behind a fresh BitFormAdapter. Any other
 * status shows the server's "msg". Non-2xx codes and transport failures produce toasts and change
 * no state.
 */
package app.bidding

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.e.ParasMatka.Game_bid
import com.e.ParasMatka.R
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import app.games.list.BitFormAdapter
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * internal limits use to this module; the callback holds the Game_bid screen whose fields it
 * resets.
 */
internal class GameBidResponseCallback(private val gameBidActivity: Game_bid) : Callback<JsonObject> {
    override
    fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            val jsonResponse = response.body()!!.toString()
            val jsonData = JSONObject(jsonResponse)
            // The status must be exactly the string "true"; any other value, including a boolean
            // stored as a different string form, takes the else branch.
            if (jsonData.getString("status") == "true") {

                val activity = gameBidActivity
                val dialog = Dialog(activity)
                val mLayoutInflater = activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val mView = mLayoutInflater.inflate(R.layout.dialogsuccesful, null, false)

                if (dialog.window != null) {
                    // Clearing the window background keeps the rounded roundalert drawable from
                    // sitting inside a rectangular frame.
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                }

                mView.background = activity.resources.getDrawable(R.drawable.roundalert)

                dialog.setContentView(mView)


                dialog.findViewById<TextView>(R.id.playagainbtn).setOnClickListener(GameBidPlayAgainListener(dialog))

                dialog.show()

                Snackbar.make(gameBidActivity.rootLayout(), jsonData.getString("msg"), Snackbar.LENGTH_SHORT).show()

                // The open/close choice is re-enabled for the next bid: a marketStatus of "2"
                // leaves close disabled, and any other value, including null, enables both.
                if (gameBidActivity.marketStatus == "2") {
                    gameBidActivity.openOption().isEnabled = true
                    gameBidActivity.closeOption().isEnabled = false

                } else {
                    gameBidActivity.openOption().isEnabled = true
                    gameBidActivity.closeOption().isEnabled = true

                }

                //bids.clear without updation
                gameBidActivity.bids.clear()
                gameBidActivity.bidPanel().visibility = View.GONE
                // Replacing the adapter after the clear makes the RecyclerView show the now-empty
                // list.
                gameBidActivity.bitFormAdapter = BitFormAdapter(activity, gameBidActivity.bids, "")
                gameBidActivity.rvadd.setAdapter(gameBidActivity.bitFormAdapter)

            } else {
                Snackbar.make(gameBidActivity.rootLayout(), jsonData.getString("msg"), Snackbar.LENGTH_SHORT).show()
            }

        } else {
            // A 500 gets a specific toast; all other failing codes share one generic message.
            if (response.code() == 500) {
                Toast.makeText(gameBidActivity, "Internal server error", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(gameBidActivity, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Toast.makeText(gameBidActivity, t.message, Toast.LENGTH_SHORT).show()
    }
}
