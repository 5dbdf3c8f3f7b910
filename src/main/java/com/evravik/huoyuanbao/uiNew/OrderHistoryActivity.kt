/*
 * Shows order history fetched page by page from the server, with pull-to-refresh and load-more.
 * BindComponentEvent wires the views, creates one list shared with WaitTakeGoodsAdapter and loads
 * page 1. Refresh resets pageNum to 1 and load-more raises it before calling getHistoryGoodsList.
 * Its callback then fills that same list in place and tells the adapter what changed.
 */
package com.evravik.huoyuanbao.uiNew

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evravik.huoyuanbao.R
import com.evravik.huoyuanbao.net.callback.JsonCallback
import com.evravik.huoyuanbao.ui.goods.adapter.WaitTakeGoodsAdapter
import com.evravik.huoyuanbao.ui.goods.bean.NetGoodsList
import com.evravik.huoyuanbao.util.ToastUtil
import com.evravik.huoyuanbao.view.AdapterLoadingView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class OrderHistoryActivity : BaseActivity() {
    private val ivBack by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val refresh by lazy { findViewById<SmartRefreshLayout>(R.id.refresh) }
    private val rvList by lazy { findViewById<RecyclerView>(R.id.rv_list) }
    /**
     * Filled and cleared in place so the adapter, which received this reference, always sees
     * current data; it must be assigned before the adapter is built.
     */
    lateinit var list : MutableList<NetGoodsList.DataDTO.RecordsDTO>
    override fun intiLayout(): Int {return R.layout.activity_order_history}
    override fun BindComponentEvent() {
        ivBack.setOnClickListener { finish() }
        tvTitle.text = "接单历史"
        list = ArrayList<NetGoodsList.DataDTO.RecordsDTO>()
        rvList.layoutManager = LinearLayoutManager(this)
        mAdapterHistory = WaitTakeGoodsAdapter(list)
        mAdapterLoadingView = AdapterLoadingView(this)
        rvList.adapter = mAdapterHistory
        refresh.setOnRefreshListener {
            pageNum = 1
            getHistoryGoodsList()
        }

        refresh.setOnLoadMoreListener {
            pageNum += 1
            getHistoryGoodsList()
        }
        pageNum = 1
        getHistoryGoodsList()
    }
    private var mAdapterLoadingView: AdapterLoadingView? = null
    private var mAdapterHistory: WaitTakeGoodsAdapter? = null
    /**
     * Reads pageNum at call time, so callers set the page before calling; pageSize is sent
     * unchanged with every request.
     */
    private fun getHistoryGoodsList() {

        OkGo.get<NetGoodsList>("http://api.example/api/fleet-driver/driverorderhistory/page").params("current", pageNum)
            .params("size", pageSize)
            .execute(object : JsonCallback<NetGoodsList>() {
                override fun onSuccess(response: Response<NetGoodsList>) {
                    if (response.body()?.data?.records != null) {
                        // Page 1 replaces the contents and later pages append, so a refresh drops
                        // old rows instead of duplicating them.
                        if (pageNum == 1) {
                            list.clear()
                        }
                        list.addAll(response.body().data.records)
                    } else {
                        ToastUtil.show(this@OrderHistoryActivity, "暂无数据")
                    }
                    // Page 1 redraws everything; later pages notify only the appended range, e.g.
                    // 20 rows plus 10 new gives start 20, count 10.
                    if (pageNum == 1) {
                        mAdapterHistory!!.notifyDataSetChanged()
                    } else if (response.body()?.data?.records != null) {
                        mAdapterHistory!!.notifyItemRangeInserted(
                            list.size - response.body().data.records.size,
                           response.body().data.records.size
                        )
                    }
                    // Both spinners are closed because the callback does not know whether a
                    // refresh or a load-more started the request.
                    refresh.finishRefresh()
                    refresh.finishLoadMore()
                }

                override fun onError(response: Response<NetGoodsList>) {
                    super.onError(response)
                    // A failed load-more asks for the same page next time.
                    if (pageNum > 1) pageNum -= 1
                    ToastUtil.show(this@OrderHistoryActivity, response.message())
                    // Passing false marks the gesture as failed rather than completed.
                    refresh.finishRefresh(false)
                    refresh.finishLoadMore(false)
                }
            })
    }
    override fun initData() {}
}
