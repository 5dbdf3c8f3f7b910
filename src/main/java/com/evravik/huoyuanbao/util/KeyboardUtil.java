/*
 * The constructor wires one listener into the activity's KeyboardView. It picks the starting
 * layout from whether the field is empty. From then on onKey edits the EditText's Editable
 * directly at the cursor instead of going through an input connection. The layout in use is known
 * only by which Keyboard instance the view holds, compared by reference. showKeyboard,
 * hideKeyboard and isShow only set and read the view's visibility. Keeping the system keyboard
 * away is the separate call hideSoftInputMethod.
 */
package com.evravik.huoyuanbao.util;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evravik.huoyuanbao.R;

/**
 * Plate number keyboard on the activity's KeyboardView (id keyboard_view) for one EditText. The
 * first character comes from the province keyboard, the rest from the letters and digits one;
 * "ABC"/"省份" switch between them, "删除" deletes, "完成" hides the keyboard.
 */
public class KeyboardUtil {

    /**
     * Once the text holds 8 characters further character keys are ignored; delete, mode change and
     * done still work.
     */
    private static final int MAX_LENGTH = 8;

    private final KeyboardView keyboardView;
    private final Keyboard provinceKeyboard;
    private final Keyboard lettersKeyboard;
    private final EditText editText;
    private final Context mContext;

    public KeyboardUtil(Context context, EditText editText) {
        this.mContext = context;
        this.editText = editText;
        provinceKeyboard = new Keyboard(context, R.xml.keyboard_province);
        lettersKeyboard = new Keyboard(context, R.xml.keyboard_letters);
        // The context must be the Activity holding a view with id keyboard_view, or the cast
        // fails.
        keyboardView = ((Activity) context).findViewById(R.id.keyboard_view);
        // An empty field opens on provinces because its first character is the province; a field
        // that already has text opens on letters and digits.
        keyboardView.setKeyboard(editText.length() == 0 ? provinceKeyboard : lettersKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        // listener is already set here, because field initializers run before the constructor body
        // even though it is declared below.
        keyboardView.setOnKeyboardActionListener(listener);
    }

    private final KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            // getSelectionStart returns -1 when there is no selection, so it is clamped to 0 and
            // input goes to the start.
            int start = Math.max(editText.getSelectionStart(), 0);
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // Removes the character before the cursor; at position 0 nothing is removed.
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
                // Emptying the field returns to provinces, so the next key again supplies the
                // province.
                if (editable.length() == 0) {
                    keyboardView.setKeyboard(provinceKeyboard);
                }
            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                // Switches to whichever of the two Keyboard objects the view is not showing.
                keyboardView.setKeyboard(keyboardView.getKeyboard() == provinceKeyboard ? lettersKeyboard : provinceKeyboard);
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hideKeyboard();
            } else if (editable.length() < MAX_LENGTH) {
                // The key code becomes one UTF-16 char, e.g. 65 inserts "A". Inserting at the
                // cursor keeps the later characters after it.
                editable.insert(start, Character.toString((char) primaryCode));
                // After the first character the view switches to letters and digits on its own.
                if (keyboardView.getKeyboard() == provinceKeyboard) {
                    keyboardView.setKeyboard(lettersKeyboard);
                }
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    public void showKeyboard() {
        if (keyboardView.getVisibility() != View.VISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void hideKeyboard() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * Keeps the system input method away from the field, so only this keyboard types into it.
     */
    public void hideSoftInputMethod() {
        // Stops focus on the field from opening the system keyboard.
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Also closes a system keyboard already showing for this field's window; flag 0 adds
            // no condition.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
