package com.alvibex.activity;

/**
 * Keeps indexText1 at the name count of list 1.
 */
class NameList1TextWatcher extends NameListCountWatcher {

    NameList1TextWatcher(SettingsActivity activity) {
        super(activity, activity.indexText1);
    }
}
