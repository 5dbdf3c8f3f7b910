/*
 * Screen that only hosts the transport list fragment for status 0 in its R.id.fl container.
 */
package com.evravik.huoyuanbao.carriage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.evravik.huoyuanbao.R;

public class UpGoodsActivity extends AppCompatActivity {

    public static void start() {
        ActivityUtils.startActivity(UpGoodsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_goods);
        UpAndDownItemFragment upAndDownItemFragment = UpAndDownItemFragment.newInstance(0);
        // commitAllowingStateLoss commits even after the activity state has been saved, where
        // commit would throw.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl, upAndDownItemFragment)
                .commitAllowingStateLoss();
    }

}
