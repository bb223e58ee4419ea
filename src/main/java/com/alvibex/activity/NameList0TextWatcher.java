package com.alvibex.activity;

/**
 * Keeps indexText0 at the name count of list 0.
 */
class NameList0TextWatcher extends NameListCountWatcher {

    NameList0TextWatcher(SettingsActivity activity) {
        super(activity, activity.indexText0);
    }
}
