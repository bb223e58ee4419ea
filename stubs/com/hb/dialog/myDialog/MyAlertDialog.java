// Stand-in for the hb dialog library's MyAlertDialog: a title, a message and two buttons on an
// android.app.Dialog built in code. A button click closes the dialog, then calls its listener.
package com.hb.dialog.myDialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class MyAlertDialog extends DialogPanel {

    private TextView msgView;

    public MyAlertDialog(Context context) {
        super(context);
    }

    public MyAlertDialog builder() {
        msgView = makeText(null, 16, TEXT_COLOR);
        msgView.setPadding(0, dp(8), 0, dp(8));
        msgView.setVisibility(View.GONE);
        createAlert(msgView);
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        showText(titleView, title);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        showText(msgView, msg);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        bindButton(positiveButton, text, listener);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        bindButton(negativeButton, text, listener);
        return this;
    }

    private void bindButton(TextView button, String text, View.OnClickListener listener) {
        showText(button, text);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
