/*
 * Tests RecordDao's static queries against a new in-memory SQLite database for each test, which
 * setUp opens and tearDown closes. Most tests first build the schema with RecordDatabaseHelper's
 * onCreate; the upgrade test instead builds the version 1 table itself and then calls onUpgrade.
 * The insert helper sets only each record's single-name field, and the names helper reads that
 * field back to show which rows came back and in what order.
 */
package com.selbevik.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.selbevik.entity.Record;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The record table's rules, each on its own in-memory database.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordDaoTest {

    private SQLiteDatabase db;

    @Before
    public void setUp() {
        // A null path gives a database held in memory, so each test starts empty and nothing
        // carries over between tests.
        db = SQLiteDatabase.create(null);
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void pagesComeNewestFirstUntilAShortPage() {
        RecordDatabaseHelper.getInstance().onCreate(db);
        insert("一", "二", "三", "四", "五");
        // Five inserts get ids 1 to 5, newest last. Offset 0 with 2 rows gives 五 and 四, offset 2
        // gives 三 and 二, and offset 4 gives only 一. Offset 6 is past the end and gives an empty
        // list.
        assertEquals(List.of("五", "四"), names(RecordDao.queryPage(db, 0, 2)));
        assertEquals(List.of("三", "二"), names(RecordDao.queryPage(db, 2, 2)));
        assertEquals(List.of("一"), names(RecordDao.queryPage(db, 4, 2)));
        assertTrue(RecordDao.queryPage(db, 6, 2).isEmpty());
    }

    @Test
    public void idsGoOnAfterADeleteAndStartAt1AfterClearAll() {
        RecordDatabaseHelper.getInstance().onCreate(db);
        insert("一", "二", "三");
        assertEquals(1, RecordDao.deleteById(db, 3));
        insert("四");
        // The row with id 3 is gone, yet the next insert gets id 4, so a deleted id is not handed
        // out again.
        assertEquals(4, RecordDao.queryPage(db, 0, 1).get(0).getId());
        RecordDao.clearAll(db);
        assertTrue(RecordDao.queryPage(db, 0, 10).isEmpty());
        insert("五");
        // Ids start again at 1 after clearAll, so clearAll resets the id counter as well as
        // removing the rows.
        assertEquals(1, RecordDao.queryPage(db, 0, 1).get(0).getId());
    }

    @Test
    public void aMissingIdChangesNothingAndIsNotFound() {
        RecordDatabaseHelper.getInstance().onCreate(db);
        insert("一");
        Record missing = new Record();
        missing.setId(9);
        missing.setRemark("备注");
        // An update or delete on an id with no row reports 0 rows changed, and findById gives null
        // instead of throwing.
        assertEquals(0, RecordDao.updateRemark(db, missing));
        assertEquals(0, RecordDao.deleteById(db, 9));
        assertNull(RecordDao.findById(db, 9));
        assertEquals(List.of("一"), names(RecordDao.queryPage(db, 0, 10)));
    }

    @Test
    public void upgradeFromVersion1AddsTheRemarkColumn() {
        // This is the version 1 table: the same columns with no remark column. onUpgrade must add
        // that column without losing the row inserted below.
        db.execSQL("CREATE TABLE record(id INTEGER PRIMARY KEY autoincrement, nameListIndex INTEGER,"
                + " nameListLabel TEXT, totalAmount INTEGER, allGeneratedAmount INTEGER,"
                + " remainingAmount INTEGER, allGeneratedNames TEXT, thisTimeGeneratedSingleName TEXT,"
                + " remainingNames TEXT, date VARCHAR(32))");
        insert("一");
        RecordDatabaseHelper.getInstance().onUpgrade(db, 1, 2);
        // The old row survives the upgrade, and its remark starts out null.
        assertNull(RecordDao.findById(db, 1).getRemark());
        Record record = RecordDao.findById(db, 1);
        record.setRemark("升级后");
        assertEquals(1, RecordDao.updateRemark(db, record));
        assertEquals("升级后", RecordDao.findById(db, 1).getRemark());
        assertEquals("一", RecordDao.findById(db, 1).getThisTimeGeneratedSingleName());
    }

    private void insert(String... names) {
        for (String name : names) {
            Record record = new Record();
            record.setThisTimeGeneratedSingleName(name);
            RecordDao.insertRecord(db, record);
        }
    }

    /**
     * Keeps the order the query returned, which the order checks above depend on.
     */
    private static List<String> names(List<Record> records) {
        return records.stream().map(Record::getThisTimeGeneratedSingleName).toList();
    }
}
