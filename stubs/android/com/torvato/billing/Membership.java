/*
 * Stand-in for the billing service (not rebuilt here): nobody has paid, so it always answers that
 * the user is not a member.
 */
package com.torvato.billing;

import android.content.Context;

public final class Membership {
    private Membership() {
    }

    public static boolean isMember(Context context) {
        return false;
    }
}
