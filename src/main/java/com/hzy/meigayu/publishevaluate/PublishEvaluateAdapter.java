/*
 * Binds one order item per recycler row: a photo grid, a rating bar, the product image and a text
 * field. Edits to the rating and text write straight back into the item, so the item list is what
 * the activity later uploads. Each row gets its own CustomerAdapter, created the first time that
 * row index is bound and kept in mAdapters by row index. Grid taps go to OnAddPhotoListener, while
 * delete taps return through onDelete, which edits the item's image list and refreshes that row's
 * grid. updateImages lets the activity refresh a row after photos are added.
 */
package com.hzy.meigayu.publishevaluate;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.EvaluateOrderInfo;
import com.hzy.meigayu.view.GridView4ScrollView;

import java.util.ArrayList;
import java.util.List;

public class PublishEvaluateAdapter extends BaseQuickAdapter
implements CustomerAdapter.OnDeletePhotoClick2{
    private Context context;
    private final int maxPhotos = 6;
    /**
     * Starting content for each new row grid; CustomerAdapter copies it, so rows never share a
     * list.
     */
    private ArrayList<String> emptyImages = new ArrayList<>();
    private List<String> emptyList = new ArrayList<>();

    /**
     * Index i holds the grid adapter of row i; entries are added once and reused when the row is
     * bound again.
     */
    private List<CustomerAdapter> mAdapters = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (EvaluateOrderInfo.DetailEntity.OrderListEntity.OrderItemListEntity) item);
    }

    public PublishEvaluateAdapter(int layoutResId, List<EvaluateOrderInfo.DetailEntity.OrderListEntity.OrderItemListEntity> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * The list must be an ArrayList because of the cast; setImages copies it and restores the add
     * cell when there is room.
     */
    public void updateImages(int position,List<String> images){
        mAdapters.get(position).setImages((ArrayList<String>)images);
    }

    protected void bindItem(BaseViewHolder helper, final EvaluateOrderInfo.DetailEntity.OrderListEntity
            .OrderItemListEntity item) {
        //处理图片
        GridView4ScrollView gridView = helper.getView(R.id.gv_evaluate_img);
        // Items without a list get an empty one, because adding and deleting both work on getImgs
        // directly.
        if (item.getImgs()==null){
            item.setImgs(new ArrayList<String>());
        }
        final int position = helper.getLayoutPosition();
        // Only the first bind of a row creates its grid adapter and sets the defaults of 5 stars
        // and empty text, so later binds keep what the user entered.
        if (mAdapters.size()<=position){
            mAdapters.add(helper.getLayoutPosition(), new CustomerAdapter(context, emptyImages, maxPhotos,helper.getLayoutPosition()));
            item.setGrade(5);//默认5星
            item.setContent("");
        }
        mAdapters.get(helper.getLayoutPosition()).setOnDeletePhotoClick2(this);
        // The first argument is the tapped cell index and the second is the row. Every cell tap is
        // forwarded, and the receiver decides whether to add.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (photoListener != null) {
                    photoListener.onAddPhoto(i, position, item.getImgs());
                }
            }
        });
        gridView.setAdapter(mAdapters.get(helper.getLayoutPosition()));
        //评分
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        // The old listener is removed before setRating, so restoring this item's grade cannot be
        // written into the item the recycled row showed before.
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setRating(item.getGrade());
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // The int cast drops partial stars, so 3.5 is stored as 3.
                item.setGrade((int) ratingBar.getRating());
            }
        });
        //产品图片
        SimpleDraweeView goodsPhoto = helper.getView(R.id.simple_evaluate_goods_photo);
        if (!TextUtils.isEmpty(item.getImage())){
            goodsPhoto.setImageURI(Uri.parse(item.getImage()));
        } else {
            goodsPhoto.setImageURI((Uri) null);
        }
        //产品评价
        EditText edtEvaluate = helper.getView(R.id.edt_evaluate_content);
        // The watcher from the previous bind is kept under this tag; removing it before setText
        // stops the new text from overwriting the previous item's content.
        TextWatcher oldWatcher = (TextWatcher) edtEvaluate.getTag(R.id.edt_evaluate_content);
        if (oldWatcher != null) {
            edtEvaluate.removeTextChangedListener(oldWatcher);
        }
        edtEvaluate.setText(item.getContent());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setContent(s.toString());
            }
        };
        edtEvaluate.addTextChangedListener(watcher);
        // Saved so the next bind of this view can remove it.
        edtEvaluate.setTag(R.id.edt_evaluate_content, watcher);
    }

    private OnAddPhotoListener photoListener;

    public void setOnAddPhotoListener(OnAddPhotoListener photoListener) {
        this.photoListener = photoListener;
    }

    interface OnAddPhotoListener {
        void onAddPhoto(int pos, int group, List<String> images);
    }

    @Override
    public void onDelete(int pos, int index) {
        CustomerAdapter adapter = mAdapters.get(index);
        List<String> images = ((EvaluateOrderInfo.DetailEntity.OrderListEntity.OrderItemListEntity) getData().get(index))
                .getImgs();
        images.remove(pos);
        adapter.setImages((ArrayList<String>) images);
    }
}
