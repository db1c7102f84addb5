/*
 * Feeds a RecyclerView from a list of ItemModel entries, picking a layout by each entry's type
 * code and keeping at most one selected row in lastPressIndex. replaceAll swaps in a new list and
 * redraws. onCreateViewHolder inflates the layout for the type, and onBindViewHolder passes the
 * entry to that holder's setData. A tap on a type-ONE row toggles the selection, redraws every row
 * so highlighting is recomputed, then reports the new index, or -1 when cleared, to the registered
 * listener. Disabled entries ignore taps and are drawn in a grey color.
 */
package com.work.mine.widgets.chargeitem;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.work.mine.R;
import com.work.mine.entity.RechargeDenomination;

import java.util.ArrayList;

public class ChargeItemAdapter extends RecyclerView.Adapter<ChargeItemAdapter.BaseViewHolder> {
    /**
     * Kept as the same list instance, since replaceAll clears and refills it in place; direct
     * edits here are not shown until a notify call.
     */
    public ArrayList<ItemModel> dataList = new ArrayList<>();
    public OnItemClickLitener itemClickLitener;
    /**
     * Adapter position of the selected row, or -1 for none; replaceAll does not reset it, so the
     * old index still applies to the new list.
     */
    public int lastPressIndex = -1;

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type must be ItemModel.ONE or ItemModel.TWO, because those are the only codes
        // onCreateViewHolder maps to a holder.
        return dataList.get(position).type;
    }

    /**
     * A null or empty list leaves the adapter empty but still triggers a redraw.
     */
    public void replaceAll(java.util.List<ItemModel> list) {
        dataList.clear();
        if(list!=null&&list.size()>0){
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickLitener {
        /**
         * position is the selection after the tap, so a tap that clears the selection reports -1.
         */
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickLitener itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each holder subclass overrides setData with its own binding.
        holder.setData(dataList.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        switch (viewType) {
            case ItemModel.ONE:
                baseViewHolder = new OneViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.one, parent, false));
                break;
            case ItemModel.TWO:
                baseViewHolder = new TWoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.two, parent, false));
                break;
        }
        return baseViewHolder;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing here; each subclass overrides it.
         */
        public void setData(ItemModel model) {
        }


    }


    private class OneViewHolder extends BaseViewHolder {

        TextView tv;
        View tagIv;

        public OneViewHolder(final View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            tagIv = itemView.findViewById(R.id.tag_iv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "OneViewHolder: ");
                    // NO_POSITION is returned while the row is not attached to adapter data, for
                    // example during a removal, so the tap is dropped.
                    int index=getAdapterPosition();
                    if(index==RecyclerView.NO_POSITION){
                        return;
                    }
                    // A disabled entry changes no selection and fires no callback.
                    if(dataList.get(index).disable){
                        return;
                    }
                    // Pressing the selected item again clears the selection
                    if(lastPressIndex==index)
                        lastPressIndex=-1;
                    else
                        lastPressIndex=index;
                    // A full redraw is needed because the previously selected row must also be
                    // redrawn as unselected; selecting 2 and then tapping 5 repaints both rows.
                    notifyDataSetChanged();
                    if (itemClickLitener != null) {
                        // Reports lastPressIndex rather than index, so tapping row 3 twice reports
                        // 3 and then -1.
                        itemClickLitener.onItemClick(v,lastPressIndex);
                    }

                }
            });
        }

        @Override
        public void setData(ItemModel model) {
            // data is read either as a RechargeDenomination.Item or as a String; any other
            // non-null type throws ClassCastException at the String cast.
            String amount=null;
            // With null data no view is touched, so the row keeps whatever it showed when it was
            // last bound.
            if(model.data!=null) {
                if(model.data instanceof RechargeDenomination.Item)
                    amount = ((RechargeDenomination.Item) model.data).getRechargeamount();
                else
                    amount = (String) model.data;
                // Item data with recommend "1" shows the recommend tag; anything else hides it.
                if (model.data instanceof RechargeDenomination.Item) {
                    if("1".equals(((RechargeDenomination.Item) model.data).getRecommend())){
                        tagIv.setVisibility(View.VISIBLE);
                    }else
                        tagIv.setVisibility(View.GONE);
                } else {
                    tagIv.setVisibility(View.GONE);
                }

                // The amount is shown followed by the yuan unit.
                tv.setText(amount + " 元");
                tv.setEnabled(!model.disable);
                if(!model.disable){
                    tv.setEnabled(!model.disable);
                    // The selected state follows lastPressIndex, so the highlight moves with each
                    // full redraw after a tap.
                    if(getAdapterPosition()==lastPressIndex) {
                        tv.setSelected(true);
                        tv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                    }
                    else {
                        tv.setSelected(false);
                        tv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                    }

                }
                else {
                    // Disabled rows get the grey color_69 text instead of white.
                    tv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_69));
                }
            }

        }

    }

    private class TWoViewHolder extends BaseViewHolder {

        /**
         * The field is looked up in the constructor, but setData does not bind it.
         */
        EditText et;

        public TWoViewHolder(View itemView) {
            super(itemView);
            et = itemView.findViewById(R.id.et);
        }

        @Override
        public void setData(ItemModel model) {

        }

    }

}
