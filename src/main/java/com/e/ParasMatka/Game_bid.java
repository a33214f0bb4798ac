/*
 * Market bid screen that adds an open/close session choice to BidScreen. The session is read from
 * the radio buttons at the moment a bid is added.
 */
package com.e.ParasMatka;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import app.bidding.GameBidSubmitListener;

/**
 * Bids on a market. A sangam bid names an open and a close pana for the whole day, so it takes
 * close digits and only the open session (marketStatus "2"); the other types take either session.
 */
public class Game_bid extends BidScreen {
    public String marketStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any bid type whose name contains "Sangam", matched case-sensitively, is marked "2", and
        // every other type is "1".
        marketStatus = tvtite.getText().toString().contains("Sangam") ? "2" : "1";
        findViewById(R.id.rgsession).setVisibility(View.VISIBLE);
        if (marketStatus.equals("2")) {
            findViewById(R.id.etclosedigits).setVisibility(View.VISIBLE);
            // session() gives "Close" only while rbclose is checked, so disabling it keeps sangam
            // bids on the open side.
            closeOption().setEnabled(false);
        }
    }

    @Override
    protected String session() {
        return closeOption().isChecked() ? "Close" : "Open";
    }

    @Override
    protected View.OnClickListener submitListener(Dialog dialog) {
        return new GameBidSubmitListener(this, dialog);
    }

    public RadioButton openOption() {
        return findViewById(R.id.rbopen);
    }

    public RadioButton closeOption() {
        return findViewById(R.id.rbclose);
    }
}
