/*
 * Runnable posted by the splash screen's no-ad path to open the main screen after a delay.
 */
package com.alvibex.activity;

class JumpToMainTask implements Runnable {

    JumpToMainTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    final SplashActivity splashActivity;

    public void run() {
        splashActivity.jumpToMain();
    }

}
