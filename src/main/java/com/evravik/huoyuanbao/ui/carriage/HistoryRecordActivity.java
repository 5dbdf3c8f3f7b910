/*
 * Builds a two-page pager whose pages are created on demand from the tradeTypes array, with tab
 * labels read from titles at the same index.
 */
package com.evravik.huoyuanbao.ui.carriage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.ui.carriage.history.MoneyHistoryFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 收支记录：收入、支出两页，每页是按 tradeType 查询的账户流水。
 */
public class HistoryRecordActivity extends BaseActivity {

    /**
     * titles and tradeTypes are parallel arrays: getCount uses tradeTypes.length while
     * getPageTitle indexes titles, so adding a page means extending both.
     */
    private final String[] titles = new String[]{"收入", "支出"};
    /**
     * 与 titles 按页对应的 tradeType：0 收入，1 支出（同流水的 inOut）。
     */
    private final int[] tradeTypes = new int[]{0, 1};

    public static void start() {
        ActivityUtils.startActivity(HistoryRecordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);
        ((TextView) findViewById(R.id.tv_title)).setText("收支记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tab = findViewById(R.id.tab);
        // With this behaviour only the page on screen reaches the resumed state, and the neighbour
        // the pager keeps stays at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the pager has no fragment for this position yet, so the
                // tradeType is passed through newInstance at creation.
                return MoneyHistoryFragment.newInstance(tradeTypes[position]);
            }

            @Override
            public int getCount() {
                return tradeTypes.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Tabs are built from getPageTitle and stay in step with page swipes.
        tab.setupWithViewPager(viewPager);
    }
}
