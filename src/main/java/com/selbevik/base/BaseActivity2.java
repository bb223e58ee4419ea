/*
 * Abstract base activity whose onCreate registers the instance with ActivityRecordUtil and then
 * calls the template methods in a fixed order. It sets the layout from getLayoutId, then runs
 * initViews, initData and initListeners, each exactly once per creation.
 */
package com.selbevik.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.selbevik.util.ActivityRecordUtil;

public abstract class BaseActivity2 extends AppCompatActivity implements BaseMarker
{
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        /*Activity 活动管理*/
        ActivityRecordUtil.addActivity(this);

        setContentView(getLayoutId());
        initViews();
        initData();
        initListeners();
    }

    /**
     * 释放资源
     */
    public void release()
    {
        // 关闭已开启的一连串Activity
        ActivityRecordUtil.finishAll();
    }

    /**
     * Unregisters after super.onDestroy, which mirrors the registration in onCreate.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        /*Activity 活动管理*/
        ActivityRecordUtil.removeActivity(this);
    }
}
