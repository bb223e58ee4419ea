/*
 * Launch screen that gates startup on policy consent, runtime permissions and a splash ad before
 * opening MainActivity. onCreate either shows the policy dialog or goes straight to
 * checkPermissions. Permission handling ends in loadSplashAd, and the ad dismissal, a load failure
 * or the no-ad delay lead to jumpToMain. The readyToJump flag, toggled by onResume and onPause,
 * holds the jump until the screen is in the foreground.
 */
package com.alvibex.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.ViewGroup;

import cn.alrotor.app.libcommon.utils.PrefsUtils;

import com.selbevik.R;
import com.selbevik.views.PolicyDialog;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 欢迎界面
 */
public class SplashActivity extends Activity implements SplashADListener {

	/**
	 * Requested only on Android 6.0 and later, and only the entries not yet granted are asked for.
	 */
	private static final String[] requiredPermissions = new String[] {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
	};

	private ViewGroup adContainer;
	/**
	 * Set by onResume and cleared by onPause; when it is true, an ad dismissal jumps immediately.
	 */
	public boolean readyToJump = false;
	private SplashAD splashAd;

	private int timeoutMillis = 2000;

	private long loadStartTime = 0L;

	private Handler handler = new Handler(Looper.getMainLooper());

	boolean policyRejected = false;
	boolean exitRequested = false;

	private void loadSplashAd() {
		this.loadStartTime = System.currentTimeMillis();

		try {
			this.splashAd = new SplashAD(this, "YOUR_SPLASH_POS_ID", this, 0);
			if (this.splashAd == null || this.adContainer == null || this.isFinishing()) {
				this.jumpToMain();
				return;
			}
			this.adContainer.removeAllViews();
			this.splashAd.setLoadAdParams(buildLoadParams("splash"));
			this.splashAd.fetchAndShowIn(this.adContainer);
		} catch (Exception e) {
			// Any failure while creating or showing the ad goes on to the main screen rather than
			// leaving the splash open.
			this.jumpToMain();
		}
	}

	/**
	 * The first call only sets the flag, and the next call performs the jump. For example, if the
	 * ad is dismissed while the screen is paused, the flag goes from false to true, and onResume
	 * then sees true and jumps.
	 */
	private void tryJumpToMain() {
		if (this.readyToJump) {
			this.jumpToMain();
		} else {
			this.readyToJump = true;
		}
	}

	public void onADClicked() {
	}

	public void onADDismissed() {
		this.tryJumpToMain();
	}

	public void onADExposure() {
	}

	public void onADLoaded(long expireTimestamp) {
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 判断是否应该跳转
		Intent intent = this.getIntent();
		// A launcher MAIN intent reaching an activity that is not its task root finishes at once,
		// so the splash flow does not run again on top of an existing task.
		if (!this.isTaskRoot() && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
			String action = intent.getAction();
			if (action != null && action.equals(Intent.ACTION_MAIN)) {
				this.finish();
				return;
			}
		}

		this.setContentView(R.layout.activity_splash_new);

		this.adContainer = this.findViewById(R.id.splash_container);

		if (!PrefsUtils.getBoolean2(getApplicationContext(), "is_confirm_policy", false)) {
			PolicyDialog policyDialog = new PolicyDialog(this);
			policyDialog.setCallback(new PolicyDialogListener(this));
			policyDialog.showPopupWindow();
		} else {
			checkPermissions();
		}
	}

	protected void onDestroy() {
		super.onDestroy();

		// Removing callbacks drops any pending JumpToMainTask, so a destroyed splash does not
		// start MainActivity.
		if (this.handler != null) {
			this.handler.removeCallbacksAndMessages(null);
			this.handler = null;
		}
		
		if (this.adContainer != null) {
			this.adContainer.removeAllViews();
			this.adContainer = null;
		}
		
		if (this.splashAd != null) {
			this.splashAd = null;
		}

		if (this.policyRejected && this.exitRequested) {
			try {
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			} catch (Exception e) {}
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_HOME) {
			return super.onKeyDown(keyCode, event);
		} else {
			return true;
		}
	}

	public void onNoAD(AdError adError) {
		long loadUsedTime = System.currentTimeMillis() - this.loadStartTime;
		// Pads the wait so the splash lasts at least timeoutMillis from the load start: a failure
		// after 500 ms waits 1500 ms, and one after 2500 ms jumps at once.
		long leftDelay = loadUsedTime > this.timeoutMillis ? 0L : this.timeoutMillis - loadUsedTime;
		if (this.handler == null) {
			this.handler = new Handler(Looper.getMainLooper());
		}
		this.handler.postDelayed(new JumpToMainTask(this), leftDelay);
	}

	protected void onPause() {
		super.onPause();
		this.readyToJump = false;
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Grant results are not checked, so the ad loads whether or not the user allowed the
		// permissions.
		this.loadSplashAd();
	}

	protected void onResume() {
		super.onResume();
		if (readyToJump) {
			tryJumpToMain();
		}

		// Set after the check so the first resume only sets the flag, and a later resume or an ad
		// dismissal performs the jump.
		readyToJump = true;
	}

	final void jumpToMain() {
		this.startActivity(new Intent(this, MainActivity.class));
		this.overridePendingTransition(2130771984, 2130771985);
		this.finish();
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void requestPermissions() {
		List<String> requestedPermissions = new ArrayList<>();

		for (String permission : requiredPermissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				requestedPermissions.add(permission);
			}
		}

		if (requestedPermissions.size() <= 0) {
			loadSplashAd();// 权限已经都通过了，可以将广告展示出来
		} else {
			ActivityCompat.requestPermissions(this, requestedPermissions.toArray(new String[0]), 100);
		}
	}

	final void checkPermissions() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestPermissions();
		} else {
			loadSplashAd();
		}
	}

	static LoadAdParams buildLoadParams(String customValue) {
		Map<String, String> customMap = new HashMap<>();
		customMap.put("custom_key", customValue);

		LoadAdParams loadAdParams = new LoadAdParams();
		loadAdParams.setDevExtra(customMap);
		return loadAdParams;
	}

	public void onADPresent() {
	}

	public void onADTick(long millisUntilFinished) {
	}

}
