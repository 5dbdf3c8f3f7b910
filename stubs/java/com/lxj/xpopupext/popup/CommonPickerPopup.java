// Stand-in for xpopup-ext's CommonPickerPopup: a bottom panel with 取消 / 确定 over a NumberPicker of
// the given texts; 确定 reports the index and text to the CommonPickerListener, then dismisses.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.listener.CommonPickerListener;

import java.util.ArrayList;
import java.util.List;

public class CommonPickerPopup extends BasePopupView {
    private List<String> data = new ArrayList<>();
    private int currentItem;
    private CommonPickerListener listener;

    public CommonPickerPopup(@NonNull Context context) {
        super(context);
    }

    public CommonPickerPopup setPickerData(List<String> data) {
        this.data = data;
        return this;
    }

    public CommonPickerPopup setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        return this;
    }

    /** The NumberPicker shows its own number of rows. */
    public CommonPickerPopup setItemsVisibleCount(int count) {
        return this;
    }

    public CommonPickerPopup setCommonPickerListener(CommonPickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected LayoutParams getContentParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected void onCreate() {
        // A platform NumberPicker stands in for the wheel view that xpopup-ext uses. So the rows
        // look and scroll like the device's own picker, not like that library's wheel.
        NumberPicker picker = new NumberPicker(getContext());
        picker.setWrapSelectorWheel(false);
        if (!data.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(data.size() - 1);
            picker.setDisplayedValues(data.toArray(new String[0]));
            picker.setValue(Math.max(0, Math.min(currentItem, data.size() - 1)));
        }
        contentView.addView(panel(this, picker, v -> {
            int index = picker.getValue();
            if (listener != null && index < data.size()) listener.onItemSelected(index, data.get(index));
            dismiss();
        }));
    }

    /** The picker under a bar with 取消 (dismisses) and 确定 (confirm). */
    static LinearLayout panel(BasePopupView popup, View picker, View.OnClickListener confirm) {
        Context context = popup.getContext();
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(Color.GRAY);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> popup.dismiss());
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setTextColor(0xFF0B3A82);
        ok.setPadding(pad, pad, pad, pad);
        ok.setOnClickListener(confirm);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(ok);
        panel.addView(bar);
        panel.addView(picker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return panel;
    }
}
