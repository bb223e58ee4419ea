// Part of the stand-ins for the hb dialog library: what MyAlertDialog, MyAlertInputDialog and
// ActionSheetDialog share, an android.app.Dialog without a title whose content is built in code.
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class DialogPanel {

    static final int TEXT_COLOR = 0xFF222222;
    static final int BUTTON_COLOR = 0xFF1565C0;

    final Context context;
    Dialog dialog;
    TextView titleView;
    TextView negativeButton;
    TextView positiveButton;

    DialogPanel(Context context) {
        this.context = context;
    }

    /**
     * The alert form: a title, the given middle view and two buttons, 85% of the screen wide.
     */
    void createAlert(View middle) {
        int pad = dp(16);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(pad, pad, pad, 0);
        titleView = makeText(null, 18, TEXT_COLOR);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setVisibility(View.GONE);
        panel.addView(titleView);
        panel.addView(middle);
        LinearLayout buttons = new LinearLayout(context);
        negativeButton = makeText(null, 16, BUTTON_COLOR);
        negativeButton.setVisibility(View.GONE);
        positiveButton = makeText(null, 16, BUTTON_COLOR);
        positiveButton.setVisibility(View.GONE);
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        panel.addView(buttons);
        createDialog(panel, Color.WHITE, (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85));
    }

    void createDialog(View panel, int background, int width) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(background));
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    TextView makeText(String text, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
