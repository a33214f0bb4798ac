/*
 * Puts the three Gali Desawar rates of a status "true" reply into the screen's text views, and
 * leaves the dialog, refusals and failures to ReplyCallback.
 */
package app.bidding

import com.e.ParasMatka.Galidesawar
import org.json.JSONObject

/** Fills the Gali Desawar rates from the reply. */
class GalidesawarCallback(private val screen: Galidesawar) : ReplyCallback(screen, screen.progressDialog, screen.mainRelay) {
    override fun onStatusTrue(reply: JSONObject) {
        screen.singleValueText.text = reply.getString("single_value")
        screen.singlePanaText.text = reply.getString("single_pana")
        screen.doublePanaText.text = reply.getString("double_pana")
    }
}
