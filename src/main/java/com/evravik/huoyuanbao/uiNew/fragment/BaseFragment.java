package com.evravik.huoyuanbao.uiNew.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Template of the uiNew fragments: inflates the layout given to the constructor, binds the
 * ButterKnife fields, then calls initView, initData and BindComponentEvent in that order.
 * Successful activity results go to doActivityResult.
 */
public abstract class BaseFragment extends Fragment {

    private static final String KEY_LAYOUT = "layoutRes";

    protected Activity mContext;

    public BaseFragment() {
    }

    public BaseFragment(Activity context, int layoutRes) {
        this.mContext = context;
        Bundle args = new Bundle();
        // Kept in the arguments so a restored fragment still knows its layout.
        args.putInt(KEY_LAYOUT, layoutRes);
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mContext = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutRes = getArguments() != null ? getArguments().getInt(KEY_LAYOUT) : 0;
        View view = inflater.inflate(layoutRes, container, false);
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        initData();
        BindComponentEvent();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            doActivityResult(requestCode, data);
        }
    }

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void BindComponentEvent();

    protected abstract void doActivityResult(int requestCode, Intent data);
}
