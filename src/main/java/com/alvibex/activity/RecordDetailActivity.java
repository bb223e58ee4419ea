/*
 * Shows one record's formatted text with an adjustable font size, and an action sheet for copy,
 * share, remark, delete and font size. The record arrives through IntentObjectStore, but the text
 * shown is rebuilt from the database copy found by its id, both on open and whenever an EventBus
 * "refresh" string arrives. The zoom buttons step the size by 1 sp within 12 to 112 and store it
 * under "record_detail_text_size", and initViews applies the stored value on the next open.
 */
package com.alvibex.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import cn.alrotor.app.libcommon.utils.PrefsUtils;
import cn.alrotor.app.libcommon.views.CommonTitleView;

import com.selbevik.R;
import com.selbevik.base.BaseActivity;
import com.selbevik.dao.RecordDatabaseHelper;
import com.selbevik.entity.Record;
import com.selbevik.util.ActivityRecordUtil;
import com.selbevik.util.EventBusUtil;
import com.selbevik.util.IntentObjectStore;
import com.selbevik.util.TextSizeConverter;
import com.hb.dialog.myDialog.ActionSheetDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史记录详情页面
 */
public class RecordDetailActivity extends BaseActivity implements
        CommonTitleView.OnBackClickListener, CommonTitleView.OnIconSubClickListener {
    private CommonTitleView titleBar;
    private TextView contentView;

    /**
     * Hidden in initViews; its enabled buttons follow updateZoomButtons.
     */
    ZoomControls zoomControls;

    /**
     * Replaced by the database copy in refreshContent, and null when that copy is missing.
     */
    Record record;
    /**
     * Formatted text currently shown; it stays empty if the record is missing.
     */
    String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        // Registered so Event can refresh the text after changes made on other screens.
        EventBusUtil.registerIfNotRegistered(this);

        initViews();

        bindListeners();

        loadRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (contentView != null) {
            contentView.clearComposingText();
            contentView.setText("");
        }

        EventBusUtil.unregisterIfRegistered(this);
    }

    /**
     * 初始化view
     */
    private void initViews() {
        titleBar = findViewById(R.id.title_view);
        contentView = findViewById(R.id.content_tv);
        zoomControls = findViewById(R.id.zoomControls);

        // Saved size in sp, 14 when nothing is stored, applied before the zoom buttons are set for
        // it.
        int size = PrefsUtils.getInt2(getApplicationContext(),
                "record_detail_text_size", 14);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        zoomControls.setVisibility(View.GONE);

        // With the default of 14, both zoom buttons start enabled.
        updateZoomButtons(size);
    }

    /**
     * 绑定事件监听
     */
    private void bindListeners() {
        titleBar.setOnCommonTitleBackClickListener(this);
        titleBar.setOnCommonTitleIconSubClickListener(this);

        zoomControls.setOnZoomInClickListener(new ZoomInListener());
        zoomControls.setOnZoomOutClickListener(new ZoomOutListener());
    }

    /**
     * 加载record
     */
    private void loadRecord() {
        record = (Record) IntentObjectStore.getObjectFromActivity(this);
        // Stops with a toast if the intent carried no record.
        if (this.checkRecordMissing(record)) {
            return;
        }
        refreshContent();
    }

    /**
     * 刷新内容
     */
    private void refreshContent() {
        if (checkRecordMissing(record)) {
            return;
        }
        // Re-read by id, so a deleted record becomes null and shows the toast instead of stale
        // text.
        record = RecordDatabaseHelper.getInstance().findById(record.getId());
        if (checkRecordMissing(record)) {
            return;
        }
        content = ActivityRecordUtil.formatRecord(record);
        contentView.setText(content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String key) {
        if ("refresh".equals(key)) {
            // Other keys, including "delete", are ignored here.
            refreshContent();
        }
    }

    /**
     * 标题栏右侧图标点击，弹出dialog，列表为复制，分享，备注，删除，修改字体大小
     */
    @Override
    public void onIconSubClick() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder()
                .addSheetItem("复制 本条记录", null, new RecordCopyListener(this))
                .addSheetItem("分享 本条记录", null, new RecordShareListener(this))
                .addSheetItem("备注 本条记录", null, new RecordRemarkListener(this))
                .addSheetItem("删除 本条记录", null, new DeleteSheetItemListener(this))
                .addSheetItem("修改 字体大小", null, new RecordDetailToggleListener(this));
        dialog.show();
    }

    /**
     * 放大listener
     */
    private class ZoomInListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Reads the size back from the view in pixels and converts it to sp, so each step
            // starts from what is actually displayed.
            int size = TextSizeConverter.pxToSp(RecordDetailActivity.this, contentView.getTextSize());

            size += 1;

            // The buttons are updated before the range check: at 111 sp a click gives 112,
            // disables zoom in and still applies 112, while a click past that computes 113 and
            // returns.
            updateZoomButtons(size);

            if (size > 112) {
                return;
            }

            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

            PrefsUtils.put(getApplicationContext(), "record_detail_text_size", size);
        }
    }

    /**
     * 缩小listener
     */
    private class ZoomOutListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int size = TextSizeConverter.pxToSp(RecordDetailActivity.this, contentView.getTextSize());

            size -= 1;

            // Likewise, at 13 sp a click applies 12 and disables zoom out, and 11 is never
            // applied.
            updateZoomButtons(size);

            if (size < 12) {
                return;
            }

            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

            PrefsUtils.put(getApplicationContext(), "record_detail_text_size", size);
        }
    }

    /**
     * 更新zoom button的状态
     */
    private void updateZoomButtons(int size) {
        // 12 and 112 are inclusive limits, and both directions stay enabled between them.
        if (size >= 112) {
            zoomControls.setIsZoomInEnabled(false);
            zoomControls.setIsZoomOutEnabled(true);
        } else if (size <= 12) {
            zoomControls.setIsZoomInEnabled(true);
            zoomControls.setIsZoomOutEnabled(false);
        } else {
            zoomControls.setIsZoomInEnabled(true);
            zoomControls.setIsZoomOutEnabled(true);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * 检查record是否被删除
     * @param obj record
     * @return true: record不存在, false: record正常
     */
    public boolean checkRecordMissing(Object obj) {
        if (obj == null) {
            Toast.makeText(this,
                    "此条记录不存在或已被删除！", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
