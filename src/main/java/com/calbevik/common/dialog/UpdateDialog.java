/*
 * Update prompt showing the server's text. The update button only calls listener.update and leaves
 * the dialog open. When isForce is 1, the dialog can't be cancelled and its second button becomes
 * an exit button calling listener.exit. Otherwise that button dismisses the dialog and calls
 * listener.dismiss.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.calbevik.common.R;
import com.calbevik.common.model.UpdateData;
import com.calbevik.common.myinterface.UpdateListener;

public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context, UpdateData updateData, UpdateListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_layout);
        ((TextView) findViewById(R.id.tv_content)).setText(updateData.getText());
        findViewById(R.id.btn_update).setOnClickListener(v -> listener.update());
        TextView btnCancel = findViewById(R.id.btn_cancel);
        // isForce must be non-null, since it is unboxed for the comparison with 1.
        if (updateData.getIsForce() == 1) {
            setCancelable(false);
            btnCancel.setText("退出应用");
            btnCancel.setOnClickListener(v -> listener.exit());
        } else {
            btnCancel.setOnClickListener(v -> {
                dismiss();
                listener.dismiss();
            });
        }
    }
}
