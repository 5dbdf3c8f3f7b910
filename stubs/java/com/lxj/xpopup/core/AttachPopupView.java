// Stand-in for XPopup's AttachPopupView: content placed right under the Builder's atView (full width
// from there unless Builder.maxWidth is set).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getContentParams() {
        LayoutParams lp = new LayoutParams(getMaxWidth() > 0 ? getMaxWidth() : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View atView = popupInfo.atView;
        if (atView == null) {
            lp.gravity = Gravity.CENTER;
        } else {
            int[] location = new int[2];
            atView.getLocationInWindow(location);
            lp.leftMargin = location[0];
            lp.topMargin = location[1] + atView.getHeight();
        }
        return lp;
    }
}
