package com.evravik.huoyuanbao.event;

/**
 * A waybill changed on loading or cancelling; the list of waybill status {@link #getType()}
 * reloads. The String form (a waybill id) is posted after a cancel, which takes the waybill out
 * of the status 0 (待装货) list.
 */
public class UploadGoodsEvent {
    private final int type;
    private String id;

    public UploadGoodsEvent(int type) {
        this.type = type;
    }

    public UploadGoodsEvent(String id) {
        this.type = 0;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
