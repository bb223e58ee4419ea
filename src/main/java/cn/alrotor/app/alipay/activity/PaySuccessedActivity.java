/*
 * Shows a confirmation screen after a successful payment, with the same subject text and fixed
 * amount as the payment screen; the confirm and back views both just finish it.
 */
package cn.alrotor.app.alipay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrotor.app.alipay.R;
import cn.alrotor.app.alipay.base.BaseActivity;

public class PaySuccessedActivity extends BaseActivity implements View.OnClickListener {

    private TextView needPayMoney;

    private TextView confirmButton;

    private ImageView backButton;

    private TextView subjectText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_successed;
    }

    /**
     * Needs initViews to have run first, since it writes into subjectText and needPayMoney. The
     * replaceAll removes all whitespace, so an app name of "My App" gives "MyApp" followed by the
     * fixed suffix.
     */
    @Override
    public void initData() {
        final String subject = (getResources().getString(R.string.app_main_name) + "-收费功能-费用").replaceAll("\\s*", "");
        this.subjectText.setText(subject);
        this.needPayMoney.setText("¥ 28.00");
    }

    @Override
    public void initListeners() {
        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        this.needPayMoney = (TextView) findViewById(R.id.tv_need_pay_money);
        confirmButton = (TextView) findViewById(R.id.tv_confirm_payment);
        backButton = (ImageView) findViewById(R.id.iv_back);
        subjectText = (TextView) findViewById(R.id.tv_pay_subject);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both views, so the branch is chosen by view id.
        if (v.getId() == R.id.tv_confirm_payment) {
            this.finish();
        } else if (v.getId() == R.id.iv_back) {
            this.finish();
        }
    }
}
