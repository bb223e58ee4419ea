/*
 * Exposes the record table through a single process-wide SQLiteOpenHelper for "test.db" at schema
 * version 2, created on the first getInstance call, and delegates every data operation to
 * RecordDao. Each public data method is synchronized on the helper, so operations run one at a
 * time, and each asks for the writable database, which the helper opens, creating or upgrading the
 * schema, on first use.
 */
package com.selbevik.dao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selbevik.MyApplication;
import com.selbevik.entity.Record;

import java.util.List;

public class RecordDatabaseHelper extends SQLiteOpenHelper {

    /**
     * MyApplication.getInstance() must already return an instance when getInstance() is first
     * called, because the helper is built from its application context.
     */
    private RecordDatabaseHelper() {
        super(MyApplication.getInstance().getApplicationContext(), "test.db",
                null, 2);
    }

    private static class InstanceHolder {
        private static final RecordDatabaseHelper instance = new RecordDatabaseHelper();
    }

    public static RecordDatabaseHelper getInstance() {
        return InstanceHolder.instance;
    }

    public synchronized void insert(Record record) {
        RecordDao.insertRecord(getWritableDatabase(), record);
    }

    public synchronized int updateRemark(Record record) {
        return RecordDao.updateRemark(getWritableDatabase(), record);
    }

    public synchronized int deleteById(long id) {
        return RecordDao.deleteById(getWritableDatabase(), id);
    }

    public synchronized Record findById(long id) {
        return RecordDao.findById(getWritableDatabase(), id);
    }

    public synchronized void clearAll() {
        RecordDao.clearAll(getWritableDatabase());
    }

    public synchronized List<Record> queryPage(int startIndex, int size) {
        return RecordDao.queryPage(getWritableDatabase(), startIndex, size);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // New databases get the full version 2 schema, remark included, so onUpgrade only has to
        // handle databases created at version 1.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS record(id INTEGER PRIMARY KEY autoincrement," +
                "nameListIndex INTEGER," +
                "nameListLabel TEXT," +
                "totalAmount INTEGER," +
                "allGeneratedAmount INTEGER," +
                "remainingAmount INTEGER," +
                "allGeneratedNames TEXT," +
                "thisTimeGeneratedSingleName TEXT," +
                "remainingNames TEXT," +
                "remark TEXT," +
                "date VARCHAR(32) )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // version 1 had no remark column
        if (oldVersion == 1) {
            // Databases at any other old version are left unchanged.
            sqLiteDatabase.execSQL("alter table record add column remark TEXT");
        }
    }
}
