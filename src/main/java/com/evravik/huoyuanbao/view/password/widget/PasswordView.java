/*
 * Keeps two parallel arrays: six hidden text boxes that hold the digits and six dot images that
 * show them, with currentIndex as the next box to fill. Key taps from the embedded
 * VirtualKeyboardView arrive through the grid listener. The delete value steps back one box, the
 * empty key is ignored, and any other value is written to the current box. Filling the last box
 * collects the six texts in box order, resets all boxes and only then calls the listener, so a
 * listener that reuses the view starts from empty boxes.
 */
package com.evravik.huoyuanbao.view.password.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravik.huoyuanbao.databinding.LayoutPopupBottomBinding;
import com.evravik.huoyuanbao.view.password.OnPasswordInputFinish;

/**
 * Six-digit payment password entry: header, title and amount above six boxes, the number pad
 * below. Each digit shows as a dot; the sixth digit passes the whole password to the
 * OnPasswordInputFinish and clears the boxes for the next try.
 */
public class PasswordView extends RelativeLayout {

    private static final int PASSWORD_LENGTH = 6;

    private final LayoutPopupBottomBinding mBinding;
    private final TextView[] tvList;
    private final ImageView[] imgList;
    /**
     * Ranges from 0 to 6. It reaches 6 only briefly, before clear sets it back to 0.
     */
    private int currentIndex = 0;
    private OnPasswordInputFinish onPasswordInputFinish;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutPopupBottomBinding.inflate(LayoutInflater.from(context), this, true);
        tvList = new TextView[]{mBinding.tvPass1, mBinding.tvPass2, mBinding.tvPass3,
                mBinding.tvPass4, mBinding.tvPass5, mBinding.tvPass6};
        imgList = new ImageView[]{mBinding.imgPass1, mBinding.imgPass2, mBinding.imgPass3,
                mBinding.imgPass4, mBinding.imgPass5, mBinding.imgPass6};

        VirtualKeyboardView keyboard = mBinding.virtualKeyboardView;
        keyboard.getGridView().setOnItemClickListener((parent, view, position, id) -> {
            String value = keyboard.getValueList().get(position);
            // The position is mapped back to its key value through the keyboard's list, so this
            // view depends on that list's order.
            if (VirtualKeyboardView.KEY_DELETE.equals(value)) {
                deleteLast();
            } else if (!value.isEmpty()) {
                input(value);
            }
        });
    }

    private void input(String digit) {
        // Ignores digits once all six boxes are full.
        if (currentIndex >= PASSWORD_LENGTH) {
            return;
        }
        tvList[currentIndex].setText(digit);
        // The digit stays in the TextView but is hidden; the password is later assembled from
        // these texts.
        tvList[currentIndex].setVisibility(View.INVISIBLE);
        imgList[currentIndex].setVisibility(View.VISIBLE);
        currentIndex++;
        if (currentIndex == PASSWORD_LENGTH) {
            // Example: keys 1, 2, 3, 4, 5, 6 give "123456".
            StringBuilder password = new StringBuilder();
            for (TextView tv : tvList) {
                password.append(tv.getText());
            }
            // Clearing before the callback means the boxes are already empty when the listener
            // runs.
            clear();
            if (onPasswordInputFinish != null) {
                onPasswordInputFinish.inputFinish(password.toString());
            }
        }
    }

    private void deleteLast() {
        // Delete on empty boxes does nothing, so currentIndex never goes below 0.
        if (currentIndex == 0) {
            return;
        }
        currentIndex--;
        tvList[currentIndex].setText("");
        imgList[currentIndex].setVisibility(View.INVISIBLE);
    }

    private void clear() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            tvList[i].setText("");
            imgList[i].setVisibility(View.INVISIBLE);
        }
        currentIndex = 0;
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    public void setHeader(String header) {
        mBinding.tvHeader.setText(header);
    }

    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    public void setPrice(String price) {
        mBinding.textAmount.setText(price);
    }

    public ImageView getImgCancel() {
        return mBinding.imgCancel;
    }

    public VirtualKeyboardView getVirtualKeyboardView() {
        return mBinding.virtualKeyboardView;
    }
}
