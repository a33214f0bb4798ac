/*
 * Handles the server's reply to a Disawar bid submission sent by DisawarBidSubmitListener, which
 * enqueues this callback on the Retrofit call. A 2xx reply is parsed as JSON, and its "status"
 * field picks one of two outcomes. On success it shows a success dialog and a snackbar with the
 * server's "msg", then empties the activity's shared bids list and resets its list UI. Non-2xx
 * replies and transport failures only show a toast and leave the bids in place.
 */
package app.bidding

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.e.ParasMatka.R
import com.e.ParasMatka.gamebiddisawar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import app.games.list.DisawarBidAdapter
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the screen whose bids list, bid panel and RecyclerView are reset on success; the UI work
 * relies on Retrofit's Android default of running callbacks on the main thread.
 */
class DisawarBidResponseCallback(private val disawarBidActivity: gamebiddisawar) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            // The body is assumed non-null on a 2xx reply. Status is compared as the string
            // "true"; only then is the success dialog shown.
            val jsonResponse = response.body()!!.toString()
            // The Gson body is turned back into text and re-parsed with org.json; getString throws
            // if "status" or "msg" is missing.
            val jsonData = JSONObject(jsonResponse)
            if (jsonData.getString("status") == "true") {
                val activity = disawarBidActivity
                val dialog = Dialog(activity)
                val mLayoutInflater = activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val mView = mLayoutInflater.inflate(R.layout.dialogsuccesful, null, false)

                if (dialog.window != null) {
                    // A transparent window background lets the rounded drawable set on the view
                    // below show without the dialog's default frame.
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                }

                mView.background = activity.resources.getDrawable(R.drawable.roundalert)

                dialog.setContentView(mView)


                // This lookup only works after setContentView, because that is what puts
                // playagainbtn into the dialog.
                dialog.findViewById<TextView>(R.id.playagainbtn).setOnClickListener(DisawarPlayAgainListener(dialog))

                dialog.show()

                Snackbar.make(disawarBidActivity.rootLayout(), jsonData.getString("msg"), Snackbar.LENGTH_SHORT).show()

                //bids.clear without updation
                disawarBidActivity.bids.clear()
                // The adapter is rebuilt over the same list, which is now empty, so the
                // RecyclerView shows no rows instead of the submitted bids.
                disawarBidActivity.bidPanel().visibility = View.GONE
                disawarBidActivity.disawarbidAdapter = DisawarBidAdapter(disawarBidActivity, disawarBidActivity.bids, "")
                disawarBidActivity.rvadd.setAdapter(disawarBidActivity.disawarbidAdapter)
            }
            else
                Snackbar.make(disawarBidActivity.rootLayout(), jsonData.getString("msg"), Snackbar.LENGTH_SHORT).show()

        } else {
            // Only a 500 gets its own message; every other non-2xx code, for example 404, falls
            // through to the generic text.
            if (response.code() == 500) {
                Toast.makeText(disawarBidActivity, "Internal server error", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(disawarBidActivity, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Called when no HTTP response arrives at all, such as a network error, so only the
     * throwable's message is shown.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Toast.makeText(disawarBidActivity, t.message, Toast.LENGTH_SHORT).show()
    }
}
