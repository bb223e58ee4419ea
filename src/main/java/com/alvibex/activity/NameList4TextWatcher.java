package com.alvibex.activity;

/**
 * Keeps indexText4 at the name count of list 4.
 */
class NameList4TextWatcher extends NameListCountWatcher {

    NameList4TextWatcher(SettingsActivity activity) {
        super(activity, activity.indexText4);
    }
}
