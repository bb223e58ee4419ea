/*
 * Lets the user view, edit and save the app's display settings and its eight name lists. onCreate
 * finds the views, reads every value through PrefsUtils and fills the widgets. Edits stay in the
 * widgets and fields until the save button runs saveSettings. saveSettings parses the list texts,
 * applies the activation gates, writes every preference and finishes with result code 666. The
 * nameList fields and listIndex hold the values loaded at start, and the result's need_reset extra
 * is true only when the selected list index or that list's contents differ from them.
 */
package com.alvibex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.alrotor.app.alipay.activity.PaymentMethodActivity2;
import cn.alrotor.app.libcommon.utils.PrefsUtils;
import cn.alrotor.app.libcommon.utils.SignUtils;
import cn.alrotor.app.libcommon.utils.StringUtils;
import cn.alrotor.app.libcommon.views.CommonTitleView;

import com.solrerel.customdialog.view.CustomDialogFragment;
import com.selbevik.R;
import com.selbevik.base.BaseActivity;
import com.hb.dialog.myDialog.MyAlertInputDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handles its own clicks, long clicks, colour-picker callbacks and payment-dialog buttons. The
 * other listeners are separate classes, each built with a reference to this activity.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener, ColorPickerDialogListener, CustomDialogFragment.OnButtonClickListener {
    /**
     * Text box for the eighth name list, declared apart from listText0–listText6 but loaded,
     * watched and saved the same way.
     */
    private EditText listText7;

    /**
     * Dialog id 0 is the id showColorPicker sets, so callbacks for other ids are ignored. The
     * colour goes into textColor and the preview only, and reaches preferences when saveSettings
     * runs.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        if (dialogId == 0) {
            textColor = color;
            colorView.setBackgroundColor(textColor);
            colorView.setText(formatColor(textColor));
        }
    }

    /**
     * Dismissal needs no handling, because textColor changes only through onColorSelected.
     */
    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * One panel per name list, in the same 0–7 order as listGroup's children; showSection switches
     * which one is shown.
     */
    private LinearLayout section0;
    private LinearLayout section1;
    private LinearLayout section2;
    private LinearLayout section3;
    private LinearLayout section4;
    private LinearLayout section5;
    private LinearLayout section6;
    private LinearLayout section7;

    TextView indexText0;
    TextView indexText1;
    TextView indexText2;
    TextView indexText3;
    TextView indexText4;
    TextView indexText5;
    TextView indexText6;
    TextView indexText7;

    /**
     * Its children are the eight list radio buttons in order, so a child's index is the list
     * number stored as radio_name_list_index. getChildAt results are cast to RadioButton, so every
     * child must be one.
     */
    RadioGroup listGroup;
    HorizontalScrollView soundScrollView;
    private RadioButton labelRadio0;
    private RadioButton labelRadio1;
    private RadioButton labelRadio2;
    private RadioButton labelRadio3;
    private RadioButton labelRadio4;
    private RadioButton labelRadio5;
    private RadioButton labelRadio6;
    private RadioButton labelRadio7;

    TextView sizeView;
    /**
     * Progress is the text size minus 8: size 14 is progress 6, and progress 0 saves size 8.
     */
    private AppCompatSeekBar sizeSeekBar;
    private AppCompatCheckBox displayBackCheck;
    HorizontalScrollView listScrollView;
    RadioGroup soundGroup;
    private AppCompatCheckBox soundCheck;
    private AppCompatCheckBox titleCheck;

    private Button resetButton;
    private Button saveButton;
    private Button cancelButton;
    private TextView colorView;
    /**
     * Opaque ARGB colour. 0xFFF25542 is also the preference default in onCreate and the value that
     * reset restores.
     */
    private int textColor = 0xFFF25542;

    private EditText listText0;
    private EditText listText1;
    private EditText listText2;
    private EditText listText3;
    private EditText listText4;
    private EditText listText5;
    private EditText listText6;
    private EditText labelEdit0;
    private EditText labelEdit1;
    private EditText labelEdit2;
    private EditText labelEdit3;
    private EditText labelEdit4;
    private EditText labelEdit5;
    private EditText labelEdit6;
    private EditText labelEdit7;

    /**
     * Selected list index as loaded in onCreate. saveSettings compares the new selection with it
     * to decide need_reset.
     */
    int listIndex;
    /**
     * Saved sound choice, read once in onCreate to check the matching radio button.
     */
    int soundIndex;
    /**
     * Lists as read from preferences and never changed afterwards, so they are the baseline for
     * sameNames in saveSettings. A list may be null; joinNames and sameNames both treat null as
     * empty.
     */
    private List<String> nameList0;
    private List<String> nameList1;
    private List<String> nameList2;
    private List<String> nameList3;
    private List<String> nameList4;
    private List<String> nameList5;
    private List<String> nameList6;
    private List<String> nameList7;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Every view lookup must run before the listener registrations and value loading below,
        // which dereference these fields.
        listGroup = findViewById(R.id.name_list_group);
        labelRadio0 = findViewById(R.id.name_list_0_layout);
        labelRadio1 = findViewById(R.id.name_list_1_layout);
        labelRadio2 = findViewById(R.id.name_list_2_layout);
        labelRadio3 = findViewById(R.id.name_list_3_layout);
        labelRadio4 = findViewById(R.id.name_list_4_layout);
        labelRadio5 = findViewById(R.id.name_list_5_layout);
        labelRadio6 = findViewById(R.id.name_list_6_layout);
        labelRadio7 = findViewById(R.id.name_list_7_layout);

        section0 = findViewById(R.id.section0);
        section1 = findViewById(R.id.section1);
        section2 = findViewById(R.id.section2);
        section3 = findViewById(R.id.section3);
        section4 = findViewById(R.id.section4);
        section5 = findViewById(R.id.section5);
        section6 = findViewById(R.id.section6);
        section7 = findViewById(R.id.section7);

        CommonTitleView titleView = findViewById(R.id.common_title);
        // The check listener is attached before the saved list index is checked near the end of
        // onCreate, so that setChecked call also reaches it.
        titleView.setOnCommonTitleBackClickListener(new SettingsBackListener(this));
        listGroup.setOnCheckedChangeListener(new SettingsCheckedListener(this));

        // Uses the same default as the textColor initialiser, so a missing preference changes
        // nothing.
        textColor = PrefsUtils.getInt2(getApplicationContext(), "text_color_int", 0xFFF25542);
        colorView = findViewById(R.id.text_color_background);
        colorView.setBackgroundColor(textColor);
        colorView.setText(formatColor(textColor));
        colorView.setOnClickListener(this);

        sizeView = findViewById(R.id.text_size);
        sizeSeekBar = findViewById(R.id.text_size_seek_bar);
        displayBackCheck = findViewById(R.id.checkbox_display_back_index);
        soundCheck = findViewById(R.id.checkbox_sound_open);
        titleCheck = findViewById(R.id.checkbox_index_title_display_name_list_label);
        soundGroup = findViewById(R.id.radio_sound_group);
        // Attached before the saved sound index is checked below, so that initial check also fires
        // this listener.
        soundGroup.setOnCheckedChangeListener(new SettingsPressedListener(this));

        indexText0 = findViewById(R.id.index_text0);
        indexText1 = findViewById(R.id.index_text1);
        indexText2 = findViewById(R.id.index_text2);
        indexText3 = findViewById(R.id.index_text3);
        indexText4 = findViewById(R.id.index_text4);
        indexText5 = findViewById(R.id.index_text5);
        indexText6 = findViewById(R.id.index_text6);
        indexText7 = findViewById(R.id.index_text7);

        listText0 = findViewById(R.id.name_list_0);
        listText1 = findViewById(R.id.name_list_1);
        listText2 = findViewById(R.id.name_list_2);
        listText3 = findViewById(R.id.name_list_3);
        listText4 = findViewById(R.id.name_list_4);
        listText5 = findViewById(R.id.name_list_5);
        listText6 = findViewById(R.id.name_list_6);
        listText7 = findViewById(R.id.name_list_7);

        // The watchers are attached before the setText calls that load the saved lists, so each
        // watcher also sees that first text.
        listText0.addTextChangedListener(new NameList0TextWatcher(this));
        listText1.addTextChangedListener(new NameList1TextWatcher(this));
        listText2.addTextChangedListener(new NameList2TextWatcher(this));
        listText3.addTextChangedListener(new NameList3TextWatcher(this));
        listText4.addTextChangedListener(new NameList4TextWatcher(this));
        listText5.addTextChangedListener(new NameList5TextWatcher(this));
        listText6.addTextChangedListener(new NameList6TextWatcher(this));
        listText7.addTextChangedListener(new NameList7TextWatcher(this));

        resetButton = findViewById(R.id.reset);
        resetButton.setOnClickListener(this);
        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        //日常功能选项
        int size = PrefsUtils.getInt2(getApplicationContext(), "max_text_size", 14);
        // Inverse of the +8 in saveSettings; e.g. a stored size of 20 sets progress 12.
        sizeSeekBar.setProgress(size - 8);
        sizeView.setText(String.valueOf(size));
        sizeSeekBar.setOnSeekBarChangeListener(new FontSizeSeekBarListener(this));
        displayBackCheck.setChecked(PrefsUtils.getBoolean2(getApplicationContext(), "checkbox_display_back_index", false));

        soundCheck.setChecked(PrefsUtils.getBoolean2(getApplicationContext(), "checkbox_sound_open", true));
        titleCheck.setChecked(PrefsUtils.getBoolean2(getApplicationContext(), "checkbox_index_title_display_name_list_label", false));

        // The stored index is used as a child position, so it must be inside the group's child
        // count. Otherwise getChildAt returns null and setChecked throws.
        soundIndex = PrefsUtils.getInt2(getApplicationContext(), "radio_sound_index", 0);
        RadioButton soundButton = (RadioButton) soundGroup.getChildAt(soundIndex);
        soundButton.setChecked(true);

        //常用名单选项
        nameList0 = (List<String>) PrefsUtils.getObject(getApplicationContext(), "name_list0");
        nameList1 = (List<String>) PrefsUtils.getObject(getApplicationContext(), "name_list1");
        nameList2 = (List<String>) PrefsUtils.getObject(getApplicationContext(), "name_list2");
        nameList3 = (List<String>) PrefsUtils.getObject(getApplicationContext(), "name_list3");
        nameList4 = (List<String>) PrefsUtils.getObject(getApplicationContext(), "name_list4");
        nameList5 = (List<String>) PrefsUtils.getObject(getApplicationContext(), "name_list5");
        nameList6 = (List<String>) PrefsUtils.getObject(getApplicationContext(), "name_list6");
        nameList7 = (List<String>) PrefsUtils.getObject(getApplicationContext(), "name_list7");
        // Joined with a full-width comma, a separator that splitNames accepts, so unchanged text
        // parses back into the same list.
        listText0.setText(joinNames(nameList0));
        listText1.setText(joinNames(nameList1));
        listText2.setText(joinNames(nameList2));
        listText3.setText(joinNames(nameList3));
        listText4.setText(joinNames(nameList4));
        listText5.setText(joinNames(nameList5));
        listText6.setText(joinNames(nameList6));
        listText7.setText(joinNames(nameList7));
        // Same bounds rule as the sound index. Checking the button fires SettingsCheckedListener.
        listIndex = PrefsUtils.getInt2(getApplicationContext(), "radio_name_list_index", 0);
        RadioButton listButton = (RadioButton) listGroup.getChildAt(listIndex);
        listButton.setChecked(true);

        // The resource ids are numbered from 1 while the fields are numbered from 0, so labelEdit0
        // is ed_name_list1.
        labelEdit0 = findViewById(R.id.ed_name_list1);
        labelEdit1 = findViewById(R.id.ed_name_list2);
        labelEdit2 = findViewById(R.id.ed_name_list3);
        labelEdit3 = findViewById(R.id.ed_name_list4);
        labelEdit4 = findViewById(R.id.ed_name_list5);
        labelEdit5 = findViewById(R.id.ed_name_list6);
        labelEdit6 = findViewById(R.id.ed_name_list7);
        labelEdit7 = findViewById(R.id.ed_name_list8);

        // Defaults are "名单1" to "名单8", i.e. "List 1" to "List 8". Each label is shown both in its
        // edit box and on the matching radio button.
        String label0 = PrefsUtils.getString2(getApplicationContext(), "name_list_label0", "名单1");
        String label1 = PrefsUtils.getString2(getApplicationContext(), "name_list_label1", "名单2");
        String label2 = PrefsUtils.getString2(getApplicationContext(), "name_list_label2", "名单3");
        String label3 = PrefsUtils.getString2(getApplicationContext(), "name_list_label3", "名单4");
        String label4 = PrefsUtils.getString2(getApplicationContext(), "name_list_label4", "名单5");
        String label5 = PrefsUtils.getString2(getApplicationContext(), "name_list_label5", "名单6");
        String label6 = PrefsUtils.getString2(getApplicationContext(), "name_list_label6", "名单7");
        String label7 = PrefsUtils.getString2(getApplicationContext(), "name_list_label7", "名单8");

        labelEdit0.setText(label0);
        labelEdit1.setText(label1);
        labelEdit2.setText(label2);
        labelEdit3.setText(label3);
        labelEdit4.setText(label4);
        labelEdit5.setText(label5);
        labelEdit6.setText(label6);
        labelEdit7.setText(label7);

        labelRadio0.setText(label0);
        labelRadio1.setText(label1);
        labelRadio2.setText(label2);
        labelRadio3.setText(label3);
        labelRadio4.setText(label4);
        labelRadio5.setText(label5);
        labelRadio6.setText(label6);
        labelRadio7.setText(label7);

        // A long press on a label box opens the rename dialog through onLongClick.
        labelEdit0.setOnLongClickListener(this);
        labelEdit1.setOnLongClickListener(this);
        labelEdit2.setOnLongClickListener(this);
        labelEdit3.setOnLongClickListener(this);
        labelEdit4.setOnLongClickListener(this);
        labelEdit5.setOnLongClickListener(this);
        labelEdit6.setOnLongClickListener(this);
        labelEdit7.setOnLongClickListener(this);

        soundScrollView = findViewById(R.id.scroll_view1);
        // Both runnables are posted with a 5 ms delay instead of running here, so they run on the
        // main looper after onCreate returns.
        new Handler().postDelayed(new ScrollToSelectedRunnable(this), 5);

        listScrollView = findViewById(R.id.scroll_view2);
        new Handler().postDelayed(new ScrollToCheckedRunnable(this), 5);
    }


    /**
     * Maps each label box to its edit box and radio button, with ids offset by one. It returns
     * true for every view, including unlisted ids, so the long press is always consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.ed_name_list1:
                showNameInputDialog(labelEdit0, labelRadio0);
                break;
            case R.id.ed_name_list2:
                showNameInputDialog(labelEdit1, labelRadio1);
                break;
            case R.id.ed_name_list3:
                showNameInputDialog(labelEdit2, labelRadio2);
                break;
            case R.id.ed_name_list4:
                showNameInputDialog(labelEdit3, labelRadio3);
                break;
            case R.id.ed_name_list5:
                showNameInputDialog(labelEdit4, labelRadio4);
                break;
            case R.id.ed_name_list6:
                showNameInputDialog(labelEdit5, labelRadio5);
                break;
            case R.id.ed_name_list7:
                showNameInputDialog(labelEdit6, labelRadio6);
                break;
            case R.id.ed_name_list8:
                showNameInputDialog(labelEdit7, labelRadio7);
                break;
        }
        return true;
    }

    /**
     * Null and empty lists give an empty string; otherwise the names are joined with "，", e.g.
     * [Amy, Bob] gives "Amy，Bob".
     */
    private String joinNames(List<String> names) {
        if (names != null && names.size() > 0) {
            return StringUtils.joinIterable(names, "，");
        } else {
            return "";
        }
    }

    /**
     * Masking drops the alpha byte and %06X keeps leading zeros: 0xFFF25542 gives "#F25542", and
     * 0xFF0000FF gives "#0000FF".
     */
    private String formatColor(int color) {
        String colorStr = String.format("%06X", 0xFFFFFF & color);
        return "#" + colorStr;
    }

    /**
     * Reset changes only widgets and textColor; nothing is written until save. The name list texts
     * are left as they are.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset:
                // Progress 6 is size 14 (6 + 8), matching the max_text_size default in onCreate.
                sizeSeekBar.setProgress(6);
                sizeView.setText(String.valueOf(14));

                displayBackCheck.setChecked(false);
                textColor = 0xFFF25542;
                colorView.setBackgroundColor(textColor);
                colorView.setText(formatColor(textColor));

                soundCheck.setChecked(true);
                titleCheck.setChecked(false);

                // Child 0 of each group is checked, which also fires that group's change listener.
                // The follow-up runnables are posted with the same 5 ms delay as in onCreate.
                RadioButton soundButton = (RadioButton) soundGroup.getChildAt(0);
                soundButton.setChecked(true);
                new Handler().postDelayed(new TabScrollRunnable(this), 5);

                RadioButton listButton = (RadioButton) listGroup.getChildAt(0);
                listButton.setChecked(true);
                new Handler().postDelayed(new SettingsScrollTask(this), 5);

                // Restores the same defaults that onCreate uses when no label is stored, on both
                // the edit boxes and the radio buttons.
                labelEdit0.setText("名单1");
                labelEdit1.setText("名单2");
                labelEdit2.setText("名单3");
                labelEdit3.setText("名单4");
                labelEdit4.setText("名单5");
                labelEdit5.setText("名单6");
                labelEdit6.setText("名单7");
                labelEdit7.setText("名单8");

                labelRadio0.setText("名单1");
                labelRadio1.setText("名单2");
                labelRadio2.setText("名单3");
                labelRadio3.setText("名单4");
                labelRadio4.setText("名单5");
                labelRadio5.setText("名单6");
                labelRadio6.setText("名单7");
                labelRadio7.setText("名单8");
                break;
            case R.id.save:
                saveSettings();
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.text_color_background:
                showColorPicker();
                break;
        }
    }

    /**
     * Called by showSection before it makes one section visible.
     */
    private void hideSections() {
        section0.setVisibility(View.GONE);
        section1.setVisibility(View.GONE);
        section2.setVisibility(View.GONE);
        section3.setVisibility(View.GONE);
        section4.setVisibility(View.GONE);
        section5.setVisibility(View.GONE);
        section6.setVisibility(View.GONE);
        section7.setVisibility(View.GONE);
    }

    /**
     * Either returns early having written nothing, or writes every setting and finishes. There is
     * no partial save.
     */
    private void saveSettings() {
        // An unchecked group counts as index 0 (see checkedIndex).
        int checkedIndex = checkedIndex(listGroup);
        // Lists 0 and 1 can be selected freely; any other selection needs activation. On refusal
        // the payment dialog is shown and nothing is stored, not even unrelated settings.
        if (checkedIndex != 0 && checkedIndex != 1 && !SignUtils.isActivated(getApplicationContext())) {
            showPaymentTip("名单1和名单2免费使用，其他名单是收费功能，只需一次性支付28元，APP所有功能免费使用");
            return;
        }

        // All eight lists are parsed, not only the selected one, because all eight are saved.
        String[] split0 = splitNames(listText0.getText().toString());
        String[] split1 = splitNames(listText1.getText().toString());
        String[] split2 = splitNames(listText2.getText().toString());
        String[] split3 = splitNames(listText3.getText().toString());
        String[] split4 = splitNames(listText4.getText().toString());
        String[] split5 = splitNames(listText5.getText().toString());
        String[] split6 = splitNames(listText6.getText().toString());
        String[] split7 = splitNames(listText7.getText().toString());

        // Any list longer than 20 names blocks saving for a user who is not activated, even if
        // that list is not selected. For example, 21 names in list 3 with list 0 selected still
        // stops here, while exactly 20 passes.
        if (split0.length > 20 || split1.length > 20 || split2.length > 20 || split3.length > 20 || split4.length > 20 || split5.length > 20 || split6.length > 20 || split7.length > 20) {
            if (!SignUtils.isActivated(getApplicationContext())) {
                showPaymentTip("名单内总数量小于或等于20免费使用，总数量大于20是收费功能，只需一次性支付28元，APP所有功能免费使用");
                return;
            }
        }

        // Fresh ArrayLists are filled from the split arrays. These are the objects stored below
        // and compared with the baseline lists.
        List<String> list0 = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        List<String> list2 = new ArrayList<>();
        List<String> list3 = new ArrayList<>();
        List<String> list4 = new ArrayList<>();
        List<String> list5 = new ArrayList<>();
        List<String> list6 = new ArrayList<>();
        List<String> list7 = new ArrayList<>();

        Collections.addAll(list0, split0);
        Collections.addAll(list1, split1);
        Collections.addAll(list2, split2);
        Collections.addAll(list3, split3);
        Collections.addAll(list4, split4);
        Collections.addAll(list5, split5);
        Collections.addAll(list6, split6);
        Collections.addAll(list7, split7);

        // Labels pass through StringUtils.trimToNull before storing. The radio button texts are
        // not refreshed here, since the activity finishes right after.
        String listLabel0 = StringUtils.trimToNull(labelEdit0.getText().toString());
        String listLabel1 = StringUtils.trimToNull(labelEdit1.getText().toString());
        String listLabel2 = StringUtils.trimToNull(labelEdit2.getText().toString());
        String listLabel3 = StringUtils.trimToNull(labelEdit3.getText().toString());
        String listLabel4 = StringUtils.trimToNull(labelEdit4.getText().toString());
        String listLabel5 = StringUtils.trimToNull(labelEdit5.getText().toString());
        String listLabel6 = StringUtils.trimToNull(labelEdit6.getText().toString());
        String listLabel7 = StringUtils.trimToNull(labelEdit7.getText().toString());

        PrefsUtils.put(getApplicationContext(), "name_list_label0", listLabel0);
        PrefsUtils.put(getApplicationContext(), "name_list_label1", listLabel1);
        PrefsUtils.put(getApplicationContext(), "name_list_label2", listLabel2);
        PrefsUtils.put(getApplicationContext(), "name_list_label3", listLabel3);
        PrefsUtils.put(getApplicationContext(), "name_list_label4", listLabel4);
        PrefsUtils.put(getApplicationContext(), "name_list_label5", listLabel5);
        PrefsUtils.put(getApplicationContext(), "name_list_label6", listLabel6);
        PrefsUtils.put(getApplicationContext(), "name_list_label7", listLabel7);

        // Inverse of onCreate's size - 8; e.g. progress 6 saves 14.
        int size = sizeSeekBar.getProgress() + 8;
        PrefsUtils.put(getApplicationContext(), "max_text_size", size);
        PrefsUtils.put(getApplicationContext(), "checkbox_display_back_index", displayBackCheck.isChecked());
        PrefsUtils.put(getApplicationContext(), "text_color_int", textColor);
        PrefsUtils.put(getApplicationContext(), "checkbox_sound_open", soundCheck.isChecked());
        PrefsUtils.put(getApplicationContext(), "checkbox_index_title_display_name_list_label", titleCheck.isChecked());

        // The sound index is read from the group at save time, and no check counts as 0.
        PrefsUtils.put(getApplicationContext(), "radio_sound_index", checkedIndex(soundGroup));
        PrefsUtils.put(getApplicationContext(), "radio_name_list_index", checkedIndex);

        PrefsUtils.putObject(getApplicationContext(), "name_list0", list0);
        PrefsUtils.putObject(getApplicationContext(), "name_list1", list1);
        PrefsUtils.putObject(getApplicationContext(), "name_list2", list2);
        PrefsUtils.putObject(getApplicationContext(), "name_list3", list3);
        PrefsUtils.putObject(getApplicationContext(), "name_list4", list4);
        PrefsUtils.putObject(getApplicationContext(), "name_list5", list5);
        PrefsUtils.putObject(getApplicationContext(), "name_list6", list6);
        PrefsUtils.putObject(getApplicationContext(), "name_list7", list7);

        // The later putExtra calls use the same key and so replace this false.
        Intent intent = new Intent();
        intent.putExtra("need_reset", false);
        // A different selected list always needs a reset, whatever its contents.
        if (checkedIndex != listIndex) {
            intent.putExtra("need_reset", true);
        } else {
            // With the same list selected, only that list's contents matter. Edits to other lists
            // do not set need_reset.
            switch (checkedIndex) {
                case 0:
                    // E.g. loaded [Amy, Bob] and saved "Bob，Amy" give different strings in
                    // sameNames, so need_reset becomes true.
                    if (!sameNames(nameList0, list0)) {
                        intent.putExtra("need_reset", true);
                    }
                    break;
                case 1:
                    if (!sameNames(nameList1, list1)) {
                        intent.putExtra("need_reset", true);
                    }
                    break;
                case 2:
                    if (!sameNames(nameList2, list2)) {
                        intent.putExtra("need_reset", true);
                    }
                    break;
                case 3:
                    if (!sameNames(nameList3, list3)) {
                        intent.putExtra("need_reset", true);
                    }
                    break;
                case 4:
                    if (!sameNames(nameList4, list4)) {
                        intent.putExtra("need_reset", true);
                    }
                    break;
                case 5:
                    if (!sameNames(nameList5, list5)) {
                        intent.putExtra("need_reset", true);
                    }
                    break;
                case 6:
                    if (!sameNames(nameList6, list6)) {
                        intent.putExtra("need_reset", true);
                    }
                    break;
                case 7:
                    if (!sameNames(nameList7, list7)) {
                        intent.putExtra("need_reset", true);
                    }
                    break;
            }
        }
        // The caller receives result code 666 with the need_reset extra.
        setResult(666, intent);
        finish();
    }

    /**
     * Dialog id 0 ties the result to the branch in onColorSelected. The picker starts at the
     * current textColor, not the saved preference.
     */
    private void showColorPicker() {
        ColorPickerDialog.newBuilder()
                .setColor(textColor)
                .setDialogType(0)
                .setDialogId(0)
                .setDialogTitle(R.string.common_picker_dialog_title)
                .setPresetsButtonText(R.string.common_picker_dialog_presets_button_text)
                .setCustomButtonText(R.string.common_picker_dialog_custom_button_text)
                .setSelectedButtonText(R.string.common_picker_dialog_selected_button_text)
                .show(this);
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so the user must pick a
     * button. This activity implements the dialog's button listener, whose positive handler opens
     * PaymentMethodActivity2.
     */
    private void showPaymentTip(String tips) {
        CustomDialogFragment.Builder builder = CustomDialogFragment.builder();
        builder.setType(1);
        builder.setTitle("提示");
        builder.setMessage(tips);
        builder.setPositiveText("立即支付");
        builder.setNegativeText("取消");
        builder.setCancelable(false);
        builder.setCancelableOutside(false);
        builder.show(this);
    }

    /**
     * Null becomes an empty list on either side, so null and empty compare equal. Comparing
     * toString output checks order as well as content, e.g. [Amy, Bob] and [Bob, Amy] differ.
     */
    public boolean sameNames(List<String> one, List<String> other) {
        if (one == null) {
            one = new ArrayList<>();
        }
        if (other == null) {
            other = new ArrayList<>();
        }
        String s1 = one.toString();
        String s2 = other.toString();
        return s1.equals(s2);
    }

    /**
     * The confirm listener gets the dialog and both views, so it can update the edit box and the
     * radio button together.
     */
    private void showNameInputDialog(EditText textView, RadioButton radioView) {
        final MyAlertInputDialog inputDialog = new MyAlertInputDialog(this).builder()
                .setTitle("请输入名单名称")
                .setEditText("请输入名单名称");
        inputDialog.setPositiveButton("确认", new SettingsInputListener(this, inputDialog, textView, radioView))
                .setNegativeButton("取消", new DismissDialogClickListener(this,inputDialog));
        // Pre-fills the dialog with the current label and puts the cursor at its end. Any
        // exception here is swallowed, so the dialog is still shown without the pre-fill.
        try {
            EditText contentEditText = inputDialog.getContentEditText();
            if (contentEditText != null) {
                contentEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            if (contentEditText != null && textView != null) {
                contentEditText.setText(textView.getText().toString());
                contentEditText.setSelection(textView.getText().toString().length());
            }
        } catch (Exception ignored) {
        }

        inputDialog.show();
    }

    /**
     * Exactly one section is visible after a call with 0–7. Any other index leaves visibility
     * unchanged.
     */
    public void showSection(int index) {
        // Logs every call at error level under the tag "msg".
        Log.e("msg", "i=" + index);
        switch (index) {
            case 0:
                hideSections();
                section0.setVisibility(View.VISIBLE);
                break;
            case 1:
                hideSections();
                section1.setVisibility(View.VISIBLE);
                break;
            case 2:
                hideSections();
                section2.setVisibility(View.VISIBLE);
                break;
            case 3:
                hideSections();
                section3.setVisibility(View.VISIBLE);
                break;
            case 4:
                hideSections();
                section4.setVisibility(View.VISIBLE);
                break;
            case 5:
                hideSections();
                section5.setVisibility(View.VISIBLE);
                break;
            case 6:
                hideSections();
                section6.setVisibility(View.VISIBLE);
                break;
            case 7:
                hideSections();
                section7.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns the position of the checked child, e.g. 2 when the third button is checked. A null
     * group or no checked button (id -1) gives 0.
     */
    private int checkedIndex(RadioGroup radioGroup) {
        if (radioGroup != null) {
            int radioButtonId = radioGroup.getCheckedRadioButtonId();
            if (radioButtonId == -1) {
                return 0;
            } else {
                RadioButton rb = radioGroup.findViewById(radioButtonId);
                return radioGroup.indexOfChild(rb);
            }
        }
        return 0;
    }

    public String[] splitNames(String name) {
        //1、去掉前后空值
        String trimStr = StringUtils.trimToNull(name);
        if (StringUtils.isBlank(trimStr)) {
            // A blank box gives an empty array, so it saves an empty list and never exceeds the
            // 20-name limit.
            return new String[0];
        }
        //2、按“、”、英文“,”、中文“，”或空白分隔
        return trimStr.split("[、，,\\s]+");
    }

    /**
     * Opens the payment screen. The settings stay unsaved, so save must be pressed again
     * afterwards.
     */
    @Override
    public void onPositiveClick(View view, int position) {
        Intent intent = new Intent(this, PaymentMethodActivity2.class);
        startActivity(intent);
    }


    /**
     * No action: the settings stay unsaved and this screen stays open.
     */
    @Override
    public void onNegativeClick(View view, int position) {

    }
}
