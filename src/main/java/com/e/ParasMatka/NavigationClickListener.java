/*
 * Routes a click to one of four screens by a fixed index and casts its host to Galidesawar to
 * start each activity. Index 0 opens webviewdesawar with the chart URL, 1 opens MainActivity, 2
 * opens disawarbidhistory and 3 opens disawarwinhistory.
 */
package com.e.ParasMatka;

import android.content.Intent;
import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Typed as Object, but every case casts it to Galidesawar, so any other host throws
     * ClassCastException on click.
     */
    public final Object host;

    public NavigationClickListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Intent intent = new Intent((Galidesawar) host, webviewdesawar.class);
                // chartUrl is read at click time, so it reflects the most recently loaded results.
                intent.putExtra("desawarcharturl", ((Galidesawar) host).chartUrl);
                ((Galidesawar) host).startActivity(intent);
                break;
            case 1:
                Intent intent0 = new Intent((Galidesawar) host, MainActivity.class);
                ((Galidesawar) host).startActivity(intent0);
                break;
            case 2:
                Intent intent1 = new Intent((Galidesawar) host, disawarbidhistory.class);
                ((Galidesawar) host).startActivity(intent1);
                break;
            case 3:
                Intent intent2 = new Intent((Galidesawar) host, disawarwinhistory.class);
                ((Galidesawar) host).startActivity(intent2);
                break;
            default:
                // Any index outside 0 to 3 throws a NullPointerException here.
                throw null;
        }
    }
}
