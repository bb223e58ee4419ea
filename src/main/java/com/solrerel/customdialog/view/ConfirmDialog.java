/*
 * Lays out a generic two-button dialog in code: title, message, then cancel and confirm buttons
 * sharing one row equally. All text, both listeners and the two cancel flags come from the
 * constructor, so each use is configured in a single call.
 */
package com.solrerel.customdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message and two buttons. The buttons only call their listeners; the
 * listeners decide whether the dialog closes.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, String title, String message,
                         String cancelText, View.OnClickListener cancelListener,
                         String confirmText, View.OnClickListener confirmListener,
                         boolean cancelable, boolean cancelableOutside) {
        super(context);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelableOutside);

        // 16 dp in px for the outer padding and the gap above and below the message; density 3
        // gives 48.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        layout.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setPadding(0, padding, 0, padding);
        layout.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        Button cancelButton = new Button(context);
        cancelButton.setText(cancelText);
        // The listener receives only the clicked button view, not the dialog, so a listener that
        // must close it needs its own reference to this dialog.
        cancelButton.setOnClickListener(cancelListener);
        // Zero width with weight 1 makes both buttons split the row evenly, whatever the length of
        // their text.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button confirmButton = new Button(context);
        confirmButton.setText(confirmText);
        confirmButton.setOnClickListener(confirmListener);
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layout.addView(buttons);
        setContentView(layout);
    }
}
