/*
 * Drives the records screens through Robolectric against the record database singleton, which is
 * emptied before each test. Rows are seeded straight into the database by save. The list, detail
 * and remark pages are opened with open, or with follow, which replays the intent the previous
 * page just started, so one test can walk from list to detail to remark and check that each page
 * updates the others. Each controller made by open is kept and destroyed after the test.
 * Assertions read the adapter, the database, the clipboard, toasts and started intents.
 */
package com.alvibex.activity;

import static com.alvibex.activity.TestSupport.idle;
import static com.alvibex.activity.TestSupport.latestDialog;
import static com.alvibex.activity.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrotor.app.libcommon.utils.PrefsUtils;

import com.selbevik.R;
import com.selbevik.adapter.CardAdapter;
import com.selbevik.dao.RecordDatabaseHelper;
import com.selbevik.entity.Record;
import com.selbevik.util.ActivityRecordUtil;
import com.selbevik.util.IntentObjectStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The records list, its edit mode, a record's detail page and its remark page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RecordsTest {

    /**
     * Controllers created by open, in creation order; tearDown destroys each one. Activities
     * started another way, such as the one from AppStart.launch, are not in this list.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before every test, so record ids start at 1 and lists begin empty; the tests look
        // rows up by ids 1, 2 and 3.
        db().clearAll();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
    }

    @Test
    public void flippedCardsAreListedNewestFirstTenAPageAndRefreshed() throws Exception {
        // Flipping a card on the main grid is what saves a record here, so this list is filled by
        // real clicks instead of by save.
        MainActivity main = AppStart.launch(false);
        RecyclerView grid = main.findViewById(R.id.activity_content_recycler_view);
        List<String> newestFirst = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            grid.getChildAt(i).performClick();
            // Inserting at index 0 builds the expected newest-first order: clicks on cards A, B, C
            // give C, B, A.
            newestFirst.add(0, ((CardAdapter) grid.getAdapter()).getData().get(i).getCardContent().trim());
            int saved = i + 1;
            // The insert lands after the click, so the loop waits until the database holds i + 1
            // rows before the next click; a page of 20 is enough to count all 12.
            waitFor(() -> db().queryPage(0, 20).size() == saved);
        }
        main.findViewById(R.id.layout_buttons_record).performClick();
        RecordActivity records = follow(main, RecordActivity.class);
        // The first page holds only ten rows: the last ten clicked, newest first.
        assertEquals(newestFirst.subList(0, 10), names(records));

        RecyclerView list = records.findViewById(R.id.rv_list);
        // Reaching row 9, the end of the first page, loads the next page with the remaining 2
        // rows, giving all 12.
        list.scrollToPosition(9);
        idle();
        assertEquals(newestFirst, names(records));
        // The short page ended loading: a row saved later comes only with a refresh.
        save("新");
        // Scrolling again does not fetch the row inserted after that short page, so the adapter
        // still holds 12.
        list.scrollToPosition(11);
        idle();
        assertEquals(12, names(records).size());

        // The pull starts at the top of the list.
        list.scrollToPosition(0);
        idle();
        // Refresh reloads from the first page: the new row leads, the list shrinks back to one
        // page of 10, and the spinner must have stopped.
        records.onRefresh();
        idle();
        assertEquals("新", names(records).get(0));
        assertEquals(10, names(records).size());
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) records.findViewById(R.id.refresh_layout)).isRefreshing());
    }

    @Test
    public void longPressCopiesSharesOpensTheRemarkAndDeletes() {
        save("甲", "乙");
        RecordActivity records = open(RecordActivity.class, null);
        // With 甲 inserted before 乙, the list shows 乙 first, so row 0 is id 2 and its formatted
        // text is what copy and share must produce.
        String text = ActivityRecordUtil.formatRecord(db().findById(2));

        longPress(records, 0);
        // Menu items follow the order longPress checks: 0 copies, 1 shares, 2 opens the remark
        // page, 3 deletes after a confirm.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(text, clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        longPress(records, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(text, sharedText(records));

        longPress(records, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        RecordRemarkActivity remark = follow(records, RecordRemarkActivity.class);
        assertTrue(AppStart.texts(root(remark)).stream().anyMatch(v -> "提交".contentEquals(v.getText())));

        longPress(records, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        confirm("删除");
        assertNull(db().findById(2));
        assertEquals(List.of("甲"), names(records));
    }

    @Test
    public void editModeSelectsRowsThenCopiesAndDeletesThem() {
        save("甲", "乙", "丙");
        RecordActivity records = open(RecordActivity.class, null);
        AppStart.click(root(records), "编辑");
        idle();
        assertEquals(View.VISIBLE, row(records, 1).findViewById(R.id.iv_edit_icon).getVisibility());
        // The delete button carries the count of selected rows; pressing it with none selected
        // only shows a toast.
        AppStart.click(root(records), "删除(0)");
        assertEquals("没有选择历史记录", ShadowToast.getTextOfLatestToast());

        // Rows 0 and 2 are 丙 (id 3) and 甲 (id 1); in edit mode a click toggles selection instead
        // of opening the detail.
        row(records, 0).performClick();
        row(records, 2).performClick();
        ImageView check = row(records, 0).findViewById(R.id.iv_edit_icon);
        assertEquals(R.mipmap.checkbox_checked_black, shadowOf(check.getDrawable()).getCreatedFromResId());
        AppStart.click(root(records), "复制(2)");
        // Selected texts are joined in list order with a blank line between them.
        assertEquals("丙\n\n甲", clipboard());

        AppStart.click(root(records), "删除(2)");
        confirm("删除");
        assertEquals(List.of("乙"), names(records));
        assertNull(db().findById(1));
        assertNull(db().findById(3));
        assertNotNull(db().findById(2));
        // After the delete the selection count is back at zero.
        assertTrue(shown(records, "删除(0)"));
    }

    @Test
    public void clearAllEmptiesTheListLeavesEditModeAndRestartsIds() {
        save("甲", "乙");
        RecordActivity records = open(RecordActivity.class, null);
        AppStart.click(root(records), "编辑");
        idle();
        AppStart.click(root(records), "清空");
        confirm("清空");
        assertTrue(db().queryPage(0, 10).isEmpty());
        // An empty list shows its placeholder, and the page leaves edit mode: the edit button
        // returns and the clear button is gone.
        assertTrue(shown(records, "暂无记录"));
        assertTrue(shown(records, "编辑"));
        assertFalse(shown(records, "清空"));
        save("丙");
        // Clearing also restarts the id sequence, so the next insert gets id 1 again.
        assertEquals(1, db().queryPage(0, 10).get(0).getId());
    }

    @Test
    public void detailShowsTheRecordWithItsRemarkAndItsSheetCopiesSharesRemarksZoomsAndDeletes() {
        save("甲", "乙");
        Record older = db().findById(1);
        older.setRemark("带上伞");
        db().updateRemark(older);
        RecordActivity records = open(RecordActivity.class, null);
        // Row 1 is the older record 甲, id 1, whose remark was set above.
        row(records, 1).performClick();
        RecordDetailActivity detail = follow(records, RecordDetailActivity.class);
        String text = ActivityRecordUtil.formatRecord(db().findById(1));
        // The remark is appended to the formatted record as its own last line.
        assertTrue(text.endsWith("\n备注: 带上伞"));
        assertEquals(text, ((TextView) detail.findViewById(R.id.content_tv)).getText().toString());

        sheet(detail, "复制 本条记录");
        assertEquals(text, clipboard());
        sheet(detail, "分享 本条记录");
        assertEquals(text, sharedText(detail));
        sheet(detail, "备注 本条记录");
        follow(detail, RecordRemarkActivity.class);
        // The zoom controls stay hidden until the font-size item is chosen.
        assertEquals(View.GONE, detail.zoomControls.getVisibility());
        sheet(detail, "修改 字体大小");
        assertEquals(View.VISIBLE, detail.zoomControls.getVisibility());

        sheet(detail, "删除 本条记录");
        assertNull(db().findById(1));
        assertEquals(List.of("乙"), names(records));
        // Deleting from the detail page removes the row from the still-open list and closes the
        // detail page.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void zoomStaysBetween12And112SpAndIsKept() {
        save("甲");
        // The record reaches the detail page through the intent alone, without the list.
        RecordDetailActivity detail = open(RecordDetailActivity.class, carrying(RecordDetailActivity.class, db().findById(1)));
        View zoomIn = zoomButton(detail, "zoomIn");
        // The test expects 100 presses to pass the ceiling, so the size must stop at 112 sp and
        // the button must turn off; the size is also written to preferences.
        for (int i = 0; i < 100; i++) {
            zoomIn.performClick();
        }
        assertEquals(112, textSp(detail));
        assertFalse(zoomIn.isEnabled());
        assertEquals(112, PrefsUtils.getInt2(detail, "record_detail_text_size", 0));

        // A second detail page reads the stored size, so it opens at 112 sp.
        RecordDetailActivity again = open(RecordDetailActivity.class, carrying(RecordDetailActivity.class, db().findById(1)));
        assertEquals(112, textSp(again));
        View zoomOut = zoomButton(again, "zoomOut");
        // 101 presses from 112 are expected to pass the floor, where the size stops at 12 sp.
        for (int i = 0; i < 101; i++) {
            zoomOut.performClick();
        }
        assertEquals(12, textSp(again));
        assertFalse(zoomOut.isEnabled());
        assertEquals(12, PrefsUtils.getInt2(again, "record_detail_text_size", 0));
    }

    @Test
    public void remarkIsCutAt1000AndItsSubmitRefreshesTheListAndTheDetail() {
        save("甲");
        Record record = db().findById(1);
        record.setRemark("旧备注");
        db().updateRemark(record);
        RecordActivity records = open(RecordActivity.class, null);
        row(records, 0).performClick();
        RecordDetailActivity detail = follow(records, RecordDetailActivity.class);
        sheet(detail, "备注 本条记录");
        RecordRemarkActivity remark = follow(detail, RecordRemarkActivity.class);
        EditText input = remark.findViewById(R.id.id_et_remark);
        TextView count = remark.findViewById(R.id.id_tv_count);
        assertEquals("旧备注", input.getText().toString());
        // The counter shows the current length out of the 1000-character limit: three characters
        // give 3/1000.
        assertEquals("3/1000字", count.getText().toString());

        // Setting 1005 characters keeps the first 1000, and the toast names the 5 that were cut.
        input.setText("a".repeat(1005));
        assertEquals(1000, input.length());
        assertEquals("1000/1000字", count.getText().toString());
        assertEquals("文字被截取,因为文字已经超出最大限制(5个)!", ShadowToast.getTextOfLatestToast());

        input.setText("新备注");
        AppStart.click(root(remark), "提交");
        idle();
        assertEquals("新备注", db().findById(1).getRemark());
        assertEquals("备注提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(remark.isFinishing());
        // Submitting updates both pages still open: the detail text ends with the new remark line,
        // and the list row shows it.
        assertTrue(((TextView) detail.findViewById(R.id.content_tv)).getText().toString().endsWith("备注: 新备注"));
        assertEquals("新备注", ((TextView) row(records, 0).findViewById(R.id.tv_remark)).getText().toString());

        // An empty remark submitted from a fresh page leaves the database with no remark at all,
        // not an empty one.
        RecordRemarkActivity emptied = open(RecordRemarkActivity.class, carrying(RecordRemarkActivity.class, db().findById(1)));
        ((EditText) emptied.findViewById(R.id.id_et_remark)).setText("");
        AppStart.click(root(emptied), "提交");
        assertNull(db().findById(1).getRemark());
    }

    private static RecordDatabaseHelper db() {
        return RecordDatabaseHelper.getInstance();
    }

    /**
     * Each name becomes one record with the same list label, counts and date, the name serving as
     * both single and full generated name; ids follow call order, so save("甲", "乙") gives 甲 id 1
     * and 乙 id 2.
     */
    private static void save(String... names) {
        for (String name : names) {
            Record record = new Record();
            record.setNameListLabel("名单1");
            record.setTotalAmount(18);
            record.setAllGeneratedAmount(1);
            record.setRemainingAmount(17);
            record.setAllGeneratedNames(name);
            record.setThisTimeGeneratedSingleName(name);
            record.setDate("2024-05-01 08:00:00");
            db().insert(record);
        }
    }

    /**
     * setup drives the activity through create, start and resume; idling afterwards lets posted
     * work, such as loading the list, finish before views are read.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Opens the activity that the last one started, which must be of the given type.
     */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // Reading the next started intent also takes it off the pending queue, so the same start
        // is not seen twice.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /**
     * Builds an intent for the given page that carries the record through IntentObjectStore.
     */
    private static Intent carrying(Class<?> type, Record record) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        IntentObjectStore.putObject(intent, record);
        return intent;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static boolean shown(Activity activity, String text) {
        return AppStart.texts(root(activity)).stream().anyMatch(view -> text.contentEquals(view.getText()));
    }

    private static List<String> names(RecordActivity records) {
        // Reads the adapter's data, not the views, so rows not laid out still count.
        return records.adapter.getData().stream().map(Record::getThisTimeGeneratedSingleName).toList();
    }

    private static View row(RecordActivity records, int position) {
        // Idles first so pending layout is done; findViewByPosition returns null for a position
        // that is not laid out.
        idle();
        RecyclerView list = records.findViewById(R.id.rv_list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Holds a finger on the row past the long-press timeout and lifts it: the menu shows and the
     * detail page does not open.
     */
    private static void longPress(RecordActivity records, int position) {
        View row = row(records, position);
        long down = SystemClock.uptimeMillis();
        // Both events share one down time, so the view sees a single gesture.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advancing the main looper 100 ms past the long-press timeout lets the pending long-press
        // callback run while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        // A long press must not also count as a click, so no page may have been started.
        assertNull(shadowOf(records).getNextStartedActivity());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"复制", "分享", "备注", "删除"}, shadowOf(menu).getItems());
    }

    private static void sheet(RecordDetailActivity detail, String item) {
        AppStart.click(root(detail), "更多");
        TestSupport.clickInDialog(item);
    }

    /**
     * Taps the dialog's button with the text; a title showing the same word stands above it.
     */
    private static void confirm(String button) {
        // Idles so the dialog from the last click is showing before its views are searched.
        idle();
        List<TextView> matches = AppStart.texts(latestDialog().getWindow().getDecorView()).stream()
                .filter(view -> button.contentEquals(view.getText())).toList();
        // The title can show the same word as the button, and it comes first in the view tree, so
        // the last match is taken.
        matches.get(matches.size() - 1).performClick();
        idle();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the primary clip; with no clip this line throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String sharedText(Activity from) {
        // Sharing is expected to start a chooser wrapping an ACTION_SEND intent, whose EXTRA_TEXT
        // is the shared text.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static View zoomButton(RecordDetailActivity detail, String name) {
        // The buttons inside ZoomControls carry framework ids, so they are looked up by name in
        // the android package.
        return detail.zoomControls.findViewById(detail.getResources().getIdentifier(name, "id", "android"));
    }

    private static int textSp(RecordDetailActivity detail) {
        TextView content = detail.findViewById(R.id.content_tv);
        // Converts pixels back to sp by dividing by the scaled density and rounding: 224 px at a
        // scaled density of 2 gives 112.
        return Math.round(content.getTextSize() / detail.getResources().getDisplayMetrics().scaledDensity);
    }
}
