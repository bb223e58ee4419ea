/*
 * Lists saved records from RecordDatabaseHelper in pages of ten, with pull-to-refresh, load-more,
 * an edit mode for multi-select delete and copy, and per-item menus. loadRecords is the single
 * loading path, and a flag decides how the offset is set and whether the result replaces or
 * extends the adapter data. In normal mode a click opens a detail page and a long click opens a
 * copy/share/remark/delete menu. In edit mode the item listener is swapped for SelectItemListener,
 * which toggles each record's selected flag. selectedPosition is remembered on click so that
 * EventBus "refresh" and "delete" strings posted from other screens can patch that one row.
 */
package com.alvibex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrotor.app.libcommon.views.CommonTitleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selbevik.MyApplication;
import com.selbevik.R;
import com.selbevik.adapter.RecordAdapter;
import com.selbevik.base.BaseActivity;
import com.selbevik.dao.RecordDatabaseHelper;
import com.selbevik.entity.Record;
import com.selbevik.util.ActivityRecordUtil;
import com.selbevik.util.ClipboardUtil;
import com.selbevik.util.EventBusUtil;
import com.selbevik.util.IntentObjectStore;
import com.selbevik.views.CommonRVItemDividerDecoration;
import com.hb.dialog.myDialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史记录页面
 */
