/*
 * Picks one stored option at random and shows it. The options are a JSON list of strings saved
 * under "listString", reloaded each time the fragment resumes or is shown again. The edit button
 * opens EditActivity.
 */
package com.talrator.sample.fragment;

import android.widget.TextView;

import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrator.sample.R;
import com.talrator.sample.activity.EditActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeFragment extends BaseFragment {
    private TextView tvRes;
    private List<String> options = new ArrayList<>();
    private final Random random = new Random();

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        tvRes = fvbi(R.id.tv_res);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initClick() {
        fvbi(R.id.btn_start).setOnClickListener(view -> {
            // An empty list shows a prompt to add options first. This also keeps nextInt from
            // getting a bound of 0, which throws.
            if (options.isEmpty()) {
                tvRes.setText("请先添加选项");
            } else {
                tvRes.setText(options.get(random.nextInt(options.size())));
            }
        });
        fvbi(R.id.edit).setOnClickListener(view -> toClass(EditActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOptions();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing through the fragment manager do not call onResume, so the list is
        // reloaded here too.
        if (!hidden) {
            loadOptions();
        }
    }

    private void loadOptions() {
        String data = (String) SPUtils.getParam("listString", "");
        List<String> list = new Gson().fromJson(data, new TypeToken<List<String>>() {}.getType());
        // An empty stored string makes Gson return null, which becomes an empty list. Malformed
        // JSON throws JsonSyntaxException.
        options = list == null ? new ArrayList<>() : list;
    }
}
