/*
 * Handles clicks on the wallet screen by an integer action code fixed at construction. Codes 0 to
 * 6 either go back, open one of four screens, or show one of two refusal toasts. The activity is
 * stored as Object and cast to Wallet in every case.
 */
package com.e.ParasMatka;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class WalletClickListener implements View.OnClickListener {
    /**
     * Every case casts this to Wallet, so any other object makes onClick throw ClassCastException.
     */
    public final Object activity;

    public final int action;

    public WalletClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        // 0 goes back, 1 opens AddFunds, 2 withdrawbetween, 3 transferpoints, 4 shows the transfer
        // refusal, 5 opens Withdrawfund and 6 shows the withdraw-time toast.
        switch(this.action) {
            case 0:
                ((Wallet)this.activity).getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                intent = new Intent((Wallet)this.activity, AddFunds.class);
                ((Wallet)this.activity).startActivity(intent);
                break;
            case 2:
                intent = new Intent((Wallet)this.activity, withdrawbetween.class);
                ((Wallet)this.activity).startActivity(intent);
                break;
            case 3:
                intent = new Intent((Wallet)this.activity, transferpoints.class);
                ((Wallet)this.activity).startActivity(intent);
                break;
            case 4:
                Toast.makeText((Wallet)this.activity, "You are not authorised to transfer points, Please contact to admin", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                intent = new Intent((Wallet)this.activity, Withdrawfund.class);
                ((Wallet)this.activity).startActivity(intent);
                break;
            case 6:
                Toast.makeText((Wallet)this.activity, "You can withdraw only in given time", Toast.LENGTH_SHORT).show();
                break;
            default:
                // Any other code throws NullPointerException on click, since "throw null" throws a
                // NullPointerException.
                throw null;
        }

    }
}
