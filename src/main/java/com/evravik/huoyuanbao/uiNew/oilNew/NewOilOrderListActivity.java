/*
 * Shows a paged list of fuel orders that can be narrowed by a keyword and a single day.
 * Pull-to-refresh, the search button, the keyboard search action and a confirmed date each set
 * pageNum back to 1 and call request, while pull-up raises pageNum first. request reads the
 * keyword field and the date label when it is called, so those views hold the filter state. On
 * success, page 1 replaces the contents of list and later pages append to it, and the adapter is
 * then notified.
 */
package com.evravik.huoyuanbao.uiNew.oilNew;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.uiNew.BaseActivity;
import com.evravik.huoyuanbao.uiNew.oilNew.adapter.OrdersAdapter;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.BaseBean;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.OrderBean;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.PageBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 *    订单列表
 */
public class NewOilOrderListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * request changes this same list in place and then notifies the adapter, which was given this
     * list when it was built.
     */
    List<OrderBean> list;

    OrdersAdapter adapter;

    @Override
    protected int intiLayout() {
        return R.layout.activity_new_oil_order_list;
    }

    @Override
    protected void initData() {
        ivBack.setOnClickListener(v -> onBackPressed());
        tvTitle.setText("订单列表");

        // Starts the date filter at today. request sends this label's text unchanged as the date
        // parameter, so the yyyy-MM-dd format here is what the server receives.
        tvTime.setText(DateTime.now().toString("yyyy-MM-dd"));

        // The list has to exist before the adapter is built from it and before any request can
        // clear it or add to it.
        list = new ArrayList<>();

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrdersAdapter(list);
        rvList.setAdapter(adapter);

        refresh.setEnableLoadMore(true);
        refresh.setEnableRefresh(true);
        // Pull-up moves to the next page before requesting, and onError steps back if that page
        // fails.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                request();
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting again at page 1 makes onSuccess replace the rows instead of appending
                // to them.
                pageNum = 1;
                request();
            }
        });

        // The search button, the keyboard search action and a confirmed date all restart at page
        // 1, so results for a new filter never land after rows for the old one.
        tvSearch.setOnClickListener(v -> {
            pageNum = 1;
            request();
        });

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back press and outside touches cannot dismiss the picker, so only its own
                // controls close it. It is destroyed on dismiss, and each tap builds a new one.
                new XPopup.Builder(NewOilOrderListActivity.this)
                        .isDestroyOnDismiss(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new TimePickerPopup(NewOilOrderListActivity.this)
                                .setMode(TimePickerPopup.Mode.YMD)
                                .setTimePickerListener(new TimePickerListener() {
                                    @Override
                                    public void onTimeConfirm(Date date, View view) {
                                        // Only a confirmed date updates the label and reloads.
                                        // Moving the wheels calls onTimeChanged, which does
                                        // nothing here.
                                        tvTime.setText(new DateTime(date).toString("yyyy-MM-dd"));
                                        pageNum = 1;
                                        request();
                                    }

                                    @Override
                                    public void onTimeChanged(Date date) {

                                    }
                                }))
                        .show();
            }
        });


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for any other action
                // leaves it to the default handling.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    pageNum = 1;
                    request();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void BindComponentEvent() {
        // Makes the first load, filtered by today's date and by whatever text the keyword field
        // holds.
        request();
    }

    /**
     * Fetches one page with current set to pageNum and size set to pageSize, plus the trimmed
     * keyword and the date label's text. onSuccess checks pageNum when the response arrives to
     * choose between replacing and appending.
     */
    void request(){
        OkGo.<BaseBean<PageBean<OrderBean>>>get("http://api.example/api/petrol/gasorder/listByDriver")
                .params("current",pageNum)
                .params("size", pageSize)
                .params("keyword", etSearch.getText().toString().trim())
                .params("date", tvTime.getText().toString())
                .execute(new JsonCallback<BaseBean<PageBean<OrderBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseBean<PageBean<OrderBean>>> response) {
                        if (pageNum == 1){
                            list.clear();
                            list.addAll(response.body().getData().getRecords());
                            adapter.notifyDataSetChanged();
                            refresh.finishRefresh();
                        }else {
                            // For example, with 40 rows shown and 20 returned, positions 40 to 59
                            // are reported as inserted, so existing rows are not rebound.
                            int position = list.size();
                            list.addAll(response.body().getData().getRecords());
                            adapter.notifyItemRangeInserted(position, response.body().getData().getRecords().size());
                            refresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean<PageBean<OrderBean>>> response) {
                        // Either gesture may have started this call, so both indicators are
                        // finished. A failed load-more asks for the same page next time.
                        super.onError(response);
                        if (pageNum > 1) pageNum--;
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                    }
                });
    }

}
