/*
 * Shows the terms and privacy text with two tappable titles that open WebActivity, and forces a
 * choice. Agreeing closes the dialog and calls onPrivacyPolicy. Disagreeing closes it and finishes
 * every activity tracked by AppManager.
 */
package com.calbevik.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calbevik.common.R;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.myinterface.PrivacyPolicyInterface;
import com.calbevik.common.util.AppManager;

public class PrivacyPolicyDialog extends Dialog {

    public PrivacyPolicyDialog(Context context, PrivacyPolicyInterface privacyPolicyInterface) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy_policy_layout);
        // Back presses and outside taps cannot close the dialog, so one of the two buttons is the
        // only way out.
        setCancelable(false);
        TextView tvContent = findViewById(R.id.tv_content);
        // Without LinkMovementMethod the ClickableSpans would appear but ignore taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText("感谢您使用本应用！请您仔细阅读");
        tvContent.append(link("《用户协议》", "http://policy-b.example/prod-api/privacy/index/0274"));
        tvContent.append("与");
        tvContent.append(link("《隐私政策》", "http://policy-a.example/prod-api/privacy/index/0273"));
        tvContent.append("，点击“同意”即表示您已阅读并同意上述条款。");
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dismiss();
            privacyPolicyInterface.onPrivacyPolicy();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            AppManager.getInstance().appExit();
        });
    }

    private SpannableString link(String text, String url) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), WebActivity.class)
                        .putExtra("title", text.substring(1, text.length() - 1))
                        .putExtra("url", url));
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
