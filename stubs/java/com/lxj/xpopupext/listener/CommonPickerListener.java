// Stand-in for xpopup-ext's CommonPickerListener: the row picked in CommonPickerPopup on 确定.
package com.lxj.xpopupext.listener;

public interface CommonPickerListener {
    void onItemSelected(int index, String data);
}
