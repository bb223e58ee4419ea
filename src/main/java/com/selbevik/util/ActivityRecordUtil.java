package com.selbevik.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.alrotor.app.libcommon.utils.StringUtils;

import com.selbevik.entity.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, so that leaving the main screen can close them all, and formats and
 * shares records.
 */
public class ActivityRecordUtil {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * The text a record's detail page shows, copies and shares; the remark line is added only
     * when there is a remark.
     */
    public static String formatRecord(Record record) {
        StringBuilder builder = new StringBuilder();
        builder.append("记录编号: ").append(record.getId()).append("\n");
        builder.append("时间: ").append(record.getDate() == null ? "" : record.getDate().trim()).append("\n");
        if (StringUtils.isNotBlank(record.getNameListLabel())) {
            builder.append("名单名称: ").append(record.getNameListLabel().trim()).append("\n");
        } else {
            builder.append("名单名称: 名单").append(record.getNameListIndex() + 1).append("\n");
        }
        builder.append("卡片总数量: ").append(record.getTotalAmount()).append("\n");
        builder.append("所有已翻开的卡片数量: ").append(record.getAllGeneratedAmount()).append("\n");
        builder.append("剩余未翻开的卡片数量: ").append(record.getRemainingAmount()).append("\n");
        builder.append("所有已翻开的卡片内容: ").append(record.getAllGeneratedNames() == null ? "" : record.getAllGeneratedNames().trim()).append("\n");
        builder.append("本次翻开的卡片内容: ").append(record.getThisTimeGeneratedSingleName() == null ? "" : record.getThisTimeGeneratedSingleName().trim());
        if (StringUtils.isNotEmpty(record.getRemark())) {
            builder.append("\n备注: ").append(record.getRemark());
        }
        return builder.toString();
    }

    /**
     * Offers the text to other apps through the system chooser.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
