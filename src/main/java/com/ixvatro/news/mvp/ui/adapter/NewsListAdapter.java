/*
 * Binds a list of NewsItem rows built from NewsResult responses, handing view type choice, holder
 * creation and binding to NewsListHelper.INSTANCE and passing two image flags into every bind. The
 * flags start from values read through RouterDataManager in the constructor and are then changed
 * by tagged events on the default EventBus, each change rebinding all rows with
 * notifyDataSetChanged. Bus registration follows attachment: onAttachedToRecyclerView registers
 * and installs a window listener that registers and unregisters as the list enters and leaves a
 * window, and onDetachedFromRecyclerView removes that listener and unregisters.
 */
package com.ixvatro.news.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.bean.newback.NewsItem;
import com.ixvatro.news.bean.newback.NewsResult;
import com.ixvatro.news.manager.AdapterUtils;
import com.ixvatro.router.RouterDataManager;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NewsListAdapter extends BaseQuickAdapter<NewsItem, BaseViewHolder> {

    private Context mContext;
    /**
     * These defaults are replaced in the constructor; both flags are read again on every bind, so
     * a change shows once rows rebind.
     */
    private boolean imageMode = true;
    private boolean isOnlyWifi = false;
    /**
     * True while this adapter is registered with the default EventBus; it pairs the register and
     * unregister calls coming from two paths, the recycler attach and the window attach, so
     * repeated calls do nothing.
     */
    private boolean mRegistered = false;

    private final View.OnAttachStateChangeListener mWindowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            registerBus();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            unregisterBus();
        }
    };

    public NewsListAdapter(Context context) {
        // Layout id 0 and no initial list are passed because every view type and holder come from
        // NewsListHelper through the overridden def methods, and rows arrive later through
        // setNewsGroups or addMoreData.
        super(0, null);
        this.mContext = context;
        // The router returns an Object that is cast and unboxed, so a null or non-Boolean result
        // throws here.
        isOnlyWifi = (boolean) RouterDataManager.doMineMethod(mContext, "isWifiLoadImageEnable", null);
        imageMode = (boolean) RouterDataManager.doMineMethod(mContext, "getImageMode", null);
    }

    public List<NewsItem> getNewsGroups() {
        return mData;
    }

    public void setNewsGroups(NewsResult newsResult) {
        // Replaces the current rows with the converted result, while addMoreData appends the
        // converted rows after the existing ones.
        setNewData(AdapterUtils.convertData(newsResult));
    }

    public void addMoreData(NewsResult newsResult) {
        addData(AdapterUtils.convertData(newsResult));
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The type is derived from the item alone, so createViewHolder in the helper must accept
        // every value type can return.
        return NewsListHelper.INSTANCE.type(mData.get(position));
    }

    @Override
    public NewsItem getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return NewsListHelper.INSTANCE.createViewHolder(viewType, parent, mContext);
    }

    @Override
    protected void onBindDefViewHolder(BaseViewHolder holder, NewsItem item, int position) {
        NewsListHelper.INSTANCE.onBindViewHolder(holder, position, item, mContext, isOnlyWifi, imageMode);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter stays registered only while attached and its list is in a window, so tag
        // events reach it only while it backs a shown list.
        registerBus();
        // Registered before the listener is added, since the list may already be in a window and
        // then no attach callback would follow.
        recyclerView.addOnAttachStateChangeListener(mWindowListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener is removed before unregistering, so a later window attach cannot register
        // an adapter that no longer backs this list.
        recyclerView.removeOnAttachStateChangeListener(mWindowListener);
        unregisterBus();

    }

    private void registerBus() {
        if (!mRegistered) {
            EventBus.getDefault().register(this);
            mRegistered = true;
        }
    }

    private void unregisterBus() {
        if (mRegistered) {
            EventBus.getDefault().unregister(this);
            mRegistered = false;
        }
    }


    /**
     * The payload is cast to boolean, so events under this tag must carry a Boolean; the full
     * rebind applies the new mode to rows already on screen.
     */
    @Subscriber(tag = "tag_image_mode")
    public void readMode(Object isReadMode) {
        imageMode = (boolean) isReadMode;
        notifyDataSetChanged();
    }

    @Subscriber(tag = "tag_only_wifi")
    public void onlyWifi(Object b) {
        isOnlyWifi = (boolean) b;
        notifyDataSetChanged();
    }

}
