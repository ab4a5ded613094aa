/*
 * Each change to the search text sends its own place query. An answer is shown only if the field
 * still holds the text it was asked for. mPlaces always holds the places behind the adapter rows,
 * in the same order, so a tapped row index picks its Position directly. In onlyShow mode the
 * search box is hidden and no click listener is attached. No query is sent, and the single given
 * place is the only row.
 */
package com.ixvatro.message.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.Api;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.commonsdk.http.RxSchedulers;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.message.R;
import com.ixvatro.message.bean.Position;
import com.ixvatro.message.common.MessageApiService;

import java.util.Collections;
import java.util.List;

/**
 * 选择发生地: the map service's places whose name or address holds the typed text; tapping one
 * returns it as "select_point_of_interest". With "onlyShow" it shows the place it was given and
 * picks nothing.
 */
@Route(path = "/message/location")
public class WantMessageLocationActivity extends BaseToolBarActivity implements AdapterView.OnItemClickListener {
    private EditText mSearch;
    private ArrayAdapter<String> mAdapter;
    /**
     * Starts empty and is replaced whole by showPlaces, so it always matches the adapter's rows.
     */
    private List<Position> mPlaces = Collections.emptyList();

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {
        toolBarDelegate.setTitleText("发生地");
    }

    @Override
    public int getLayoutId() {
        return R.layout.want_act_location;
    }

    /**
     * No injected dependencies; the API is reached through Api.getDefault.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSearch = findViewById(R.id.want_act_location_search);
        ListView list = findViewById(R.id.want_act_location_list);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        // In display-only mode no search or selection is set up, so the screen only lists the
        // place it was given.
        if (getIntent().getBooleanExtra("onlyShow", false)) {
            mSearch.setVisibility(View.GONE);
            showPlaces(Collections.singletonList((Position) getIntent().getSerializableExtra("select_point_of_interest")));
            return;
        }
        list.setOnItemClickListener(this);
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Requests are not cancelled when the text changes again; stale answers are
                // filtered in onNext instead.
                search(s.toString());
            }
        });
        // The initial empty query fills the list before anything is typed.
        search("");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void search(String keyword) {
        // onNext updates the adapter, so the composed transformers must deliver results on the
        // main thread.
        Api.getDefault(MessageApiService.class).searchPlace(keyword)
                .compose(RxSchedulers.io_Main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new RxObserver<List<Position>>() {
                    // For example, after typing "a" then "ab", a late answer for "a" fails the
                    // comparison because the field now holds "ab", so it cannot overwrite the
                    // newer list.
                    @Override
                    public void onNext(List<Position> places) {
                        // An answer for text that has since changed is dropped.
                        if (keyword.equals(mSearch.getText().toString())) {
                            showPlaces(places);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // On failure the list keeps its previous rows and mPlaces stays in step
                        // with them.
                        ToastUtils.showShort(WantMessageLocationActivity.this, "地点搜索失败，请重试");
                    }
                });
    }

    private void showPlaces(List<Position> places) {
        // Both the backing list and the rows are replaced together, keeping row i matched to
        // mPlaces.get(i).
        mPlaces = places;
        mAdapter.clear();
        for (Position p : places) {
            // Each row is three lines: name, address, then longitude and latitude. For example,
            // 116.4 and 39.9 give "116.4, 39.9".
            mAdapter.add(p.getThreadPlace() + "\n" + p.getAddress() + "\n" + p.getLongitude() + ", " + p.getLatitude());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row index picks the Position, which is returned as the Serializable extra the caller
        // reads.
        setResult(RESULT_OK, new Intent().putExtra("select_point_of_interest", mPlaces.get(position)));
        back();
    }
}
