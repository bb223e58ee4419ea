/*
 * Grid adapter for CardBean items, built on BaseQuickAdapter. Card height is worked out once in
 * the constructor from the screen width and orientation. Each card inflated afterwards gets that
 * height plus any background and text size set before it. convert switches between the plain and
 * image backgrounds by selection, shows trimmed content, and shows either a 1-based serial or a
 * question mark. The setters only affect views inflated or bound after they are called, and every
 * bind marks the holder as not recyclable.
 */
package com.selbevik.adapter;

import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbevik.R;
import com.selbevik.util.ScreenUtil;
import com.selbevik.entity.CardBean;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter<CardBean, BaseViewHolder> {
    private GradientDrawable background = null;
    private int textSize = 0;
    private boolean showIndex = false;
    private int screenWidth;
    private int thresholdWidth;
    private int cardHeight;
    public CardAdapter(@Nullable List<CardBean> data) {
        super(data);
        // Landscape reserves 140dp and uses an 88:342 ratio; portrait reserves 100dp and uses
        // 88:228. Multiplying before dividing keeps integer precision: 684 px of usable width in
        // landscape gives 684*88/342 = 176 px. Width and orientation are read only here.
        if(ScreenUtil.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = ScreenUtil.getScreenWidth();
            thresholdWidth = ScreenUtil.dpToPx(140.0);
            cardHeight = (screenWidth - thresholdWidth)*88/342;
        }else{
            screenWidth = ScreenUtil.getScreenWidth();
            thresholdWidth = ScreenUtil.dpToPx(100.0);
            cardHeight = (screenWidth - thresholdWidth)*88/228;
        }
    }

    public void setTextSize(int textSize){
        this.textSize = textSize;
    }

    @Override
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // The layoutResId argument is ignored; every item inflates the grid card layout.
        View view = mLayoutInflater.inflate(R.layout.grid_card, parent, false);
        if(view != null) {
            if(background != null) {
                View v = view.findViewById(R.id.v_background);
                if(v != null) {
                    v.setBackground(background);
                }
            }
            // A text size outside 8 to 80, including the default 0, leaves the layout's own size
            // in place.
            if(textSize >= 8 && textSize <= 80){
                TextView textView = view.findViewById(R.id.tv_content);
                if(textView != null){
                    textView.setTextSize(textSize);
                }
            }
            // If the reserved width is not smaller than the screen width, the computed height
            // would be zero or negative, so the layout height is left as it is.
            if(screenWidth > thresholdWidth){
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = cardHeight;
                view.setLayoutParams(lp);
            }
        }
        return view;
    }

    public void setBackground(GradientDrawable background){
        this.background = background;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The holder is marked not recyclable on every bind, before the base class binds it and
        // calls convert.
        holder.setIsRecyclable(false);
        super.onBindViewHolder(holder, position);
    }

    public void setShowIndex(boolean yes){
        this.showIndex = yes;
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        Log.d(TAG, "onViewRecycled: , position: " + holder.getAdapterPosition());
    }

    @Override
    protected void convert(@NonNull  BaseViewHolder holder, CardBean card) {
        View viewOff = holder.getView(R.id.v_background);
        View viewOn = holder.getView(R.id.v_background_image);
        if (card.isSelected()) {
            if(viewOff != null) {
                viewOff.setVisibility(View.GONE);
            }
            if(viewOn != null) {
                viewOn.setVisibility(View.VISIBLE);
            }
        } else {
            if(viewOff != null) {
                viewOff.setVisibility(View.VISIBLE);
            }
            if(viewOn != null) {
                viewOn.setVisibility(View.GONE);
            }
        }
        if(card.getCardContent() != null) {
            holder.setText(R.id.tv_content, card.getCardContent().trim());
        } else {
            holder.setText(R.id.tv_content, "");
        }
        if(showIndex) {
            // The serial is the holder's adapter position plus one, so the first card shows 1.
            holder.setText(R.id.tv_serial, String.valueOf(holder.getAdapterPosition() + 1));
        } else {
            holder.setText(R.id.tv_serial, "?");
        }
    }
}
