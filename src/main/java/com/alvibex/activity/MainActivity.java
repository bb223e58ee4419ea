/*
 * Main card screen: shows the selected stored name list as a shuffled grid of face-down cards,
 * flips one card per tap and tracks the names revealed since the last reset. initViews seeds the
 * first list on first use and builds the adapter and buttons, which initData and initListeners
 * then use, so initViews has to run first. Settings live in preferences keyed by list index 0 to
 * 7. reloadCards reads them, reloads the cards and clears the revealed names, while
 * refreshNameListLabel only restyles and relabels. Each new flip updates generatedNames,
 * lastCardContent and date, and saveRecord packs these into a Record for the detail screen.
 */
package com.alvibex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selbevik.R;
import com.selbevik.adapter.CardAdapter;
import com.selbevik.base.BaseActivity2;
import com.selbevik.base.TypedBaseMarker;
import com.selbevik.dao.RecordDatabaseHelper;
import com.selbevik.entity.CardBean;
import com.selbevik.entity.Record;
import com.selbevik.service.DownloadService;
import com.selbevik.util.CardFlipAnimator;
import com.alvibex.util.DateUtil;
import com.selbevik.util.IntentObjectStore;
import com.selbevik.util.ScreenUtil;
import com.selbevik.util.SoundManager;
import com.selbevik.util.ThreadUtil;
import com.alvibex.views.GridSpaceDecoration;
import com.solrerel.customdialog.view.ConfirmDialog;
import com.hb.dialog.myDialog.MyAlertDialog;
import cn.alrotor.app.libcommon.utils.PrefsUtils;
import cn.alrotor.app.libcommon.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MainActivity extends BaseActivity2 implements TypedBaseMarker<CardBean>, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private CardAdapter adapter;
    /**
     * Which sound plays on a flip, read from the preference radio_sound_index by reloadCards and
     * refreshNameListLabel.
     */
    private int soundIndex = 0;
    private Button resetButton,saveButton,recordButton;
    /**
     * Contents of the cards flipped since the last reset, in tap order; saveRecord joins them and
     * subtracts their count from the card total.
     */
    List<String> generatedNames = new ArrayList<>();
    /**
     * Time and content of the most recent flip; clearGeneratedNames resets both to empty, and both
     * are copied into the saved record.
     */
    String date = "";
    String lastCardContent = "";
    /**
     * Index of the active name list and its trimmed label, refreshed from preferences on each
     * reload and copied into the record.
     */
    int nameListIndex=0;
    String nameListLabel = "名单1";
    /**
     * Set by the first back press; a second press while it is still true leaves the screen.
     */
    boolean exitPending =false;

    @Override
    public void initViews() {

        //第一次使用，添加名单
        boolean isFirstUse = PrefsUtils.isFirstUse(this.getApplicationContext());
        // On first use, store a default list as name_list0 and select index 0, so the first load
        // finds cards.
        if(isFirstUse){
            String[] cardNames = new String[]{"赵丽颖", "杨紫", "杨幂", "宋茜", "周笔畅", "迪丽热巴", "古力娜扎", "唐嫣", "戚薇", "谢娜","刘亦菲","刘诗诗","邓紫棋","周冬雨","张天爱","佟丽娅","徐冬冬","李沁"};
            List<String> nameList = new ArrayList<>();
            Collections.addAll(nameList,cardNames);
            PrefsUtils.putObject(this.getApplicationContext(),"name_list0",nameList);
            PrefsUtils.put(this.getApplicationContext(),"radio_name_list_index",0);
        }

        //关联所使用到的组件
        resetButton = findViewById(R.id.layout_buttons_reset);
        saveButton = findViewById(R.id.layout_buttons_save);
        recordButton = findViewById(R.id.layout_buttons_record);
        recyclerView = findViewById(R.id.activity_content_recycler_view);

        // Four columns in portrait, six in landscape.
        int spanCount = this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE ? 6 : 4;
        GridLayoutManager layoutManager = new GridLayoutManager(this,spanCount);

        recyclerView.setLayoutManager(layoutManager);
        int space = ScreenUtil.dpToPx(20);
        // The same 20dp gap is passed for every spacing argument of the decoration.
        GridSpaceDecoration decoration = new GridSpaceDecoration(space, space, space, space, space, space);
        recyclerView.addItemDecoration(decoration);
        List<CardBean> cards = new ArrayList<>();
        adapter = new CardAdapter(cards);
        // The adapter shows this layout while its data is empty, which is the state until initData
        // loads cards.
        adapter.setEmptyView(R.layout.list_empty, recyclerView);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        ImageView menuTheme = findViewById(R.id.menu_iv_zhuti);
        menuTheme.setOnClickListener(this);
    }



    @Override
    public void initData() {
        reloadCards();
        //查询服务器配置
        queryConfig();
    }

    @Override
    public void initListeners() {
        resetButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Loads the selected list without touching styling, title or revealed names. A missing or
     * empty list clears the grid and opens a dialog whose buttons go to MainSettingsClickListener
     * and MainEmptyClickListener. An index outside 0 to 7 also reaches the dialog, because the
     * list stays empty.
     */
    public void loadCards(){
        int radio_name_list_index = PrefsUtils.getInt2(this.getApplicationContext(),"radio_name_list_index",0);
        List<CardBean> cardBeans = new ArrayList<>();
        switch (radio_name_list_index){
            case 0:
                // The stored object is cast to a list of strings without a check; if the lookup
                // returns null, toCardBeans turns it into an empty list.
                List<String> nameList0 = (List<String>) PrefsUtils.getObject(this.getApplicationContext(),"name_list0");
                cardBeans = toCardBeans(nameList0);
                break;
            case 1:
                List<String> nameList1 = (List<String>) PrefsUtils.getObject(this.getApplicationContext(),"name_list1");
                cardBeans = toCardBeans(nameList1);
                break;
            case 2:
                List<String> nameList2 = (List<String>) PrefsUtils.getObject(this.getApplicationContext(),"name_list2");
                cardBeans = toCardBeans(nameList2);
                break;
            case 3:
                List<String> nameList3 = (List<String>) PrefsUtils.getObject(this.getApplicationContext(),"name_list3");
                cardBeans = toCardBeans(nameList3);
                break;
            case 4:
                List<String> nameList4 = (List<String>) PrefsUtils.getObject(this.getApplicationContext(),"name_list4");
                cardBeans = toCardBeans(nameList4);
                break;
            case 5:
                List<String> nameList5 = (List<String>) PrefsUtils.getObject(this.getApplicationContext(),"name_list5");
                cardBeans = toCardBeans(nameList5);
                break;
            case 6:
                List<String> nameList6 = (List<String>) PrefsUtils.getObject(this.getApplicationContext(),"name_list6");
                cardBeans = toCardBeans(nameList6);
                break;
            case 7:
                List<String> nameList7 = (List<String>) PrefsUtils.getObject(this.getApplicationContext(),"name_list7");
                cardBeans = toCardBeans(nameList7);
                break;
        }

        //名单
        if(cardBeans==null || cardBeans.size()==0){
            updateEmptyView();
            //先清除之前的卡
            clearAdapterData();
            MyAlertDialog myAlertDialog = new MyAlertDialog(this).builder().setTitle("提示")
                    .setMsg("名单内容为空，请先在名单中输入内容或切换到别的名单")
                    .setPositiveButton("确认", new MainSettingsClickListener(this))
                    .setNegativeButton("取消", new MainEmptyClickListener(this));
            myAlertDialog.show();
        }else {
            //随机排序
            Collections.shuffle(cardBeans,new Random());
            //展示卡片
            setCards(cardBeans);
        }
    }

    /**
     * 名单内容为空时 清除之前生成的卡片数据(清空RecyclerView)
     */
    public void clearAdapterData(){
        // Sets a new empty list as the data, which makes the adapter show its empty layout instead
        // of the previous cards.
        adapter.setNewData(new ArrayList<CardBean>());
    }

    /**
     * 重新设置空视图
     */
    public void updateEmptyView(){
        // Re-attaches the empty layout only when both the adapter and the grid exist, so a call
        // before initViews does nothing.
        if(adapter!=null){
            if(recyclerView!=null){
                adapter.setEmptyView(R.layout.list_empty, recyclerView);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 666 with the extra need_reset set to true triggers a full reload. Otherwise,
        // including when no intent data comes back, only the style and label are refreshed.
        if(resultCode==666){

            //是否要求重置所有状态
            boolean needReset = false;
            if(data!=null){
                needReset = data.getBooleanExtra("need_reset",false);
                if(needReset){//需要，重新加载卡片
                    reloadCards();
                }else {//不需要 仅仅刷新一下当前信息
                    refreshNameListLabel();
                }
            }else {
                //name list label
                refreshNameListLabel();
            }

        }else if(requestCode==777){
            // From Android O, installing an APK needs the user's unknown-sources permission. Back
            // from the settings screen without it, the update is dropped; with it, the download starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                return;
            }
            // apkUrl must already hold the download address, because it is passed to
            // DownloadService as is.
            Intent intent = new Intent(this, DownloadService.class);
            intent.putExtra("apkUrl", apkUrl);
            startService(intent);
        }
    }

    /**
     * Package-visible download address, read only by the request code 777 branch above.
     */
    String apkUrl;

    /**
     * Full reload: restyles the adapter from preferences, resets sound, loads and shuffles the
     * selected list and sets the title. It ends with clearGeneratedNames, so counting for a new
     * round starts at zero.
     */
    private void reloadCards(){
        //从SharedProfence读取设置信息
        //间距，背景颜色，字体，下标等
        int textSize = PrefsUtils.getInt2(this.getApplicationContext(), "max_text_size",14);
        boolean showIndex = PrefsUtils.getBoolean2(this.getApplicationContext(), "checkbox_display_back_index",false);
        // The card fill defaults to 0xfff25542 when no colour is stored; the border is 1dp in
        // colorAccentDark, with 5dp corners.
        int color = PrefsUtils.getInt2(this.getApplicationContext(), "text_color_int",0xfff25542);

        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(color);
        backgroundDrawable.setStroke(ScreenUtil.dpToPx(1), ScreenUtil.getColor(R.color.colorAccentDark));
        backgroundDrawable.setCornerRadius(ScreenUtil.dpToPx(5));
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);

        adapter.setBackground(backgroundDrawable);
        adapter.setTextSize(textSize);
        adapter.setShowIndex(showIndex);

        boolean soundOpen = PrefsUtils.getBoolean2(this.getApplicationContext(), "checkbox_sound_open",true);
        // A sound still playing is stopped before the enabled flag changes.
        SoundManager.getInstance().stopCurrent();
        SoundManager.getInstance().setEnabled(soundOpen);

        //get sonud index
        soundIndex = PrefsUtils.getInt2(this.getApplicationContext(), "radio_sound_index",0);

        nameListIndex = PrefsUtils.getInt2(this.getApplicationContext(), "radio_name_list_index",0);
        List<CardBean> cards = new ArrayList<>();
        switch (nameListIndex){
            case 0:
                cards = toCardBeans((List<String>)PrefsUtils.getObject(this.getApplicationContext(),"name_list0"));
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label0","名单1");
                // Trimming keeps stray spaces out of the title and the saved record, and a null
                // label becomes empty.
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            case 1:
                cards = toCardBeans((List<String>)PrefsUtils.getObject(this.getApplicationContext(),"name_list1"));
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label1","名单2");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            case 2:
                cards = toCardBeans((List<String>)PrefsUtils.getObject(this.getApplicationContext(),"name_list2"));
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label2","名单3");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            case 3:
                cards = toCardBeans((List<String>)PrefsUtils.getObject(this.getApplicationContext(),"name_list3"));
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label3","名单4");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            case 4:
                cards = toCardBeans((List<String>)PrefsUtils.getObject(this.getApplicationContext(),"name_list4"));
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label4","名单5");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            case 5:
                cards = toCardBeans((List<String>)PrefsUtils.getObject(this.getApplicationContext(),"name_list5"));
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label5","名单6");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            case 6:
                cards = toCardBeans((List<String>)PrefsUtils.getObject(this.getApplicationContext(),"name_list6"));
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label6","名单7");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            case 7:
                cards = toCardBeans((List<String>)PrefsUtils.getObject(this.getApplicationContext(),"name_list7"));
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label7","名单8");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            // Any index outside 0 to 7 yields no cards and an empty label.
            default:
                cards = new ArrayList<>();
                nameListLabel = "";
                break;
        }

        //update名单内容
        boolean showNameListTitle = PrefsUtils.getBoolean2(this.getApplicationContext(), "checkbox_index_title_display_name_list_label",false);
        TextView titleTv = findViewById(R.id.team_title);
        if(titleTv!=null){
            // The title shows the list label only when that option is checked; otherwise it shows
            // the app name.
            if(showNameListTitle){
                titleTv.setText(nameListLabel);
            }else {
                titleTv.setText(this.getResources().getString(R.string.app_name));
            }
        }

        // For an empty list the old cards are cleared too, so cards from the previous list do not
        // stay on screen.
        if(cards==null || cards.size()==0){
            updateEmptyView();
            //先清除之前的卡片
            clearAdapterData();
        }else {
            //随机排序
            Collections.shuffle(cards,new Random());
            //重载
            setCards(cards);
        }

        //重置已经生成的名字
        clearGeneratedNames();
    }

    /**
     * 重置已生成的名字
     */
    final void clearGeneratedNames(){
        // The null check keeps the reset working even if the field was set to null; otherwise the
        // existing list is emptied in place.
        if(generatedNames!=null){
            generatedNames.clear();
        }else {
            generatedNames = new ArrayList<>();
        }
        //重置本次当前点击的卡片内容
        lastCardContent = "";
        date = "";
    }

    /**
     * 只更新名单name
     */
    private void refreshNameListLabel(){
        //从SharedProfence读取设置信息
        //间距，背景颜色，字体，下标等
        int textSize = PrefsUtils.getInt2(this.getApplicationContext(), "max_text_size",14);
        // Reads the same styling and sound settings as reloadCards, but keeps the cards, their
        // flip state and the revealed names.
        boolean showIndex = PrefsUtils.getBoolean2(this.getApplicationContext(), "checkbox_display_back_index",false);
        int color = PrefsUtils.getInt2(this.getApplicationContext(), "text_color_int",0xfff25542);

        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(color);
        backgroundDrawable.setStroke(ScreenUtil.dpToPx(1), ScreenUtil.getColor(R.color.colorAccentDark));
        backgroundDrawable.setCornerRadius(ScreenUtil.dpToPx(5));
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);

        adapter.setBackground(backgroundDrawable);
        adapter.setTextSize(textSize);
        adapter.setShowIndex(showIndex);
        // The data list is not replaced here, so existing cards must be redrawn to pick up the new
        // background, text size and index setting.
        adapter.notifyDataSetChanged();

        boolean soundOpen = PrefsUtils.getBoolean2(this.getApplicationContext(), "checkbox_sound_open",true);
        SoundManager.getInstance().stopCurrent();
        SoundManager.getInstance().setEnabled(soundOpen);

        //get sonud index
        soundIndex = PrefsUtils.getInt2(this.getApplicationContext(), "radio_sound_index",0);

        nameListIndex = PrefsUtils.getInt2(this.getApplicationContext(), "radio_name_list_index",0);
        // Only the label is read for the new index; its list is not loaded, so the grid keeps the
        // current cards until a full reload.
        switch (nameListIndex){
            case 0:
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label0","名单1");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            case 1:
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label1","名单2");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            case 2:
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label2","名单3");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            case 3:
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label3","名单4");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            case 4:
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label4","名单5");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            case 5:
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label5","名单6");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            case 6:
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label6","名单7");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            case 7:
                nameListLabel = PrefsUtils.getString2(this.getApplicationContext(), "name_list_label7","名单8");
                nameListLabel = nameListLabel!=null ? nameListLabel.trim() : "";
                break;
            default:
                nameListLabel = "";
                break;
        }

        //update名单内容
        boolean showNameListTitle = PrefsUtils.getBoolean2(this.getApplicationContext(), "checkbox_index_title_display_name_list_label",false);
        TextView titleTv = findViewById(R.id.team_title);
        if(titleTv!=null){
            if(showNameListTitle){
                titleTv.setText(nameListLabel);
            }else {
                titleTv.setText(this.getResources().getString(R.string.app_name));
            }
        }
    }

    ConfirmDialog updateDialog;

    /**
     * 查询服务器配置
     */
    private void queryConfig() {
        // Asks the TbConfig table for rows matching this app's package, newest updatedAt first and
        // limited to one row; the result goes to UpdateCheckListener2.
        BmobQuery bmobQuery = new BmobQuery<>("TbConfig");
        bmobQuery.addWhereEqualTo("package_name", getPackageName());
        bmobQuery.order("-updatedAt");
        bmobQuery.setLimit(1);
        bmobQuery.findObjects(new UpdateCheckListener2(this));
    }

    /**
     * 保存本次结果 生成一条记录
     */
    private void saveRecord() {
        // Summarises the current round from the adapter data and the revealed names, then opens it
        // in ThisTimeResultDetailActivity; this method itself stores nothing.
        List<CardBean> cardBeans = adapter.getData();

        Record record = new Record();
        record.setNameListIndex(nameListIndex);
        record.setNameListLabel(nameListLabel);
        record.setTotalAmount(cardBeans.size());

        //本次生成的所有名称
        if(generatedNames!=null && generatedNames.size()>0){
            String allGeneratedNames = StringUtils.joinIterable(generatedNames,", ");
            record.setAllGeneratedNames(allGeneratedNames);
            record.setAllGeneratedAmount(generatedNames.size());
        }else {
            record.setAllGeneratedNames("");
            record.setAllGeneratedAmount(0);
        }

        //数量
        if(generatedNames!=null && generatedNames.size()>0){
            // Remaining is the card total minus the flips: for example, 18 cards with 3 flipped
            // gives 15.
            record.setRemainingAmount(cardBeans.size()-generatedNames.size());
        }else {
            record.setRemainingAmount(cardBeans.size());
        }

        //剩下的名称 不需要
        String remainingNames = "";
        // Remaining names are always saved as an empty string.
        record.setRemainingNames(remainingNames);

        //本次点卡生成的随机名称
        record.setThisTimeGeneratedSingleName(lastCardContent);
        //生成日期
        record.setDate(date);

        //发起查看记录的intent。
        Intent intent =new Intent(this,ThisTimeResultDetailActivity.class);
        // The record is attached to the intent through IntentObjectStore before the detail
        // activity starts.
        IntentObjectStore.putObject(intent,record);
        startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        // A second press while exitPending is true runs the default back handling and then
        // release().
        if(exitPending){
            super.onBackPressed();
            release();
            return;
        }
        exitPending = true;
        //显示提示语
        Toast.makeText(this,"再按一次退出程序",Toast.LENGTH_SHORT).show();
        // The flag is set before MainResetFlagRunnable is posted to run with this activity after
        // 2000 ms.
        new Handler().postDelayed(new MainResetFlagRunnable(this), 2000);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id for the menu icon and the three bottom buttons; any other id
        // is ignored.
        switch (v.getId()){
            //点击主题图标
            case R.id.menu_iv_zhuti:
                showSettingsMenu();
                break;

            //按钮点击点击
            case R.id.layout_buttons_reset:
                //重新开始
                showResetDialog();
                break;
            case R.id.layout_buttons_save:
                //保存
                saveRecord();
                break;

            case R.id.layout_buttons_record:
                //查看之前的记录
                Intent recordIntent =new Intent(this,RecordActivity.class);
                startActivity(recordIntent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the shared record database helper before the base class tears down.
        RecordDatabaseHelper.getInstance().close();
        super.onDestroy();
    }

    /**
     * 重置按钮
     */
    private void showResetDialog() {
        // Confirm goes to MainRefreshClickListener and cancel to MainIgnoredClickListener.
        MyAlertDialog myAlertDialog = new MyAlertDialog(this).builder().setTitle("提示")
                .setMsg("确定要重新开始吗？")
                .setPositiveButton("确认", new MainRefreshClickListener(this))
                .setNegativeButton("取消", new MainIgnoredClickListener(this));
        myAlertDialog.show();
    }

    /**
     * 顶部菜单创建
     * 设置和关于
     */
    private void showSettingsMenu() {
        final String[] names = {"设置","关于鲤鱼翻卡片"};

        AlertDialog.Builder builder =new AlertDialog.Builder(this);
        // Item taps, index 0 for settings and 1 for about, are passed to MainMenuClickListener.
        builder.setItems(names,new MainMenuClickListener(this));

        final Dialog currentDialog = builder.create();
        currentDialog.show();
        // The size is changed only after show(), and getWindow can return null, hence the check.
        if(currentDialog.getWindow()!=null){
            WindowManager.LayoutParams lp = currentDialog.getWindow().getAttributes();
            lp.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            currentDialog.getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void onPause() {
        // Sound playback is paused and resumed along with the activity.
        SoundManager.getInstance().pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        SoundManager.getInstance().resume();
        super.onResume();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //当前名单所有数据
        List<CardBean> cardBeans = this.adapter.getData();
        // Ignores taps when there are no cards or when the position is outside the list.
        if(cardBeans.size()<=0){
            return;
        }

        //如果不是列表的范围 则返回
        if(position<0 || position>cardBeans.size()-1){
            return;
        }

        //是否已经被点选择
        CardBean clickedCard = cardBeans.get(position);
        // Already flipped cards are ignored, so each card is flipped and counted at most once per
        // round.
        if(clickedCard==null){
            return;
        }else if(clickedCard.isSelected()){
            return;
        }

        //点击翻牌
        clickedCard.setSelected(true);

        //记录时间
        date = DateUtil.getCurrentDate();

        //记录本次生成的名称
        lastCardContent = clickedCard.getCardContent();

        //播放声音
        SoundManager.getInstance().playIfEnabled(soundIndex);


        //补间动画(只需要翻其中一面的牌即可)
        View frontView = view.findViewById(R.id.layout_carditem);
        // The 1000 ms flip animation runs only when both card faces are found in the item view.
        View behindView = view.findViewById(R.id.index);
        if(frontView!=null && behindView!=null){
            CardFlipAnimator.flip(frontView,behindView,1000);
        }


        if(generatedNames==null){
            generatedNames=  new ArrayList<>();
        }
        // The list grows by one per new flip, so its size equals the flips since the last reset.
        generatedNames.add(lastCardContent);

        // The live adapter list is handed with this activity to SaveRecordRunnable through
        // ThreadUtil's execute.
        ThreadUtil.getInstance().execute(new SaveRecordRunnable(this,cardBeans));
    }

    /**
     * Null or empty input gives an empty list. Null and empty strings are skipped, but
     * whitespace-only ones are kept: for example, ["A", "", " "] gives two unselected cards.
     */
    public List<CardBean> toCardBeans(List<String> dataList) {
        List<CardBean> cardBeans = new ArrayList<>();
        if(dataList!=null && dataList.size()>0){
            for (String data : dataList) {

                //不忽略空格（内容中间可能含有空格）
                if(TextUtils.isEmpty(data)){
                    continue;
                }

                CardBean cardBean =new CardBean();
                cardBean.setSelected(false);
                cardBean.setCardContent(data);
                cardBeans.add(cardBean);
            }
        }
        return cardBeans;
    }

    public void setCards(List<CardBean> cards){
        // Replaces whatever the grid showed, including any flip state.
        adapter.setNewData(cards);
    }
}
