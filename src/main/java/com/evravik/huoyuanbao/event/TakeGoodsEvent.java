package com.evravik.huoyuanbao.event;

/**
 * Posted after the driver took a cargo order.
 */
public class TakeGoodsEvent {
}
