/*
 * Lets the user edit the remark of one Record received through IntentObjectStore and save it to
 * the database. onCreate binds the views, registers the activity as title-bar and text listener,
 * then preloads the existing remark. As the text changes, onTextChanged shows a live character
 * count and trims input beyond 1000 characters or 30 lines. Submitting stores the text through
 * RecordDatabaseHelper, posts "refresh" through EventBusUtil on success and closes; back closes
 * without saving.
 */
package com.alvibex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrotor.app.libcommon.utils.StringUtils;
import cn.alrotor.app.libcommon.views.CommonTitleView;

import com.selbevik.R;
import com.selbevik.base.BaseActivity;
import com.selbevik.dao.RecordDatabaseHelper;
import com.selbevik.entity.Record;
import com.selbevik.util.EventBusUtil;
import com.selbevik.util.IntentObjectStore;

public class RecordRemarkActivity extends BaseActivity implements CommonTitleView.OnTxSubmitClickListener, CommonTitleView.OnBackClickListener, TextWatcher, View.OnClickListener {
    private CommonTitleView titleView;
    private EditText remarkInput;
    private TextView countView;
    /**
     * Set once by loadRecord and reused on submit; it stays null when no object was passed, so
     * both paths check it first.
     */
    private Record record;

    //可输入最大字数
    private static final int MAX_ALLOW_COUNT = 1000;
    //默认开始字数
    private static final int START_TEXT_COUNT = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_remark);

        bindViews();
        bindListeners();
        // Runs after the text watcher is registered, so the setText calls in loadRecord also fire
        // onTextChanged and the counter shows the preloaded length.
        loadRecord();
    }

    private void bindViews() {
        titleView = findViewById(R.id.id_common);
        remarkInput = findViewById(R.id.id_et_remark);
        countView = findViewById(R.id.id_tv_count);
    }

    private void bindListeners() {
        titleView.setOnCommonTitleBackClickListener(this);
        titleView.setOnCommonTitleTxSubmitClickListener(this);
        remarkInput.addTextChangedListener(this);
    }

    private void loadRecord() {
        record = (Record) IntentObjectStore.getObjectFromActivity(this);
        if (checkRecordMissing(record)){
            return;
        }
        if (StringUtils.isNotEmpty(record.getRemark())){
            remarkInput.setText(record.getRemark());
        }else{
            // Setting an empty string still fires the watcher, so the counter reads 0/1000字.
            remarkInput.setText("");
        }
    }

    /**
     * Returns true after showing a toast when record is null; callers then return without touching
     * the record.
     */
    public boolean checkRecordMissing(Object record){
        if (record == null) {
            Toast.makeText(this,"此条记录不存在或已被删除！",Toast.LENGTH_SHORT).show();
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            default:
                break;
        }
    }

    @Override
    public void onBackClick() {
        // Closes without writing anything; unsaved edits are dropped.
        finish();
    }

    @Override
    public void onTxSubmitClick() {
        if (checkRecordMissing(record)){
            return;
        }
        String remark = remarkInput.getText().toString();
        if (StringUtils.isNotEmpty(remark)){
            record.setRemark(remark);
        }else{
            // An empty input is stored as null rather than as an empty string.
            record.setRemark(null);
        }
        // A positive result from updateRemark counts as success; otherwise the page stays open so
        // the user can retry.
        if (RecordDatabaseHelper.getInstance().updateRemark(record) > 0){
            Toast.makeText(this,"备注提交成功！",Toast.LENGTH_SHORT).show();
            EventBusUtil.post("refresh");
            finish();
        }else{
            Toast.makeText(this,"备注提交失败！",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int number = s.length();
        // Example: pasting to reach 1005 characters keeps the first 1000 and the toast reports 5;
        // the setText call re-enters this method with 1000 characters, which then updates the
        // counter.
        if (number <= MAX_ALLOW_COUNT) {
            countView.setText(number + "/" + MAX_ALLOW_COUNT +"字");
        } else {
            remarkInput.setText(remarkInput.getText().toString().substring(START_TEXT_COUNT, MAX_ALLOW_COUNT));
            int textCount = remarkInput.getText().length();
            try {
                // setText leaves the cursor away from the end, so it is moved to the end of the
                // trimmed text.
                remarkInput.setSelection(textCount);
            } catch (Exception e) {
            }
            Toast.makeText(this,"文字被截取,因为文字已经超出最大限制("+ (number-MAX_ALLOW_COUNT)+"个)!",Toast.LENGTH_SHORT).show();
        }
        int lineCount = remarkInput.getLineCount();
        // Over 30 lines, one character is removed: the one before a plain caret inside the text,
        // or else the last one.
        if(lineCount>30) {
            String text = s.toString();
            int selectionStart = remarkInput.getSelectionStart();
            int selectionEnd = remarkInput.getSelectionEnd();
            String shortened = "";
            // Example: text "abcd" with the caret at 2 gives "a" + "cd" = "acd".
            if(selectionStart == selectionEnd && selectionStart < text.length() && selectionStart >= 1) {
                shortened = text.substring(0, selectionStart - 1) + text.substring(selectionStart);
            }else {
                shortened = text.substring(0, s.length() - 1);
            }
            remarkInput.setText(shortened);
            remarkInput.setSelection(remarkInput.getText().length());
            Toast.makeText(this,"文字被截取,因为文字已经超出最大行数!",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
