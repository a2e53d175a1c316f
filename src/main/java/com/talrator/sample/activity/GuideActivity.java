/*
 * Walks the user through onboarding pages by rewriting the title and body text on each tap of the
 * next button. After the last page it records that the guide was seen and opens the main screen.
 * The position counter is the only state: it counts taps, and its value selects the text to show
 * next.
 */
package com.talrator.sample.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevik.common.CApplication;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.SPUtils;
import com.talrator.sample.R;

public class GuideActivity extends BaseActivity {

    private ImageView imgGuide;
    private TextView tvTitle, btnNext, tvContent;
    /**
     * Starts at 0 while the layout's initial text is shown. Taps 1 to 3 replace the text, and the
     * fourth tap leaves the guide.
     */
    private int position = 0;
    private ImageView ivBg;

    @Override
    protected int setLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void setView() {
        ivBg = fvbi(R.id.iv_bg);
        tvTitle = fvbi(R.id.tv_guid_title);
        tvContent = fvbi(R.id.tv_guid_content);
        btnNext = fvbi(R.id.btn_guide_next);
    }

    @Override
    protected void setClick() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch increments position after choosing its text. Tap 1 moves 0 to 1, tap
                // 2 moves 1 to 2, and tap 3 moves 2 to 3. With position at 3 the else branch runs.
                if (position == 0) {
                    position += 1;
                    tvTitle.setText("名师严选");
                    tvContent.setText("严格筛选驾考题目");
                } else if (position == 1) {
                    position += 1;
                    tvTitle.setText("押题密卷");
                    tvContent.setText("精准预测 快速提分~");
                } else if (position == 2) {
                    position += 1;
                    tvTitle.setText("题型多样");
                    tvContent.setText("全面覆盖多种题型");
                } else {
                    // The completion flag is stored under isGuide before navigating. finish then
                    // removes this activity from the stack, so Back from the main screen does not
                    // return here.
                    SPUtils.setParam("isGuide", true);
                    toClass(MainActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    protected void setData() {
    }

    @Override
    protected boolean isShowAd() {
        return CApplication.getInstance().isShowAd("热启动开屏1");
    }

    @Override
    protected String getPlacementId() {
        return CApplication.getInstance().getPlacementId("热启动开屏1");
    }

    @Override
    protected String getScenarioId() {
        return CApplication.getInstance().getSceneId("热启动开屏1");
    }
}
