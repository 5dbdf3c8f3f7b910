package com.evravik.huoyuanbao.ui.wallet.event;

/**
 * Posted after a bank card was added or edited, so the card list reloads.
 */
public class RefreshBankCardListEvent {
}
