/*
 * Shows a paged, pull-to-refresh list of message entries, lets the user delete entries, and adds a
 * watermark in the user's own-messages mode. The arguments read in initView set the list kind, the
 * type and state filters and the trash flag, and every list request sends all of them.
 * refreshDataFromNet and loadMoreDataFromNet set isRefresh and the cursor before asking the
 * presenter. onCollectionListSuccess then replaces or appends rows and stores the last id as the
 * next cursor. A delete goes through the presenter and comes back to onDeleteCollectionSuccess,
 * and an event-bus subscriber can change the state filter and reload.
 */
package com.ixvatro.message.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonsdk.utils.EventBusUtils;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonview.base.BaseToolBarFragment;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerConfig;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerListener;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerMode;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.commonview.widget.recycler.YourDivider;
import com.ixvatro.message.R;
import com.ixvatro.message.di.component.DaggerMessageCollectComponent;
import com.ixvatro.message.mvp.contract.MessageCollectContract;
import com.ixvatro.message.mvp.presenter.MessageCollectPresenter;
import com.ixvatro.message.mvp.ui.adapter.MessageCollectAdapter;
import com.ixvatro.message.utils.MsgUtils;
import com.ixvatro.message.widget.WaterMarkBg;
import com.ixvatro.router.RouterDataManager;

