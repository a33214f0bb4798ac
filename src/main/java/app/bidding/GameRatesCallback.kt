/*
 * Copies the nine rate strings of a status "true" reply into the rates screen's text views.
 * ReplyCallback has already dismissed the dialog and handles every other outcome.
 */
package app.bidding

import com.e.ParasMatka.Gamerates
import org.json.JSONObject

/** Fills the nine game rates from the reply. */
class GameRatesCallback(private val screen: Gamerates) : ReplyCallback(screen, screen.progressDialog, screen.mainRelay) {
    override fun onStatusTrue(reply: JSONObject) {
        screen.singleValueText.text = reply.getString("single_value")
        screen.jodiValueText.text = reply.getString("jodi_value")
        screen.singlePanaText.text = reply.getString("single_pana")
        // The double pana rate goes into doubleValueText; the screen has no doublePanaText here.
        screen.doubleValueText.text = reply.getString("double_pana")
        screen.triplePanaText.text = reply.getString("triple_pana")
        screen.halfSangamText.text = reply.getString("half_sangam")
        screen.fullSangamText.text = reply.getString("full_sangam")
        screen.spMotorText.text = reply.getString("sp_motor")
        screen.dpMotorText.text = reply.getString("dp_motor")
    }
}
