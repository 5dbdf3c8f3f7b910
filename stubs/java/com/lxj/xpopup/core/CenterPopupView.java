// Stand-in for XPopup's CenterPopupView: content in the middle of the window, getMaxWidth() wide
// (Builder.maxWidth, else 80% of the screen).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth != 0 ? popupInfo.maxWidth : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected LayoutParams getContentParams() {
        return new LayoutParams(getMaxWidth(), LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
