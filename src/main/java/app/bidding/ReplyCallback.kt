/*
 * Base for the screens' Retrofit callbacks, so a subclass writes only onStatusTrue. The Gson body
 * is turned back into text and parsed with org.json, so subclasses read fields with getString and
 * the like.
 */
package app.bidding

import android.app.Activity
import android.app.ProgressDialog
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The reply handling the screens' requests share: the dialog goes, a status "true" reply reaches
 * onStatusTrue, a "false" one shows its msg, other codes and failures toast.
 */
abstract class ReplyCallback(private val activity: Activity, private val dialog: ProgressDialog?, private val root: View) : Callback<JsonObject> {

    @Throws(JSONException::class)
    abstract fun onStatusTrue(reply: JSONObject)

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        dialog?.dismiss()
        if (response.isSuccessful) {
            val reply = JSONObject(response.body()!!.toString())
            // getString turns a JSON boolean true into "true" as well, so either form reaches
            // onStatusTrue. Any other value counts as a refusal, and its "msg" is shown on root.
            if (reply.getString("status") == "true") {
                onStatusTrue(reply)
            } else {
                Snackbar.make(root, reply.getString("msg"), Snackbar.LENGTH_SHORT).show()
            }
        } else if (response.code() == 500) {
            Toast.makeText(activity, "Internal server error", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        dialog?.dismiss()
        Toast.makeText(activity, t.message, Toast.LENGTH_SHORT).show()
    }
}
