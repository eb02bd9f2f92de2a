/*
 * Binds a list of SingleSelectedEntity rows to a recycler layout. Each row shows its name, in
 * orange when its key matches the remembered selection and in black otherwise.
 */
package com.prilania.isoftbox.ui.adapter;

import android.content.Context;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.isoftbox.R;
import com.prilania.isoftbox.entitys.SingleSelectedEntity;

import java.util.List;

public class SingleSelectedAdapter extends BaseRecylerAdapter<SingleSelectedEntity> {

    /**
     * Matched by key rather than by identity, so a different object with an equal key still
     * highlights; null highlights no row.
     */
    private SingleSelectedEntity selectedEntity;

    private Context context;

    public SingleSelectedAdapter(Context context, List<SingleSelectedEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        if (selectedEntity != null && selectedEntity.getKey().equals(mDatas.get(position).getKey())) {
            holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorOrangeF97));
        } else {
            holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.black));
        }
    }

    /**
     * Only stores the choice; rows change colour only when convert runs for them again.
     */
    public void setSelected(SingleSelectedEntity en) {
        this.selectedEntity = en;
    }
}
