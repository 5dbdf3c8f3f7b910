package com.evravik.huoyuanbao.event;

/**
 * Asks MyTransportOrderActivity to show the tab at this index.
 */
public class ChangeItemEvent {
    public int position;

    public ChangeItemEvent(int position) {
        this.position = position;
    }
}
