package com.evravik.huoyuanbao.util;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * Picks images with Matisse from the screen on top. An invisible fragment is added to that screen
 * to own the picker's result; the caller sets the picker up in before() (ending with
 * forResult(requestCode)) and gets the picked file paths in onSuccess().
 */
public class PicSelectUtils {

    private static final String TAG = "PicSelectUtils";
    public static final int REQUEST_CODE_CHOOSE = 2001;

    public static void start(CallBack callBack) {
        Activity activity = ActivityUtils.getTopActivity();
        if (!(activity instanceof FragmentActivity) || callBack == null) {
            return;
        }
        ResultFragment fragment = new ResultFragment();
        fragment.callBack = callBack;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG)
                .commitNowAllowingStateLoss();
        callBack.before(Matisse.from(fragment), REQUEST_CODE_CHOOSE);
    }

    public interface CallBack {
        /**
         * Sets the picker up; must end with forResult(requestCode).
         */
        void before(Matisse matisse, int requestCode);

        void onSuccess(List<String> paths);
    }

    /**
     * Receives the picker's result and removes itself.
     */
    public static class ResultFragment extends Fragment {
        private CallBack callBack;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE_CHOOSE) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null && callBack != null) {
                callBack.onSuccess(Matisse.obtainPathResult(data));
            }
            callBack = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
