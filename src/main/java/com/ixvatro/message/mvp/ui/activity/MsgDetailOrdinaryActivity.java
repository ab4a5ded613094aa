/*
 * Shows the detail of one message, chosen by the "tid" extra, in a pull-to-refresh list. A
 * logged-in user can add or remove it as a favourite and share it. initView reads the intent
 * extras, builds the adapter and divider, wires the favourite button and reads the user's nickname
 * and bound phone. initData then asks the presenter for the detail, and the presenter answers
 * through onGetMsgOrdinaryDetailResult, onAddCollection and onDelCollection. The first content
 * entry drives the favourite state, the share button and, for the user's own messages, a watermark
 * background.
 */
package com.ixvatro.message.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonsdk.utils.StatusBarUtil;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerConfig;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerListener;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerMode;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.commonview.widget.recycler.YourDivider;
import com.ixvatro.message.R;
import com.ixvatro.message.bean.MsgMessageDetailContent;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgMessageDetailResult;
import com.ixvatro.message.di.component.DaggerMsgDetailOrdinaryComponent;
import com.ixvatro.message.mvp.contract.MessageDetailContract;
import com.ixvatro.message.mvp.presenter.MessageDetailPresenter;
import com.ixvatro.message.mvp.ui.adapter.MessageDetailAdapter;
import com.ixvatro.message.utils.MsgResultUtils;
import com.ixvatro.message.utils.MsgUtils;
import com.ixvatro.message.widget.WaterMarkBg;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.callback.RouterDataCallBack;
import com.ixvatro.share.ShareButton;
import com.ixvatro.share.ShareParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/message/detail")
public class MsgDetailOrdinaryActivity extends BaseToolBarActivity<MessageDetailPresenter> implements MessageDetailContract.View, SimpleRecyclerListener {
    private MessageDetailAdapter mAdapter;
    private SimpleRecyclerView mCollectionList;
    /**
     * 1 marks a message opened from the trash, which keeps the share button hidden.
     */
    private int mFromTrash;
    /**
     * 0 when the intent carries no "tid", and the request is then sent with 0.
     */
    private Integer mTid;
    private String mTitle;
    private ImageView mCollectView;
    private ShareButton mShare;
    /**
     * Only when true is the watermark background drawn.
     */
    private boolean isFromMyMsg;
    /**
     * Never null after initView; the user module returning null becomes "".
     */
    private String bindPhone;
    private String nickName;
    /**
     * Receives the watermark drawable and stays hidden until a watermark is set.
     */
    private TextView mRepeatBg;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMsgDetailOrdinaryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setForSWipeImage(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initToolbar(ToolBarDelegate toolbar) {
        hideTitleBar();
    }

    /**
     * Instead of colouring the status bar, it is hidden and dark-mode icons are applied.
     */
    @Override
    public void setStatusBarColor(int statusBarColor) {
        hideStatusBar();
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_ordinary_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshDataFromNet();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTid = intent.getIntExtra("tid", 0);
        mTitle = intent.getStringExtra("title");
        mFromTrash = intent.getIntExtra("fromTrash", 0);
        isFromMyMsg = intent.getBooleanExtra("isFromMyMsg", false);

        // The adapter gets the same tid and trash flag that are used for the request.
        Bundle bundle = new Bundle();
        bundle.putInt("tid", mTid);
        bundle.putInt("fromTrash", mFromTrash);
        mRepeatBg = (TextView) findViewById(R.id.msglib_fg_repeat_iv);
        mCollectionList = (SimpleRecyclerView) findViewById(R.id.collectionlist);
        mAdapter = new MessageDetailAdapter(mContext, MessageDetailAdapter.DISPLAY_TYPE_ORDINARY,bundle);
        SimpleRecyclerConfig simpleRecyclerConfig = new SimpleRecyclerConfig.Builder()
                .listener(this)
                .adapter(mAdapter)
                .mode(SimpleRecyclerMode.PULL_FROM_START)
                .build();
        mCollectionList.setConfig(simpleRecyclerConfig);
        YourDivider yourDivider = new YourDivider.Builder(mContext, 1).setColor(ContextCompat.getColor(mContext, R.color.divier_high_line))
                .setHeight(10)
                .setNoDividerConfig(new YourDivider.OnNoDividerConfig() {
                    @Override
                    public boolean OnNoDivider(RecyclerView recyclerView, RecyclerView.Adapter adapter, int position, int viewItemType, int direction) {
                        // 首项及 HEADER_VIEW、FOOTER_VIEW 类型的项不画分割线
                        if (position == 0 || viewItemType == BaseQuickAdapter.HEADER_VIEW
                                || viewItemType == BaseQuickAdapter.FOOTER_VIEW) {
                            return true;
                        }
                        return false;
                    }
                }).build();
        mCollectionList
                .getRecyclerView().addItemDecoration(yourDivider);
        mShare = (ShareButton) findViewById(R.id.share);
        mCollectView = (ImageView) findViewById(R.id.collect);
        // The favourite button is shown only with a login ticket and stays disabled until
        // onGetMsgOrdinaryDetailResult has read the current favourite state.
        if (isLogin()){
            mCollectView.setEnabled(false);
            mCollectView.setVisibility(View.VISIBLE);
            mCollectView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    // The button stays disabled until onAddCollection or onDelCollection
                    // re-enables it, so a second request cannot start while one is pending.
                    view.setEnabled(false);
                    // Selected means already favourited, so a click on a selected button removes
                    // the favourite and otherwise adds it.
                    boolean flag = view.isSelected();
                    if (flag) {
                        mPresenter.delCollection(mContext, mTid);
                    } else {
                        mPresenter.addCollection(mContext, mTid);
                    }
                }
            });
        }else {
            mCollectView.setVisibility(View.GONE);
        }
        // The user module returns plain Objects, which are cast to String here.
        Object bindPhoneObj = RouterDataManager.doUserMethod(this, "getBindPhone", null);
        Object nickNameObj = RouterDataManager.doUserMethod(this, "getNickName", null);
        nickName = null != nickNameObj ? (String) nickNameObj : "";
        bindPhone = null != bindPhoneObj ? (String) bindPhoneObj : "";
    }

    @Override
    public void refreshDataFromNet() {
        // Called for the first load, a pull refresh, after a token error is resolved, and after
        // request code 96 returns RESULT_OK.
        mPresenter.getMsgOrdinaryDetail(mTid, mFromTrash);
    }

    @Override
    public void loadMoreDataFromNet() {
        //没有分页
    }

    @Override
    public void onGetMsgOrdinaryDetailResult(MsgMessageDetailResult result) {
        // Each branch handles one outcome: success fills the list and the buttons, a token error
        // is handed to the user module, and any other failure clears the list only when the target
        // no longer exists.
        if (MsgResultUtils.isResultOK(result)) {
            ArrayList<MsgMessageDetailContent> data = result.getResultData().getContentList();
            // convertData changes data in place, so data and mData are the same list, and
            // data.get(0) below is the original first entry either way.
            List<MsgMessageDetailContent> mData = convertData(data);
            mAdapter.setNewData(mData);
            if (CheckUtils.isNoEmptyList(data)) {
                MsgMessageDetailContent bean = data.get(0);
                if (bean != null) {
                    mCollectView.setEnabled(true);
                    // A fav value of 1 means favourited; any other value shows the button
                    // unselected.
                    mCollectView.setSelected(bean.getFav() == 1);
                    // The share link is built from mTid and titled with the first entry's subject.
                    mShare.setData(new ShareParams.Builder()
                            .setUrl("https://www.portal.example//threads/content?tid="+mTid)
                            .setTitle(bean.getSubject()).build());
                    //待审状态不显示分享按钮
                    String state = bean.getStateInfo();
                    // The review-pending, rejected and pending states, and messages from the
                    // trash, keep sharing hidden and disabled; only the remaining case enables it
                    // with the message share icon.
                    if (CheckUtils.isNoEmptyStr(state)
                            && ("待审核".equals(state) || "未通过".equals(state) || "待处理".equals(state))) {
                        mShare.setImageResource(R.drawable.btn_share);
                        mShare.setVisibility(View.GONE);
                        mShare.setEnabled(false);
                    } else if (mFromTrash == 1) {
                        mShare.setVisibility(View.GONE);
                        mShare.setImageResource(R.drawable.btn_share);
                        mShare.setEnabled(false);
                    }else {
                        mShare.setImageResource(R.drawable.msg_btn_share);
                        mShare.setEnabled(true);
                    }
                    //底图水印文字
                    if (CheckUtils.isNoEmptyStr(state)) {
                        // The watermark appears only for the user's own messages with a known
                        // state. Any state other than the named ones gets the published text.
                        if (isFromMyMsg) {
                            List<String> msgContents = new ArrayList<>();
                            // The two lines differ only by state: pending or under review, not
                            // shown or rejected, and all other states share the published text.
                            // The second line always carries the nickname and the phone formatted
                            // by MsgUtils.showPhone.
                            if ("待处理".equals(state) || "待审核".equals(state)) {
                                msgContents.add("留言尚在审核未公开发布");
                                msgContents.add(nickName + " " + MsgUtils.showPhone(bindPhone));
                            } else if ("未展示".equals(state) || "未通过".equals(state)) {
                                msgContents.add("该留言因不符合留言板管理规定而");
                                msgContents.add("未公开发布 " + nickName + " " + MsgUtils.showPhone(bindPhone));
                            } else {
                                msgContents.add("留言已公开发布");
                                msgContents.add(nickName + " " + MsgUtils.showPhone(bindPhone));
                            }
                            mRepeatBg.setVisibility(View.VISIBLE);
                            mRepeatBg.setBackgroundDrawable(new WaterMarkBg(this, msgContents, -15, 14));
                        }
                    }
                }
            }
            // After the list is replaced, it scrolls back to the top.
            if (mCollectionList!=null){
                mCollectionList.getRecyclerView().getLayoutManager().scrollToPosition(0);
            }
        } else if (MsgResultUtils.isTokenError(result)) {
            //token失效
            RouterDataManager.doUserMethod(mContext, "handleUserCenterResult", new HashMap<String, Object>() {{
                put("data", new Gson().toJson(result));
                put("callBack", new RouterDataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        refreshDataFromNet();
                    }
                    @Override
                    public void onFailed(String errMsg) {
                    }
                });
            }});
        } else {
            // Other failures keep the current list unless the target is reported as not existing.
            if (MsgResultUtils.getTargetSourceNotExist(result)) {
                mAdapter.setNewData(null);
            }
        }
    }

    @Override
    public void onAddCollection(BaseMsgResult result) {
        // The button is re-enabled whatever the outcome, but the selected state changes only on
        // success.
        mCollectView.setEnabled(true);
        if (MsgResultUtils.isResultOK(result)) {
            mCollectView.setSelected(true);
            ToastUtils.showShort(mContext, "收藏成功");
        } else {
            ToastUtils.showShort(mContext, "收藏失败");
        }
    }

    @Override
    public void onDelCollection(BaseMsgResult result) {
        mCollectView.setEnabled(true);
        if (MsgResultUtils.isResultOK(result)) {
            mCollectView.setSelected(false);
            ToastUtils.showShort(mContext, "取消收藏成功");
        } else {
            ToastUtils.showShort(mContext, "取消收藏失败");
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void hideLoading() {
        // Both animations are stopped so neither spinner stays visible after a request ends.
        mCollectionList.refreshAnimateComplete();
        mCollectionList.loadMoreAnimateComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 96 with RESULT_OK reloads the detail; other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 96) {
            refreshDataFromNet();
        }
    }

    /**
     * Inserts the first entry again at index 0 of a non-empty list, changing and returning the
     * same list: [A, B] becomes [A, A, B]. An empty list is returned unchanged.
     */
    public static List<MsgMessageDetailContent> convertData(List<MsgMessageDetailContent> data) {
        if (!CheckUtils.isEmptyList(data))
            data.add(0, data.get(0));
        return data;
    }

    /**
     * Login is judged only by a non-null, non-empty "ticket" in the encrypted MMKV store.
     */
    private boolean isLogin() {
        //判断账号token是否为空
        String token = SingleMMKV.INSTANCE.getMmkvEncrypted().decodeString("ticket");
        return (null != token) && (!token.isEmpty());
    }

    /**
     * Together with hideTitleBar, this screen shows no toolbar.
     */
    @Override
    public boolean useToolBar() {
        return false;
    }
}
