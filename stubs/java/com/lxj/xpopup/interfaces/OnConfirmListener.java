// Stand-in for XPopup's OnConfirmListener: the confirm button of asConfirm was tapped.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
