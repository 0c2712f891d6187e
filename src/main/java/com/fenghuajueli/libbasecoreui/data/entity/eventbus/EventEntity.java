package com.fenghuajueli.libbasecoreui.data.entity.eventbus;

/**
 * An EventBus event told apart by its code.
 */
public class EventEntity {
    private final int code;

    public EventEntity(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
