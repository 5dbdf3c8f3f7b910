/*
 * Builds a twelve-entry value list in grid order (1 to 9, an empty string, 0, then KEY_DELETE) and
 * shows it through KeyAdapter in the gvKeybord grid. The view never handles taps itself. The owner
 * maps the clicked position with getValueList().get(position), so list order and grid position
 * must stay in step. getValueList returns the list itself, not a copy, and the adapter reads that
 * same list.
 */
package com.evravik.huoyuanbao.view.password.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.evravik.huoyuanbao.databinding.GridItemVirtualKeyboardBinding;
import com.evravik.huoyuanbao.databinding.LayoutVirtualKeyboardBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Number pad for the payment password: keys 1-9, an empty key, 0 and delete. The owner listens
 * with getGridView().setOnItemClickListener and reads getValueList().
 */
public class VirtualKeyboardView extends RelativeLayout {

    /**
     * Value of the delete key in getValueList().
     */
    public static final String KEY_DELETE = "del";

    private final LayoutVirtualKeyboardBinding mBinding;
    private final List<String> valueList = new ArrayList<>();

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutVirtualKeyboardBinding.inflate(LayoutInflater.from(context), this, true);
        // Positions 0 to 8 hold "1" to "9", so position p shows digit p + 1.
        for (int i = 1; i <= 9; i++) {
            valueList.add(String.valueOf(i));
        }
        // The empty string fills the bottom-left cell; PasswordView ignores taps on it.
        valueList.add("");
        valueList.add("0");
        valueList.add(KEY_DELETE);
        mBinding.gvKeybord.setAdapter(new KeyAdapter());
    }

    public RelativeLayout getLayoutBack() {
        return mBinding.layoutBack;
    }

    public GridView getGridView() {
        return mBinding.gvKeybord;
    }

    public List<String> getValueList() {
        return valueList;
    }

    private class KeyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return valueList.size();
        }

        @Override
        public Object getItem(int position) {
            return valueList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is bound rather than inflated again.
            GridItemVirtualKeyboardBinding item = convertView == null
                    ? GridItemVirtualKeyboardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : GridItemVirtualKeyboardBinding.bind(convertView);
            String value = valueList.get(position);
            // Both visibilities are set in each branch because a recycled cell may last have shown
            // the other kind of key.
            if (KEY_DELETE.equals(value)) {
                item.btnKeys.setVisibility(View.GONE);
                item.imgDelete.setVisibility(View.VISIBLE);
            } else {
                item.btnKeys.setVisibility(View.VISIBLE);
                item.imgDelete.setVisibility(View.GONE);
                item.btnKeys.setText(value);
            }
            return item.getRoot();
        }
    }
}
