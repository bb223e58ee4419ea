// Stand-in for the hb dialog library's MyAlertInputDialog: a title, one text field and two buttons
// on an android.app.Dialog built in code. The buttons do not close the dialog: their listeners do.
package com.hb.dialog.myDialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class MyAlertInputDialog extends DialogPanel {

    private EditText editText;

    public MyAlertInputDialog(Context context) {
        super(context);
    }

    public MyAlertInputDialog builder() {
        editText = new EditText(context);
        editText.setTextSize(16);
        editText.setTextColor(TEXT_COLOR);
        editText.setHintTextColor(0xFF888888);
        editText.setSingleLine(true);
        createAlert(editText);
        return this;
    }

    public MyAlertInputDialog setTitle(String title) {
        showText(titleView, title);
        return this;
    }

    public MyAlertInputDialog setEditText(String hint) {
        editText.setHint(hint);
        return this;
    }

    public MyAlertInputDialog setPositiveButton(String text, View.OnClickListener listener) {
        showText(positiveButton, text);
        positiveButton.setOnClickListener(listener);
        return this;
    }

    public MyAlertInputDialog setNegativeButton(String text, View.OnClickListener listener) {
        showText(negativeButton, text);
        negativeButton.setOnClickListener(listener);
        return this;
    }

    public EditText getContentEditText() {
        return editText;
    }

    public String getResult() {
        return editText.getText().toString();
    }
}
