/*
 * Shows two swipeable pages under a tab strip, each page a fragment built with this activity.
 * initData sets the title bar, gives the ViewPager an adapter whose page count and tab labels both
 * come from titles, and then links the TabLayout to the pager. The back arrow only finishes.
 */
package com.evravik.huoyuanbao.uiNew;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.uiNew.fragment.HeFragment;
import com.evravik.huoyuanbao.uiNew.fragment.WeiFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 电子合同：两个标签页，电子合同（HeFragment）和委托协议（WeiFragment）。
 */
public class ContractActivity extends BaseActivity {

    /**
     * Order matters: index 0 labels the page that getItem builds at position 0, and the array
     * length sets the page count.
     */
    private String[] titles = new String[]{"电子合同", "委托协议"};

    @Override
    protected int intiLayout() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("电子合同");
        TabLayout tab = findViewById(R.id.tab);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // With this behaviour only the page on screen is resumed; a neighbouring page the pager
        // keeps alive stays started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields a WeiFragment, so adding a third title would
                // show a second WeiFragment.
                return position == 0 ? new HeFragment(ContractActivity.this) : new WeiFragment(ContractActivity.this);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Tab labels are read from getPageTitle, so they always match titles.
        tab.setupWithViewPager(viewPager);
    }

    @Override
    protected void BindComponentEvent() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
