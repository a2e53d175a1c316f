/*
 * Builds the account page of the app: profile header, membership status, a native ad slot and rows
 * that open other screens or account actions. Each resume reads stored session values through
 * SPUtils (token, nickname, headimgurl, userNumber, loginChannel) to fill the header and to show
 * or hide the logout and delete cards. It then requests membership status from the server, and the
 * reply updates the expiry text, the purchase label, the stored isVip flag and the ad view. Login
 * dialogs rebuild the header the same way. The logout and delete requests reset stored values and
 * the header. Every view field is assigned in initView, and the other methods all depend on those
 * references.
 */
package com.talrator.sample.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.blankj.utilcode.util.LogUtils;
import com.calbevik.common.CApplication;
import com.calbevik.common.activity.VipActivity;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.ad.NativeListener;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.dialog.LoginDialog;
import com.calbevik.common.dialog.PublicTextDialog;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.model.vip.UserVipData;
import com.calbevik.common.model.vip.UserVipModel;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.myinterface.PublicTextDialogInterface;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuilder;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.talrator.sample.JXJLApplication;
import com.talrator.sample.R;
import com.talrator.sample.activity.AboutActivity;
import com.talrator.sample.activity.FeedbackActivity;
import com.talrator.sample.jy.AdJyUtils;
import com.talrator.sample.model.EventData;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    /**
     * The view fields are assigned only in initView, so every method that touches them relies on
     * initView having run first.
     */
    private ImageView imgPhoto;
    private TextView tvNickname;
    private TextView tvUserId;
    private TextView tvVipType;
    private TextView tvVersionName;
    private TextView tvBuyVip;

    /**
     * Holds the expiry text built in getVipInfo; every path in this class hides it with INVISIBLE,
     * never GONE, so its space in the header is always kept.
     */
    private TextView tvVipDate;
    private CardView cvDeleteUser;
    private ImageView imgVip;
    /**
     * Host view for the native ad. Its visibility follows CApplication's membership flag in
     * onResume and in both login callbacks, and getVipInfo sets it to GONE when it finds an
     * expiry.
     */
    private ATNativeAdView atNativeAdView;

    private CardView cvLogout;


    @Override
    protected int setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {

        tvBuyVip=fvbi(R.id.tv_vip);
        imgVip=fvbi(R.id.img_vip);
        imgPhoto=fvbi(R.id.img_user_photo);
        tvNickname=fvbi(R.id.tv_user_nickname);
        tvUserId=fvbi(R.id.tv_user_id);

        atNativeAdView=fvbi(R.id.native_ad_view);
        cvLogout=fvbi(R.id.ll_login_out);
        cvDeleteUser=fvbi(R.id.ll_delete_user);

        tvVipType=fvbi(R.id.tv_vip_type);

        tvVipDate=fvbi(R.id.tv_vip_date);



    }

    @Override
    protected void initData() {

        // Width and height are read from the view as it stands when initData runs and are passed
        // unchanged to loadNativeAd as the requested ad size.
        int width=atNativeAdView.getWidth();
        int height=atNativeAdView.getHeight();
        // No ad is requested when the application reports that ads are off for this placement key.
        if (CApplication.getInstance().isShowAd("原生")) {
            NativeAdUtil nativeAdUtil = new NativeAdUtil();
            nativeAdUtil.loadNativeAd(mContext, "原生", width, height, atNativeAdView, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    // showNativeAd is called from the load callback, so showing only ever follows
                    // a successful load. The close and load-fail callbacks are empty and leave the
                    // view as it was.
                    nativeAdUtil.showNativeAd("原生", new NativeListener() {
                        @Override
                        public void onCloseAd(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {

                        }
                    });
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {

                }
            });
        }



    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty stored token is the only test of being signed in. An empty nickname falls
        // back to the logged-out label, while an empty avatar or userNumber leaves the previous
        // image or text in place.
        if (!SPUtils.getParam("token","").toString().isEmpty()){
            if (!SPUtils.getParam("nickname","").toString().isEmpty()){
                tvNickname.setText(SPUtils.getParam("nickname","").toString());
            }else {
                tvNickname.setText("未登录");
            }

            if (!SPUtils.getParam("headimgurl","").toString().isEmpty()){
                // The stored avatar value "1" selects the bundled logo image. Any other non-empty
                // value is passed to the loader as the image source.
                if (SPUtils.getParam("headimgurl","").toString().equals("1")){
                    ImageLoaderManager.loadCircleImage(mContext, com.calbevik.common.R.mipmap.icon_logo_bg, imgPhoto);
                }else {
                    ImageLoaderManager.loadCircleImage(mContext, SPUtils.getParam("headimgurl","").toString(), imgPhoto);
                }
            }

            if (!SPUtils.getParam("userNumber","").toString().isEmpty()) {
                tvUserId.setText("ID:" + SPUtils.getParam("userNumber", "").toString());
            }
            // tvVipType is made visible here only for the "YK" channel; for any other channel it
            // keeps whatever visibility it already had.
            if (SPUtils.getParam("loginChannel","").toString().equals("YK")){
                tvVipType.setVisibility(View.VISIBLE);

            }
            cvDeleteUser.setVisibility(View.VISIBLE);
            cvLogout.setVisibility(View.VISIBLE);
            getVipInfo();

        }else {
            // In the signed-out branch only visibility and the nickname change, so the user ID
            // text and avatar keep whatever they last showed.
            tvNickname.setText("未登录");
            // tvVipDate becomes INVISIBLE and keeps its space in the layout, while the logout and
            // delete cards become GONE and collapse.
            tvVipDate.setVisibility(View.INVISIBLE);
            tvVipType.setVisibility(View.INVISIBLE);
            cvDeleteUser.setVisibility(View.GONE);
            cvLogout.setVisibility(View.GONE);
        }

        // This runs on every resume, signed in or not, so the stored isVip flag and the membership
        // views are refreshed from the server each time the page comes back.
        getVipInfo();

        // The request above completes asynchronously, so this check uses the membership state
        // CApplication holds before that reply arrives.
        if (CApplication.getInstance().getIsVip()){
            atNativeAdView.setVisibility(View.GONE);
        }else {
            atNativeAdView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate and unregistration in onDestroy span the whole fragment
        // lifetime, including times when the view is paused. EventBus needs at least one
        // @Subscribe method on the class, or register fails.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initClick() {
        // Tapping the membership type label opens the login dialog only for the "YK" channel; for
        // any other channel the click does nothing.
        tvVipType.setOnClickListener(view -> {
            if (SPUtils.getParam("loginChannel","").toString().equals("YK")){
                LoginDialog dialog=new LoginDialog(mContext, new LoginListener() {
                    @Override
                    public void loginSuccess() {
                        // After login the header is rebuilt from stored values as in onResume,
                        // with two differences: tvVipType is not made visible, and in the
                        // signed-out branch it becomes GONE rather than INVISIBLE.
                        if (!SPUtils.getParam("token","").toString().isEmpty()){
                            if (!SPUtils.getParam("nickname","").toString().isEmpty()){
                                tvNickname.setText(SPUtils.getParam("nickname","").toString());
                            }else {
                                tvNickname.setText("未登录");
                            }

                            if (!SPUtils.getParam("headimgurl","").toString().isEmpty()) {
                                if (SPUtils.getParam("headimgurl","").toString().equals("1")){
                                    ImageLoaderManager.loadCircleImage(mContext, com.calbevik.common.R.mipmap.icon_logo_bg, imgPhoto);
                                }else {
                                    ImageLoaderManager.loadCircleImage(mContext, SPUtils.getParam("headimgurl","").toString(), imgPhoto);
                                }
                            }

                            if (!SPUtils.getParam("userNumber","").toString().isEmpty()) {
                                tvUserId.setText("ID:" + SPUtils.getParam("userNumber", "").toString());
                            }
                            cvDeleteUser.setVisibility(View.VISIBLE);
                            cvLogout.setVisibility(View.VISIBLE);

                            getVipInfo();

                        }else {
                            tvNickname.setText("未登录");
                            tvVipDate.setVisibility(View.INVISIBLE);
                            tvVipType.setVisibility(View.GONE);
                            cvDeleteUser.setVisibility(View.GONE);
                            cvLogout.setVisibility(View.GONE);

                        }


                        if (CApplication.getInstance().getIsVip()){
                            atNativeAdView.setVisibility(View.GONE);
                        }else {
                            atNativeAdView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void loginFail() {

                    }
                });
                dialog.show();
            }



        });

        // The row opens login only while the nickname shows the logged-out label, so that text
        // doubles as the signed-in test. A stored nickname equal to the label would also let the
        // dialog open.
        fvbi( R.id.ll_to_login).setOnClickListener(view -> {
                    if (tvNickname.getText().toString().equals("未登录")) {
                        LoginDialog dialog=new LoginDialog(mContext, new LoginListener() {
                            @Override
                            public void loginSuccess() {
                                LogUtils.e("LoginSuccess");
                                if (!SPUtils.getParam("token","").toString().isEmpty()) {
                                    if (!SPUtils.getParam("nickname","").toString().isEmpty()) {
                                        tvNickname.setText(SPUtils.getParam("nickname","").toString());
                                    } else {
                                        tvNickname.setText("未登录");
                                    }

                                    if (!SPUtils.getParam("headimgurl","").toString().isEmpty()) {
                                        if (SPUtils.getParam("headimgurl","").toString().equals("1")){
                                            ImageLoaderManager.loadCircleImage(mContext, com.calbevik.common.R.mipmap.icon_logo_bg, imgPhoto);
                                        }else {
                                            ImageLoaderManager.loadCircleImage(mContext, SPUtils.getParam("headimgurl","").toString(), imgPhoto);
                                        }

                                    }

                                    if (!SPUtils.getParam("userNumber","").toString().isEmpty()) {
                                        tvUserId.setText("ID:" + SPUtils.getParam("userNumber","").toString());
                                    }
                                    cvDeleteUser.setVisibility(View.VISIBLE);
                                    cvLogout.setVisibility(View.VISIBLE);
                                    getVipInfo();

                                } else {
                                    tvNickname.setText("未登录");
                                    tvVipDate.setVisibility(View.INVISIBLE);
                                    tvVipType.setVisibility(View.GONE);
                                    cvDeleteUser.setVisibility(View.GONE);
                                    cvLogout.setVisibility(View.GONE);

                                }

                                if (CApplication.getInstance().getIsVip()){
                                    atNativeAdView.setVisibility(View.GONE);
                                }else {
                                    atNativeAdView.setVisibility(View.VISIBLE);
                                }

                            }

                            @Override
                            public void loginFail() {
                                LogUtils.e("LoginSuccess");
                            }
                        });

                        dialog.show();
                    }
                });

        fvbi( R.id.ll_user_agreement).setOnClickListener(view -> {
                    // The agreement, privacy, feedback and about rows each set
                    // JXJLApplication.isBack before leaving and AdJyUtils' back flag after. The
                    // VIP row sets only the AdJyUtils flag.
                    JXJLApplication.getInstance().isBack=true;
                    Bundle bundle = new Bundle();
                    // WebActivity receives the page title and address through the "title" and
                    // "url" bundle keys.
                    bundle.putString("title", "用户协议");
                    bundle.putString("url", "http://policy-b.example/prod-api/privacy/index/0274");
                    toClass(WebActivity.class, bundle);
                    AdJyUtils.INSTANCE.setBackFromSec(true);
                });


        fvbi( R.id.ll_user_privacy).setOnClickListener(view -> {
                    JXJLApplication.getInstance().isBack=true;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "隐私政策");
                    bundle.putString("url", "http://policy-a.example/prod-api/privacy/index/0273");
                    toClass(WebActivity.class, bundle);
                    AdJyUtils.INSTANCE.setBackFromSec(true);
                });


        fvbi( R.id.ll_user_feedback).setOnClickListener(view -> {
                    JXJLApplication.getInstance().isBack=true;
                    toClass(FeedbackActivity.class);
                    AdJyUtils.INSTANCE.setBackFromSec(true);
                });



        fvbi( R.id.ll_about).setOnClickListener(view -> {
            JXJLApplication.getInstance().isBack=true;
            startActivity(new Intent(requireActivity(), AboutActivity.class));
            AdJyUtils.INSTANCE.setBackFromSec(true);
        });

        // Both account actions go through a confirmation dialog. Only the confirm button sends a
        // request; cancel does nothing.
        cvLogout.setOnClickListener(view -> {
            new PublicTextDialog(mContext, "提示", "是否确认退出当前用户",
                    new PublicTextDialogInterface() {
                        @Override
                        public void enterClick() {
                            logout();
                        }

                        @Override
                        public void cancelClick() {
                        }
                    }).show();


        });

        cvDeleteUser.setOnClickListener(view -> new PublicTextDialog(mContext, "提示", "是否确认注销账户，注销后不可恢复",
                new PublicTextDialogInterface() {
                    @Override
                    public void enterClick() {
                        deleteUser();
                    }

                    @Override
                    public void cancelClick() {
                    }
                }).show());

        fvbi( R.id.ll_to_buy_vip).setOnClickListener(view -> {
            toClass(VipActivity.class);
            AdJyUtils.INSTANCE.setBackFromSec(true);

        });

    }


    /**
     * Shows a progress dialog, posts an empty body to the logout endpoint and dismisses the dialog
     * on both outcomes. Local state is cleared only when the reply code is 200, so any other code
     * leaves the user signed in.
     */
    private void logout() {
        showDialog("提示", "退出登录中，请稍后....");

        HttpBuilder.postStringBuilder("https://api.example/yg-api/wechatApp/userLogout")
                .content("")
                .build()

                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        ToastUtil.showShortToast("退出失败");
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        dismissDialog();
                        new ConvertUtil<>(mContext).convert(response);
                        if (response.getCode()==200){
                            // Membership is read before isVip is reset below, so showFloat runs
                            // only when a member logs out.
                            if (CApplication.getInstance().getIsVip()){
                                ((BaseActivity)getActivity()).showFloat();
                            }
                            // Only token, isVip and loginChannel are cleared. Nickname, headimgurl
                            // and userNumber stay stored, but onResume ignores them once the token
                            // is empty.
                            SPUtils.setParam("token", "");
                            SPUtils.setParam("isVip", false);
                            SPUtils.setParam("loginChannel", "");


                            imgPhoto.setImageResource(R.mipmap.icon_user_photo_bg);

                            tvNickname.setText("未登录");
                            tvUserId.setText("");
                            tvVipDate.setText("");
                            tvVipDate.setVisibility(View.INVISIBLE);

                            tvVipType.setVisibility(View.GONE);
                            ToastUtil.showShortToast("退出成功");
                            cvDeleteUser.setVisibility(View.GONE);
                            cvLogout.setVisibility(View.GONE);

                            // The membership badge and the purchase label go back to their
                            // non-member state, matching what getVipInfo leaves unset for
                            // non-members.
                            imgVip.setImageResource(R.mipmap.icon_un_vip_bg);
                            tvBuyVip.setText("立即购买");

                        }
                    }
                });


    }

    /**
     * Follows the same flow as logout, but on code 200 every stored preference is wiped with
     * clearAll, and the float is shown afterwards if the user had been a member.
     */
    private void deleteUser() {
        showDialog("提示", "注销用户中，请稍后....");

        HttpBuilder.postStringBuilder("https://api.example/yg-api/wechatApp/deleteUser")
                .content("")
                .build()

                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        ToastUtil.showShortToast("注销失败");
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        dismissDialog();
                        new ConvertUtil<>(mContext).convert(response);
                        if (response.getCode()==200){
                            // Membership is read before the wipe, as logout does.
                            boolean isVip = CApplication.getInstance().getIsVip();
                            SPUtils.clearAll();

                            // Unlike logout, the user ID text and the expiry text are not emptied
                            // here; they are only hidden or left as they were.
                            imgPhoto.setImageResource(R.mipmap.icon_user_photo_bg);

                            tvNickname.setText("未登录");

                            ToastUtil.showShortToast("注销成功");

                            cvDeleteUser.setVisibility(View.GONE);
                            cvLogout.setVisibility(View.GONE);

                            tvVipDate.setVisibility(View.INVISIBLE);
                            tvVipType.setVisibility(View.GONE);

                            imgVip.setImageResource(R.mipmap.icon_un_vip_bg);
                            tvBuyVip.setText("立即购买");
                            if (isVip){
                                ((BaseActivity)getActivity()).showFloat();
                            }

                        }
                    }
                });


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Posts an empty body to the membership status endpoint and dismisses any open progress dialog
     * on both outcomes. On error the views and the stored isVip flag stay as they were.
     */
    private void getVipInfo() {

        HttpBuilder.postStringBuilder("https://api.example/yg-api/pay/getUserVipStatus")
                .content("")
                .build()

                .execute(new GenericsCallback<UserVipModel>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        dismissDialog();
                    }

                    @Override
                    public void onResponse(UserVipModel response, int id) {

                        dismissDialog();

                        // ConvertUtil extracts the UserVipData payload from the reply, and a null
                        // result is treated below as no membership.
                        UserVipData data=new ConvertUtil<UserVipData>(mContext).convert(response);
                        if (data!=null){
                            // Membership counts as active only when the end time is longer than 10
                            // characters, and its first 10 characters come before the expiry
                            // suffix. A yyyy-MM-dd HH:mm:ss value of 19 characters shows its
                            // yyyy-MM-dd part, while a bare 10-character date fails the test and
                            // is treated as non-member.
                            if (data.getEndTime()!=null && !data.getEndTime().isEmpty() && data.getEndTime().length()> 10){
                                tvVipDate.setText(data.getEndTime().substring(0,10)+"到期");
                                SPUtils.setParam("isVip",true);
                                tvBuyVip.setText("立即续费");
                                tvVipDate.setVisibility(View.VISIBLE);
                                // Within this branch the ad view is set VISIBLE here and then GONE
                                // below, so a member ends with the ad hidden.
                                atNativeAdView.setVisibility(View.VISIBLE);

                                // The type label follows the channel in both membership branches:
                                // visible for "YK" and GONE for any other.
                                if (SPUtils.getParam("loginChannel","").toString().equals("YK")){
                                    tvVipType.setVisibility(View.VISIBLE);
                                }else {
                                    tvVipType.setVisibility(View.GONE);
                                }

                                // After the ad is hidden, detachFloat is called on the host
                                // activity, which must be a BaseActivity for the cast to hold.
                                atNativeAdView.setVisibility(View.GONE);
                                ((BaseActivity)getActivity()).detachFloat();

                            }else {
                                // A reply with data but no valid end time stores isVip false and
                                // hides the expiry. The purchase label and ad view are left
                                // untouched here.
                                SPUtils.setParam("isVip",false);
                                tvVipDate.setVisibility(View.INVISIBLE);
                                if (SPUtils.getParam("loginChannel","").toString().equals("YK")){
                                    tvVipType.setVisibility(View.VISIBLE);
                                }else {
                                    tvVipType.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            // With no data at all, tvVipType becomes GONE even for the "YK"
                            // channel, unlike the two branches above.
                            SPUtils.setParam("isVip",false);
                            tvVipDate.setVisibility(View.INVISIBLE);
                            tvVipType.setVisibility(View.GONE);
                        }

                    }
                });

    }

    /**
     * Receives EventData on the main thread. The body is empty, so events have no visible effect,
     * and the method's presence keeps EventBus registration from failing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventData eventData) {

    }
}
