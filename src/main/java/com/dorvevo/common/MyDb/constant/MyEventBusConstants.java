package com.dorvevo.common.MyDb.constant;

/**
 * Codes of the EventEntity events posted on EventBus.
 */
public class MyEventBusConstants {
    /** A matter was saved: the matters lists reload. */
    public static final int SAVE_MATTERS = 1001;
}
