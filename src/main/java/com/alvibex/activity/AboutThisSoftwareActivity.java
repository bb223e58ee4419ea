/*
 * Wires the version label and six clickable rows, and on start asks the Bmob backend for this
 * package's newest config through VersionCheckListener. Check-update and share show progress and
 * rerun that same query with other listeners; the other four rows only open their pages.
 * onActivityResult completes the install-permission round trip by handing apkUrl to
 * DownloadService.
 */
package com.alvibex.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.alrotor.app.libcommon.views.CommonTitleView;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.selbevik.R;
import com.selbevik.base.BaseActivity;
import com.selbevik.entity.TbConfig;
import com.selbevik.service.DownloadService;
import com.selbevik.util.AppVersionUtil;
import com.solrerel.customdialog.view.ConfirmDialog;

/**
 * 关于: the version, update check, sharing the app, and the feedback, help, policy and agreement
 * pages.
 */
public class AboutThisSoftwareActivity extends BaseActivity implements View.OnClickListener, CommonTitleView.OnBackClickListener {

    ConfirmDialog updateDialog;
    /**
     * Kept while the user is asked to allow installs from this app (request 777).
     */
    String apkUrl;
    private TextView newVersionBadge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_this_software);

        CommonTitleView titleView = findViewById(R.id.title_view);
        titleView.setOnCommonTitleBackClickListener(this);
        TextView versionView = findViewById(R.id.version_tv);
        // Shows, for example, "版本 v1.2.0" when the version name is 1.2.0.
        versionView.setText("版本 v" + AppVersionUtil.getVersionName(this));
        newVersionBadge = findViewById(R.id.new_version_badge);

        findViewById(R.id.check_update_layout).setOnClickListener(this);
        findViewById(R.id.share_layout).setOnClickListener(this);
        findViewById(R.id.feedback_layout).setOnClickListener(this);
        findViewById(R.id.help_layout).setOnClickListener(this);
        findViewById(R.id.policy_layout).setOnClickListener(this);
        findViewById(R.id.protocol_layout).setOnClickListener(this);

        // This query starts without showing progress, unlike the two click-triggered queries
        // below.
        queryConfig(new VersionCheckListener(this));
    }

    void setNewVersionBadgeVisible(boolean visible) {
        newVersionBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The newest TbConfig row of this package goes to the listener.
     */
    private void queryConfig(FindListener<TbConfig> listener) {
        BmobQuery<TbConfig> query = new BmobQuery<>("TbConfig");
        query.addWhereEqualTo("package_name", getPackageName());
        // "-updatedAt" sorts newest first, so with limit 1 only the most recently updated row for
        // this package is returned.
        query.order("-updatedAt");
        query.setLimit(1);
        query.findObjects(listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_update_layout:
                // Progress is shown before the asynchronous query starts and is not hidden again
                // in this method.
                showProgress();
                queryConfig(new UpdateCheckListener(this));
                break;
            case R.id.share_layout:
                showProgress();
                queryConfig(new ShareConfigListener(this));
                break;
            case R.id.feedback_layout:
                startActivity(new Intent(this, ProblemsFeedbackActivity.class));
                break;
            case R.id.help_layout:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.policy_layout:
                startActivity(new Intent(this, PolicyActivity.class));
                break;
            case R.id.protocol_layout:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the unknown-sources settings: download if installs are now allowed, else
        // drop the update.
        if (requestCode == 777) {
            // Before Android O there is no per-app install grant, so only O and later check
            // canRequestPackageInstalls. resultCode is ignored; the code asks for the permission
            // itself instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                return;
            }
            // apkUrl must already be set; DownloadService stops at once on a null or blank URL.
            Intent intent = new Intent(this, DownloadService.class);
            intent.putExtra("apkUrl", apkUrl);
            startService(intent);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
