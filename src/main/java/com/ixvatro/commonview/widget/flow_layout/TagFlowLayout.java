/*
 * Turns each adapter item into a child view and tracks which positions are selected. setAdapter
 * registers the layout as the adapter's change listener and runs onChanged at once. Each data
 * change announced through notifyDataChanged also reaches onChanged, which drops all views and the
 * whole selection and rebuilds both. The per-tag click handler keeps the selected set in step with
 * each view's own selected state; callers only ever get copies of it.
 */
package com.ixvatro.commonview.widget.flow_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout filled from a TagAdapter. A tap on a tag goes to the click listener, except a second
 * tap within 500 ms; when no listener takes it (none set, or it returns false) the tag's selected
 * state toggles and the select listener gets the selected positions.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter tagAdapter;
    private OnNoDoubleTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setOnTagClickListener(OnNoDoubleTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged() {
        removeAllViews();
        // Selection restarts from the adapter's setSelected answers, so taps made before a rebuild
        // are not carried over.
        selected.clear();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            // Captured per tag so each click handler updates its own index.
            final int position = i;
            Object item = tagAdapter.getItem(i);
            final View tag = tagAdapter.getView(this, i, item);
            if (tagAdapter.setSelected(i, item)) {
                selected.add(i);
                tag.setSelected(true);
            }
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap within 500 ms of the previous one counts as taken, so it neither
                    // toggles the tag nor notifies the select listener.
                    boolean taken = onTagClickListener != null && onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    if (!taken) {
                        tag.setSelected(!tag.isSelected());
                        if (tag.isSelected()) {
                            selected.add(position);
                        } else {
                            selected.remove(position);
                        }
                        if (onSelectListener != null) {
                            // A copy is passed so the listener cannot change the internal set.
                            onSelectListener.onSelected(new HashSet<>(selected));
                        }
                    }
                }
            });
            addView(tag);
        }
    }

    /**
     * Click listener that ignores a tap coming within 500 ms of the one before.
     */
    public abstract static class OnNoDoubleTagClickListener {
        /**
         * One timestamp per listener instance, shared by every tag: after a tap on one tag, a tap
         * on any tag within 500 ms is dropped. It starts at 0, so the first tap always passes.
         */
        private long lastClick;

        boolean onTagClick(View view, int position, FlowLayout parent) {
            long now = System.currentTimeMillis();
            if (now - lastClick < 500) {
                return true;
            }
            lastClick = now;
            return onNoDoubleClick(view, position, parent);
        }

        public abstract boolean onNoDoubleClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
