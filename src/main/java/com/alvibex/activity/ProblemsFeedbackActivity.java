/*
 * Collects a free-text problem report and an optional contact string, then saves them as a
 * feedback entity stamped with device information and the current time. onCreate inflates the
 * layout and looks up the views before attaching listeners, so initViews must run before
 * bindListeners or the listeners would be attached to null fields. The activity is its own
 * TextWatcher, keeping a live character count against a 1000-character cap, and its own click
 * listener for the submit button. The save result goes to FeedbackSaveListener, which receives
 * this activity.
 */
package com.alvibex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.alrotor.app.libcommon.utils.StringUtils;
import cn.alrotor.app.libcommon.views.CommonTitleView;
import cn.bmob.v3.datatype.BmobDate;

import com.selbevik.R;
import com.selbevik.base.BaseActivity;
import com.selbevik.entity.TbProblemFeedback;
import com.selbevik.util.DeviceInfo;
import com.selbevik.util.ToastUtil;

import java.util.Date;

/**
 * 问题与意见反馈
 */
public class ProblemsFeedbackActivity extends BaseActivity implements
        View.OnClickListener, TextWatcher {
    /**
     * Title bar whose back click is handed to FeedbackTitleBackListener.
     */
    private CommonTitleView titleView;

    private EditText inputEdit;
    /**
     * Shows the current input length as "n/1000字".
     */
    private TextView countView;

    private Button submitButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problems_feedback);

        initViews();

        bindListeners();

        // Empty hook, so no defaults are applied after the listeners are bound.
        setupDefaults();
    }

    private void setupDefaults() {
    }


    private void initViews() {
        titleView = findViewById(R.id.title_view);

        inputEdit = findViewById(R.id.input_edit);
        countView = findViewById(R.id.count_tv);

        submitButton = findViewById(R.id.submit_btn);
    }

    private void bindListeners() {
        titleView.setOnCommonTitleBackClickListener(new FeedbackTitleBackListener(this));
        /**计算EditText内文字变化**/
        inputEdit.addTextChangedListener(this);

        /**按钮点击事件**/
        submitButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_btn) {
            // Content is trimmed, so whitespace-only input counts as blank and is rejected with a
            // toast before any progress is shown.
            String content = inputEdit.getText().toString().trim();
            if (StringUtils.isBlank(content)) {
                ToastUtil.showToast(this, "请输入您遇到的问题、意见、建议");
                return;
            }
            // Progress is shown before the save, and dismissing it is left to the save listener,
            // which gets this activity.
            showProgress();

            // The contact field is looked up on each submit rather than cached in initViews, and
            // an empty contact is still sent.
            EditText contactEdit = findViewById(R.id.contact_edit);
            String contact = contactEdit.getText().toString().trim();

            DeviceInfo deviceInfo = new DeviceInfo(getApplicationContext());

            // Device details are sent as their toString text, and the timestamp is taken at submit
            // time.
            TbProblemFeedback feedback = new TbProblemFeedback(content, deviceInfo.toString(), contact,
                    new BmobDate(new Date()));
            feedback.save(new FeedbackSaveListener(this));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, pasting text that brings the length to 1005 takes the else branch: the text
        // is cut to its first 1000 characters and the toast reports 5 characters dropped.
        int length = s.length();
        if (length <= 1000) {
            countView.setText(length + "/1000字");
        } else {
            // Resetting the text fires this watcher again with length 1000, and that call updates
            // the counter to "1000/1000字".
            inputEdit.setText(inputEdit.getText().toString().substring(0, 1000));
            try {
                // Moves the cursor to the end of the shortened text, and any exception here is
                // swallowed so the toast below still shows.
                inputEdit.setSelection(inputEdit.length());
            } catch (Exception ignored) {

            }
            ToastUtil.showToast(this, "文字被截取,因为文字已经超出最大限制(" + (length - 1000) + "个)!");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
