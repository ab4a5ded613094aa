/*
 * Shows the user's saved news items in a pull-to-refresh list whose empty view starts in loading
 * mode. The injected presenter fetches items in initData and refreshDataFromNet.
 * onGetCollectionResult replaces the rows, and hideLoading moves the empty view to its empty
 * state. A row delete stores its position in deleteIndex and sends that one item to the presenter;
 * onDeleteResult then removes the returned items by looking them up in the current rows. The
 * nested divider draws inset dividers below rows other than footer and empty-view rows.
 */
package com.ixvatro.usercenter.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonview.base.BaseToolBarFragment;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.commonview.widget.NewsListItemDivider;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerConfig;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerListener;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerMode;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.message.bean.MyCollectItem;
import com.ixvatro.usercenter.R;
import com.ixvatro.usercenter.di.component.DaggerCollectNewsComponent;
import com.ixvatro.usercenter.mvp.contract.CollectNewsContract;
import com.ixvatro.usercenter.mvp.presenter.CollectNewsPresenter;
import com.ixvatro.usercenter.mvp.ui.activity.CollectionAdapter;

import java.util.Collections;
import java.util.List;

public class CollectNewsFragment extends BaseToolBarFragment<CollectNewsPresenter> implements CollectNewsContract.View,SimpleRecyclerListener {

	public static CollectNewsFragment newInstance() {
		CollectNewsFragment fragment = new CollectNewsFragment();
		return fragment;
	}

	@Override public void setData(Object data) {
	
	}
	
