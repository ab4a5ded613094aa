/*
 * Shows SearchItem rows as either section titles or result entries. getDefItemViewType picks the
 * title type when an item's view type string equals the simple class name of
 * BaseTypeSearchTitleViewHolder, and the item type otherwise, using each holder's layout id as the
 * type number. onCreateDefViewHolder maps that number back to a holder, and onBindDefViewHolder
 * dispatches on the holder's class, so the three methods must agree. The constructor reads the
 * image mode and Wi-Fi flag through RouterDataManager.
 */
package com.ixvatro.news.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.commonview.widget.recycler.basequick.BaseViewHolder;
import com.ixvatro.news.bean.SearchItem;
import com.ixvatro.news.mvp.ui.activity.SearchClicklisnter;
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeSearchItemViewHolder;
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeSearchTitleViewHolder;
import com.ixvatro.router.RouterDataManager;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchItem, BaseViewHolder> {

    private Context mContext;
    private SearchClicklisnter clicklisnter;
    private boolean imageMode;
    private boolean isOnlyWifi;
    private String currentKeyWord;

    public void setCurrentKeyWord(String currentKeyWord) {
        this.currentKeyWord = currentKeyWord;
    }

    public SearchAdapter(Context context, List<SearchItem> data, RecyclerView recyclerView) {
        super(data);
        this.mContext = context;
        // The router results are unboxed, so a null or non-Boolean return throws here.
        imageMode = (boolean) RouterDataManager.doMineMethod(mContext, "getImageMode", null);
        isOnlyWifi = (boolean) RouterDataManager.doMineMethod(mContext, "isWifiLoadImageEnable", null);
    }


    public void setClicklisnter(SearchClicklisnter clicklisnter) {
        this.clicklisnter = clicklisnter;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // equals is called on the class name, so a null view type is compared without error and
        // falls through to the item type.
        if (BaseTypeSearchTitleViewHolder.class.getSimpleName().equals(mData.get(position).getViewType()))
            return BaseTypeSearchTitleViewHolder.LAYOUT_ID;
        return BaseTypeSearchItemViewHolder.Companion.getLAYOUT_ID();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The two layout ids act as view type numbers and must differ, or every row would be built
        // as a title.
        if (viewType == BaseTypeSearchTitleViewHolder.LAYOUT_ID)
            return BaseTypeSearchTitleViewHolder.newInstance(mContext);
        return BaseTypeSearchItemViewHolder.Companion.newInstance(mContext, parent);
    }

    @Override
    protected void onBindDefViewHolder(BaseViewHolder helper, SearchItem item, int position) {
        // Binding tests the holder's class rather than the view type, relying on
        // onCreateDefViewHolder having made the matching holder.
        if (helper instanceof BaseTypeSearchTitleViewHolder)
            ((BaseTypeSearchTitleViewHolder) helper).setView(item, position, mContext);
        else
            ((BaseTypeSearchItemViewHolder) helper).setView(item, position, mContext);
    }
}
