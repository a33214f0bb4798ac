/*
 * Stores the two wallet flags from a status "true" reply both on the Wallet screen's fields and in
 * the "MyPrf" preferences, the same file that holds user_id.
 */
package app.bidding

import android.content.Context
import com.e.ParasMatka.Wallet
import org.json.JSONObject

/**
 * Keeps the user's transfer and withdraw flags, which Wallet reads when it is next created.
 */
class WalletStatusCallback(private val screen: Wallet) : ReplyCallback(screen, screen.progressDialog, screen.mainRelay) {
    override fun onStatusTrue(reply: JSONObject) {
        screen.transferPointStatus = reply.getString("transfer_point_status")
        screen.withdrawStatus = reply.getString("withdrawstatus")
        // apply saves asynchronously, off the main thread.
        screen.getSharedPreferences("MyPrf", Context.MODE_PRIVATE).edit()
            .putString("transfer_point_status", screen.transferPointStatus)
            .putString("withdrawstatus", screen.withdrawStatus)
            .apply()
    }
}
