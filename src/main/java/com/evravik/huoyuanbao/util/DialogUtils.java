/*
 * Builds and shows four self-contained dialogs, each a new Dialog in the core_dialog style, and
 * routes the user's taps back through the small callback interfaces. All four end in the shared
 * show helper. When the context is a LifecycleOwner, show ties the dialog to that screen's
 * lifecycle, then sets the window's width and position. The QR dialog gets its bitmap from
 * createQRCode, and the contract sheet passes data to its web page through ContractBridge.
 */
package com.evravik.huoyuanbao.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.databinding.DialogBottomShareBinding;
import com.evravik.huoyuanbao.databinding.DialogInputAuthcodeBinding;
import com.evravik.huoyuanbao.model.OrderRsp;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's small dialogs: SMS code entry, contract sheet, vehicle check and waybill QR code.
 */
public class DialogUtils {

    /**
     * The countdown length in seconds, multiplied by 1000 for the CountDownTimer.
     */
    private static final int SMS_COUNT_DOWN = 60;

    /**
     * SMS code dialog for the masked phone: the send button calls action.send() and then counts
     * down 60 s; confirm hands the dialog and the entered code to action.finish(), which decides
     * whether to close it.
     */
    public static void onBankCardSendSMS(Context context, String phone, Action action) {
        Dialog dialog = new Dialog(context, R.style.core_dialog);
        DialogInputAuthcodeBinding binding = DialogInputAuthcodeBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        binding.tvHint.setText("验证码将发送至手机号：" + phone);

        // The timer is created once per dialog and ticks every second. The button stays disabled
        // while it runs, so it cannot be restarted mid-count.
        CountDownTimer timer = new CountDownTimer(SMS_COUNT_DOWN * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds are rounded up to whole seconds, e.g. (59400 + 999) /
                // 1000 = 60, so the label starts at 60 rather than 59.
                binding.tvSendSMS2.setText((millisUntilFinished + 999) / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                binding.tvSendSMS2.setEnabled(true);
                binding.tvSendSMS2.setText("重新发送");
            }
        };
        // send() runs before the button is disabled, and the button comes back only in onFinish.
        binding.tvSendSMS2.setOnClickListener(v -> {
            action.send();
            binding.tvSendSMS2.setEnabled(false);
            timer.start();
        });
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        // The code is trimmed and may be empty; nothing checks its length here.
        binding.btnCommit.setOnClickListener(v -> action.finish(dialog, binding.etAuthcode.getText().toString().trim()));
        // Cancelling on dismiss stops ticks from writing into the views of a closed dialog.
        dialog.setOnDismissListener(d -> timer.cancel());
        show(context, dialog, 0.85f, Gravity.CENTER);
    }

