package com.alvibex.activity;

/**
 * Keeps indexText5 at the name count of list 5.
 */
class NameList5TextWatcher extends NameListCountWatcher {

    NameList5TextWatcher(SettingsActivity activity) {
        super(activity, activity.indexText5);
    }
}
