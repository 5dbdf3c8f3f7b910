/*
 * Holds typed references to the root of layout fragment_up_and_down_item and seven of its
 * descendants. Both inflate methods end in bind. bind looks up each child by ID, throws on the
 * first one that is absent, and otherwise calls the private constructor. bind can also be called
 * directly on a view inflated elsewhere. After construction the object only hands out these
 * fields, so one instance serves one inflated tree.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentUpAndDownItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etReceive;

    @NonNull
    public final EditText etSend;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvSearch;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private FragmentUpAndDownItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etReceive,
            @NonNull EditText etSend, @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvReset, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.etReceive = etReceive;
        this.etSend = etSend;
        this.llSearch = llSearch;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvReset = tvReset;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpAndDownItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes from XML are not turned into layout
        // parameters, and the view is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpAndDownItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout
        // parameters. The returned view is then the layout root, which bind expects, and attaching
        // follows as a separate step.
        View root = inflater.inflate(R.layout.fragment_up_and_down_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpAndDownItemBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        // A failed lookup breaks out of this block to the throw, skipping the constructor. Lookups
        // run in field order and stop at the first miss: with et_receive present and et_send
        // absent, the message names etSend and the other five views are never searched.
        missingId: {
            missingName = "etReceive";
            EditText etReceive = rootView.findViewById(R.id.et_receive);
            if (etReceive == null) {
                break missingId;
            }

            missingName = "etSend";
            EditText etSend = rootView.findViewById(R.id.et_send);
            if (etSend == null) {
                break missingId;
            }

            missingName = "llSearch";
            LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
            if (llSearch == null) {
                break missingId;
            }

            missingName = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            missingName = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            missingName = "tvReset";
            TextView tvReset = rootView.findViewById(R.id.tv_reset);
            if (tvReset == null) {
                break missingId;
            }

            missingName = "tvSearch";
            TextView tvSearch = rootView.findViewById(R.id.tv_search);
            if (tvSearch == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root fails here
            // with ClassCastException, after all lookups have passed.
            return new FragmentUpAndDownItemBinding((LinearLayout) rootView, etReceive, etSend, llSearch,
                    recyclerView, refreshLayout, tvReset, tvSearch);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
