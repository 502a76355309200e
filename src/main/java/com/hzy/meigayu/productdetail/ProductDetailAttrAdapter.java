/*
 * Shows one list row per product spec, each with a flow layout of tappable value tags, and maps
 * the chosen values back to a product entry. The chosen value index for each row lives in the
 * static selectedValues map, and both getView and the tag click listener read it. Once every row
 * has an entry, the chosen value texts are joined in row order and compared with each product's
 * specs string. A match updates the name, price and stock header views taken from the hosting
 * ProductDetailActivity and reports the product id to the OnSizeClickListner.
 */
package com.hzy.meigayu.productdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.ProductDetailInfo;
import com.liaoinstan.springview.utils.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProductDetailAttrAdapter extends BaseAdapter {

    private Context context;
    List<ProductDetailInfo.DetailEntity.GoodsSpecListEntity> specList;
    private List<ProductDetailInfo.DetailEntity.GoodsProductListEntity> productList;

    /**
     * Shared by every adapter instance. Each key is a row position and each value a set holding
     * that row's one chosen tag index. A row with no key has no selection, so the map size equals
     * specList.size() only when every row has a choice.
     */
    public static Map<Integer, Set<Integer>> selectedValues = new HashMap<Integer, Set<Integer>>();
    /**
     * Compared by reference in the constructor: selections survive a new adapter only when the
     * same specList instance is passed again.
     */
    private static List<ProductDetailInfo.DetailEntity.GoodsSpecListEntity> selectionOwner;
    /**
     * One slot per spec row holding that row's chosen value text. Clearing a selection leaves the
     * slot as it was, but the slots are only joined when every row has an entry in selectedValues.
     */
    private final String[] specValues;
    /**
     * Emptied before each rebuild so that a joined string never carries text from an earlier
     * match.
     */
    String selectedSpecs = "";

    private TextView productNameView;
    private TextView priceView;
    private TextView stockView;
    private SimpleDraweeView productImageView;

    @Override
    public int getCount() {
        return specList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // convertView is not reused, so each call builds a new row whose tag selection and click
        // listener come from selectedValues alone.
        convertView = View.inflate(context, R.layout.item_product_detail_attr_list, null);
        final TagFlowLayout id_flowlayout = (TagFlowLayout) convertView.findViewById(R.id.id_flowlayout);
        TextView sizeTxt = (TextView) convertView.findViewById(R.id.tv_size);


        sizeTxt.setText(specList.get(position).getSpec_name());

        TagAdapter tagAdapter = new TagAdapter<ProductDetailInfo.DetailEntity.GoodsSpecListEntity.ValueListEntity>(specList.get(position).getValueList()) {

            @Override
            public View getView(FlowLayout parent, int pos, ProductDetailInfo.DetailEntity.GoodsSpecListEntity.ValueListEntity s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_product_detail_attr_text,
                        parent, false);

                // pos indexes the same value list the TagAdapter was built from.
                String str = specList.get(position).getValueList().get(pos).getSpec_value();
                // Values under 5 characters get a fixed width of (screen width - 5 *
                // DensityUtil.dip2px(context, 10)) / 4. For example, if that call gives 30 on a
                // 1080-wide display, each tag is (1080 - 150) / 4 = 232 wide. Longer values keep
                // their natural width plus side padding.
                if (str.length() < 5) {
                    ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
                    int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                    layoutParams.width = (width - DensityUtil.dip2px(context, 10) * 5) / 4;
                    tv.setLayoutParams(layoutParams);
                } else {
                    int padding = DensityUtil.dip2px(context, 10);
                    tv.setPadding(padding, 0, padding, 0);
                }
                tv.setText(str);

                return tv;
            }

        };

        id_flowlayout.setAdapter(tagAdapter);

        // A rebuilt row restores its highlighted tag and redoes the product match, so the header
        // views are also updated when rows are redrawn and not only on clicks.
        if (selectedValues.get(position) != null) {
            tagAdapter.setSelectedList(selectedValues.get(position));
            // a single-element Set<Integer> hashes to its element, i.e. the selected index
            specValues[position] = specList.get(position).getValueList().get(selectedValues.get(position).hashCode()).getSpec_value();

            selectedSpecs = "";
            // The join only happens once every row is chosen. For example, row values "Red" and
            // "L" give "Red", then the separator, then "L", and that string must equal a product's
            // getSpecs exactly.
            if (selectedValues.size() == specList.size()) {
                for (int i = 0; i < specValues.length; i++) {
                    selectedSpecs += specValues[i];
                    if (i < specValues.length - 1) {
                        selectedSpecs += "、";
                    }

                }
                // Every matching product is applied in list order, so with several matches the
                // last one's texts stay and the listener fires once per match. When nothing
                // matches, the views are left unchanged.
                for (int i = 0; i < productList.size(); i++) {
                    if (selectedSpecs.equals(productList.get(i).getSpecs())) {

                        productNameView.setText(productList.get(i).getName());
                        priceView.setText("￥:" + productList.get(i).getPrice());
                        stockView.setText("库存:" + productList.get(i).getEnable_store());

                        if (sizeClickListener != null) {
                            sizeClickListener.onProductSelected(productList.get(i).getProduct_id());
                        }
                    }
                }
            }
        }
        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout parent) {

                if (selectedValues.get(position) != null) {
                    // Tapping the tag that is already chosen clears the row, and the listener
                    // hears onSelectionCleared before the entry is removed. Any other tap replaces
                    // the row's set, so a row never holds more than one index.
                    if (selectedValues.get(position).hashCode() == i) {
                        if (sizeClickListener != null) {
                            sizeClickListener.onSelectionCleared();
                        }
                        selectedValues.remove(position);
                    } else {
                        Set<Integer> integers = new HashSet();
                        integers.add(i);
                        selectedValues.put(position, integers);
                    }
                } else {
                    Set<Integer> integers = new HashSet();
                    integers.add(i);
                    selectedValues.put(position, integers);
                }

                selectedSpecs = "";
                // Runs even after a clear, but the map then has one entry too few, so the size
                // check below skips matching.
                specValues[position] = specList.get(position).getValueList().get(i).getSpec_value();


                if (specList.size() == selectedValues.size()) {
                    for (int j = 0; j < specValues.length; j++) {
                        selectedSpecs += specValues[j];
                        if (j < specValues.length - 1) {
                            selectedSpecs += "、";
                        }
                    }
                    for (int p = 0; p < productList.size(); p++) {
                        if (selectedSpecs.equals(productList.get(p).getSpecs())) {
                            productNameView.setText(productList.get(p).getName());
                            priceView.setText("￥" + productList.get(p).getPrice());
                            stockView.setText("库存:" + productList.get(p).getEnable_store());

                            if (sizeClickListener != null) {
                                sizeClickListener.onProductSelected(productList.get(p).getProduct_id());
                            }
                        }

                    }
                }

                return false;
            }
        });

        return convertView;
    }

    /**
     * Assumes getTopViews returns the name, price, stock and image views at indices 0 to 3. A
     * context that is not a ProductDetailActivity fails the cast with ClassCastException. It runs
     * in the constructor, so the header fields are set before any getView.
     */
    private void initViews() {
        List<View> headerViews = ((ProductDetailActivity) context).getTopViews();
        productNameView = (TextView) headerViews.get(0);
        priceView = (TextView) headerViews.get(1);
        stockView = (TextView) headerViews.get(2);
        productImageView = (SimpleDraweeView) headerViews.get(3);
    }

    public ProductDetailAttrAdapter(Context c, List<ProductDetailInfo.DetailEntity.GoodsSpecListEntity> specList, List<ProductDetailInfo.DetailEntity.GoodsProductListEntity> productList) {
        context = c;
        this.productList = productList;
        this.specList = specList;
        // Sized once from the list given here, one slot per spec row.
        specValues = new String[specList.size()];
        initViews();
        // Selections made for another product's specs are dropped, so none of its row or value
        // indices reach this one.
        if (selectedValues == null || selectionOwner != specList) {
            selectedValues = new HashMap<Integer, Set<Integer>>();
            selectionOwner = specList;
        }
    }

    /**
     * May stay null, and every call on it is guarded.
     */
    private OnSizeClickListner sizeClickListener;

    public void setSizeClickListener(OnSizeClickListner listener) {
        sizeClickListener = listener;
    }

    /**
     * onProductSelected receives the product_id of an entry whose specs match the full selection.
     * onSelectionCleared fires when a chosen tag is tapped again.
     */
    public interface OnSizeClickListner {
        void onProductSelected(int productId);

        void onSelectionCleared();
    }
}
