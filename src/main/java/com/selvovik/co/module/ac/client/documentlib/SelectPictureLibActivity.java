/*
 * Shows a picture library as a paged three-column grid and returns the pictures the user picks to
 * the caller. launch passes the member id, library id and two mode flags, and initData reads them
 * and builds the adapter over photosShowList and mSelectPhotoList. onResume fetches page 1 until a
 * load has succeeded, and scrolling down near the end asks for the next page. The callback appends
 * the results and recomputes hasMore. In select mode, taps toggle pictures and the submit button
 * returns the list; otherwise a single tap returns at once.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PicLibShowDeleteAdapter;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.PictureLibPageWrapper;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 文档选择时从文档库中选取
 */

public class SelectPictureLibActivity extends NetworkBaseActivity {

    /**
     * Items requested per page; also the full-page size used to guess hasMore when the server
     * reports no total.
     */
    private static final int PAGE_SIZE = 30;

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_select_lib_picture_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv_select_lib_picture_list)
    RecyclerView mRvShowPhoto;
    @BindView(R.id.btn_select_lib_picture_sub)
    SimpleButton mBtnSelectPictureSub;

    private GridLayoutManager mGridViewLayoutManger;
    private PicLibShowDeleteAdapter mPhotosShowRvAdapter;


    private String TAG = "TestActivity";

    private List<PictureLib> photosShowList = new ArrayList<>();
    /**
     * The adapter receives this same list instance, and it is sent back in the result intent under
     * selectPhotoList.
     */
    private ArrayList<PictureLib> mSelectPhotoList = new ArrayList<>();
    private boolean isShowSelect = true;
    private boolean isAssetLib = false;

    private String mMemberId;
    private String mLibId;
    private int currentPage = 1;
    private int loadingPage = 1;
    private int totalCount = 0;
    /**
     * True from the callback's onShowing until onHideing or onFailed, and used to block
     * overlapping page requests.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;
    /**
     * Set on the first successful response, so later onResume calls do not reload page 1.
     */
    private boolean hasLoaded = false;
    private MemberLibPresenter memberLibPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_select_lib_picture;
    }

    /**
     * The same 60000 serves as the request code here and as the result code passed to setResult
     * when returning.
     */
    public static void launch(BaseActivity activity, String memberId, String libId, boolean isShowSelect, boolean isAssetLib) {
        Intent intent = new Intent(activity, SelectPictureLibActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        intent.putExtra("isShowSelect", isShowSelect);
        intent.putExtra("isAssetLib", isAssetLib);
        activity.startActivityForResult(intent, 60000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        //设置顶部标题
        mTvTitle.setText(getString(R.string.picture_lib));
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
        isShowSelect = getIntent().getBooleanExtra("isShowSelect", true);
        isAssetLib = getIntent().getBooleanExtra("isAssetLib", false);
        memberLibPresenter = new MemberLibPresenter();
        mBtnSelectPictureSub.setEnabled(false);
        if (isShowSelect){
            mBtnSelectPictureSub.setVisibility(View.VISIBLE);
        }else {
            mBtnSelectPictureSub.setVisibility(View.GONE);
        }
        showNetWorkPhoto();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasLoaded) {
            loadPicturePage(1);
        }
    }




    @OnClick({R.id.btn_topbar_left, R.id.btn_select_lib_picture_sub})
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_select_lib_picture_sub:
                // An empty selection keeps the screen open and shows a toast instead of returning.
                if (mSelectPhotoList.size() > 0){
                    Intent intent = new Intent();
                    intent.putExtra("selectPhotoList", mSelectPhotoList);
                    setResult(60000, intent);
                    finish();
                }else{
                    ToastUtil.messageToast(this, getString(R.string.select_from_picture_lib));
                }
                break;
        }
    }

    private void loadPicturePage(int page) {
        // Drops the call while a request is in flight; isLoading is set only by the callback's
        // onShowing.
        if (isLoading) {
            return;
        }
        loadingPage = page;
        // Asset libraries query by certificate type, with mLibId as the cert id and an empty
        // picture library id; ordinary libraries send mLibId as the picture library id and leave
        // the asset fields empty.
        String assetCertType = isAssetLib ? "asset_cert_image" : "";
        String assetCertId = isAssetLib ? mLibId : "";
        String picLibId = isAssetLib ? "" : mLibId;
        memberLibPresenter.getPictureLibPageList(mMemberId, picLibId, assetCertType, assetCertId, loadingPage, PAGE_SIZE, getPictureLibPageCallback);
    }

    private IHttpBeanCallback<PictureLibPageWrapper> getPictureLibPageCallback = new IHttpBeanCallback<PictureLibPageWrapper>() {
        @Override
        public void onSuccess(PictureLibPageWrapper wrapper) {
            hasLoaded = true;
            // Prefers the page number the server echoes back, and falls back to the requested page
            // when the wrapper is null or reports 0 or less.
            currentPage = (wrapper != null && wrapper.getPageNumber() > 0) ? wrapper.getPageNumber() : loadingPage;
            // Page 1 replaces the list, so a reload does not duplicate items; later pages append.
            if (currentPage == 1) {
                photosShowList.clear();
            }
            List<PictureLib> datas = wrapper == null ? null : wrapper.getData();
            if (datas != null && !datas.isEmpty()) {
                photosShowList.addAll(datas);
            }
            totalCount = wrapper == null ? photosShowList.size() : wrapper.getTotal();
            // With a known total, more remain while fewer items are shown: a total of 75 gives
            // true after page 1 (30 items) and false once all 75 are loaded. With a total of 0, it
            // assumes more only if the last page came back full, with 30 items or more.
            hasMore = totalCount > 0 ? photosShowList.size() < totalCount : datas != null && datas.size() >= PAGE_SIZE;
            mTvNoData.setVisibility(photosShowList.isEmpty() ? View.VISIBLE : View.GONE);
            mBtnSelectPictureSub.setEnabled(mSelectPhotoList.size() <= 0 ? false : true);
            mPhotosShowRvAdapter.setShowSelect(isShowSelect);
            mPhotosShowRvAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            isLoading = true;
            // Only the first page drives the activity-wide progress display; later pages load
            // quietly while scrolling.
            if (loadingPage == 1) {
                SelectPictureLibActivity.this.onShowing();
            }
        }

        @Override
        public void onHideing() {
            isLoading = false;
            if (loadingPage == 1) {
                SelectPictureLibActivity.this.onHideing();
            }
        }

        @Override
        public void onFailed(int errorType, String message) {
            isLoading = false;
            // Only a failed first page shows the empty state. A failed later page keeps the items
            // already shown, and since currentPage is unchanged, the next scroll requests the same
            // page again.
            if (loadingPage == 1) {
                mTvNoData.setVisibility(View.VISIBLE);
                mBtnSelectPictureSub.setEnabled(false);
            }
            SelectPictureLibActivity.this.onFailed(errorType, message);
        }
    };

    /**
     * 显示网络图片
     */
    private void showNetWorkPhoto() {
        // The adapter holds the same lists that the callback and tap handler change, so notify
        // calls are enough to show new pages and selections.
        mPhotosShowRvAdapter = new PicLibShowDeleteAdapter(this, photosShowList, mSelectPhotoList);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mRvShowPhoto.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging is triggered only by downward scrolls, and not while a request runs or
                // after hasMore turns false.
                if (dy <= 0 || isLoading || !hasMore) {
                    return;
                }
                int visibleItemCount = mGridViewLayoutManger.getChildCount();
                int totalItemCount = mGridViewLayoutManger.getItemCount();
                int pastVisibleItems = mGridViewLayoutManger.findFirstVisibleItemPosition();
                // Requests the next page when the visible items reach within 6 of the end. For
                // example, 12 children starting at position 15 of 30 give 27, which is at least
                // 24, so page currentPage + 1 is loaded.
                if (visibleItemCount + pastVisibleItems >= totalItemCount - 6) {
                    loadPicturePage(currentPage + 1);
                }
            }
        });
        mPhotosShowRvAdapter.setOnRvItemListeners(new PicLibShowDeleteAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                PictureLib pic = photosShowList.get(position);
                if (isShowSelect){
                    // A second tap deselects; contains and remove match by PictureLib's equals.
                    if (mSelectPhotoList.contains(pic)) {
                        mSelectPhotoList.remove(pic);
                    } else {
                        mSelectPhotoList.add(pic);
                    }

                    //表示有选择，可以点击确定按钮
                    if (mSelectPhotoList.size() > 0) {
                        mBtnSelectPictureSub.setEnabled(true);
                    } else {
                        mBtnSelectPictureSub.setEnabled(false);
                    }

                    // Only the tapped cell is redrawn to update its selected state.
                    mPhotosShowRvAdapter.notifyItemChanged(position);
                }else{
                    // Without select mode, one tap returns the picture immediately with the same
                    // result code the submit button uses.
                    mSelectPhotoList.add(pic);
                    Intent intent = new Intent();
                    intent.putExtra("selectPhotoList", mSelectPhotoList);
                    setResult(60000, intent);
                    finish();
                }
            }
        });
    }
}
