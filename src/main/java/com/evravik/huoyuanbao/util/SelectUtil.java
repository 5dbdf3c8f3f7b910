/*
 * Opens a single-column picker popup over a list of strings and reports the chosen index through
 * the selectOption callback. The popup starts on the first item and is discarded once it is
 * dismissed.
 */
package com.evravik.huoyuanbao.util;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.CommonPickerListener;
import com.lxj.xpopupext.popup.CommonPickerPopup;

import java.util.List;

public class SelectUtil {

    public static void onSelectPicker(Context context, List<String> selectList, final selectOption option) {
        // Touching outside the popup or pressing Back does not close it, so it can only be closed
        // from the picker itself.
        new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点
                .asCustom(new CommonPickerPopup(context)
                        .setPickerData(selectList)
                        .setCurrentItem(0)
                        .setItemsVisibleCount(20)
                        .setCommonPickerListener(new CommonPickerListener() {
                            @Override
                            public void onItemSelected(int index, String itemStr) {
                                // A null callback is allowed, and the selection is then ignored.
                                if (option != null) {
                                    // There is only one column, so the second and third indexes
                                    // are always -1 and the view is null.
                                    option.OptionsSelect(index, -1, -1, null);
                                }
                            }
                        })).show();
    }


    /**
     * 选择器回调
     */
    public interface selectOption {
        /**
         * options1 to options3 are column indexes. onSelectPicker passes -1 for any column it does
         * not use.
         */
        void OptionsSelect(int options1, int options2, int options3, View v);
    }
}
