package com.alvibex.activity;

import com.selbevik.dao.RecordDatabaseHelper;
import com.selbevik.entity.Record;
import cn.alrotor.app.libcommon.utils.StringUtils;

import java.util.List;

class SaveRecordRunnable implements Runnable {
    final MainActivity activity;
    final List records;
    SaveRecordRunnable(MainActivity activity, List records){
        this.activity = activity;
        this.records = records;
    }
    @Override
    public void run() {
        Record record = new Record();
        //Name list
        record.setNameListIndex(activity.nameListIndex);
        record.setNameListLabel(activity.nameListLabel);
        //Number of names in total
        record.setTotalAmount(records.size());
        //Number of names already generated
        if(activity.generatedNames != null && activity.generatedNames.size() > 0) {
            //Names already generated
            record.setAllGeneratedNames(StringUtils.joinIterable(activity.generatedNames, ", "));
            record.setAllGeneratedAmount(activity.generatedNames.size());
        } else {
            record.setAllGeneratedNames("");
            record.setAllGeneratedAmount(0);
        }
        //Number of names remaining
        if(activity.generatedNames != null && activity.generatedNames.size() > 0) {
            record.setRemainingAmount(records.size() - activity.generatedNames.size());
        } else {
            record.setRemainingAmount(records.size());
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
