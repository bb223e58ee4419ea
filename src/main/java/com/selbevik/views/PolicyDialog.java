/*
 * Builds the consent dialog in code as a vertical stack: title, message, two link rows and a row
 * of two equal-width buttons. Every click is forwarded to the PolicyDialogCallback together with
 * the dialog itself, so the caller decides what each link opens and whether agree or refuse
 * dismisses it. A callback must be set before the user can click, because each handler calls it
 * directly.
 */
package com.selbevik.views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks on the first start for consent to the privacy policy and the user agreement, with links
 * to both. Back and outside taps do not close it: only agree or refuse answer it.
 */
public class PolicyDialog extends Dialog {

    /**
     * Each method receives this dialog, so the handler can dismiss it or keep it open.
     */
    public interface PolicyDialogCallback {
        void openPrivacyPolicy(PolicyDialog dialog);

        void openUserAgreement(PolicyDialog dialog);

        void onRefuse(PolicyDialog dialog);

        void onAgree(PolicyDialog dialog);
    }

    private PolicyDialogCallback callback;

    public PolicyDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // 16 dp converted to px, used for the outer padding and the space above and below the
        // message.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(activity);
        title.setText("用户协议和隐私政策");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        layout.addView(title);
        TextView message = new TextView(activity);
        message.setText("请您在使用前仔细阅读《隐私政策》和《用户协议》，了解我们收集和使用信息的方式。点击“同意”即表示您已阅读并同意全部条款。");
        message.setTextColor(Color.DKGRAY);
        message.setPadding(0, padding, 0, padding);
        layout.addView(message);
        TextView policyLink = link(layout, "《隐私政策》");
        // The lambdas read the callback field at click time, so a callback set after construction
        // is still the one used.
        policyLink.setOnClickListener(v -> callback.openPrivacyPolicy(this));
        TextView agreementLink = link(layout, "《用户协议》");
        agreementLink.setOnClickListener(v -> callback.openUserAgreement(this));

        LinearLayout buttons = new LinearLayout(activity);
        Button refuse = new Button(activity);
        refuse.setText("不同意");
        refuse.setOnClickListener(v -> callback.onRefuse(this));
        buttons.addView(refuse, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button agree = new Button(activity);
        agree.setText("同意");
        agree.setOnClickListener(v -> callback.onAgree(this));
        buttons.addView(agree, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layout.addView(buttons);
        setContentView(layout);
    }

    /**
     * Adds a blue text row with 8 px padding above and below to the layout and returns it, so the
     * caller can attach its click listener.
     */
    private TextView link(LinearLayout layout, String text) {
        TextView link = new TextView(getContext());
        link.setText(text);
        link.setTextColor(Color.rgb(0x15, 0x65, 0xC0));
        link.setPadding(0, 8, 0, 8);
        layout.addView(link);
        return link;
    }

    public void setCallback(PolicyDialogCallback callback) {
        this.callback = callback;
    }

    public void showPopupWindow() {
        show();
    }
}
