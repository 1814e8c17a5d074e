/*
 * Lists a member library's pictures page by page and lets the officer delete a chosen set.
 * initData builds the grid and its adapter over the two lists held here, and onResume asks for
 * page 1. Scrolling near the end asks for the next page, and one callback merges every page, keeps
 * the paging flags and the chosen set in step, and redraws. isLoading, raised and lowered by the
 * presenter's showing and hiding calls, is what stops a second page request. A delete goes through
 * a confirm dialog, then leaves choosing and reloads page 1.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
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
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's picture library, reached from the member library hub: the pictures as a paged
 * three-column grid (reloaded each time the screen comes back, e.g. from the add screen), a tap
 * shows them large; the add button opens PictureLibAddActivity; Edit lets the officer choose
 * pictures and delete them.
 */
public class PictureLibActivity extends NetworkBaseActivity {

    /**
     * Pictures asked for a page, as SelectPictureLibActivity does.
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
    @BindView(R.id.rv_lib_picture_list)
    RecyclerView mRvShowPhoto;
    @BindView(R.id.tv_lib_picture_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_lib_picture_delete)
    TextView mTvPictureDelete;
    @BindView(R.id.btn_lib_picture_add)
    SimpleButton mBtnAdd;

    /**
     * Passed on to every page request and to the add screen; each is null if the launcher left its
     * extra out.
     */
    private String mMemberId;
    private String mLibId;

    /**
     * The pictures shown and the chosen ones; the adapter holds these same lists.
     */
    private final List<PictureLib> photosShowList = new ArrayList<>();
    private final ArrayList<PictureLib> mSelectPhotoList = new ArrayList<>();
    /**
     * True while the officer is choosing pictures to delete.
     */
    private boolean isShowSelect = false;

    /**
     * currentPage is the last page merged. loadingPage is the page in flight: the callback uses it
     * to decide on the screen-wide progress, and falls back on it when the server gives no page
     * number.
     */
    private int currentPage = 1;
    private int loadingPage = 1;
    private boolean isLoading = false;
    /**
     * Turns false once the list holds every picture, which stops scroll paging.
     */
    private boolean hasMore = true;

    private GridLayoutManager mGridViewLayoutManger;
    private PicLibShowDeleteAdapter mPhotosShowRvAdapter;
    /**
     * Built on the first delete and reused; its listener is replaced each time it is shown.
     */
    private PromptDialog mDeletePromptDialog;
    private MemberLibPresenter memberLibPresenter;

