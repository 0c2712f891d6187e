/* Stand-in for the ad SDK (not served; ads are not rebuilt): called members only. */
package com.lorradex.model;

public class AdData {
}
