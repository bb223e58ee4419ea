/*
 * Base activity that records each instance with ActivityRecordUtil in onCreate and removes it in
 * onDestroy. It also owns a progress dialog that is created on the first showProgress and reused
 * afterwards. onDestroy dismisses any showing dialog before unregistering the activity.
 */
package com.selbevik.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.selbevik.util.ActivityRecordUtil;
import com.solrerel.progresshud.ProgressHud;

/**
 * 描    述：基类
 */

public class BaseActivity extends AppCompatActivity
{
    private ProgressHud progressDialog;

    /**
     * 隐藏加载框
     */
    public void dismissProgress()
    {
        // The null check covers activities that never called showProgress, because onDestroy calls
        // this method on every activity.
        if ((progressDialog != null) && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    /**
     * 显示加载框
     */
    public void showProgress()
    {
        if (progressDialog == null)
        {
            progressDialog = new ProgressHud(this);
        }
        progressDialog.setLabel("加载中 ...");
        progressDialog.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        /*Activity 活动管理*/
        ActivityRecordUtil.addActivity(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        dismissProgress();

        /*Activity 活动管理*/
        ActivityRecordUtil.removeActivity(this);
    }
}
