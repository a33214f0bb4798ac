/*
 * Desawar bid screen: every bid keeps BidScreen's default "Open" session, and confirmed bids go to
 * DisawarBidSubmitListener.
 */
package com.e.ParasMatka;

import android.app.Dialog;
import android.view.View;

import app.bidding.DisawarBidSubmitListener;
import app.games.list.BitFormAdapter;

/** Bids on a desawar game, in its one session. */
public class gamebiddisawar extends BidScreen {
    public BitFormAdapter disawarbidAdapter;

    @Override
    protected View.OnClickListener submitListener(Dialog dialog) {
        return new DisawarBidSubmitListener(this, dialog);
    }
}
