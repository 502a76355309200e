/*
 * Binds one review to each RecyclerView row: product image, name, text, date and star grade. When
 * the review has photos, the row also gets a grid of up to four thumbnails. convert only casts the
 * untyped item and hands it to bindEvaluate. A tap on a grid cell is reported to the single
 * registered OnPhotoClickListener with the row's layout position. The activity turns that position
 * back into the review's photo list.
 */
package com.hzy.meigayu.mineevaluate;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.MineEvaluateInfo;
import com.hzy.meigayu.util.TimeUtil;
import com.hzy.meigayu.view.UserGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineEvaluateAdapter extends BaseQuickAdapter {

    private Map<Integer, String> photoCache = new HashMap<>();
    private OnPhotoClickListener photoClickListener;
    private Context context;

    public MineEvaluateAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a ResultEntity, since any other type fails this cast.
        this.bindEvaluate(helper, (MineEvaluateInfo.DetailEntity.CommentListEntity.ResultEntity) item);
    }

    /**
     * 绑定评价
     *
     * @param holder
     * @param infoEntity
     */
    protected void bindEvaluate(final BaseViewHolder holder, MineEvaluateInfo.DetailEntity.CommentListEntity.ResultEntity infoEntity) {
        SimpleDraweeView iv = holder.getView(R.id.simple_evaluate_goods_photo);
        // The image is set only when the URL is non-empty. Otherwise the view is cleared.
        if (!TextUtils.isEmpty(infoEntity.getImage())) {
            iv.setImageURI(Uri.parse(infoEntity.getImage()));
        } else {
            iv.setImageURI((Uri) null);
        }
        holder.setText(R.id.tv_mine_evaulate_name, infoEntity.getName())
                .setText(R.id.tv_mine_evaulate_content, infoEntity.getContent())
                .setText(R.id.tv_mine_evaulate_time, TimeUtil.formatTime(infoEntity.getDateline() + "", "yyyy-MM-dd"));
        RatingBar ratingBar = holder.getView(R.id.ratingBar);
        ratingBar.setRating(infoEntity.getGrade());
        List<MineEvaluateInfo.DetailEntity.CommentListEntity.ResultEntity.Galler> gallerList =
                infoEntity.getComment_gallery_list();
        UserGridView gv = holder.getView(R.id.gv_evaluate_img);
        // Registers the grid as a clickable child, so taps on it also reach the RecyclerView's
        // child-click listener.
        holder.addOnClickListener(R.id.gv_evaluate_img);
        //评论晒图数量
        int photoNumber = gallerList.size();
        // Rows are reused, so both branches set the grid's visibility. A review with no photos
        // must hide a grid left visible by an earlier binding.
        if (photoNumber == 0) {
            gv.setVisibility(View.GONE);
        } else {
            holder.getLayoutPosition();
            gv.setVisibility(View.VISIBLE);
            List<String> photoUrls = new ArrayList<>();
            for (int i = 0; i < gallerList.size(); i++) {
                photoUrls.add(gallerList.get(i).getImage());
            }
            // A new photo adapter is attached on every binding with showAddButton true. The cells
            // therefore use the narrower width, and only the first four URLs show.
            gv.setAdapter(new EvaulatePhotoAdapter(photoUrls, context, true));
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clicks are ignored until a listener is set. The value passed is holder.getLayoutPosition(),
                    // not the grid's position, and the activity uses it as an adapter data index.
                    if (photoClickListener != null) {
                        photoClickListener.onPhotoClick(holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it. Passing null stops photo clicks
     * from being reported.
     */
    public void setOnPhotoClickListener(OnPhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }
}
