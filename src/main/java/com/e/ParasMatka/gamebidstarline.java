/*
 * Starline bid screen: every bid takes BidScreen's default "Open" session, and confirmed bids go
 * to StarlineBidSubmitListener.
 */
package com.e.ParasMatka;

import android.app.Dialog;
import android.view.View;

import app.bidding.StarlineBidSubmitListener;

/** Bids on a starline slot, in its one session. */
public class gamebidstarline extends BidScreen {
    @Override
    protected View.OnClickListener submitListener(Dialog dialog) {
        return new StarlineBidSubmitListener(this, dialog);
    }
}
