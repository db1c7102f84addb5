/**
 * Stand-in for BaseRecyclerAdapter of Tencent UGCKit (com.tencent.qcloud.ugckit.module.effect):
 * a RecyclerView.Adapter whose subclasses create and bind holders in onCreateVH/onBindVH.
 */
package com.tencent.qcloud.ugckit.module.effect;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    public abstract VH onCreateVH(ViewGroup parent, int viewType);

    public abstract void onBindVH(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateVH(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindVH(holder, position);
    }
}
