package com.alvibex.activity;

/**
 * Keeps indexText6 at the name count of list 6.
 */
class NameList6TextWatcher extends NameListCountWatcher {

    NameList6TextWatcher(SettingsActivity activity) {
        super(activity, activity.indexText6);
    }
}
