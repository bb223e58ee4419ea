package com.alvibex.activity;

/**
 * Keeps indexText3 at the name count of list 3.
 */
class NameList3TextWatcher extends NameListCountWatcher {

    NameList3TextWatcher(SettingsActivity activity) {
        super(activity, activity.indexText3);
    }
}