public class RecordActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener, CommonTitleView.OnBackClickListener,
        CommonTitleView.OnTxSubmitClickListener, View.OnClickListener {
    private CommonTitleView titleView;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;


    /**
     * Created in initViews, and its data list is the source for the offset, the selection and
     * position lookups.
     */
    RecordAdapter adapter;
    /**
     * Row offset for the next database page: reset to 0 on full loads and set to the loaded count
     * before load-more.
     */
    protected int offset = 0;
    /**
     * A load-more page shorter than this marks the end of the list.
     */
    protected int pageSize = 10;

    private LinearLayout bottomBar;
    private TextView clearView;
    private TextView deleteView;
    private TextView copyView;

    /**
     * long click 弹出对话框的选项
     */
    public static final String[] menuItems = new String[]{"复制", "分享", "备注", "删除"};

    /**
     * 点击item所选择的项
     */
    private int selectedPosition = -1;

    /**
     * 是否为编辑模式
     */
    private boolean editMode;

    final Object lock = new Object();

    /**
     * Item listener used only in edit mode: it flips the record's selection and repaints just the
     * clicked row's check icon instead of rebinding the whole list.
     */
    private class SelectItemListener implements BaseQuickAdapter.OnItemClickListener{
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            List<Record> records = RecordActivity.this.adapter.getData();

            int count = records.size();
            if (count <= 0) {
                return;
            }
            // Rejects a position outside the current data, for example after the list was
            // reloaded.
            if (position < 0 || position > records.size() - 1) {
                return;
            }
            Record rr = records.get(position);
            if (rr == null) {
                return;
            }
            rr.setSelected(!rr.isSelected());
            ImageView checkImage = view.findViewById(R.id.iv_edit_icon);
            if (rr.isSelected()) {
                checkImage.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.checkbox_checked_black));
            }else{
                checkImage.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.checkbox_blank));
            }
            // Keeps the counts on the delete and copy buttons in step with the new selection.
            updateButtonText();
        }
    }
    /**
     * 初始加载数据（首次）
     */
    private void loadInitial() {
        // Flag 0 resets the offset and shows the blocking progress rather than the refresh
        // spinner.
        loadRecords(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // Registered before loading so Event receives strings posted while this page is alive;
        // onDestroy unregisters it.
        EventBusUtil.registerIfNotRegistered(this);

        // initViews creates the adapter, so it must come before initListeners, which attaches to
        // it.
        initViews();

        initListeners();

        loadInitial();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregisterIfRegistered(this);
    }

    private void initListeners() {
        titleView.setOnCommonTitleBackClickListener(this);
        titleView.setOnCommonTitleTxSubmitClickListener(this);

        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);

        // Consumes every touch on the bottom bar so touches do not reach the list beneath it.
        bottomBar.setOnTouchListener((v, event) -> true);

        clearView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        copyView.setOnClickListener(this);
        // Nothing is selected yet, so this sets "删除(0)" and "复制(0)".
        updateButtonText();
    }

    private void initViews() {
        titleView = findViewById(R.id.title_view);

        refreshLayout = findViewById(R.id.refresh_layout);

        recyclerView = findViewById(R.id.rv_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new CommonRVItemDividerDecoration(this));

        bottomBar = findViewById(R.id.editor_bottom_bar);
        clearView = findViewById(R.id.clear_bt);
        deleteView = findViewById(R.id.delete_bt);
        copyView = findViewById(R.id.copy_bt);
        adapter = new RecordAdapter(R.layout.record_item, new ArrayList<>());
        adapter.setEmptyView(R.layout.empty_data_view, recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onTxSubmitClick() {
        // Each branch rewires the item listeners and rebinds all rows.
        editMode = !editMode;
        if (editMode) {
            enterEditMode();
        } else {
            exitEditMode();
        }
    }

    /**
     * 进入编辑状态
     */
    private void enterEditMode() {
        titleView.setTxSubName("取消");
        bottomBar.setVisibility(View.VISIBLE);

        adapter.setOnItemClickListener(new SelectItemListener());
        // Long clicks return false in edit mode, so no menu opens.
        adapter.setOnItemLongClickListener((baseQuickAdapter, view, i) -> false);
        // notifyDataSetChanged rebinds every visible row so the check icons appear in the new
        // mode.
        adapter.setSelectionMode(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 退出编辑状态
     */
    final void exitEditMode() {
        // Set directly rather than toggled, so the state ends up off whichever path calls this.
        editMode = false;
        List<Record> records = adapter.getData();
        if (records.size() > 0) {
            // Selections are cleared before updateButtonText so both counts drop back to 0.
            for (Record rr : records) {
                if (rr != null) {
                    rr.setSelected(false);
                }
            }
        }
        titleView.setTxSubName("编辑");
        bottomBar.setVisibility(View.GONE);
        updateButtonText();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setSelectionMode(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * 根据<i>selected</i>的数量更新按钮状态
     */
    final void updateButtonText() {
        // Counts by scanning the loaded records, so only rows already paged in can be selected.
        int size = getSelectedRecords().size();
        deleteView.setText(String.format(Locale.getDefault(), "删除(%d)", size));
        copyView.setText(String.format(Locale.getDefault(), "复制(%d)", size));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String key) {
        if ("refresh".equals(key)) {
            if (this.selectedPosition < 0 || this.selectedPosition > adapter.getData().size() - 1) {
                return;
            }
            Record record0 = adapter.getData().get(this.selectedPosition);
            if (checkRecordMissing(record0)) {
                return;
            }
            // Takes the current database copy by id rather than keeping the list entry, then swaps
            // it into the same position.
            Record record = RecordDatabaseHelper.getInstance().findById(record0.getId());
            if (checkRecordMissing(record)) {
                return;
            }
            adapter.getData().set(this.selectedPosition, record);
            adapter.refreshNotifyItemChanged(this.selectedPosition);
        } else if ("delete".equals(key)) {
            if (this.selectedPosition < 0 || this.selectedPosition > adapter.getData().size() - 1) {
                return;
            }
            adapter.remove(this.selectedPosition);
        }
    }

    /**
     * 同步偏移量：offset和表单数据大小一致
     */
    public void syncOffset() {
        // Example: after the first page of 10 and one full load-more, the size is 20, so the next
        // query starts at row 20; rows removed through the adapter lower it accordingly.
        this.offset = this.adapter.getData().size();
    }

    /**
     * 获取<i>selected</i>的records
     * @return records, 默认为{@code new ArrayList()}
     */
    public List<Record> getSelectedRecords() {
        // A new list is built on each call and filled by scanning, so later selection changes do
        // not alter what a caller already holds.
        List<Record> ret = new ArrayList<>();
        if (this.adapter == null) {
            return ret;
        }
        List<Record> records = this.adapter.getData();

        int count = records.size();
        if (count <= 0) {
            return ret;
        }
        // Keeps display order, so copies and deletions follow the list order.
        for (Record rr : records) {
            if (rr != null && rr.isSelected()) {
                ret.add(rr);
            }
        }
        return ret;
    }

    /**
     * 重置偏移量
     */
    public void resetOffset() {
        this.offset = 0;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.clear_bt) {
            showClearDialog();
        } else if (view.getId() == R.id.delete_bt) {
            showDeleteDialog();
        } else if (view.getId() == R.id.copy_bt) {
            copySelected();
        }
    }

    private void showClearDialog() {
        new MyAlertDialog(this).builder().setTitle(
                "清空").setMsg(
                "是否清空全部历史记录？").setPositiveButton(
                "清空", new ClearAllRecordsClickListener(this)).setNegativeButton("取消",
                new RecordIgnoredClickListener(this)).show();
    }

    private void showDeleteDialog() {
        // With an empty selection a toast is shown and no dialog opens.
        List<Record> records = this.getSelectedRecords();
        int count = records.size();
        if (count <= 0) {
            Toast.makeText(this, "没有选择历史记录", Toast.LENGTH_SHORT).show();
            return;
        }
        // The count in the message is taken now; the deletion itself is done by
        // DeleteSelectedClickListener.
        new MyAlertDialog(this).builder().setTitle(
                "删除").setMsg(
                "是否确定删除选定的" + count + "条历史记录？").setPositiveButton(
                "删除", new DeleteSelectedClickListener(this)).setNegativeButton(
                "取消", new RecordEmptyClickListener(this)).show();
    }

    /**
     * 复制<i>selected</i>到剪切板
     */
    private void copySelected() {
        List<Record> records = this.getSelectedRecords();
        int count = records.size();
        if (count <= 0) {
            Toast.makeText(this, "没有选择历史记录", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder builder = new StringBuilder();

        // Names are joined with a blank line between them and none after the last; for example,
        // three selected records with names a, b and c give "a\n\nb\n\nc".
        for (int i=0;i<count;i++) {
            Record rr = records.get(i);
            if (rr == null) {
                continue;
            }
            // Copies only each record's generated name, not the full formatted text that
            // copyRecord uses.
            builder.append(rr.getThisTimeGeneratedSingleName());
            if (i != count - 1) {
                builder.append("\n\n");
            }
        }
        ClipboardUtil.copyToClipboard(this, builder.toString());
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * item点击事件
     * @param adapter BaseQuickAdapter
     * @param view item view
     * @param position position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the null check so a later "refresh" or "delete" event targets this row.
        this.selectedPosition = position;
        Record record = this.adapter.getData().get(position);

        if (this.checkRecordMissing(record)) {
            return;
        }
        Intent intent = new Intent(this, RecordDetailActivity.class);
        // The record is handed over through IntentObjectStore, and RecordDetailActivity reads it
        // back with getObjectFromActivity.
        IntentObjectStore.putObject(intent, record);
        startActivity(intent);
    }

    /**
     * item长按点击事件，主要显示dialog
     * @param adapter BaseQuickAdapter
     * @param view item view
     * @param position position
     * @return 显示菜单时为true，消费长按，松手后不再打开详情页
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        this.selectedPosition = position;
        Record record = this.adapter.getData().get(position);
        if (this.checkRecordMissing(record)) {
            return false;
        }
        // The position is passed along with the record so the menu listener can act on this row.
        new AlertDialog.Builder(this).setItems(menuItems, new RecordDialogClickListener(this, record, position)).create().show();
        return true;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Flag 2 continues from the current list size.
        loadRecords(2);
    }

    /**
     * SwipeRefreshLayout 刷新监听
     */
    @Override
    public void onRefresh() {
        // Flag 1 reloads from offset 0 and drives the swipe spinner.
        loadRecords(1);
        updateButtonText();
    }

    /**
     * 供同包的对话框监听器调用私有的加载方法
     */
    static void loadRecordsOf(RecordActivity activity, int flag) {
        activity.loadRecords(flag);
    }

    /**
     * 供同包的对话框监听器调用私有的复制方法
     */
    static void copyRecordOf(RecordActivity activity, Record record) {
        activity.copyRecord(record);
    }


    /**
     * 跳转备注页面
     * @param record rec
     */
    final void openRemarkPage(Record record) {
        Intent intent = new Intent(this, RecordRemarkActivity.class);
        IntentObjectStore.putObject(intent, record);
        startActivity(intent);
    }

    /**
     * 分享record
     * @param record record
     */
    final void shareRecord(Record record) {
        String content = ActivityRecordUtil.formatRecord(record);
        ActivityRecordUtil.shareText(this, content);
    }

    /**
     * 加载数据
     * @param flag 0:初始加载; 1:刷新; 2:加载更多; 3:重置并初始加载
     */
    private void loadRecords(int flag) {
        // Flags 0 and 3 take the same steps; any other value leaves the offset as it is and
        // queries a page whose result is then dropped.
        if (flag == 2) {
            syncOffset();
        } else if (flag == 0) {
            resetOffset();
            showProgress();
        } else if (flag == 1) {
            resetOffset();
            refreshLayout.setRefreshing(true);
        } else if (flag == 3) {
            // 重置并初始化
            resetOffset();
            showProgress();
        }
        // The query runs on the calling thread; onCreate, onRefresh and onLoadMoreRequested call
        // it on the main thread.
        List<Record> list = RecordDatabaseHelper.getInstance().queryPage(offset, pageSize);

        if (flag == 2) {
            if (list != null && list.size() > 0) {
                adapter.addData(list);
                // Example with pageSize 10: a page of 7 rows ends load-more, while a page of
                // exactly 10 leaves it open, so one more query that returns nothing runs before
                // the end is shown.
                if (list.size() < pageSize) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }else{
                adapter.loadMoreEnd();
            }
        } else if (flag == 0) {
            // Replaces all data, dropping any loaded pages and selection flags.
            adapter.setNewData(list);
            dismissProgress();
        } else if (flag == 1) {
            adapter.setNewData(list);
            refreshLayout.setRefreshing(false);
        } else if (flag == 3) {
            adapter.setNewData(list);
            dismissProgress();
        }
    }

    /**
     * 复制record到剪切板
     * @param record record
     */
    private void copyRecord(Record record) {
        String content = ActivityRecordUtil.formatRecord(record);
        ClipboardUtil.copyToClipboard(this, content);
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * long click后的确认删除对话框
     * @param position position
     * @param record record
     */
    final void confirmDelete(int position, Record record) {
        // The record is null-checked before the dialog opens; the deletion itself is done by
        // RecordDeleteClickListener, which gets the record and its position.
        if (checkRecordMissing(record)) {
            return;
        }
        new MyAlertDialog(this).builder().setTitle(
                "删除").setMsg(
                "是否确定删除该条历史记录？").setPositiveButton(
                "删除", new RecordDeleteClickListener(this, record, position)).setNegativeButton(
                "取消", new RecordNoopClickListener(this)).show();
    }

    /**
     * 标头返回按钮的回调
     */
    @Override
    public void onBackClick() {
        finish();
    }


    /**
     * 检查record是否已被删除
     * @param obj record
     * @return true: obj is null; false: obj is not null
     */
    public boolean checkRecordMissing(Object obj) {
        // The toast is a side effect of every missing case, so callers only need to return.
        if (obj == null) {
            Toast.makeText(this,
                    "此条记录不存在或已被删除！", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
