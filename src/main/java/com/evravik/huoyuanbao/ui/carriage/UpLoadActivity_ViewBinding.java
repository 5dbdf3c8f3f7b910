/*
 * Binds UpLoadActivity's views and click handlers from its layout and clears them again on unbind.
 * The constructor looks up each view by id, assigns it to the activity field, and attaches a
 * debounced listener that forwards to the activity's onViewClicked overloads. It keeps references
 * to the clickable views so unbind can detach their listeners; unbind may run only once.
 */
package com.evravik.huoyuanbao.ui.carriage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.evravik.huoyuanbao.R;

public class UpLoadActivity_ViewBinding implements Unbinder {
	private UpLoadActivity target;

	private View viewSelectUnit;

	private View viewSubmit;

	private View viewUploadImg;

	private View viewDeleteWeight;

	private View viewBack;

	/**
	 * Binds against the window's decor view, so it must be called after setContentView has
	 * inflated the layout.
	 */
	public UpLoadActivity_ViewBinding(UpLoadActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public UpLoadActivity_ViewBinding(final UpLoadActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup fails at bind time if the layout lacks the id or the view has a
		// different type, instead of leaving a null field.
		target.uploadTimeTitle = Utils.findRequiredViewAsType(source, R.id.upload_time_title, "field 'uploadTimeTitle'", TextView.class);
		target.uploadTime = Utils.findRequiredViewAsType(source, R.id.upload_time, "field 'uploadTime'", TextView.class);
		target.uploadNumTitle = Utils.findRequiredViewAsType(source, R.id.upload_num_title, "field 'uploadNumTitle'", TextView.class);
		target.uploadNum = Utils.findRequiredViewAsType(source, R.id.upload_num, "field 'uploadNum'", EditText.class);
		target.uploadUnit = Utils.findRequiredViewAsType(source, R.id.upload_unit, "field 'uploadUnit'", EditText.class);
		target.uploadPhotoTitle = Utils.findRequiredViewAsType(source, R.id.upload_photo_title, "field 'uploadPhotoTitle'", TextView.class);
		target.uploadTitle = Utils.findRequiredViewAsType(source, R.id.upload_title, "field 'uploadTitle'", TextView.class);
		target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box_layout, "field 'mFlexboxLayout'", FlexboxLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_select_unit, "method 'onViewClicked'");
		viewSelectUnit = view;
		// Debounced listeners drop rapid repeat taps, which keeps a double tap on submit from
		// sending two requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.upload_submiut, "method 'onViewClicked'");
		viewSubmit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.upload_img, "method 'onViewClicked'");
		viewUploadImg = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_delete_weight, "method 'onViewClicked'");
		viewDeleteWeight = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.activity_photos_back, "method 'onViewClicked'");
		viewBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// The back button goes to the no-argument overload, which only finishes the
				// activity.
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		UpLoadActivity target = this.target;
		// A second unbind fails because target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.uploadTimeTitle = null;
		target.uploadTime = null;
		target.uploadNumTitle = null;
		target.uploadNum = null;
		target.uploadUnit = null;
		target.uploadPhotoTitle = null;
		target.uploadTitle = null;
		target.mFlexboxLayout = null;

		// Listeners are detached so the views no longer reference the activity after unbinding.
		viewSelectUnit.setOnClickListener(null);
		viewSelectUnit = null;
		viewSubmit.setOnClickListener(null);
		viewSubmit = null;
		viewUploadImg.setOnClickListener(null);
		viewUploadImg = null;
		viewDeleteWeight.setOnClickListener(null);
		viewDeleteWeight = null;
		viewBack.setOnClickListener(null);
		viewBack = null;
	}
}
