// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter, on androidx RecyclerView: binds the
// rows through convert(), reports item and child clicks, shows the empty view while there is no data
// and a load-more footer that asks for the next page when it binds (written from the app's calls).
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x555;
    private static final int LOADING_VIEW = 0x222;
    private static final int LOAD_DEFAULT = 0, LOAD_LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3;

    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutResId;
    private View mEmptyView;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private int mLoadStatus = LOAD_DEFAULT;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Keeps the given list itself (callers go on changing it) and resets load-more. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(newData);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
        }
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    /** Shown as the only row while the data is empty. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        if (mData.isEmpty()) notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Adds a footer row; when it binds, the listener is asked for the next page. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        if (!mData.isEmpty()) notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        setLoadStatus(LOAD_DEFAULT);
    }

    public void loadMoreEnd() {
        setLoadStatus(LOAD_END);
    }

    public void loadMoreFail() {
        setLoadStatus(LOAD_FAIL);
    }

    private void setLoadStatus(int status) {
        mLoadStatus = status;
        if (hasLoadMoreRow()) notifyItemChanged(mData.size());
    }

    private boolean hasLoadMoreRow() {
        return mRequestLoadMoreListener != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (mData.isEmpty()) return mEmptyView != null ? 1 : 0;
        return mData.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty()) return EMPTY_VIEW;
        if (position == mData.size()) return LOADING_VIEW;
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return (K) new BaseViewHolder(box);
        }
        if (viewType == LOADING_VIEW) {
            // The footer is a plain TextView with fixed texts, whereas the library inflates its
            // LoadMoreView layout, which has a progress bar.
            TextView footer = new TextView(mContext);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(Color.GRAY);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(v -> {
                if (mLoadStatus == LOAD_FAIL) setLoadStatus(LOAD_DEFAULT);
            });
            return (K) new BaseViewHolder(footer);
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        // This is always a plain BaseViewHolder cast to K, whereas the library builds the
        // adapter's declared holder subclass by reflection.
        K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(this, v, holder.getLayoutPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.adapter = this;
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW) {
            FrameLayout box = (FrameLayout) holder.itemView;
            if (mEmptyView.getParent() != box) {
                if (mEmptyView.getParent() != null) ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
                box.removeAllViews();
                box.addView(mEmptyView);
            }
        } else if (type == LOADING_VIEW) {
            if (mLoadStatus == LOAD_DEFAULT) {
                // With no RecyclerView the request is still posted, on the footer view, whereas
                // the library calls the listener at once in that case.
                mLoadStatus = LOAD_LOADING;
                (mRecyclerView != null ? mRecyclerView : holder.itemView).post(mRequestLoadMoreListener::onLoadMoreRequested);
            }
            ((TextView) holder.itemView).setText(mLoadStatus == LOAD_END ? "没有更多数据了"
                    : mLoadStatus == LOAD_FAIL ? "加载失败，点击重试" : "正在加载...");
        } else {
            convert(holder, mData.get(position));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
