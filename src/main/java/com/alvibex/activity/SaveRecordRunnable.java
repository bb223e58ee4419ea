/*
 * When run, builds a history Record from the main activity's current draw state and the given card
 * list, then inserts it through the database helper. The activity's fields are read at run time,
 * not at construction, so the record holds their values at the moment the insert happens.
 */
package com.alvibex.activity;

import com.selbevik.dao.RecordDatabaseHelper;
import com.selbevik.entity.CardBean;
import com.selbevik.entity.Record;
import cn.alrotor.app.libcommon.utils.StringUtils;

import java.util.List;

class SaveRecordRunnable implements Runnable {
    final MainActivity activity;
    final List<CardBean> cards;
    SaveRecordRunnable(MainActivity activity, List<CardBean> cards){
        this.activity = activity;
        this.cards = cards;
    }
    @Override
    public void run() {
        Record record = new Record();
        //Name list
        record.setNameListIndex(activity.nameListIndex);
        record.setNameListLabel(activity.nameListLabel);
        //Number of names in total
        record.setTotalAmount(cards.size());
        //Number of names already generated
        if(activity.generatedNames != null && activity.generatedNames.size() > 0) {
            //Names already generated
            record.setAllGeneratedNames(StringUtils.joinIterable(activity.generatedNames, ", "));
            // For example, three generated names out of ten cards give an amount of 3 here and a
            // remaining amount of 7 below.
            record.setAllGeneratedAmount(activity.generatedNames.size());
        } else {
            // A null or empty list stores an empty name string and a count of zero instead of
            // leaving these fields unset.
            record.setAllGeneratedNames("");
            record.setAllGeneratedAmount(0);
        }
        //Number of names remaining
        if(activity.generatedNames != null && activity.generatedNames.size() > 0) {
            record.setRemainingAmount(cards.size() - activity.generatedNames.size());
        } else {
            record.setRemainingAmount(cards.size());
        }
        //Names remaining
        record.setRemainingNames("");
        //The name generated on this occasion
        record.setThisTimeGeneratedSingleName(activity.lastCardContent);
        //Date
        record.setDate(activity.date);
        RecordDatabaseHelper.getInstance().insert(record);
    }
}
