/*
 * Shows the adapter's tag views and keeps one selected position, rebuilt on each data change.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout, not served here): a
 * FlowLayout of the adapter's tag views with single selection, shown through View.setSelected. A
 * click selects the tag (the previous one is deselected) or deselects it when it was selected,
 * then reports onTagClick.
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.onDataChanged = this::buildTags;
        buildTags();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    private void buildTags() {
        removeAllViews();
        selected.clear();
        selected.addAll(adapter.selected);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = tagView(adapter, i);
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(v -> onTagClick(tag, position));
            addView(tag);
        }
    }

    /**
     * Only one tag is ever selected here; the library's default max_select of -1 allows any
     * number.
     */
    private void onTagClick(View tag, int position) {
        boolean select = !selected.contains(position);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(false);
        selected.clear();
        if (select) {
            selected.add(position);
            tag.setSelected(true);
        }
        if (onTagClickListener != null) onTagClickListener.onTagClick(tag, position, this);
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }
}
