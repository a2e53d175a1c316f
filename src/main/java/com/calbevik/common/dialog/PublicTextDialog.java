/*
 * Two-button text dialog that sets a title and a body. Each button dismisses the dialog first and
 * then tells the listener which one was tapped.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.calbevik.common.R;
import com.calbevik.common.myinterface.PublicTextDialogInterface;

public class PublicTextDialog extends Dialog {

    public PublicTextDialog(Context context, String title, String content, PublicTextDialogInterface listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_public_text_layout);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        // Dismissing before the callback means the dialog is closed even if the listener throws.
        findViewById(R.id.tv_dialog_enter).setOnClickListener(v -> {
            dismiss();
            listener.enterClick();
        });
        findViewById(R.id.tv_dialog_cancle).setOnClickListener(v -> {
            dismiss();
            listener.cancelClick();
        });
    }
}
