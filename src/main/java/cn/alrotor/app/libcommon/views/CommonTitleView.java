/*
 * Builds the bar in code from styled attributes. The constructor reads the title, the text-button
 * label and the icon flag, then adds four child views from left to right, and the title takes the
 * remaining width. Click handling is set afterwards by the three setters, and each setter replaces
 * any earlier listener on its button. The children are created once; after that only their text
 * and visibility change.
 */
package cn.alrotor.app.libcommon.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrotor.app.libcommon.R;

/**
 * The title bar of the app's screens: a back button, the title, and on the right an optional text
 * button (app:ctvTxSub) and an optional icon button (app:ctvIconSub).
 */
public class CommonTitleView extends LinearLayout {

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnTxSubmitClickListener {
        void onTxSubmitClick();
    }

    public interface OnIconSubClickListener {
        void onIconSubClick();
    }

    private final TextView backView;
    private final TextView titleView;
    private final TextView txSubView;
    private final TextView iconSubView;

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.bar_background));

        // All three attributes are read and the TypedArray is recycled before any child view is
        // built.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
        String title = a.getString(R.styleable.CommonTitleView_ctvTitle);
        String txSub = a.getString(R.styleable.CommonTitleView_ctvTxSub);
        boolean iconSub = a.getBoolean(R.styleable.CommonTitleView_ctvIconSub, false);
        a.recycle();

        backView = addButton("返回");
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 lets the title fill the space the wrap-content buttons leave,
        // which centres its text between them.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        txSubView = addButton(txSub);
        // Without app:ctvTxSub the label is null and the button is GONE; setTxSubName later
        // changes only its text, not its visibility.
        txSubView.setVisibility(txSub == null ? GONE : VISIBLE);
        iconSubView = addButton("更多");
        iconSubView.setVisibility(iconSub ? VISIBLE : GONE);
    }

    private TextView addButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.button_placeholder));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Converts 12 dp to pixels, for example 36 px at density 3.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void setTxSubName(String name) {
        txSubView.setText(name);
    }

    public void setOnCommonTitleBackClickListener(OnBackClickListener listener) {
        // The listener must be non-null, because the lambda calls it without a check.
        backView.setOnClickListener(v -> listener.onBackClick());
    }

    public void setOnCommonTitleTxSubmitClickListener(OnTxSubmitClickListener listener) {
        txSubView.setOnClickListener(v -> listener.onTxSubmitClick());
    }

    public void setOnCommonTitleIconSubClickListener(OnIconSubClickListener listener) {
        iconSubView.setOnClickListener(v -> listener.onIconSubClick());
    }
}