import com.ixvatro.message.bean.MsgMessageListContent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class MessageCollectFragment extends BaseToolBarFragment<MessageCollectPresenter>
        implements MessageCollectContract.View, SimpleRecyclerListener {
    /**
     * Serves both as the argument key for the list kind and as the value that turns on the
     * own-messages mode.
     */
    public static final String FRAGMENT_TYPE = "ordinary";
    public static final String FRAGMENT_TYPE_ALL_MESSAGE = "fragment_type_all_message";
    private MessageCollectAdapter mAdapter;
    /**
     * Set just before each request; it decides whether the next result replaces the adapter data
     * or is appended to it.
     */
    private boolean isRefresh = false;
    private int deleteId;
    private int deletePos;
    /**
     * Holds the tid of the last row received, which becomes the cursor for the next load-more.
     * currentLastId is the cursor actually sent, and it is empty on refresh.
     */
    private String lastItemId;
    private String currentLastId;
    private SimpleRecyclerView mCollectionList;
    private String bindPhone;
    private String nickName;
    private PDEmptyView pdEmptyView;
    private TextView mRepeatBg;// 水印
    
    private String fragmentType;
    /**
     * These are the defaults for the type and state filters. Only the own-messages mode reads them
     * from the arguments, and there state falls back to 0 instead of -1.
     */
    private int type = 0;
    private int state = -1;
    private int fromTrash = 0;
    private boolean isFromMyMsg;
    
    public static MessageCollectFragment newInstance() {
        MessageCollectFragment fragment = new MessageCollectFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
    
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMessageCollectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    
    @Override
    public void initView(View view) {

        // With the empty Bundle from newInstance, fragmentType is null, so the type and state
        // setup and the watermark below are skipped.
        fragmentType = getArguments().getString(FRAGMENT_TYPE);
        fromTrash = getArguments().getInt("fromTrash", 0);

        if (FRAGMENT_TYPE.equals(fragmentType)) {
            type = getArguments().getInt("ordinary_type", 0);
            state = getArguments().getInt("ordinary_state", 0);
            isFromMyMsg = true;
        }
        
        mRepeatBg = view.findViewById(R.id.msglib_fg_repeat_iv);
        mCollectionList = (SimpleRecyclerView) view.findViewById(R.id.collectionlist);

        mAdapter = new MessageCollectAdapter(mContext, fragmentType);
        mAdapter.setFromTrash(fromTrash);
        
        // BOTH mode turns on pull-to-refresh and load-more, which reach this fragment through the
        // listener methods refreshDataFromNet and loadMoreDataFromNet.
        SimpleRecyclerConfig config = new SimpleRecyclerConfig.Builder()
                .listener(this)
                .adapter(mAdapter)
                .mode(SimpleRecyclerMode.BOTH)
                .build();
        mCollectionList.setConfig(config);
        YourDivider divider = new YourDivider.Builder(mContext, 1)
                .setColor(ContextCompat.getColor(mContext, R.color.divier_high_line))
                .setHeight(10)
                .setNoDividerConfig(new YourDivider.OnNoDividerConfig() {
                    @Override
                    public boolean OnNoDivider(RecyclerView recyclerView, RecyclerView.Adapter adapter, int itemPosition, int itemViewType, int orientation) {
                        // 头部和尾部不画分割线
                        if (itemViewType == BaseQuickAdapter.HEADER_VIEW || itemViewType == BaseQuickAdapter.FOOTER_VIEW) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }).build();
        mCollectionList.getRecyclerView().addItemDecoration(divider);
        
        // The empty view starts in loading mode, and hideLoading switches it to empty mode after a
        // request. Tapping it starts a new refresh.
        pdEmptyView = PDEmptyView.createView(mContext);
        pdEmptyView.setEmptyTxt("暂无留言");
        pdEmptyView.setEmptyResId(R.drawable.ic_no_message);
        pdEmptyView.setLoadingMode();
        pdEmptyView.setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCollectionList.autoRefresh();
            }
        });
        mAdapter.setEmptyView(pdEmptyView);
        
        // Deleting is wired up only outside the own-messages mode.
        if (!FRAGMENT_TYPE.equals(fragmentType)) {
            mAdapter.setOnDeleteListener(new MessageCollectAdapter.OnDeleteListener() {
                @Override
                public void onDelete(int id, int position) {
                    // Only one delete is tracked at a time. A second tap before the result arrives
                    // replaces both values; each result names its own item.
                    deleteId = id;
                    deletePos = position;
                    mPresenter.deleteCollection(id);
                }
            });
        }
        
        // The router returns plain Objects, which are cast to String. Null becomes an empty
        // string, so the watermark never shows the word null.
        Object objBindPhone = RouterDataManager.doUserMethod(mContext, "getBindPhone", null);
        Object objNickName = RouterDataManager.doUserMethod(mContext, "getNickName", null);
        nickName = objNickName != null ? (String) objNickName : "";
        bindPhone = objBindPhone != null ? (String) objBindPhone : "";

        // 加水印，显示昵称和手机号
        if (isFromMyMsg) {
            mRepeatBg.setVisibility(View.VISIBLE);
            List<String> stringList = new ArrayList<>();
            // type picks the watermark wording: 0 gives the under-review notice, 2 the
            // not-published notice, and any other value the published notice. Each line set
            // includes the nickname and the phone as formatted by MsgUtils.showPhone.
            if (type == 0) {
                stringList.add("留言尚在审核未公开发布");
                stringList.add(nickName + " " + MsgUtils.showPhone(bindPhone));
            } else if (type == 2) {
                stringList.add("该留言因不符合留言板管理规定而");
                stringList.add("未公开发布 " + nickName + " " + MsgUtils.showPhone(bindPhone));
            } else {
                stringList.add("留言已公开发布");
                stringList.add(nickName + " " + MsgUtils.showPhone(bindPhone));
            }
            mRepeatBg.setBackgroundDrawable(new WaterMarkBg(mContext, stringList, -15, 14));
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_message;
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load goes through the list's auto refresh, which leads to refreshDataFromNet,
        // and not through a direct presenter call.
        mCollectionList.autoRefresh(200);
    }
    
    
    @Override
    public void setData(Object data) {
    
    }
    
    
    @Override
    public void hideLoading() {
        // Stops both the refresh and the load-more animations, whichever was running, and turns
        // the loading view into the empty view so an empty result shows the no-messages state.
        pdEmptyView.setEmptyMode();
        mCollectionList.refreshAnimateComplete();
        mCollectionList.loadMoreAnimateComplete();
    }
    
    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(mContext, message);
    }
    
    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {
    }
    
    @Override
    public void onDeleteCollectionSuccess(int itemId) {
        // Removes the row of the deleted item, then marks the recorded position as consumed with -1.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            // Matching on tid means the right row goes even if the list was reloaded after the
            // tap. If no row matches, nothing is removed.
            if (mAdapter.getData().get(i).getTid() == itemId) {
                mAdapter.remove(i);
                break;
            }
        }
        deletePos = -1;
    }
    
    @Override
    public void onDeleteCollectionFail() {
        ToastUtils.showShort(mContext,R.string.net_error_message);
    }
    
    @Override
    public void onCollectionListSuccess(List<MsgMessageListContent> list) {
        // A null result is treated as an empty page, so a refresh with null clears the list.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        if (!list.isEmpty()) {
            // The cursor moves only on a non-empty page; an empty load-more keeps the previous
            // lastItemId.
            lastItemId = String.valueOf(list.get(list.size() - 1).getTid());
        }
        // A page holds up to 20 items. A shorter page, for example 12 rows, reports that there is
        // no more data; a full page of 20 allows another load-more.
        mCollectionList.setNoMoreData(list.size() < 20);
    }

    @Override
    public void refreshDataFromNet() {
        isRefresh = true;
        // An empty cursor asks for the first page.
        currentLastId = "";
        getRequestData();
    }
    
    @Override
    public void loadMoreDataFromNet() {
        isRefresh = false;
        currentLastId = lastItemId;
        getRequestData();
    }
    
    private void getRequestData() {
        // Every request sends the cursor together with the list kind and the type, state and trash
        // values read in initView.
        mPresenter.getCollectionList(currentLastId, fragmentType, type, state, fromTrash);
    }
    
    /**
     * 监听 留言板状态改变 信息
     *
     * @param state
     */
    @Subscriber(tag = "ordinary_state")
    public void msgStateChange(Object state) {
        if (state == null) {
            return;
        }
        // Only type 1 reacts. The payload must be an Integer; it becomes the new state filter and
        // the list reloads from the first page.
        if (1 == type) {
            this.state = (Integer) state;
            refreshDataFromNet();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Events reach msgStateChange from the first resume until the fragment is destroyed,
        // including while it is paused.
        EventBusUtils.registered(this);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
