// Stand-in for XPopup's XPopup.Builder: collects the options and builds the popups the app asks for
// (asCustom, asConfirm, asAttachList, asImageViewer); each is shown with show(). Written from the
// app's calls; animations and soft-input options have nothing to do here.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            popupInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            popupInfo.dismissOnBackPressed = dismiss;
            return this;
        }

        /** A dismissed popup here holds nothing that needs freeing. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            // The library records this flag in PopupInfo and destroys the popup once it is
            // dismissed; here the argument is dropped.
            return this;
        }

        /** Popups here never focus an EditText by themselves. */
        public Builder autoFocusEditText(boolean autoFocus) {
            return this;
        }

        /** Popups here never open the soft keyboard by themselves. */
        public Builder autoOpenSoftInput(boolean autoOpen) {
            return this;
        }

        /** Popups here show without animation. */
        public Builder popupAnimation(PopupAnimation animation) {
            // The library records the chosen animation in PopupInfo and plays it on show and
            // dismiss; here the argument is dropped.
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            return asCustom(new ConfirmPopupView(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel));
        }

        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            // iconIds is dropped, so the rows show text only, whereas the library draws each icon
            // beside its text.
            return asCustom(new AttachListPopupView(context, data, selectListener));
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            return asImageViewer(srcView, url, false, imageLoader, null);
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite,
                                                  XPopupImageLoader imageLoader,
                                                  OnImageViewerLongPressListener longPressListener) {
            return asImageViewer(srcView, url, isInfinite, Color.BLACK, 0, 0, false, Color.BLACK, imageLoader, longPressListener);
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite,
                                                  int placeholderColor, int placeholderStroke, int placeholderRadius,
                                                  boolean isShowSaveBtn, int bgColor, XPopupImageLoader imageLoader,
                                                  OnImageViewerLongPressListener longPressListener) {
            // isInfinite, the placeholder colour, stroke and radius, and isShowSaveBtn are ignored
            // here; the library uses them, for instance showing a save button when isShowSaveBtn
            // is true.
            ImageViewerPopupView popupView = new ImageViewerPopupView(context, srcView, url, bgColor, imageLoader, longPressListener);
            asCustom(popupView);
            return popupView;
        }
    }

    /** Title, message and 取消 / 确定 (or the given texts); a button fires its listener, then dismisses. */
    private static class ConfirmPopupView extends CenterPopupView {
        private final CharSequence title, content, cancelText, confirmText;
        private final OnConfirmListener confirmListener;
        private final OnCancelListener cancelListener;
        private final boolean hideCancel;

        ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                         CharSequence confirmText, OnConfirmListener confirmListener,
                         OnCancelListener cancelListener, boolean hideCancel) {
            super(context);
            this.title = title;
            this.content = content;
            this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
            this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
            this.confirmListener = confirmListener;
            this.cancelListener = cancelListener;
            this.hideCancel = hideCancel;
        }

        @Override
        protected void onCreate() {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            box.setPadding(dp(20), dp(20), dp(20), dp(12));
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = new TextView(getContext());
                tvTitle.setText(title);
                tvTitle.setTextSize(18);
                tvTitle.setTextColor(Color.BLACK);
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvTitle.setGravity(Gravity.CENTER);
                box.addView(tvTitle);
            }
            TextView tvContent = new TextView(getContext());
            tvContent.setText(content);
            tvContent.setTextSize(15);
            tvContent.setTextColor(Color.DKGRAY);
            tvContent.setPadding(0, dp(12), 0, dp(12));
            box.addView(tvContent);
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setGravity(Gravity.END);
            if (!hideCancel) {
                buttons.addView(button(cancelText, Color.GRAY, v -> {
                    if (cancelListener != null) cancelListener.onCancel();
                    dismiss();
                }));
            }
            buttons.addView(button(confirmText, 0xFF0B3A82, v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
            }));
            box.addView(buttons);
            contentView.addView(box);
        }

        private TextView button(CharSequence text, int color, OnClickListener listener) {
            TextView button = new TextView(getContext());
            button.setText(text);
            button.setTextSize(16);
            button.setTextColor(color);
            button.setPadding(dp(16), dp(10), dp(16), dp(10));
            button.setOnClickListener(listener);
            return button;
        }
    }

    /** One row per text under atView; a tap reports the row, then dismisses. */
    private static class AttachListPopupView extends AttachPopupView {
        private final String[] data;
        private final OnSelectListener selectListener;

        AttachListPopupView(Context context, String[] data, OnSelectListener selectListener) {
            super(context);
            this.data = data;
            this.selectListener = selectListener;
        }

        @Override
        protected void onCreate() {
            LinearLayout list = new LinearLayout(getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView row = new TextView(getContext());
                row.setText(data[i]);
                row.setTextSize(15);
                row.setTextColor(Color.BLACK);
                row.setPadding(dp(16), dp(10), dp(16), dp(10));
                row.setOnClickListener(v -> {
                    if (selectListener != null) selectListener.onSelect(position, data[position]);
                    dismiss();
                });
                list.addView(row);
            }
            ScrollView scroll = new ScrollView(getContext());
            scroll.addView(list);
            contentView.addView(scroll);
        }
    }
}
