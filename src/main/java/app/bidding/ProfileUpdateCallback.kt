/*
 * Handles the reply to a profile update request from the Profile screen. Every path first
 * dismisses the screen's progress dialog, so the dialog must already exist when the request is
 * enqueued. On status "true" it saves the trimmed name field into the "MyPrf" preferences under
 * "user_name", shows the server's "msg", hides the next button and locks the name, email and
 * mobile fields. Other outcomes only show a message.
 */
package app.bidding

import android.content.Context
import android.view.View
import android.widget.Toast
import com.e.ParasMatka.Profile
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the Profile screen so its progress dialog, inputs and button can be updated from the
 * main-thread callback.
 */
class ProfileUpdateCallback(private val profileActivity: Profile) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            val jsonResponse = response.body()!!.toString()
            val jsonData = JSONObject(jsonResponse)
            // Only the exact string "true" counts as success; otherwise the fields stay editable
            // so the user can retry.
            if (jsonData.getString("status") == "true") {
                profileActivity.progressDialog().dismiss()

                val settings = profileActivity.getSharedPreferences("MyPrf", Context.MODE_PRIVATE)
                val editor = settings.edit()
                // The name is read from the input when the reply arrives, not from what was sent,
                // so an edit made while waiting would be what gets saved.
                editor.putString("user_name", profileActivity.nameInput().text.toString().trim())
                editor.apply()
                editor.commit()


                Snackbar.make(profileActivity.rootLayout(), jsonData.getString("msg"), Snackbar.LENGTH_SHORT).show()
                // Hiding the button and disabling the three inputs turns the form read-only after
                // a successful save.
                profileActivity.btnnext.visibility = View.GONE
                profileActivity.nameInput().isEnabled = false
                profileActivity.emailInput().isEnabled = false
                profileActivity.mobileInput().isEnabled = false

            } else {
                profileActivity.progressDialog().dismiss()
                Snackbar.make(profileActivity.rootLayout(), jsonData.getString("msg"), Snackbar.LENGTH_SHORT).show()
            }
        } else {
            profileActivity.progressDialog().dismiss()
            // A 500 gets its own toast; any other non-2xx code shows the generic message.
            if (response.code() == 500) {
                Toast.makeText(profileActivity, "Internal server error", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(profileActivity, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * On a transport failure the dialog is still dismissed, so the screen is never left blocked by
     * the spinner.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        profileActivity.progressDialog().dismiss()
        Toast.makeText(profileActivity, t.message, Toast.LENGTH_SHORT).show()
    }
}
