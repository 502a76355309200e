/*
 * Renders the right list of the category screen, one row per subcategory group, showing the
 * group's name and a grid of its children. A tap on a grid cell becomes a catId string and a name,
 * which are passed to the registered OnRightRecyclerGridItemClickListener. KindFragment implements
 * that listener.
 */
package com.hzy.meigayu.main.kindfragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.KindInfo;
import com.hzy.meigayu.view.UserGridView;

import java.util.List;

public class KindRightAdapter extends BaseQuickAdapter {
    private Context context;
    private OnRightRecyclerGridItemClickListener itemClickListener;

    public KindRightAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Items are held untyped and each is cast to ChildrenBean here. The list given to the
     * constructor or to setNewData must therefore contain only that type.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertChildren(helper, (KindInfo.DetailBean.CatListBean.ChildrenBean) item);
    }

    protected void convertChildren(final BaseViewHolder helper, KindInfo.DetailBean.CatListBean.ChildrenBean item) {
        helper.setText(R.id.tv_kind_right_type, item.getName());
        UserGridView gridView = helper.getView(R.id.gv_kind_right_content);
        // Rows without children have their grid adapter and click listener cleared here.
        if (item.isHasChildren()) {
            gridView.setAdapter(new KindRightItemAdapter(item.getChildren(), context));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row position is read when the cell is tapped, not when the row was
                    // bound, so a reused row looks up the group it currently shows. The child at
                    // the tapped grid position is then taken from that group, and its cat_id is
                    // turned into a string by concatenation.
                    int groupPosition = helper.getLayoutPosition();
                    // When no listener has been set, grid taps are ignored.
                    if (itemClickListener != null) {
                        String catId = ((KindInfo.DetailBean.CatListBean.ChildrenBean) getData().get(groupPosition)).getChildren().get(position).getCat_id() + "";
                        String name = ((KindInfo.DetailBean.CatListBean.ChildrenBean) getData().get(groupPosition)).getChildren().get(position).getName();
                        itemClickListener.onGridItemClick(catId,name);
                    }
                }
            });
        } else {
            gridView.setAdapter(null);
            gridView.setOnItemClickListener(null);
        }
    }

    public void setItemClickListener(OnRightRecyclerGridItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    interface OnRightRecyclerGridItemClickListener {
        void onGridItemClick(String catId, String groupName);
    }
}
