/*
 * Stateless helpers, marked @JvmStatic so that Java screens call them directly on ToastHelper.
 */
package app.util

import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * The steps the wallet requests and replies share.
 */
object ToastHelper {
    /** Shows the dialog while a request is out and gives the request's empty parameters. */
    @JvmStatic
    fun createParams(dialog: ProgressDialog): JsonObject {
        dialog.show()
        return JsonObject()
    }

    /** True for a 2xx reply; the names label the two arguments, which must not be null. */
    @JvmStatic
    fun checkResponse(call: Call<JsonObject>?, callName: String, response: Response<JsonObject>?, responseName: String): Boolean {
        // When an argument is null, checkNotNull throws IllegalStateException with the given name
        // as its message.
        checkNotNull(call) { callName }
        return checkNotNull(response) { responseName }.isSuccessful
    }

    @JvmStatic
    fun setBalanceText(builder: StringBuilder, amount: String, suffix: String, view: TextView) {
        // The text is appended to the caller's builder, so earlier text stays. A builder holding
        // "Balance: " with amount "50" and suffix " Pts" shows "Balance: 50 Pts".
        view.text = builder.append(amount).append(suffix).toString()
    }

    /** Shows the reply's text under key. */
    @JvmStatic
    fun showSnackbar(reply: JSONObject, key: String, view: View, duration: Int) {
        Snackbar.make(view, reply.getString(key), duration).show()
    }
}
