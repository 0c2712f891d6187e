/* Stand-in for the ad SDK (not served; ads are not rebuilt): called members only. */
package com.lorradex.util;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
