/*
 * Reuses Games with the starline_types array, so a tapped type opens gamebidstarline.
 */
package com.e.ParasMatka;

/** Lists a starline slot's bid types: single digit and the panas. */
public class starlinegames extends Games {
    public starlinegames() {
        super(R.array.starline_types, gamebidstarline.class);
    }
}