    /**
     * The keys "memberId" and "libId" are those read in initData.
     */
    public static void launch(Context context, String memberId, String libId) {
        Intent intent = new Intent(context, PictureLibActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_lib_picture;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.picture_lib));
        mTvRight.setText(getString(R.string.edit));
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
        memberLibPresenter = new MemberLibPresenter();
        showNetWorkPhoto();
    }

    /**
     * Page 1 again on every return, so pictures added on the add screen show at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Uses the presenter set in initData. If a page load is already running, this page 1
        // request is dropped.
        loadPicturePage(1);
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.tv_lib_picture_delete, R.id.btn_lib_picture_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                // Editing needs pictures; entering it starts with nothing chosen.
                if (photosShowList.isEmpty()) {
                    ToastUtil.messageToast(this, getString(R.string.current_not_picture_please_add));
                } else {
                    // The same text acts as Cancel while choosing, so a second tap leaves
                    // choosing.
                    setShowSelect(!isShowSelect);
                }
                break;
            case R.id.tv_lib_picture_delete:
                if (mSelectPhotoList.isEmpty()) {
                    ToastUtil.messageToast(this, getString(R.string.please_select_need_delete_picture));
                    break;
                }
                if (mDeletePromptDialog == null) {
                    mDeletePromptDialog = new PromptDialog(this, getString(R.string.sure_delete), false);
                }
                mDeletePromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int result) {
                        mDeletePromptDialog.dismiss();
                        if (result == 1) {
                            // The request gets a copy of the chosen set, so later taps do not
                            // change what is deleted; only result 1 sends it.
                            memberLibPresenter.deletePictureLib(new ArrayList<>(mSelectPhotoList), deletePictureLibCallback);
                        }
                    }
                });
                mDeletePromptDialog.show();
                break;
            case R.id.btn_lib_picture_add:
                PictureLibAddActivity.launch(this, mMemberId, mLibId);
                break;
            default:
                break;
        }
    }

    /**
     * Enters or leaves choosing: the top bar's text, the delete bar in place of the add button,
     * and the cells' marks follow.
     */
    private void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
        if (showSelect) {
            // Only entering clears the chosen set. On leaving, the set stays, hidden, until the
            // next entry clears it.
            mSelectPhotoList.clear();
        }
        mTvRight.setText(getString(showSelect ? R.string.cancel : R.string.edit));
        mTvPictureDelete.setVisibility(showSelect ? View.VISIBLE : View.GONE);
        mBtnAdd.setVisibility(showSelect ? View.GONE : View.VISIBLE);
        mPhotosShowRvAdapter.setShowSelect(showSelect);
        mPhotosShowRvAdapter.notifyDataSetChanged();
    }

    private void loadPicturePage(int page) {
        // isLoading is raised only when the presenter calls onShowing, not here.
        if (isLoading) {
            return;
        }
        loadingPage = page;
        memberLibPresenter.getPictureLibPageList(mMemberId, mLibId, "", "", page, PAGE_SIZE, getPictureLibPageCallback);
    }

    private final IHttpBeanCallback<PictureLibPageWrapper> getPictureLibPageCallback = new IHttpBeanCallback<PictureLibPageWrapper>() {
        @Override
        public void onShowing() {
            isLoading = true;
            // Only page 1 shows the screen-wide progress; later pages load without it.
            if (loadingPage == 1) {
                PictureLibActivity.this.onShowing();
            }
        }

        @Override
        public void onHideing() {
            isLoading = false;
            if (loadingPage == 1) {
                PictureLibActivity.this.onHideing();
            }
        }

        @Override
        public void onSuccess(PictureLibPageWrapper wrapper) {
            // A missing wrapper or a non-positive page number falls back on the page asked for.
            currentPage = wrapper != null && wrapper.getPageNumber() > 0 ? wrapper.getPageNumber() : loadingPage;
            // Page 1 replaces the list; later pages append.
            if (currentPage == 1) {
                photosShowList.clear();
            }
            List<PictureLib> datas = wrapper == null ? null : wrapper.getData();
            if (datas != null) {
                photosShowList.addAll(datas);
            }
            int total = wrapper == null ? photosShowList.size() : wrapper.getTotal();
            // With a total, paging goes on while fewer pictures are held. With 75 pictures, pages
            // of 30 give 30, 60, then 75, and hasMore turns false after the third page. With no
            // total, paging goes on only while pages come back full (30 of 30), and a null wrapper
            // stops it.
            hasMore = total > 0 ? photosShowList.size() < total : datas != null && datas.size() >= PAGE_SIZE;
            // Chosen pictures that are gone from the library are no longer chosen.
            mSelectPhotoList.retainAll(photosShowList);
            mTvNoData.setVisibility(photosShowList.isEmpty() ? View.VISIBLE : View.GONE);
            // An emptied library leaves choosing, so the Edit text and the add button come back.
            if (photosShowList.isEmpty() && isShowSelect) {
                setShowSelect(false);
            }
            mPhotosShowRvAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int code, String msg) {
            // Only a failed first page touches the empty text; a failed later page keeps what is
            // shown.
            if (loadingPage == 1) {
                mTvNoData.setVisibility(photosShowList.isEmpty() ? View.VISIBLE : View.GONE);
            }
            PictureLibActivity.this.onFailed(code, msg);
        }
    };

    /**
     * After a delete the screen leaves choosing and loads the library again.
     */
    private final IHttpEmptyCallback deletePictureLibCallback = new IHttpEmptyCallback() {
        @Override
        public void onShowing() {
            PictureLibActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PictureLibActivity.this.onHideing();
        }

        @Override
        public void onSuccess() {
            ToastUtil.messageToast(PictureLibActivity.this, getString(R.string.delete_success));
            // Leaves choosing before the reload, so the refreshed grid shows no marks.
            setShowSelect(false);
            loadPicturePage(1);
        }

        @Override
        public void onFailed(int code, String msg) {
            PictureLibActivity.this.onFailed(code, msg);
        }
    };

    private void showNetWorkPhoto() {
        // The adapter is handed the two live lists, so changing them here and then notifying is
        // how the grid updates.
        mPhotosShowRvAdapter = new PicLibShowDeleteAdapter(this, photosShowList, mSelectPhotoList);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mRvShowPhoto.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll with no load running and more to fetch goes further.
                if (dy <= 0 || isLoading || !hasMore) {
                    return;
                }
                int visibleItemCount = mGridViewLayoutManger.getChildCount();
                int totalItemCount = mGridViewLayoutManger.getItemCount();
                int pastVisibleItems = mGridViewLayoutManger.findFirstVisibleItemPosition();
                // Loads the next page when the visible cells reach within six of the end. With 60
                // cells and 12 visible from position 45, the sum is 57, which is at least 54, so
                // page currentPage + 1 is asked for.
                if (visibleItemCount + pastVisibleItems >= totalItemCount - 6) {
                    loadPicturePage(currentPage + 1);
                }
            }
        });
        mPhotosShowRvAdapter.setOnRvItemListeners(new PicLibShowDeleteAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                PictureLib picture = photosShowList.get(position);
                // While choosing, a tap toggles the picture in or out of the chosen set and
                // redraws only that cell.
                if (isShowSelect) {
                    if (mSelectPhotoList.contains(picture)) {
                        mSelectPhotoList.remove(picture);
                    } else {
                        mSelectPhotoList.add(picture);
                    }
                    mPhotosShowRvAdapter.notifyItemChanged(position);
                } else {
                    // Otherwise the large view gets every picture's address through
                    // AppUtil.loadPictureUrlOrSize and starts at the tapped one.
                    List<String> pathList = new ArrayList<>();
                    for (PictureLib lib : photosShowList) {
                        pathList.add(AppUtil.loadPictureUrlOrSize(lib.getImg_path(), ""));
                    }
                    ImageShowActivity.launch(PictureLibActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0,
                            false, false, position, pathList);
                }
            }
        });
    }
}
