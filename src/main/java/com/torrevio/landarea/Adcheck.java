/*
 * Static flag, false until setPaidadcheck(true); when true, the activities skip loading ads.
 */
package com.torrevio.landarea;

public class Adcheck {
static boolean paidadcheck;

    public static boolean isPaidadcheck() {
        return paidadcheck;
    }

    public static void setPaidadcheck(boolean paidadcheck) {
        Adcheck.paidadcheck = paidadcheck;
    }
}
