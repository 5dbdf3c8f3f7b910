package com.evravik.huoyuanbao.event;

/**
 * A waybill was unloaded; the list of waybill status {@link #getType()} reloads. The String form
 * (the waybill id) means the same as status 3 (已完成), where an unloaded waybill goes.
 */
public class DownloadGoodsEvent {
    private final int type;
    private String id;

    public DownloadGoodsEvent(int type) {
        this.type = type;
    }

    public DownloadGoodsEvent(String id) {
        this.type = 3;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
