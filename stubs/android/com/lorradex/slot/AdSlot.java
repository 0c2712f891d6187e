/* Stand-in for the ad SDK (not served; ads are not rebuilt): called members only. */
package com.lorradex.slot;

/** Where an ad goes: its type, slot id and preferred size (0 = none given). */
public class AdSlot {
    private final int type;
    private final String slotId;
    private final float preferredWidth;
    private final float preferredHeight;

    public AdSlot(int type, String slotId, float preferredWidth, float preferredHeight) {
        this.type = type;
        this.slotId = slotId;
        this.preferredWidth = preferredWidth;
        this.preferredHeight = preferredHeight;
    }

    public int getType() { return type; }
    public int getLayout() { return 0; }
    public boolean isFullScreen() { return false; }
    public float getPreferredWidth() { return preferredWidth; }
    public float getPreferredHeight() { return preferredHeight; }
    public int getPixelWidth() { return 0; }
    public int getPixelHeight() { return 0; }
    public String getSlotId() { return slotId; }
    public String getBidId() { return null; }
    public int getPosition() { return 0; }
}
