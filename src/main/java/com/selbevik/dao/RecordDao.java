/*
 * Maps Record objects to and from the "record" SQLite table through a database handle the caller
 * supplies, with static methods to insert, update the remark, delete by id, clear everything and
 * read back. Writes use ContentValues and parameterized where clauses, while reads run raw SELECTs
 * and copy each column, found by name, into a new Record. Read methods catch any exception, print
 * its stack trace and close the cursor in a finally block, so a failure yields an empty or partial
 * list or null instead of throwing. The methods are package-private and are reached through
 * RecordDatabaseHelper.
 */
package com.selbevik.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selbevik.entity.Record;

import java.util.ArrayList;
import java.util.List;

public class RecordDao {

    /**
     * Null text fields are stored as empty strings and the three name fields are trimmed, so a row
     * read back can differ from the Record by surrounding whitespace; remark is not written here
     * and stays NULL until updateRemark sets it. The row id or -1 that insert returns is
     * discarded.
     */
    static void insertRecord(final SQLiteDatabase database, Record record) {
        ContentValues cv = new ContentValues();
        cv.put("nameListIndex", record.getNameListIndex());
        cv.put("nameListLabel", null == record.getNameListLabel() ? "" : record.getNameListLabel());
        cv.put("totalAmount", record.getTotalAmount());
        cv.put("allGeneratedAmount", record.getAllGeneratedAmount());
        cv.put("remainingAmount", record.getRemainingAmount());
        cv.put("allGeneratedNames", null==record.getAllGeneratedNames()? "" : record.getAllGeneratedNames().trim());
        cv.put("thisTimeGeneratedSingleName", null == record.getThisTimeGeneratedSingleName() ? "" : record.getThisTimeGeneratedSingleName().trim());
        cv.put("remainingNames", null == record.getRemainingNames() ? "" : record.getRemainingNames().trim());
        cv.put("date", record.getDate()==null? "" : record.getDate());
        database.insert("record", null, cv);
    }

    /**
     * Writes only the remark column of the row whose id equals record.getId() and returns the
     * number of rows changed, 0 when no row has that id.
     */
    static int updateRemark(final SQLiteDatabase database,Record record){
        ContentValues cv = new ContentValues();
        cv.put("remark",record.getRemark());
        return database.update("record",cv,"id =? ",new String[]{String.valueOf(record.getId())});
    }

    /**
     * delete by id
     *
     * @return count of delete rows
     */
    static int deleteById(SQLiteDatabase database, long id) {
        return database.delete("record", "id =? ", new String[]{String.valueOf(id)});
    }

    /**
     * delete all
     */
    static void clearAll(SQLiteDatabase database) {
        // Deleting rows alone would let AUTOINCREMENT continue after the old highest id; setting
        // the sqlite_sequence entry to 0 makes the next insert into the now empty table get id 1.
        database.execSQL(" DELETE FROM record");
        database.execSQL(" UPDATE  sqlite_sequence SET seq = 0 where name = 'record'");
    }


    /**
     * query page, newest first
     */
    static List<Record> queryPage(SQLiteDatabase database, int startIndex, int size) {
        List<Record> records = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Descending id puts the latest inserts first; for example, startIndex 20 and size 10
            // skip the 20 newest rows and return the next 10.
            cursor = database.rawQuery(" SELECT * FROM record ORDER BY id DESC limit ? offset ?  ",
                    new String[]{String.valueOf(size), String.valueOf(startIndex)});
            if (null != cursor) {
                Record record;
                while (cursor.moveToNext()) {
                    record = new Record();
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter here; remark comes back NULL for rows whose remark was never set.
                    record.setId(cursor.getLong(cursor.getColumnIndex("id")));
                    record.setNameListIndex(cursor.getInt(cursor.getColumnIndex("nameListIndex")));
                    record.setNameListLabel(cursor.getString(cursor.getColumnIndex("nameListLabel")));
                    record.setTotalAmount(cursor.getInt(cursor.getColumnIndex("totalAmount")));
                    record.setAllGeneratedAmount(cursor.getInt(cursor.getColumnIndex("allGeneratedAmount")));
                    record.setRemainingAmount(cursor.getInt(cursor.getColumnIndex("remainingAmount")));
                    record.setAllGeneratedNames(cursor.getString(cursor.getColumnIndex("allGeneratedNames")));
                    record.setThisTimeGeneratedSingleName(cursor.getString(cursor.getColumnIndex("thisTimeGeneratedSingleName")));
                    record.setRemainingNames(cursor.getString(cursor.getColumnIndex("remainingNames")));
                    record.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    record.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                    records.add(record);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return records;
    }

    /**
     * Returns the row with this id, or null when no row matches or the query throws.
     */
    static Record findById(SQLiteDatabase database, long id) {
        Record record = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(" SELECT * FROM record WHERE id =?  ",
                    new String[]{String.valueOf(id)});
            // moveToFirst returns false on an empty result, so no Record is built and null is
            // returned.
            if (null != cursor && cursor.moveToFirst()) {
                record = new Record();
                record.setId(cursor.getLong(cursor.getColumnIndex("id")));
                record.setNameListIndex(cursor.getInt(cursor.getColumnIndex("nameListIndex")));
                record.setNameListLabel(cursor.getString(cursor.getColumnIndex("nameListLabel")));
                record.setTotalAmount(cursor.getInt(cursor.getColumnIndex("totalAmount")));
                record.setAllGeneratedAmount(cursor.getInt(cursor.getColumnIndex("allGeneratedAmount")));
                record.setRemainingAmount(cursor.getInt(cursor.getColumnIndex("remainingAmount")));
                record.setAllGeneratedNames(cursor.getString(cursor.getColumnIndex("allGeneratedNames")));
                record.setThisTimeGeneratedSingleName(cursor.getString(cursor.getColumnIndex("thisTimeGeneratedSingleName")));
                record.setRemainingNames(cursor.getString(cursor.getColumnIndex("remainingNames")));
                record.setDate(cursor.getString(cursor.getColumnIndex("date")));
                record.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return record;
    }
}
