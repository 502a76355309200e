/*
 * Renders the logistics rows by item type, with one layout per type, and fills each from the
 * DetailEntity that every row carries. END shows the carrier, the tracking number and the first
 * tracking entry; THEN shows the entry at its own position; GOODS holds a nested two-column goods
 * grid; EMPTY shows a fixed text. In the grid, a tap on a cell opens the product detail screen,
 * and a tap on the buy icon goes to AddInCarClick.
 */
package com.hzy.meigayu.catlogistics;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.LogisticsInfo;
import com.hzy.meigayu.productdetail.ProductDetailActivity;

import java.util.List;

public class LogisticsAdapter extends BaseMultiItemQuickAdapter<LogisticsMultipleItem, BaseViewHolder> {
    private Context context;
    /**
     * The constructor casts the context to this interface, so a context that does not implement it
     * throws ClassCastException there.
     */
    private AddInCarClick listener;

    @Override
    protected void convert(BaseViewHolder holder, LogisticsMultipleItem item) {
        convertItem(holder, item);
    }

    public LogisticsAdapter(List<LogisticsMultipleItem> data, Context context) {
        super(data);
        // Each item type is tied to one layout here; convertItem later fills that layout by the
        // same type.
        addItemType(LogisticsMultipleItem.TYPE_THEN, R.layout.item_logistics_then);
        addItemType(LogisticsMultipleItem.TYPE_END, R.layout.item_logistics_end);
        addItemType(LogisticsMultipleItem.TYPE_GOODS, R.layout.item_logistics_recyclerview);
        addItemType(LogisticsMultipleItem.TYPE_EMPTY, R.layout.common_empty_view);
        this.context = context;
        listener = (AddInCarClick) context;
    }

    protected void convertItem(BaseViewHolder holder, LogisticsMultipleItem item) {
        switch (item.getItemType()) {
            case LogisticsMultipleItem.TYPE_THEN:
                // Example: with three entries, rows 0, 1 and 2 are END, THEN, THEN, and the THEN
                // rows show entries 1 and 2.
                int position = holder.getLayoutPosition();
                // All rows share one detail, so the entry is picked by the row's position: row 0
                // (END) shows entry 0, THEN row n shows entry n.
                LogisticsInfo.DetailEntity.LoitViewEntity.DataEntity dataEntity = item.getDetail().getLoit_view().getData().get(position);
                holder.setText(R.id.tv_logistics_then_state, dataEntity.getContext());
                holder.setText(R.id.tv_logistics_hen_time, dataEntity.getTime());
                break;
            case LogisticsMultipleItem.TYPE_END:
                LogisticsInfo.DetailEntity.LoitViewEntity loit_view = item.getDetail().getLoit_view();
                holder.setText(R.id.tv_logistics_type, loit_view.getCom());
                holder.setText(R.id.tv_logistics_number, loit_view.getNu());
                // Entry 0 belongs to the END row, which is why THEN rows begin at entry 1.
                holder.setText(R.id.tv_logistics_first_state, loit_view.getData().get(0).getContext());
                holder.setText(R.id.tv_logistics_frist_time, loit_view.getData().get(0).getTime());
                break;
            case LogisticsMultipleItem.TYPE_GOODS:
                final CatLogisticsGoodsListAdapter goodsAdapter;
                RecyclerView view = holder.getView(R.id.recycler);
                view.setLayoutManager(
                        new GridLayoutManager(context, 2));
                goodsAdapter = new CatLogisticsGoodsListAdapter(
                        R.layout.item_search_content, item.getDetail().getGoods_list());
                view.setAdapter(goodsAdapter);

                // Touch listeners from an earlier bind are kept in the view's tag and removed here
                // first. Without this, every rebind of a recycled row would add another pair, and
                // one tap would fire once per past bind.
                Object oldListeners = view.getTag();
                if (oldListeners instanceof RecyclerView.OnItemTouchListener[]) {
                    for (RecyclerView.OnItemTouchListener old : (RecyclerView.OnItemTouchListener[]) oldListeners) {
                        view.removeOnItemTouchListener(old);
                    }
                }
                RecyclerView.OnItemTouchListener clickListener = new OnItemClickListener() {
                    @Override
                    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra(Contest.GOODS_ID,
                                goodsAdapter.getData().get(position).getGoods_id());
                        context.startActivity(intent);
                    }
                };
                RecyclerView.OnItemTouchListener childClickListener = new OnItemChildClickListener() {
                    @Override
                    public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reached through the buy icon that CatLogisticsGoodsListAdapter registers
                        // with addOnClickListener.
                        listener.onAddInCar(goodsAdapter.getData().get(position).getGoods_id());
                    }
                };
                view.addOnItemTouchListener(clickListener);
                view.addOnItemTouchListener(childClickListener);
                // Stores the new pair in the tag so the next bind of this view can remove it.
                view.setTag(new RecyclerView.OnItemTouchListener[]{clickListener, childClickListener});
                break;
            case LogisticsMultipleItem.TYPE_EMPTY:
                holder.setText(R.id.tv_common_empty_text, "暂时查询不到物流信息");
                break;
            default:
                break;
        }
    }

    public interface AddInCarClick {
        void onAddInCar(int goods_id);
    }
}
