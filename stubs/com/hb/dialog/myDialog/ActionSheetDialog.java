// Stand-in for the hb dialog library's ActionSheetDialog: a list of items above a 取消 row, shown
// at the bottom of the screen on an android.app.Dialog built in code. An item click closes the
// sheet, then calls its listener with the item's 1-based index.
package com.hb.dialog.myDialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionSheetDialog extends DialogPanel {

    private static final int DIVIDER_COLOR = 0xFFDDDDDD;

    public enum SheetItemColor {
        Blue(0xFF1565C0), Red(0xFFC62828);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private LinearLayout itemsLayout;

    public ActionSheetDialog(Context context) {
        super(context);
    }

    public ActionSheetDialog builder() {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(DIVIDER_COLOR);

        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        panel.addView(itemsLayout);

        TextView cancel = makeRow("取消", TEXT_COLOR);
        cancel.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        cancelParams.topMargin = dp(8);
        panel.addView(cancel, cancelParams);

        createDialog(panel, DIVIDER_COLOR, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color,
                                          final OnSheetItemClickListener listener) {
        final int which = itemsLayout.getChildCount() + 1;
        TextView row = makeRow(text, color == null ? TEXT_COLOR : color.color);
        row.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        if (which > 1) {
            params.topMargin = 1;
        }
        itemsLayout.addView(row, params);
        return this;
    }

    private TextView makeRow(String text, int textColor) {
        TextView row = makeText(text, 17, textColor);
        row.setBackgroundColor(Color.WHITE);
        return row;
    }
}
