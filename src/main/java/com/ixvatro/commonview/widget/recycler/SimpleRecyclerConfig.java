/*
 * Collects the adapter, data callback, mode, no-more-data footer view and its text through a
 * fluent Builder, then copies them into a config that SimpleRecyclerView reads in setConfig. Any
 * value left unset stays null, except mode, which defaults to BOTH.
 */
package com.ixvatro.commonview.widget.recycler;

import android.view.View;

import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;

public class SimpleRecyclerConfig {
    BaseQuickAdapter adapter;//adapter
    SimpleRecyclerListener listener;//请求数据回调
    SimpleRecyclerMode mode;
    View noMoreDataFooterView;//到底的view
    String noModeDataText;//到底显示文字

    /**
     * Copies the builder's values at call time, so later builder changes do not reach this config.
     */
    public SimpleRecyclerConfig(Builder builder) {
        this.adapter = builder.adapter;
        this.listener = builder.listener;
        this.mode = builder.mode;
        this.noMoreDataFooterView = builder.noMoreDataFooterView;
        this.noModeDataText = builder.noModeDataText;
    }

    public static class Builder {
        private BaseQuickAdapter adapter;
        private SimpleRecyclerListener listener;
        /**
         * BOTH unless changed; a null passed here makes SimpleRecyclerView enable both refresh and
         * load-more.
         */
        private SimpleRecyclerMode mode = SimpleRecyclerMode.BOTH;
        private View noMoreDataFooterView;
        String noModeDataText;


        public Builder() {

        }

        public Builder adapter(BaseQuickAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder listener(SimpleRecyclerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder mode(SimpleRecyclerMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder noMoreDataFooterView(View noMoreDataFooterView) {
            this.noMoreDataFooterView = noMoreDataFooterView;
            return this;
        }


        /**
         * Stored in noModeDataText, which SimpleRecyclerView writes into the footer only when it
         * is non-empty.
         */
        public Builder noMoreDataText(String noModeDataText) {
            this.noModeDataText = noModeDataText;
            return this;
        }

        public SimpleRecyclerConfig build() {
            return new SimpleRecyclerConfig(this);
        }
    }
}
