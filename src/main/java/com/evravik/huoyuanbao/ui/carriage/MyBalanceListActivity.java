/*
 * Shows the user's balance records in three tabs: awaiting review, reviewed and settled. Each tab
 * is a BalanceFragment created for the state code at the same index in `state`. The adapter passes
 * itself and the tab index to each fragment. setPageTitle replaces a tab's count suffix and
 * refreshes the titles. start(position) launches the screen from the application context with the
 * chosen tab selected.
 */
package com.evravik.huoyuanbao.ui.carriage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.uiNew.fragment.BalanceFragment;

public class MyBalanceListActivity extends AppCompatActivity {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String[] titles = new String[]{"待审核", "已审核","已结算"};
    /**
     * Codes pair with `titles` by index, so both arrays must keep the same length: getCount uses
     * state.length while getPageTitle indexes titles.
     */
    private int[] state = new int[]{4,6,9};//4：待审核，6：已审核,9:已结算
    private MyAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static void start() {
        start(0);
    }

    /**
     * The position is not range-checked here; onCreate reads it back with a default of 0 and hands
     * it to the ViewPager.
     */
    public static void start(int position) {
        Intent intent = new Intent(App.sApplication,MyBalanceListActivity.class);
        intent.putExtra("position",position);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);
        ButterKnife.bind(this);
        tvTitle.setText("余额");
        int position = getIntent().getIntExtra("position", 0);
        adapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tab.setupWithViewPager(viewPager);
        // Selecting the page after setupWithViewPager keeps the tab indicator in step; ViewPager
        // clamps an out-of-range index to the nearest valid page.
        viewPager.setCurrentItem(position);
        // With three pages, a limit of 3 keeps every tab's fragment alive once created, so counts
        // set on other tabs are not lost when swiping.
        viewPager.setOffscreenPageLimit(3);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public class MyAdapter extends FragmentPagerAdapter {
        /**
         * A suffix per tab, appended to the title, so the first tab reads "待审核(0)" until a new
         * count is set.
         */
        private String[] num = new String[]{"(0)", "(0)", "(0)"};

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // `adapter` is the outer field, assigned in onCreate before setAdapter, so it is
            // non-null by the time the pager asks for pages.
            BalanceFragment fragment = BalanceFragment.newInstance(state[position]);
            fragment.onSetAdapter(adapter, position);
            return fragment;
        }

        @Override
        public int getCount() {
            return state.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position] + num[position];
        }

        /**
         * Indexes outside the tab range are ignored; notifyDataSetChanged makes the attached
         * TabLayout re-read getPageTitle and show the new suffix.
         */
        public void setPageTitle(int index, String c) {
            if (index >= 0 && index < titles.length) {
                num[index] = c;
                notifyDataSetChanged();
            }
        }
    }
}
