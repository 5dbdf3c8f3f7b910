/*
 * Shows a fixed screen from activity_checking_commit_balance whose only behaviour is its title and
 * a back icon that finishes it; start() opens it with no extras.
 */
package com.evravik.huoyuanbao.carriage;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;

/**
 * 审核中的提现：提示提现申请正在审核。
 */
public class CheckingCommitBalanceActivity extends BaseActivity {

    public static void start() {
        ActivityUtils.startActivity(CheckingCommitBalanceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which search this layout.
        setContentView(R.layout.activity_checking_commit_balance);
        ((TextView) findViewById(R.id.tv_title)).setText("审核中");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
