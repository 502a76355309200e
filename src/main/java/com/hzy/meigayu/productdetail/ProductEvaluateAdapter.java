/*
 * Fills one comment row from a comment entity. convert casts each raw item and hands it to
 * bindEntity, which sets the avatar, name, date, text, optional reply, star rating and photo grid.
 * The photo grid gets its own adapter and click handler, rebuilt only when the row is bound to a
 * different image list. A tap on any photo opens the photo screen with all of that comment's image
 * URLs.
 */
package com.hzy.meigayu.productdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.ProductEvaluateInfo;
import com.hzy.meigayu.mineevaluate.EvaulatePhotoAdapter;
import com.hzy.meigayu.ui.activity.CatPhotoActivity;
import com.hzy.meigayu.util.TimeUtil;
import com.hzy.meigayu.view.UserGridView;

import java.util.ArrayList;
import java.util.List;

public class ProductEvaluateAdapter extends BaseQuickAdapter {
    /**
     * Used both to build the photo grid's adapter and to start the photo activity from a grid tap.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so every item is taken to be a comment entity; any other type fails
        // the cast here.
        bindEntity(helper, (ProductEvaluateInfo.DetailEntity.CommentListEntity.ResultEntity)item);
    }

    public ProductEvaluateAdapter(int layoutResId,List data, Context context) {
        super(layoutResId, data);
        this.context= context;

    }

    protected void bindEntity(BaseViewHolder helper, ProductEvaluateInfo.DetailEntity.CommentListEntity.ResultEntity item) {
        // With no avatar URL, the head image is cleared.
        SimpleDraweeView view = helper.getView(R.id.simple_product_evaulate_head);
        if (item.getFace() != null) {
            // A non-null face string is parsed as a URI and loaded through a Fresco controller
            // with animation autoplay on, so animated avatars play.
            view.setController(Fresco.newDraweeControllerBuilder().setUri(Uri.parse(item.getFace
                            ())).setAutoPlayAnimations(true)
                    .build());

        } else {
            view.setImageURI((Uri) null);
        }
        // The date is passed to TimeUtil.formatDate as the string form of dateline, together with
        // the pattern yyyy-MM-dd.
        helper.setText(R.id.tv_product_evaulate_name, item.getUname())
                .setText(R.id.tv_product_evaulate_time, TimeUtil.formatDate("" + item.getDateline(), "yyyy-MM-dd"))
                .setText(R.id.tv_product_evaulate_content,item.getContent());
        // An empty or null nickname falls back to a fixed anonymous label; this second setText on
        // the name view is the value that stays.
        helper.setText(R.id.tv_product_evaulate_name, TextUtils.isEmpty(item.getNickname()) ? "匿名用户" : item.getNickname());
        String reply = item.getReply();
        // A null or empty reply skips the text and calls helper.setVisible with false for that view.
        if (!TextUtils.isEmpty(reply)) {
            // The reply is shown behind a fixed customer service prefix.
            helper.setText(R.id.tv_product_evaulate_help, "[客服回复]" + reply);
            helper.setVisible(R.id.tv_product_evaulate_help, true);
        } else {
            helper.setVisible(R.id.tv_product_evaulate_help, false);
        }

        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setRating(item.getGrade());
        final List<ProductEvaluateInfo.DetailEntity.CommentListEntity.ResultEntity.ImageEntity>
                evaluateImag = item.getComment_gallery_list();
        UserGridView gridView = helper.getView(R.id.gv_evaluate_img);
        // An empty image list hides the grid with GONE, so it takes no space in the row.
        if (evaluateImag.size()==0){
            gridView.setVisibility(View.GONE);
        }else {
            gridView.setVisibility(View.VISIBLE);
            //同一组图片只绑定一次
            if (gridView.getTag() != evaluateImag) {
                // The grid is tagged with the image list it was last bound to; a recycled grid
                // showing another comment's list is bound again.
                gridView.setTag(evaluateImag);
                // The URLs are copied in list order, so grid positions follow the comment's image
                // order.
                final List<String> imageUrls = new ArrayList<>();
                for (int i = 0; i < evaluateImag.size(); i++) {
                    imageUrls.add(evaluateImag.get(i).getImage());
                }
                gridView.setAdapter(new EvaulatePhotoAdapter(imageUrls, context, false));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(context, CatPhotoActivity.class);
                        // Every tap opens the photo screen with the full URL list under "photo";
                        // the tapped position is not passed. The cast holds because imageUrls was
                        // created as an ArrayList.
                        intent.putStringArrayListExtra("photo", (ArrayList<String>) imageUrls);
                        context.startActivity(intent);
                    }
                });
            }
        }
    }
}
