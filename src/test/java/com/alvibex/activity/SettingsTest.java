/*
 * Checks the settings page against the preferences it reads and writes, and the payment gate that
 * guards some saves. Each test seeds preferences through PrefsUtils, opens the page with open,
 * acts on its views, then reads back the views, the stored preferences or the result the page sets
 * for the main screen. Saving goes through save, which clicks the save button and idles. A blocked
 * save shows a tip dialog whose pay button leads to the payment page, and a completed payment lets
 * the same save go through.
 */
package com.alvibex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.alrotor.app.alipay.activity.PaySuccessedActivity;
import cn.alrotor.app.alipay.activity.PaymentMethodActivity2;
import cn.alrotor.app.libcommon.utils.PrefsUtils;
import cn.alrotor.app.libcommon.utils.SignUtils;

import com.alipay.sdk.app.PayTask;
import com.selbevik.R;
import com.selbevik.util.SoundManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings and the paid gate (jobs 5 and 6).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The application from Robolectric, used as the context for preference reads and writes and
     * for the activation check.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private SettingsActivity open() {
        // Builds and resumes the page, then idles so the stored values are in the views before
        // assertions.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TestSupport.idle();
        return settings;
    }

    private static String text(SettingsActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private static void save(SettingsActivity settings) {
        settings.findViewById(R.id.save).performClick();
        TestSupport.idle();
    }

    @Test
    public void opensWithTheStoredValuesAndCountsNamesWhileTyping() {
        // The stored index 1 selects the second list, so its section shows and the first is
        // hidden; its label and names come from keys ending in 1.
        PrefsUtils.putObject(app, "name_list1", new ArrayList<>(Arrays.asList("甲", "乙", "丙")));
        PrefsUtils.put(app, "radio_name_list_index", 1);
        PrefsUtils.put(app, "name_list_label1", "二班");
        PrefsUtils.put(app, "max_text_size", 20);
        PrefsUtils.put(app, "text_color_int", 0xFF112233);
        SettingsActivity settings = open();

        assertTrue(((RadioButton) settings.findViewById(R.id.name_list_1_layout)).isChecked());
        assertEquals("二班", text(settings, R.id.name_list_1_layout));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.section1).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.section0).getVisibility());
        // Stored names are shown joined with a full-width comma, and the count beside them is the
        // number of names.
        assertEquals("甲，乙，丙", text(settings, R.id.name_list_1));
        assertEquals("3", text(settings, R.id.index_text1));
        ((EditText) settings.findViewById(R.id.name_list_1)).setText("甲 乙、丙,丁，戊");
        // Spaces, 、, the ASCII comma and the full-width comma all split names, so the text set
        // above holds 5.
        assertEquals("5", text(settings, R.id.index_text1));

        // The seek bar sits 8 below the text size: progress 30 shows 38, and reset gives progress
        // 6 for size 14.
        assertEquals("20", text(settings, R.id.text_size));
        ((AppCompatSeekBar) settings.findViewById(R.id.text_size_seek_bar)).setProgress(30);
        assertEquals("38", text(settings, R.id.text_size));
        // The stored colour 0xFF112233 is shown as #112233, without the alpha byte.
        assertEquals("#112233", text(settings, R.id.text_color_background));

        ((RadioButton) settings.findViewById(R.id.name_list_4_layout)).setChecked(true);
        // Choosing another list swaps which section is visible.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.section4).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.section1).getVisibility());
    }

    @Test
    public void aLongPressOnALabelRenamesTheFieldAndTheTab() {
        SettingsActivity settings = open();
        // The label field ed_name_list3 belongs to the list with index 2, so the new name also
        // shows on name_list_2_layout.
        settings.findViewById(R.id.ed_name_list3).performLongClick();
        TestSupport.idle();
        EditText field = findEditText(TestSupport.latestDialog().getWindow().getDecorView());
        assertEquals("名单3", field.getText().toString());
        field.setText("三组");
        TestSupport.clickInDialog("确认");
        assertEquals("三组", text(settings, R.id.ed_name_list3));
        assertEquals("三组", text(settings, R.id.name_list_2_layout));
    }

    /**
     * Depth-first search of the view tree; returns the first EditText found, or null when there is
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theSwatchOpensThePickerAndShowsTheChosenColourWithoutAlpha() {
        SettingsActivity settings = open();
        settings.findViewById(R.id.text_color_background).performClick();
        TestSupport.idle();
        assertNotNull(settings.getFragmentManager().findFragmentByTag("color-picker-dialog"));
        // The picker answers with the chosen colour.
        settings.onColorSelected(0, 0x800000FF);
        // The picker's result hook is called directly with dialog id 0. The label drops the alpha,
        // so 0x800000FF reads #0000FF, while the swatch background keeps the full 0x800000FF.
        assertEquals("#0000FF", text(settings, R.id.text_color_background));
        assertEquals(0x800000FF, ((ColorDrawable) settings.findViewById(R.id.text_color_background).getBackground()).getColor());
        // A result for dialog id 1 leaves the label unchanged.
        settings.onColorSelected(1, 0xFF00FF00);
        assertEquals("#0000FF", text(settings, R.id.text_color_background));
    }

    @Test
    public void tappingASoundPlaysIt() throws Exception {
        SettingsActivity settings = open();
        // The pool is private, so reflection reads it from the singleton; clearing its played list
        // keeps sounds from opening the page out of the check.
        Field field = SoundManager.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(SoundManager.getInstance());
        shadowOf(pool).clearPlayed();
        // The third row of the group is expected to play card_sound_2; it is marked pressed before
        // the click, as a tap would leave it.
        View third = ((RadioGroup) settings.findViewById(R.id.radio_sound_group)).getChildAt(2);
        third.setPressed(true);
        third.performClick();
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.card_sound_2));
    }

    @Test
    public void resetShowsTheDefaultsWithoutSavingAndCancelOrBackLeaveWithoutSaving() {
        PrefsUtils.put(app, "max_text_size", 30);
        PrefsUtils.put(app, "checkbox_sound_open", false);
        SettingsActivity settings = open();
        ((RadioButton) settings.findViewById(R.id.name_list_1_layout)).setChecked(true);
        ((EditText) settings.findViewById(R.id.ed_name_list1)).setText("一组");
        // Reset puts defaults only into the views: size 14, seek bar 6, colour #F25542, sound on,
        // the first list, the first sound and the default label, while the stored size stays 30.
        settings.findViewById(R.id.reset).performClick();
        TestSupport.idle();
        assertEquals("14", text(settings, R.id.text_size));
        assertEquals(6, ((AppCompatSeekBar) settings.findViewById(R.id.text_size_seek_bar)).getProgress());
        assertEquals("#F25542", text(settings, R.id.text_color_background));
        assertTrue(((CompoundButton) settings.findViewById(R.id.checkbox_sound_open)).isChecked());
        assertTrue(((RadioButton) settings.findViewById(R.id.name_list_0_layout)).isChecked());
        assertTrue(((RadioButton) ((RadioGroup) settings.findViewById(R.id.radio_sound_group)).getChildAt(0)).isChecked());
        assertEquals("名单1", text(settings, R.id.ed_name_list1));
        assertEquals(30, PrefsUtils.getInt2(app, "max_text_size", 0));

        // Cancel finishes without saving, so the stored sound switch is still off; the back button
        // on a fresh page also just finishes.
        settings.findViewById(R.id.cancel).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(PrefsUtils.getBoolean2(app, "checkbox_sound_open", true));
        SettingsActivity again = open();
        AppStart.click(again.getWindow().getDecorView(), "返回");
        assertTrue(again.isFinishing());
    }

    @Test
    public void saveStoresEverythingAndTheMainGridFollows() {
        // A main activity is built here so the result the page returns can be handed to it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The label for index 0 is typed into ed_name_list1 and is stored trimmed.
        SettingsActivity settings = open();
        ((EditText) settings.findViewById(R.id.name_list_0)).setText("Ann，Bob  Cy、Dee,Eve");
        ((EditText) settings.findViewById(R.id.ed_name_list1)).setText("  一组 ");
        ((CompoundButton) settings.findViewById(R.id.checkbox_display_back_index)).setChecked(true);
        save(settings);

        // A save returns result code 666 with a need_reset extra; handed to the main activity, it
        // rebuilds the grid with one card per name, here 5.
        assertEquals(666, shadowOf(settings).getResultCode());
        Intent result = shadowOf(settings).getResultIntent();
        assertTrue(result.getBooleanExtra("need_reset", false));
        assertEquals(Arrays.asList("Ann", "Bob", "Cy", "Dee", "Eve"), PrefsUtils.getObject(app, "name_list0"));
        assertEquals("一组", PrefsUtils.getString2(app, "name_list_label0", null));
        assertTrue(PrefsUtils.getBoolean2(app, "checkbox_display_back_index", false));
        main.onActivityResult(200, 666, result);
        TestSupport.idle();
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.activity_content_recycler_view)).getAdapter().getItemCount());

        // Loaded and saved unchanged, the names round-trip and no reset is asked for.
        SettingsActivity again = open();
        assertEquals("Ann，Bob，Cy，Dee，Eve", text(again, R.id.name_list_0));
        save(again);
        // Saving the same list with the same names asks for no reset.
        assertFalse(shadowOf(again).getResultIntent().getBooleanExtra("need_reset", true));
        // Another chosen list needs a reset even with the same names.
        SettingsActivity other = open();
        ((RadioButton) other.findViewById(R.id.name_list_1_layout)).setChecked(true);
        save(other);
        assertTrue(shadowOf(other).getResultIntent().getBooleanExtra("need_reset", false));
    }

    @Test
    public void splitNamesAndSameNamesRules() {
        SettingsActivity settings = open();
        // Empty pieces from doubled or trailing separators are dropped, and null or blank text
        // gives an empty array.
        assertArrayEquals(new String[]{"a", "b", "c"}, settings.splitNames("  a、、b ,，c\n"));
        assertEquals(0, settings.splitNames(null).length);
        assertEquals(0, settings.splitNames("   ").length);
        // sameNames treats null like an empty list and compares in order, so a, b and b, a differ.
        assertTrue(settings.sameNames(null, new ArrayList<>()));
        assertFalse(settings.sameNames(Arrays.asList("a", "b"), Arrays.asList("b", "a")));
    }

    @Test
    public void unpaidSavesOfListsThreeToEightOrOfOverTwentyNamesShowThePaymentTipAndStoreNothing() {
        SettingsActivity settings = open();
        ((RadioButton) settings.findViewById(R.id.name_list_2_layout)).setChecked(true);
        // Saving the third list, index 2, while unpaid shows the tip; the page stays open and the
        // stored index keeps its absent value, -1 here.
        save(settings);
        // The second text view in the dialog holds the tip's message.
        assertTrue(AppStart.texts(TestSupport.latestDialog().getWindow().getDecorView()).get(1).getText().toString().startsWith("名单1和名单2免费使用"));
        assertFalse(settings.isFinishing());
        assertEquals(-1, PrefsUtils.getInt2(app, "radio_name_list_index", -1));
        TestSupport.clickInDialog("取消");

        ((RadioButton) settings.findViewById(R.id.name_list_1_layout)).setChecked(true);
        ((EditText) settings.findViewById(R.id.name_list_1)).setText(String.join(" ", Collections.nCopies(21, "x")));
        // On a free list, 21 names is one over the limit, so this save is blocked too.
        save(settings);
        assertTrue(AppStart.texts(TestSupport.latestDialog().getWindow().getDecorView()).get(1).getText().toString().startsWith("名单内总数量小于或等于20免费使用"));
        assertEquals(-1, PrefsUtils.getInt2(app, "radio_name_list_index", -1));
        TestSupport.clickInDialog("取消");

        ((EditText) settings.findViewById(R.id.name_list_1)).setText(String.join(" ", Collections.nCopies(20, "x")));
        // Exactly 20 names saves, and the stored index becomes 1.
        save(settings);
        assertEquals(1, PrefsUtils.getInt2(app, "radio_name_list_index", -1));
    }

    /**
     * Saving the sixth list, index 5, shows the tip; its pay button starts the payment page, whose
     * subject and 28.00 amount are checked.
     */
    private PaymentMethodActivity2 openPaymentFromTheTip(SettingsActivity settings) {
        ((RadioButton) settings.findViewById(R.id.name_list_5_layout)).setChecked(true);
        save(settings);
        TestSupport.clickInDialog("立即支付");
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(PaymentMethodActivity2.class.getName(), intent.getComponent().getClassName());
        PaymentMethodActivity2 payment = Robolectric.buildActivity(PaymentMethodActivity2.class, intent).setup().get();
        assertEquals("鲤鱼翻卡片-收费功能-费用", ((TextView) payment.findViewById(R.id.tv_pay_subject)).getText().toString());
        assertEquals("¥ 28.00", ((TextView) payment.findViewById(R.id.tv_pay_amount_show)).getText().toString());
        return payment;
    }

    @Test
    public void anUnpaidPaymentIsCancelledAndTheButtonComesBack() throws Exception {
        // Points payments at the test pay server before the page opens.
        TestSupport.usePayServer();
        SettingsActivity settings = open();
        PaymentMethodActivity2 payment = openPaymentFromTheTip(settings);
        View confirm = payment.findViewById(R.id.tv_confirm_payment);
        confirm.performClick();
        // The button is disabled while a payment is in flight and enabled again once the cancel
        // toast shows; nothing is activated.
        assertFalse(confirm.isEnabled());
        TestSupport.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(confirm.isEnabled());
        assertFalse(SignUtils.isActivated(app));
    }

    @Test
    public void aPaidPaymentUnlocksTheSameSave() throws Exception {
        TestSupport.usePayServer();
        SettingsActivity settings = open();
        PaymentMethodActivity2 payment = openPaymentFromTheTip(settings);
        // Queues the status the pay task returns next; with it, the payment page finishes, starts
        // the success page and the app counts as activated.
        PayTask.setNextResultStatus("9000");
        payment.findViewById(R.id.tv_confirm_payment).performClick();
        TestSupport.waitFor(payment::isFinishing);
        assertEquals(PaySuccessedActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SignUtils.isActivated(app));

        // The same save that showed the tip now goes through: result 666 and stored index 5.
        save(settings);
        assertEquals(666, shadowOf(settings).getResultCode());
        assertEquals(5, PrefsUtils.getInt2(app, "radio_name_list_index", -1));
    }
}
