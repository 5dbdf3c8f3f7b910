// Stand-in for XPopup's OnSelectListener: a row of asAttachList was picked.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
