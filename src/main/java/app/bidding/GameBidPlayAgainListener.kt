/*
 * A click listener that only dismisses its dialog; DisawarPlayAgainListener is the same class
 * under another name.
 */
package app.bidding

import android.app.Dialog
import android.view.View

/** Closes the success dialog, so that the next bids can be made. */
class GameBidPlayAgainListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}

typealias DisawarPlayAgainListener = GameBidPlayAgainListener
