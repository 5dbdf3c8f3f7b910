/*
 * Screen that only shows the add-trust-person layout, opened through its static start helper.
 */
package com.evravik.huoyuanbao.ui.security;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;

public class AddTrustPersonActivity extends BaseActivity {
    /**
     * Starts the screen without intent extras, so it receives no input data.
     */
    public static void start() {
        ActivityUtils.startActivity(AddTrustPersonActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trust_person);
    }
}
