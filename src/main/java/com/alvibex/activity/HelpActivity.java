/*
 * A static help page: it inflates its layout and gives the title bar's back button to
 * HelpBackListener, and it sets up nothing else.
 */
package com.alvibex.activity;

import android.os.Bundle;

import cn.alrotor.app.libcommon.views.CommonTitleView;

import com.selbevik.R;
import com.selbevik.base.BaseActivity;

/**
 * 使用帮助: the app's help text.
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        CommonTitleView titleView = findViewById(R.id.title_view);
        titleView.setOnCommonTitleBackClickListener(new HelpBackListener(this));
    }
}
