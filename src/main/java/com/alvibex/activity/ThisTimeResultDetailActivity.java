/*
 * Detail screen for one flip result. onCreate reads a Record through IntentObjectStore, formats
 * its fields into one text block and shows it. The same text is kept in resultText for the copy
 * and share sheet items. Text size can be changed between 12 and 112 sp with zoom buttons that the
 * third sheet item shows or hides, and the chosen size is saved in preferences and restored on the
 * next open, with 14 sp as the default.
 */
package com.alvibex.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.ZoomControls;

import cn.alrotor.app.libcommon.utils.PrefsUtils;
import cn.alrotor.app.libcommon.utils.StringUtils;
import cn.alrotor.app.libcommon.views.CommonTitleView;

import com.selbevik.R;
import com.selbevik.base.BaseActivity;
import com.selbevik.entity.Record;
import com.selbevik.util.IntentObjectStore;
import com.selbevik.util.TextSizeConverter;
import com.hb.dialog.myDialog.ActionSheetDialog;

/**
 * 本次结果的详情页面。
 */
public class ThisTimeResultDetailActivity extends BaseActivity implements CommonTitleView.OnBackClickListener, CommonTitleView.OnIconSubClickListener {

	private CommonTitleView titleView;
	private TextView contentText;
	/**
	 * Package-visible so ZoomToggleListener can show or hide it.
	 */
	ZoomControls zoomControls;
	
	/**
	 * Starts empty and is filled only when a record loads, so the copy and share items do nothing
	 * until then.
	 */
	String resultText = "";

	private class ZoomInClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// The size is read back from the view in px, converted to sp and stepped by one; for
			// example, 14 sp becomes 15.
			int changedSize = TextSizeConverter.pxToSp(ThisTimeResultDetailActivity.this, contentText.getTextSize()) + 1;
			// Button states are updated before the bound check, so reaching 112 turns zoom in off
			// while that size is still applied.
			applyZoomLimits(changedSize);
			if (changedSize <= 112) {
				contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, changedSize);
				PrefsUtils.put(getApplicationContext(), "this_time_result_detail_text_size", changedSize);
			}
		}

	}

	private class ZoomOutClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// Mirrors zoom in: 13 sp steps to 12, which is still applied and then disables zoom
			// out.
			int changedSize = TextSizeConverter.pxToSp(ThisTimeResultDetailActivity.this, contentText.getTextSize()) - 1;
			applyZoomLimits(changedSize);
			if (changedSize >= 12) {
				contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, changedSize);
				PrefsUtils.put(getApplicationContext(), "this_time_result_detail_text_size", changedSize);
			}
		}
	}

	private void loadRecordText() {
		Record record = (Record) IntentObjectStore.getObjectFromActivity(this);
		if (record != null) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("时间: ");
			// A null date or name string becomes empty text, so the block always keeps every
			// label.
			stringBuilder.append(record.getDate() == null ? "" : record.getDate().trim());
			stringBuilder.append("\n");
			if (StringUtils.isNotBlank(record.getNameListLabel())) {
				stringBuilder.append("名单名称: ");
				stringBuilder.append(record.getNameListLabel().trim());
				stringBuilder.append("\n");
			} else {
				// An unnamed list falls back to a one-based label, so index 0 shows as 名单1.
				stringBuilder.append("名单名称: 名单");
				stringBuilder.append(record.getNameListIndex() + 1);
				stringBuilder.append("\n");
			}

			stringBuilder.append("卡片总数量: ");
			stringBuilder.append(record.getTotalAmount());
			stringBuilder.append("\n");
			stringBuilder.append("所有已翻开的卡片数量: ");
			stringBuilder.append(record.getAllGeneratedAmount());
			stringBuilder.append("\n");
			stringBuilder.append("剩余未翻开的卡片数量: ");
			stringBuilder.append(record.getRemainingAmount());
			stringBuilder.append("\n");

			stringBuilder.append("所有已翻开的卡片内容: ");
			stringBuilder.append(record.getAllGeneratedNames() == null ? "" : record.getAllGeneratedNames().trim());
			stringBuilder.append("\n");

			stringBuilder.append("本次翻开的卡片内容: ");
			stringBuilder.append(record.getThisTimeGeneratedSingleName() == null ? "" : record.getThisTimeGeneratedSingleName().trim());
			this.contentText.setText(stringBuilder.toString());
			// Holds the same string as the view, so copy and share send exactly what is displayed.
			resultText = stringBuilder.toString();
		}
	}

	private void bindListeners() {
		this.titleView.setOnCommonTitleBackClickListener(this);
		this.titleView.setOnCommonTitleIconSubClickListener(this);
		this.zoomControls.setOnZoomInClickListener(new ZoomInClickListener());
		this.zoomControls.setOnZoomOutClickListener(new ZoomOutClickListener());
	}

	private void initViews() {
		this.titleView = this.findViewById(R.id.this_time_result_detail_view_title);
		this.contentText = this.findViewById(R.id.this_time_result_detail_tv_detail);
		this.zoomControls = this.findViewById(R.id.this_time_result_detail_zoom);
		// Uses the size saved by the zoom buttons, or 14 sp; the buttons stay hidden until the
		// sheet item toggles them.
		int textSize = PrefsUtils.getInt2(getApplicationContext(), "this_time_result_detail_text_size", 14);
		this.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		zoomControls.setVisibility(View.GONE);
		// Sets the button states from the restored size; for example, a saved 112 opens with zoom
		// in disabled.
		applyZoomLimits(textSize);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_this_time_result_detail);
		this.initViews();
		this.bindListeners();
		this.loadRecordText();
	}

	@Override
	public void onIconSubClick() {
		new ActionSheetDialog(this).builder()
				.addSheetItem("复制 本次结果", null, new CopyResultListener(this))
				.addSheetItem("分享 本次结果", null, new ShareResultListener(this))
				.addSheetItem("修改 字体大小", null, new ZoomToggleListener(this))
				.show();
	}

	/**
	 * 根据字体大小设置按钮状态
	 */
	private void applyZoomLimits(int size) {
		//如果字体大的话就把放大关闭,开启缩小
		if (size >= 112) {
			this.zoomControls.setIsZoomInEnabled(false);
			this.zoomControls.setIsZoomOutEnabled(true);

		} else if (size <= 12) {
			//如果字体小的话就把缩小关闭，开启放大
			this.zoomControls.setIsZoomInEnabled(true);
			this.zoomControls.setIsZoomOutEnabled(false);

		} else {
			// Strictly between 12 and 112, both directions stay enabled.
			this.zoomControls.setIsZoomInEnabled(true);
			this.zoomControls.setIsZoomOutEnabled(true);

		}
	}

	@Override
	public void onBackClick() {
		finish();
	}

}