	@Override
	public void initToolbar(ToolBarDelegate delegate) {

	}

	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		// Injection assigns mPresenter, which initData, delete and refreshDataFromNet call, so
		// none of those may run before this.
		DaggerCollectNewsComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build().inject(this);
	}

	private SimpleRecyclerView mCollectionList;

	private CollectionAdapter mAdapter;


	@Override
	public void initView(View view) {
		mCollectionList = (SimpleRecyclerView) view.findViewById(R.id.collectionlist);
		mAdapter = new CollectionAdapter(mContext, null);

		// This fragment is the list's listener: its refreshDataFromNet re-requests the collection,
		// and its loadMoreDataFromNet does nothing.
		SimpleRecyclerConfig config = new SimpleRecyclerConfig.Builder()
				.listener(this)
				.adapter(mAdapter)
				.mode(SimpleRecyclerMode.PULL_FROM_START)
				.build();
		mCollectionList.setConfig(config);
		// The last argument is the side inset offSet used in drawVertical; the gap height comes
		// separately from R.dimen.divider_height in getItemOffsets.
		CusTomListItemDivider divider = new CusTomListItemDivider(mContext,
				LinearLayoutManager.VERTICAL, DeviceParameter.dip2px(mContext, 15f));
		divider.setDrawable(ContextCompat.getDrawable(mContext,R.drawable.default_divider_drawable));
		mCollectionList.getRecyclerView().addItemDecoration(divider);
		
		
		// Loading mode lasts until hideLoading sets empty mode or showMessage("list") sets error
		// mode.
		pdEmptyView = PDEmptyView.createView(mContext);
		pdEmptyView.setEmptyResId(R.drawable.user_ic_no_collection);
		pdEmptyView.setEmptyTxt("没有收藏内容");
		pdEmptyView.setLoadingMode();
		// Routes the empty view's refresh action through the list's own refresh instead of calling
		// the presenter directly.
		pdEmptyView.setOnRefreshListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				mCollectionList.autoRefresh();
			}
		});
		mAdapter.setEmptyView(pdEmptyView);

		mAdapter.setOnDeleteListener(new CollectionAdapter.OnDeleteListener() {
			@Override public void onDelete(int pos) {
				// Stored first because delete() reads the position from the field, not from a
				// parameter.
				deleteIndex = pos;
				delete();
			}
		});
	}

	private PDEmptyView pdEmptyView;
	/**
	 * Position of the last delete, or -1 when there is none. A second delete before
	 * onDeleteResult overwrites it; each result names its own items.
	 */
	private int deleteIndex = -1;
	/**
	 * 收藏删除
	 */
	private void delete() {
		mAdapter.getHashSet();
		// Sends a one-item list; deleteIndex must lie within getData(), for example 0 to 4 for
		// five rows, or get throws.
		mPresenter.delete(mContext, Collections.singletonList(mAdapter.getData().get(deleteIndex)));
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_collect_news;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		mPresenter.getCollect();
	}

	@Override public void showMessage(String message) {
		// Only the message "list" has an effect, switching the empty view to error mode; any other
		// message is ignored.
		if ("list".equals(message)) {
			pdEmptyView.setErrorMode();
		}
	}


	@Override public void hideLoading() {
		// Ends loading for both the empty view and the pull-to-refresh animation, so after each
		// load the empty view leaves loading mode.
		pdEmptyView.setEmptyMode();
		mCollectionList.refreshAnimateComplete();
	}

	@Override public void onResume() {
		super.onResume();
		if(mAdapter != null){
			mAdapter.onResume();
		}
	}

	@Override public void refreshDataFromNet() {
		mPresenter.getCollect();
	}

	@Override public void loadMoreDataFromNet() {
	}

	@Override public void onGetCollectionResult(List<MyCollectItem> response) {
		mAdapter.setNewData(response);
	}

	@Override public void onDeleteResult(List<MyCollectItem> items) {
		// Removes the rows of the items that this delete sent, then clears the marker.
		for (MyCollectItem item : items) {
			// Lookup uses indexOf, so rows that moved after an earlier removal in this loop are
			// still found by equality.
			mAdapter.remove(mAdapter.getData().indexOf(item));
		}
		deleteIndex = -1;
	}

	/**
	 * mBounds, mDivider and offSet are inherited from NewsListItemDivider; whether a row gets a
	 * divider depends only on that row's own view type.
	 */
	public static class CusTomListItemDivider extends NewsListItemDivider {
		
		private Context mContext;
		
		public CusTomListItemDivider(Context context, int orientation,
				int offSet) {
			super(context, orientation, offSet);
			mContext=context;
		}

		@Override
		public void drawVertical(Canvas c, RecyclerView parent) {
			c.save();
			int left;
			int right;
			// Example: width 1080 with 24 px side padding and clipToPadding on gives left 24 and
			// right 1056; with it off the span is 0 to 1080.
			if (parent.getClipToPadding()) {
				left = parent.getPaddingLeft();
				right = parent.getWidth() - parent.getPaddingRight();
				c.clipRect(left, parent.getPaddingTop(), right,
						parent.getHeight() - parent.getPaddingBottom());
			} else {
				left = 0;
				right = parent.getWidth();
			}

			final int childCount = parent.getChildCount();
			for (int i = 0; i < childCount; i++) {
				final View child = parent.getChildAt(i);
				parent.getDecoratedBoundsWithMargins(child, mBounds);
				// Adding the translation keeps the divider with an animating row; the divider
				// fills the last intrinsic-height pixels of the decorated bounds, the space
				// getItemOffsets reserved.
				final int bottom = mBounds.bottom
						+ Math.round(child.getTranslationY());
				final int top = bottom - mDivider.getIntrinsicHeight();
				int position = parent.getChildAdapterPosition(child);
				int view_type = parent.getAdapter().getItemViewType(position);
				int next_view_type = -1;
				try {
					// The last position has no successor and keeps -1; an exception from the
					// adapter is printed and also leaves -1.
					next_view_type = (position < parent.getAdapter()
							.getItemCount() - 1) ? parent.getAdapter()
							.getItemViewType(position + 1) : -1;
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (isShowDivider(view_type, next_view_type)) {
					// Example: offSet 30 across 0 to 1080 draws from 30 to 1050; a zero or
					// negative offSet draws edge to edge.
					if (offSet > 0) {
						mDivider.setBounds(left + offSet, top, right - offSet,
								bottom);
					} else {
						mDivider.setBounds(left, top, right, bottom);
					}
					mDivider.draw(c);
				}

			}
			c.restore();
		}

		@Override
		public void getItemOffsets(Rect outRect, View view,
				RecyclerView parent, RecyclerView.State state) {

			// Reserves space below each divided row; the dimension is cast to int, so 1.5 px
			// becomes 1 and 0.5 px leaves no gap.
			int position = parent.getChildAdapterPosition(view);
			int view_type = parent.getAdapter().getItemViewType(position);
			int next_view_type = -1;
			try {
				next_view_type = (position < parent.getAdapter().getItemCount()-1) ? parent
						.getAdapter().getItemViewType(position + 1) : -1;
			} catch (Exception e) {
				e.printStackTrace();
			}
			MLog.s("list view_type=" + view_type);
			MLog.s("list next_view_type=" + next_view_type);
			if (isShowDivider(view_type, next_view_type)) {
				float height = mContext.getResources().getDimension(R.dimen.divider_height);
				outRect.set(0, 0, 0, ((int) height));
			}else{
				outRect.set(0, 0, 0, 0);
			}

		}
		
		// footer and empty-view items get no divider
		private boolean isShowDivider(int view_type,int next_view_type){
			return view_type != BaseQuickAdapter.FOOTER_VIEW && BaseQuickAdapter.EMPTY_VIEW != view_type;
		}
		
	}
}
