// Stand-in for xpopup-ext's TimePickerListener: the time picked in TimePickerPopup.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);
}