    /**
     * Contract sheet from the bottom: the page at url gets json through the JS bridge
     * "android_bridge" (getContractJson()). The order button hands the agree checkbox to
     * orderJie(); the sheet closes once the box is ticked.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static void showBottomDialog(Context context, String url, String json, onOrderJie orderJie) {
        Dialog dialog = new Dialog(context, R.style.core_dialog);
        DialogBottomShareBinding binding = DialogBottomShareBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        WebUtil.initWebViews(binding.webView);
        // The bridge is registered before loadUrl, so the page's script can call getContractJson
        // as soon as it runs.
        binding.webView.addJavascriptInterface(new ContractBridge(json), "android_bridge");
        binding.webView.loadUrl(url);

        // Tapping the agreement text toggles the box, giving the checkbox a larger tap target.
        binding.tvAgreement.setOnClickListener(v -> binding.cbCheck.setChecked(!binding.cbCheck.isChecked()));
        binding.tvOrder.setOnClickListener(v -> {
            // orderJie runs first and may change the box. The sheet closes only if the box is
            // ticked after it returns.
            orderJie.orderJie(binding.cbCheck);
            if (binding.cbCheck.isChecked()) {
                dialog.dismiss();
            }
        });
        // Destroying the WebView on dismiss releases it together with the sheet.
        dialog.setOnDismissListener(d -> binding.webView.destroy());
        // A width ratio of 1 gives MATCH_PARENT; the height is set afterwards because show sets
        // only the width.
        show(context, dialog, 1f, Gravity.BOTTOM);
        Window window = dialog.getWindow();
        if (window != null) {
            // setLayout sets both sizes: full width, and 80% of the app screen height, e.g. 2000
            // px gives 1600 px.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getAppScreenHeight() * 0.8f));
        }
    }

    /**
     * Shows the vehicle that will take the order: "更换" calls onCheck() to pick another one,
     * "确定" calls onSure().
     */
    public static void onCheckCar(Context context, String carCode, onCarIf carIf) {
        Dialog dialog = new Dialog(context, R.style.core_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_check_car, null);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_car_code)).setText(carCode);
        // Each button dismisses before calling back, so the callback can open the next screen
        // without this dialog lingering.
        view.findViewById(R.id.tv_change).setOnClickListener(v -> {
            dialog.dismiss();
            carIf.onCheck();
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dialog.dismiss();
            carIf.onSure();
        });
        show(context, dialog, 0.85f, Gravity.CENTER);
    }

    /**
     * The waybill's QR code (its id), for the loading and unloading sites to scan.
     */
    public static void showQCodeDialog(Context context, OrderRsp.DataDTO.RecordsDTO bean) {
        Dialog dialog = new Dialog(context, R.style.core_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qcode, null);
        dialog.setContentView(view);
        // The id is turned into text once and used for both the label and the QR content, so the
        // scanned value matches the printed number.
        String id = String.valueOf(bean.getId());
        ((TextView) view.findViewById(R.id.tv_qcode_id)).setText("运单号：" + id);
        ((TextView) view.findViewById(R.id.tv_qcode_car)).setText("车牌号：" + (bean.getVehicleNumber() == null ? "" : bean.getVehicleNumber()));
        // 220 dp in pixels, e.g. 660 px at density 3. A null bitmap leaves the ImageView as laid
        // out.
        Bitmap bitmap = createQRCode(id, ConvertUtils.dp2px(220));
        if (bitmap != null) {
            ((ImageView) view.findViewById(R.id.iv_qcode)).setImageBitmap(bitmap);
        }
        view.findViewById(R.id.tv_qcode_close).setOnClickListener(v -> dialog.dismiss());
        show(context, dialog, 0.85f, Gravity.CENTER);
    }

    /**
     * Returns a size-by-size black-and-white ARGB bitmap of the content, or null when zxing throws
     * WriterException.
     */
    private static Bitmap createQRCode(String content, int size) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A one-module quiet zone leaves more of the square for the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row: (x, y) goes to y * width + x, e.g. (2, 1) in a
                    // 660-wide matrix is index 662.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * Shows the dialog at the given share of the screen width and closes it with its screen.
     */
    private static void show(Context context, Dialog dialog, float widthRatio, int gravity) {
        // Only a LifecycleOwner context gets the auto-dismiss; with any other context the dialog
        // stays until it is dismissed by code or the user.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // The isShowing check skips a dialog the user has already closed.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
        // The dialog is shown first, and its window's width and gravity are applied after.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // A ratio of 1 or more means full width; a smaller ratio is that share of the app
            // screen width, e.g. 0.85 × 1080 = 918 px.
            lp.width = widthRatio >= 1f ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (ScreenUtils.getAppScreenWidth() * widthRatio);
            lp.gravity = gravity;
            window.setAttributes(lp);
        }
    }

    /**
     * Hands the order data to the contract page's script.
     */
    private static class ContractBridge {
        private final String json;

        ContractBridge(String json) {
            this.json = json;
        }

        /**
         * Only annotated methods can be called from page script. Such calls run on a WebView
         * background thread, and this one only reads a final field.
         */
        @JavascriptInterface
        public String getContractJson() {
            return json;
        }
    }

    /**
     * send() fires once per tap of the send button, and finish() fires once per confirm tap.
     */
    public interface Action {
        void send();

        void finish(Dialog dialog, String code);
    }

    /**
     * Gets the live CheckBox, so it can read or change the agreement state before the sheet
     * decides whether to close.
     */
    public interface onOrderJie {
        void orderJie(CheckBox checkBox);
    }

    public interface onCarIf {
        void onCheck();

        void onSure();
    }
}
