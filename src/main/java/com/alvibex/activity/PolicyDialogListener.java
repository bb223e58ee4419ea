/*
 * Callback for the privacy-policy dialog shown before consent is stored. The two link actions open
 * the policy and agreement screens. The first refusal only warns, and a second refusal flags the
 * splash screen to exit and finishes it. Agreeing saves the consent flag, initializes the SDKs and
 * resumes the splash flow with the permission check.
 */
package com.alvibex.activity;

import android.content.Intent;
import android.widget.Toast;

import cn.alrotor.app.libcommon.utils.PrefsUtils;

import com.selbevik.util.AdSdkInitializer;
import com.selbevik.util.AnalyticsInitializer;
import com.selbevik.util.BmobInitializer;
import com.selbevik.views.PolicyDialog;

class PolicyDialogListener implements PolicyDialog.PolicyDialogCallback {

    PolicyDialogListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    final SplashActivity splashActivity;

    @Override
    public void openPrivacyPolicy(PolicyDialog dialog) {
        Intent in = new Intent(splashActivity, PolicyActivity.class);
        splashActivity.startActivity(in);
    }

    @Override
    public void openUserAgreement(PolicyDialog dialog) {
        Intent in = new Intent(splashActivity, ProtocolActivity.class);
        splashActivity.startActivity(in);
    }

    @Override
    public void onRefuse(PolicyDialog dialog) {
        // 再次点击不同意时退出应用
        if (splashActivity.policyRejected) {
            // Both flags set together make SplashActivity.onDestroy kill the process, so a second
            // refusal ends the app fully.
            splashActivity.exitRequested = true;
            splashActivity.finish();
        } else  {
            splashActivity.policyRejected = true;
            Toast.makeText(splashActivity, "您需要同意后才可以继续使用“鲤鱼翻卡片”提供的服务", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onAgree(PolicyDialog dialog) {
        dialog.dismiss();

        // 存储 同意协议 标记位
        PrefsUtils.put(splashActivity.getApplicationContext(), "is_confirm_policy", true);
        // SDK setup runs only after consent is stored; checkPermissions comes last, so the ad load
        // starts after the SDKs are set up.
        AdSdkInitializer.init();
        BmobInitializer.init();
        AnalyticsInitializer.init();
        splashActivity.checkPermissions();
    }

}
