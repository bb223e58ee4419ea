package com.alvibex.activity;

/**
 * Keeps indexText2 at the name count of list 2.
 */
class NameList2TextWatcher extends NameListCountWatcher {

    NameList2TextWatcher(SettingsActivity activity) {
        super(activity, activity.indexText2);
    }
}
