/*
 * Drives the app through Robolectric and checks the start, the card grid and the round's result
 * from the outside: each test writes preferences first, then builds an activity, taps views or
 * calls its callbacks, and asserts on views, toasts, started intents, preferences and stored
 * records. The helpers narrow the grid down to a card and its two texts, the serial on the back
 * and the name on the face. Dialog clicks and waiting for the main looper go through TestSupport,
 * and the first start and text lookup go through AppStart. Records and preferences outlive a
 * single activity, so order matters: values must be stored before startMain reads them, and
 * records are cleared before every test.
 */
package com.alvibex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ZoomControls;

import cn.alrotor.app.libcommon.utils.PrefsUtils;

import com.selbevik.R;
import com.selbevik.dao.RecordDatabaseHelper;
import com.selbevik.entity.Record;
import com.selbevik.util.SoundManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, the main card grid and the round's result (jobs 1 to 4).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainTest {

    /**
     * The Robolectric application for the current test; preferences are read and written against
     * it, and its package manager supplies the launcher intent.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Record counts in the tests start from zero only because of this clear;
        // waitFor(records().size() == 1) would otherwise see records left by an earlier test.
        RecordDatabaseHelper.getInstance().clearAll();
    }

    /**
     * setup() takes the activity through create, start and resume, and the idle afterwards runs
     * pending main-looper work so the grid has laid out its cards before card() looks them up.
     */
    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        return main;
    }

    private static RecyclerView grid(MainActivity main) {
        return main.findViewById(R.id.activity_content_recycler_view);
    }

    /**
     * findViewByPosition gives null for a position the layout manager has not laid out, so a test
     * that reaches such a card fails with a NullPointerException rather than an assertion.
     */
    private static View card(MainActivity main, int position) {
        return grid(main).getLayoutManager().findViewByPosition(position);
    }

    /**
     * Reads the text on the card's back: "?" by default, or the 1-based position when back indexes
     * are turned on, as the settings tests expect.
     */
    private static String faceDown(MainActivity main, int position) {
        return ((TextView) card(main, position).findViewById(R.id.tv_serial)).getText().toString();
    }

    /**
     * Taps a card and lets the flip animation end; returns the name on it.
     */
    private static String flip(MainActivity main, int position) {
        View card = card(main, position);
        card.performClick();
        // The looper clock is moved forward 1100 ms so the flip's posted steps have run before the
        // face text is read; the same view reference is used for the click and the read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return ((TextView) card.findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Reads the first page of up to 100 records; the tests treat index 0 as the newest record.
     */
    private static List<Record> records() {
        return RecordDatabaseHelper.getInstance().queryPage(0, 100);
    }

    private static SoundPool soundPool() throws Exception {
        // The pool is private in the SoundManager singleton, so it is read by reflection to let
        // the shadow report which raw resources were played; renaming that field breaks every
        // sound assertion.
        Field field = SoundManager.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        return (SoundPool) field.get(SoundManager.getInstance());
    }

    /**
     * A first start shows the consent dialog: each bracketed link starts its page, the first
     * refusal only shows a toast, and the second finishes the splash with exitRequested set and no
     * consent stored.
     */
    @Test
    public void firstStartConsentLinksOpenThePagesAndTwoRefusalsExit() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        TestSupport.clickInDialog("《隐私政策》");
        // getNextStartedActivity removes the intent it returns, so each check sees only the page
        // started by the click just before it.
        assertEquals(PolicyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        TestSupport.clickInDialog("《用户协议》");
        assertEquals(ProtocolActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        TestSupport.clickInDialog("不同意");
        assertEquals("您需要同意后才可以继续使用“鲤鱼翻卡片”提供的服务", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        TestSupport.clickInDialog("不同意");
        assertTrue(splash.isFinishing());
        assertTrue(splash.exitRequested);
        assertFalse(PrefsUtils.getBoolean2(app, "is_confirm_policy", false));
    }

    @Test
    public void agreeingIsRememberedAndALaterStartSkipsTheDialog() throws Exception {
        // Runs the whole first start without printing or pictures; agreeing there stores
        // is_confirm_policy and grants the permissions through the shadow application.
        AppStart.launch(false);
        assertTrue(PrefsUtils.getBoolean2(app, "is_confirm_policy", false));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // No dialog, and the permissions are granted already: straight to the (absent) ad, then main.
        assertFalse(TestSupport.latestDialog().isShowing());
        assertNull(shadowOf(again).getLastRequestedPermission());
        // The same three seconds AppStart.launch waits, so the splash delay runs out and
        // MainActivity is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyAndAgreementPagesLoadTheirUrlAndCloseTheProgressWhenLoaded() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView policyWeb = policy.findViewById(R.id.activity_policy_web_view);
        assertEquals("https://policy.example/hybrid/scr/liyufankapian_yinsi.html", shadowOf(policyWeb).getLastLoadedUrl());
        assertTrue(TestSupport.latestDialog().isShowing());
        // Robolectric's WebView does not load pages, so page-load completion is simulated by
        // calling the page's own client with the last URL; the progress dialog is expected to
        // close then.
        shadowOf(policyWeb).getWebViewClient().onPageFinished(policyWeb, shadowOf(policyWeb).getLastLoadedUrl());
        assertFalse(TestSupport.latestDialog().isShowing());

        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        WebView protocolWeb = protocol.findViewById(R.id.web_view);
        assertEquals("https://agreement.example/protocol.html", shadowOf(protocolWeb).getLastLoadedUrl());
        shadowOf(protocolWeb).getWebViewClient().onPageFinished(protocolWeb, shadowOf(protocolWeb).getLastLoadedUrl());
        assertFalse(TestSupport.latestDialog().isShowing());
        // The back button on the agreement page is expected to finish it.
        protocol.findViewById(R.id.back_btn).performClick();
        assertTrue(protocol.isFinishing());
    }

    @Test
    public void firstUseShowsEighteenFaceDownCardsInFourColumnsUnderTheAppName() {
        // With the portrait qualifier and nothing stored, the grid holds 18 cards in four spans,
        // each showing "?" on its back.
        MainActivity main = startMain();
        assertEquals(4, ((GridLayoutManager) grid(main).getLayoutManager()).getSpanCount());
        assertEquals(18, grid(main).getAdapter().getItemCount());
        assertEquals("?", faceDown(main, 0));
        assertEquals("鲤鱼翻卡片", ((TextView) main.findViewById(R.id.team_title)).getText().toString());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsSixColumns() {
        // Only the orientation differs from the test above, and the span count goes from four to
        // six.
        assertEquals(6, ((GridLayoutManager) grid(startMain()).getLayoutManager()).getSpanCount());
    }

    @Test
    public void settingsGiveIndexesTheLabelTitleTheCardColourAndTextSize() {
        PrefsUtils.isFirstUse(app);
        // List index 1 selects the list stored under name_list1; the label is stored with
        // surrounding spaces to check that the title is trimmed.
        PrefsUtils.putObject(app, "name_list1", new ArrayList<>(Arrays.asList("甲", "乙")));
        PrefsUtils.put(app, "radio_name_list_index", 1);
        PrefsUtils.put(app, "name_list_label1", "  二班  ");
        PrefsUtils.put(app, "checkbox_index_title_display_name_list_label", true);
        PrefsUtils.put(app, "checkbox_display_back_index", true);
        PrefsUtils.put(app, "text_color_int", 0xFF00FF00);
        PrefsUtils.put(app, "max_text_size", 30);
        MainActivity main = startMain();

        assertEquals("二班", ((TextView) main.findViewById(R.id.team_title)).getText().toString());
        // With back indexes on, positions are numbered from 1, so position 0 shows "1" and
        // position 1 shows "2".
        assertEquals("1", faceDown(main, 0));
        assertEquals("2", faceDown(main, 1));
        GradientDrawable back = (GradientDrawable) card(main, 0).findViewById(R.id.v_background).getBackground();
        assertEquals(0xFF00FF00, back.getColor().getDefaultColor());
        TextView name = card(main, 0).findViewById(R.id.tv_content);
        // max_text_size is in sp, so the pixel size is 30 times scaledDensity; at a scaledDensity
        // of 2 that is 60 px.
        assertEquals(30 * main.getResources().getDisplayMetrics().scaledDensity, name.getTextSize(), 0.01);
    }

    @Test
    public void listIndexAndLabelFallBackWhenNothingIsStored() {
        PrefsUtils.isFirstUse(app);
        PrefsUtils.putObject(app, "name_list2", new ArrayList<>(Arrays.asList("甲")));
        PrefsUtils.put(app, "radio_name_list_index", 2);
        PrefsUtils.put(app, "checkbox_index_title_display_name_list_label", true);
        MainActivity main = startMain();
        // Index 2 has a list but no stored label, so the title falls back to the list's number
        // counted from 1: "名单3".
        assertEquals("名单3", ((TextView) main.findViewById(R.id.team_title)).getText().toString());

        PrefsUtils.put(app, "radio_name_list_index", 9);
        // Request 200 with result 666 and need_reset true makes the activity reload from
        // preferences; index 9 has neither list nor label, so the title is empty and the grid
        // holds only the empty-list placeholder.
        main.onActivityResult(200, 666, new Intent().putExtra("need_reset", true));
        assertEquals("", ((TextView) main.findViewById(R.id.team_title)).getText().toString());
        assertEquals(1, grid(main).getAdapter().getItemCount());
        assertEquals(0, main.generatedNames.size());
    }

    @Test
    public void toCardBeansDropsOnlyNullAndEmptyEntries() {
        MainActivity main = startMain();
        // Of "a", "", null, " " and "a", only the empty string and null are dropped: the blank " "
        // and the duplicate "a" stay, giving 3.
        assertEquals(3, main.toCardBeans(Arrays.asList("a", "", null, " ", "a")).size());
        // A null list yields an empty result rather than an exception.
        assertEquals(0, main.toCardBeans(null).size());
    }

    @Test
    public void tappingACardFlipsItPlaysTheSoundAndSavesARecordOnce() throws Exception {
        PrefsUtils.isFirstUse(app);
        PrefsUtils.putObject(app, "name_list0", new ArrayList<>(Arrays.asList("甲", "乙", "丙")));
        // Sound index 2 is expected to pick the raw resource card_sound_2.
        PrefsUtils.put(app, "radio_sound_index", 2);
        MainActivity main = startMain();
        // Sounds played while the activity started are cleared so only the flip's sound is
        // checked.
        shadowOf(soundPool()).clearPlayed();

        String name = flip(main, 0);
        assertEquals(View.GONE, card(main, 0).findViewById(R.id.layout_carditem).getVisibility());
        // texts() keeps only views that are shown and topmost at their centre, so this proves the
        // name is visible and not covered after the flip.
        assertTrue(AppStart.texts(main.getWindow().getDecorView()).contains(card(main, 0).findViewById(R.id.tv_content)));
        assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.card_sound_2));
        // The record is polled for rather than read at once, so it may be stored after the click
        // has returned.
        TestSupport.waitFor(() -> records().size() == 1);
        Record record = records().get(0);
        assertEquals(name, record.getThisTimeGeneratedSingleName());
        assertEquals("名单1", record.getNameListLabel());
        assertEquals(3, record.getTotalAmount());
        assertEquals(1, record.getAllGeneratedAmount());
        // Three names in the list, one drawn: 3 - 1 = 2 remain.
        assertEquals(2, record.getRemainingAmount());
        assertFalse(record.getDate().isEmpty());

        // Tapping the already flipped card again must not add a record, which is why only two
        // records exist after the next flip.
        card(main, 0).performClick();
        String second = flip(main, 1);
        TestSupport.waitFor(() -> records().size() == 2);
        Record latest = records().get(0);
        // The newest record joins the drawn names in flip order with ", ", and 3 - 2 = 1 remains.
        assertEquals(name + ", " + second, latest.getAllGeneratedNames());
        assertEquals(1, latest.getRemainingAmount());
    }

    @Test
    public void soundOffFlipsInSilence() throws Exception {
        PrefsUtils.put(app, "checkbox_sound_open", false);
        MainActivity main = startMain();
        shadowOf(soundPool()).clearPlayed();
        flip(main, 0);
        // Only card_sound_0 is checked here, so the assertion depends on that being the sound
        // chosen with nothing stored for the sound index.
        assertFalse(shadowOf(soundPool()).wasResourcePlayed(R.raw.card_sound_0));
    }

    @Test
    public void resetAfterConfirmTurnsEveryCardBackAndClearsTheRound() {
        MainActivity main = startMain();
        flip(main, 0);
        main.findViewById(R.id.layout_buttons_reset).performClick();
        // Reset asks first; only after the confirm click are all 18 backs shown again and the
        // round's names and last card content cleared.
        TestSupport.clickInDialog("确认");
        assertEquals(18, grid(main).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, card(main, 0).findViewById(R.id.v_background).getVisibility());
        assertEquals(0, main.generatedNames.size());
        assertEquals("", main.lastCardContent);
    }

    @Test
    public void anEmptyListClearsTheGridAndOffersTheSettings() {
        MainActivity main = startMain();
        // The list is emptied after the grid was built, so it only takes effect when reset reloads
        // it.
        PrefsUtils.putObject(app, "name_list0", new ArrayList<String>());
        main.findViewById(R.id.layout_buttons_reset).performClick();
        TestSupport.clickInDialog("确认");
        // The second confirm answers a further dialog shown for the empty list, which starts
        // settings for a result with request code 200.
        TestSupport.clickInDialog("确认");
        assertEquals(1, grid(main).getAdapter().getItemCount());
        assertEquals("名单内容为空", AppStart.texts(grid(main)).get(0).getText().toString());
        assertEquals(200, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainActivity main = startMain();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 2100 ms passes the two-second window, so the next press counts as a first press again
        // and only shows the toast; the press after it, inside the window, finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void topMenuOpensSettingsForAResultOrAbout() {
        MainActivity main = startMain();
        main.findViewById(R.id.menu_iv_zhuti).performClick();
        TestSupport.idle();
        ((AlertDialog) TestSupport.latestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        main.findViewById(R.id.menu_iv_zhuti).performClick();
        TestSupport.idle();
        ((AlertDialog) TestSupport.latestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(AboutThisSoftwareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsResultReloadsOnlyWhenAResetIsNeeded() {
        MainActivity main = startMain();
        flip(main, 0);
        PrefsUtils.put(app, "checkbox_display_back_index", true);
        // need_reset false keeps the round, with one drawn name, but still redraws the grid so
        // back indexes appear; need_reset true then clears the drawn names.
        main.onActivityResult(200, 666, new Intent().putExtra("need_reset", false));
        TestSupport.idle();
        assertEquals(1, main.generatedNames.size());
        assertEquals("2", faceDown(main, 1));
        main.onActivityResult(200, 666, new Intent().putExtra("need_reset", true));
        assertEquals(0, main.generatedNames.size());
    }

    @Test
    public void saveShowsTheRoundAndItsSheetCopiesSharesAndZooms() {
        MainActivity main = startMain();
        String name = flip(main, 0);
        flip(main, 1);
        main.findViewById(R.id.layout_buttons_save).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ThisTimeResultDetailActivity result = Robolectric.buildActivity(ThisTimeResultDetailActivity.class, intent).setup().get();
        String text = ((TextView) result.findViewById(R.id.this_time_result_detail_tv_detail)).getText().toString();
        // Two of the 18 cards are open, so 18 - 2 = 16 remain.
        assertTrue(text.contains("名单名称: 名单1\n卡片总数量: 18\n所有已翻开的卡片数量: 2\n剩余未翻开的卡片数量: 16\n"));
        // The first flipped name is followed by ", " and the second one.
        assertTrue(text.contains("所有已翻开的卡片内容: " + name + ", "));

        AppStart.click(result.getWindow().getDecorView(), "更多");
        TestSupport.clickInDialog("复制 本次结果");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the detail text on the clipboard and confirms it with a toast.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        AppStart.click(result.getWindow().getDecorView(), "更多");
        TestSupport.clickInDialog("分享 本次结果");
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share is wrapped in a chooser whose inner intent carries the same detail text as
        // EXTRA_TEXT.
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        ZoomControls zoom = result.findViewById(R.id.this_time_result_detail_zoom);
        // The zoom controls stay hidden until font resizing is chosen from the menu.
        assertEquals(View.GONE, zoom.getVisibility());
        AppStart.click(result.getWindow().getDecorView(), "更多");
        TestSupport.clickInDialog("修改 字体大小");
        assertEquals(View.VISIBLE, zoom.getVisibility());
        ((ViewGroup) zoom).getChildAt(1).performClick();
        assertEquals(15, PrefsUtils.getInt2(app, "this_time_result_detail_text_size", 0));
    }

    @Test
    public void zoomStopsAt112And12() {
        PrefsUtils.put(app, "this_time_result_detail_text_size", 111);
        ThisTimeResultDetailActivity result = Robolectric.buildActivity(ThisTimeResultDetailActivity.class).setup().get();
        ViewGroup zoom = result.findViewById(R.id.this_time_result_detail_zoom);
        View zoomIn = zoom.getChildAt(1);
        zoomIn.performClick();
        assertEquals(112, PrefsUtils.getInt2(app, "this_time_result_detail_text_size", 0));
        assertFalse(zoomIn.isEnabled());

        PrefsUtils.put(app, "this_time_result_detail_text_size", 13);
        result = Robolectric.buildActivity(ThisTimeResultDetailActivity.class).setup().get();
        zoom = result.findViewById(R.id.this_time_result_detail_zoom);
        zoom.getChildAt(0).performClick();
        assertEquals(12, PrefsUtils.getInt2(app, "this_time_result_detail_text_size", 0));
        assertFalse(zoom.getChildAt(0).isEnabled());
    }
}
