package com.solrerel.progresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading indicator: a spinner with a label, shown over the screen while work is under way.
 */
public class ProgressHud extends Dialog {

    private final TextView labelView;

    public ProgressHud(Context context) {
        super(context);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        labelView = new TextView(context);
        labelView.setTextColor(Color.DKGRAY);
        layout.addView(labelView);
        setContentView(layout);
    }

    /**
     * Sets the label under the spinner.
     */
    public ProgressHud setLabel(String label) {
        labelView.setText(label);
        return this;
    }
}
