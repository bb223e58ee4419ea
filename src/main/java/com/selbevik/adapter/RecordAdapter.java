/*
 * List adapter for history Records. The constructor loads the checked and unchecked checkbox icons
 * once from the application context. convert first resets every text field and hides the remark
 * box and the checkbox, then fills them from the record, showing the checkbox only in selection
 * mode. setSelectionMode only stores the flag, so rows show the change the next time they are
 * bound.
 */
package com.selbevik.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import cn.alrotor.app.libcommon.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbevik.MyApplication;
import com.selbevik.R;
import com.selbevik.entity.Record;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter <Record, BaseViewHolder> {
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    private boolean selectionMode;
    public RecordAdapter(int layoutResId, List<Record> data) {
        super(layoutResId, data);
        MyApplication application = MyApplication.getInstance();
        selectedDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_check_box);
        unselectedDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_check_box_outline_blank);
    }
    public void setSelectionMode(boolean mode){
        this.selectionMode = mode;
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, Record item) {
        // A null holder is skipped. Otherwise every field is reset before filling, because holders
        // are reused: a row with no remark, or a null item, must not keep text from an earlier
        // row.
        if(viewHolder == null) return;
        //Initialize
        viewHolder.setText(R.id.tv_name_list_name, "");
        viewHolder.setText(R.id.tv_total_amount, "");
        viewHolder.setText(R.id.tv_remaining_amount, "");
        viewHolder.setText(R.id.tv_date, "");
        viewHolder.setText(R.id.tv_last_name_generated, "");
        viewHolder.setText(R.id.tv_record_id, "");
        viewHolder.setText(R.id.tv_remark, "");
        viewHolder.getView(R.id.tv_remark_box).setVisibility(View.GONE);
        ImageView ivEditIcon = viewHolder.getView(R.id.iv_edit_icon);
        ivEditIcon.setImageDrawable(unselectedDrawable);
        ivEditIcon.setVisibility(View.GONE);

        // A null item keeps the blank row left by the reset. A blank label falls back to the list
        // prefix plus the zero-based index plus one, so index 2 shows the prefix followed by 3.
        if(item != null) {
            //Name list
            if(StringUtils.isNotBlank(item.getNameListLabel()))
                viewHolder.setText(R.id.tv_name_list_name, item.getNameListLabel().trim());
            else
                viewHolder.setText(R.id.tv_name_list_name, "名单" + String.valueOf(item.getNameListIndex() + 1));
            //Number of names in total
            viewHolder.setText(R.id.tv_total_amount, String.valueOf(item.getTotalAmount()));
            //Number of names remaining
            viewHolder.setText(R.id.tv_remaining_amount, String.valueOf(item.getRemainingAmount()));
            //Date
            String date = item.getDate();
            viewHolder.setText(R.id.tv_date, date == null ? "" : date.trim());
            //Record ID
            viewHolder.setText(R.id.tv_record_id, String.valueOf(item.getId()));
            //Remark text
            if(StringUtils.isNotEmpty(item.getRemark())) {
                // Unlike the label, which is checked with isNotBlank, the remark is checked with
                // isNotEmpty and shown without trimming; only then does the remark box become
                // visible.
                viewHolder.setText(R.id.tv_remark, item.getRemark());
                viewHolder.getView(R.id.tv_remark_box).setVisibility(View.VISIBLE);
            }
            // Outside selection mode the checkbox stays hidden from the reset. In selection mode
            // the icon follows the record's isSelected flag.
            if(selectionMode){
                if(item.isSelected()){
                    ivEditIcon.setImageDrawable(selectedDrawable);
                }else{
                    ivEditIcon.setImageDrawable(unselectedDrawable);
                }
                ivEditIcon.setVisibility(View.VISIBLE);

            }
            //Last name generated this time
            viewHolder.setText(R.id.tv_last_name_generated, item.getThisTimeGeneratedSingleName() != null?item.getThisTimeGeneratedSingleName().trim():"");
        }
    }
}
