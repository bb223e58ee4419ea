/*
 * When run, sets the main activity's exitPending flag back to false; the code that schedules it
 * decides when.
 */
package com.alvibex.activity;

class MainResetFlagRunnable implements Runnable {
    final MainActivity activity;
    MainResetFlagRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
