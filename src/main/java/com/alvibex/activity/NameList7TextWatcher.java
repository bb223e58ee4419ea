package com.alvibex.activity;

/**
 * Keeps indexText7 at the name count of list 7.
 */
class NameList7TextWatcher extends NameListCountWatcher {

    NameList7TextWatcher(SettingsActivity activity) {
        super(activity, activity.indexText7);
    }
}
