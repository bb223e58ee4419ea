/*
 * Subclasses supply a layout and three setup hooks. The activity and context fields are set before
 * any hook runs, so every hook can use them. A single loading HUD is created on the first
 * showLoading call and reused after that.
 */
package cn.alrotor.app.alipay.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.solrerel.progresshud.ProgressHud;

/**
 * Base of the payment screens: onCreate sets the layout, then calls initViews, initData and
 * initListeners in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Activity activity;
    public Context context;
    private ProgressHud loadingDialog;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are set before setContentView and the hooks, so initViews, initData and
        // initListeners can already read activity and context.
        activity = this;
        context = this;
        setContentView(getLayoutId());
        initViews();
        initData();
        initListeners();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressHud(this);
        }
        loadingDialog.setLabel("加载中 ...");
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when no HUD was ever created or when it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void finishActivity() {
        finish();
    }
}
