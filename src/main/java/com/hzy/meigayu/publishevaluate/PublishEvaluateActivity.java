/*
 * Lets the user rate, describe and attach photos to each item of one order, then submits the items
 * one after another. The order arrives serialized in the launching intent, and
 * PublishEvaluateAdapter binds each row of the recycler, calling onAddPhoto when a grid cell is
 * tapped. The activity remembers that row, opens the multi-image selector and compresses the
 * picked files. Each compressed path is added to the row's list in imageMap and to the item. The
 * save button starts submitNext, which uploads the item at currentIndex through the presenter and
 * moves on after each success until every item is sent.
 */
package com.hzy.meigayu.publishevaluate;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.EvaluateOrderInfo;
import com.hzy.meigayu.util.CompressThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 发表评价
 */

public class PublishEvaluateActivity extends BaseActivity implements PublishEvaluateAdapter.OnAddPhotoListener,
        PublishEvaluateContract.UpLoadPhotoView, CompressThread.OnCompressImg {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;
    private EvaluateOrderInfo.DetailEntity.OrderListEntity orderEntity;
    private PublishEvaluateAdapter adapter;
    /**
     * Maximum number of photos per item; it also limits how many more the selector may return.
     */
    private int maxImages = 6;
    private final int pickImagesRequestCode = 0;

    /**
     * Row and cell of the latest add request; onCompressed adds its results to pendingPosition, so
     * the value must stay set while the selector and compression run.
     */
    private int pendingGroup;
    private int pendingPosition;

    private PublishEvaluatePresenter presenter;
    private CompressThread compressThread;

    /**
     * 用于存储对应关系 key：position  value：对应的图片List
     */
    private Map<Integer, List<String>> imageMap = new HashMap<>();

    /**
     * Index of the next item to upload. It only increases, so after a failed upload a new save tap
     * resumes at the failed item rather than resending earlier ones.
     */
    private int currentIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.evaluate_title));
        mTvToolbarRightText.setVisibility(View.VISIBLE);
        mTvToolbarRightText.setText(getString(R.string.change_passwd_save));
    }

    @Override
    public void initEvent() {
        // Both the bundle extra and the entry inside it are looked up under Contest.positionKey.
        orderEntity = (EvaluateOrderInfo.DetailEntity.OrderListEntity) getIntent().getBundleExtra(Contest.positionKey).getSerializable(Contest.positionKey);
        // Registers this activity as the OnCompressImg receiver of the thread, so compressed
        // results come back through onCompressed.
        compressThread = new CompressThread(this);
        presenter = new PublishEvaluatePresenter(this, this);
        initRecycler();
    }

    /**
     * Number of order items, set in initRecycler; submitNext stops once currentIndex reaches it.
     */
    private int totalItems;

    /**
     * 递归提交
     */
    private void submitNext() {
        // With 3 items, uploads run for indices 0, 1 and 2, each success raising currentIndex, and
        // the call with currentIndex 3 closes the screen; with no items the first save tap
        // finishes at once.
        if (currentIndex == totalItems) {
            dismissProgressDialog();
            showToast("评价成功");
            setResult(Contest.EVALUATE_REQUEST_CODE, new Intent());
            finish();
        } else {
            Map<String, String> params = new HashMap<>();
            EvaluateOrderInfo.DetailEntity.OrderListEntity.OrderItemListEntity itemEntity = (EvaluateOrderInfo.DetailEntity
                    .OrderListEntity.OrderItemListEntity) adapter.getData().get(currentIndex);
            int goodsId = itemEntity.getGoods_id();
            String content = itemEntity.getContent();
            // An empty description is replaced with a fixed default text before upload.
            content = TextUtils.isEmpty(content) ? "好评" : content;
            int grade = itemEntity.getGrade();
            params.put(Contest.goodsIdKey, goodsId + "");
            params.put("grade", grade + "");
            // type is always sent as 1.
            params.put("type", 1 + "");
            params.put("content", content);
            // Sends this item's photo list along with the fields; the result comes back through
            // onUploadSucceed or onUploadError.
            presenter.upload("http://www.shop.example/app/shop/comment!comment_add.do", itemEntity.getImgs(), params);
        }
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new PublishEvaluateAdapter(R.layout.item_pubnish_evaulate, orderEntity.getOrder_item_list(), context);
        mRecycler.setAdapter(adapter);

        adapter.setOnAddPhotoListener(this);

        totalItems = orderEntity.getOrder_item_list().size();
        //初始化map，key为position，value为对应的图片List
        for (int i = 0; i < totalItems; i++) {
            // One empty list per row, so imageMap.get returns a list for any valid row in
            // onCompressed.
            imageMap.put(i, new ArrayList<String>());
        }
    }

    @Override
    public void onAddPhoto(int group, int position, List<String> images) {
        // The request is ignored once the row already has maxImages photos; otherwise the selector
        // may return at most the remainder, so 2 existing photos allow 4 more.
        if (images.size() < maxImages) {
            pendingGroup = group;
            pendingPosition = position;
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            intent.putExtra("max_select_count", maxImages - images.size());
            intent.putExtra("select_count_mode", 1);
            startActivityForResult(intent, pickImagesRequestCode);
        }
    }

    @Override
    public void onUploadSucceed(BaseInfo info) {
        // Moving on only after a success keeps the uploads strictly sequential.
        currentIndex++;
        submitNext();
    }

    @Override
    public void onUploadError(String message) {
        // currentIndex is left unchanged, so the failed item is the first one sent on the next
        // save.
        dismissProgressDialog();
        showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == pickImagesRequestCode) {
            // Only a successful pick with the request code used in onAddPhoto starts compression.
            compressThread.setImagePaths(data.getStringArrayListExtra("select_result"));
            compressThread.compressImages();
        }
    }

    @Override
    public void onCompressed(boolean isFinish, final String path) {
        // The final call (isFinish true) carries no image path, so there is nothing to add.
        if (isFinish) return;
        // Each call adds one compressed path to the pending row's list. That list is then given to
        // the item, so the upload sends it, and to the row's grid, so the photo is shown.
        List<String> list = imageMap.get(pendingPosition);
        list.add(path);
        imageMap.put(pendingPosition, list);
        ((EvaluateOrderInfo.DetailEntity.OrderListEntity.OrderItemListEntity) adapter.getData().get(pendingPosition)).setImgs(imageMap.get(pendingPosition));
        adapter.updateImages(pendingPosition,((EvaluateOrderInfo.DetailEntity.OrderListEntity.OrderItemListEntity) adapter.getData().get(pendingPosition)).getImgs());
    }

    @OnClick(R.id.tv_toolbar_right_text)
    public void onClick() {
        // The progress dialog stays until submitNext has sent every item or an upload fails.
        showProgressDialog("正在上传");
        submitNext();
    }
}
