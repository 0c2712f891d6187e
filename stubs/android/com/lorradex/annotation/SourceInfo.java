/* Stand-in for the ad SDK (not served; ads are not rebuilt): called members only. */
package com.lorradex.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SourceInfo {
    int[] ids();
}
