/*
 * Shows a member's video library as a three-column grid loaded through MemberLibPresenter, and
 * lets the user preview videos, select several, delete them, or hand the selection back. initData
 * reads the launch extras, builds the adapter, wires pull-to-refresh and loads the list. The
 * adapter shares photosShowList and mSelectPhotoList by reference, so both lists are changed in
 * place and each change is followed by a notify call. The activity listens on EventBus between
 * initData and onDestroy, adding each uploaded video to the library when its upload event arrives.
 * In the non-library mode the submit button posts the selected list on EventBus and closes the
 * screen.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.VideoLibShowDeleteAdapter;
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.event.VideoUploadSuccessEvent;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Module: 视频库
 */

public class VideoLibActivity extends NetworkBaseActivity {

    private String TAG = "VideoLibActivity";

    /**
     * Entry modes sent as the "type" extra. The library mode shows the edit toggle and hides
     * submit. Any other value, such as the get-lib-data value, shows submit instead.
     */
    public static int VIDEO_LIB_ACTIVITY_LIB = 0x01;
    public static int VIDEO_LIB_ACTIVITY_GET_LIB_DATA = 0x02;

    /**
     * Starts the screen with the entry mode and the member and library ids that every request
     * uses. FLAG_ACTIVITY_SINGLE_TOP stops a second instance from being created when this activity
     * is already on top of its task.
     */
    public static void launch(Context context, int type, String memberId, String libId) {
        Intent intent = new Intent(context, VideoLibActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        context.startActivity(intent);
    }

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout mSwipe;

    //进入样式
    private int mType;

    private String mMemberId;
    private String mLibId;

    @BindView(R.id.tv_lib_video_delete)
    TextView mTvPictureDelete;
    @BindView(R.id.rv_lib_video_list)
    RecyclerView mRvShowPhoto;
    @BindView(R.id.btn_lib_video_sub)
    SimpleButton mBtnSub;

    /**
     * Backing list shared with the adapter. It is cleared and refilled on each load, and a newly
     * uploaded video is inserted at index 0.
     */
    private List<VideoLib> photosShowList = new ArrayList<>();

    private VideoLibShowDeleteAdapter mPhotosShowRvAdapter;
    private GridLayoutManager mGridViewLayoutManger;

    /**
     * Videos the user has ticked. The adapter receives the same list so it can draw checked state.
     * It is cleared each time edit mode is entered, and it is the payload of both a delete and the
     * submit post.
     */
    private ArrayList<VideoLib> mSelectPhotoList = new ArrayList<>();
    /**
     * True while the grid is in edit mode. In this mode a tap on a cell toggles its selection
     * instead of opening the preview.
     */
    private boolean isShowSelect = false;

    private PromptDialog mDeletePromptDialog;

    private MemberLibPresenter memberLibPresenter;

    /**
     * On a successful delete the screen leaves edit mode, restores the edit label and hides the
     * delete bar. It then reloads the full list from the server instead of removing items locally.
     */
    private IHttpEmptyCallback deletePictureLibListCallback = new IHttpEmptyCallback() {
        @Override
        public void onShowing() {
            VideoLibActivity.this.onShowing();
        }

        @Override
        public void onSuccess() {

            ToastUtil.messageToast(VideoLibActivity.this, getString(R.string.delete_success));

            isShowSelect = false;
            mTvRight.setText(getString(R.string.edit));
            mTvPictureDelete.setVisibility(View.GONE);
            mPhotosShowRvAdapter.setShowSelect(isShowSelect);

            getData();
        }

        @Override
        public void onHideing() {
            VideoLibActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String message) {
            VideoLibActivity.this.onFailed(code, message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Pairs with unregister in onDestroy. The upload-event subscriber below receives events
        // only while this registration holds.
        EventBus.getDefault().register(this);

        mTvTitle.setText(getString(R.string.video_lib));
        mTvRight.setText(getString(R.string.edit));

        // If the type extra is missing, the screen falls back to library mode.
        mType = getIntent().getIntExtra("type", VIDEO_LIB_ACTIVITY_LIB);
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");

        memberLibPresenter = new MemberLibPresenter();

        if (mType == VIDEO_LIB_ACTIVITY_LIB) {
            mBtnSub.setVisibility(View.GONE);
            mTvRight.setVisibility(View.VISIBLE);
        } else {
            mBtnSub.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.GONE);
        }

        // The adapter must exist before getData runs, because the list callback calls
        // notifyDataSetChanged on it.
        showNetWorkPhoto();
        setListener();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests the whole list for the current member and library. It runs at start, on
     * pull-to-refresh and after a successful delete.
     */
    private void getData() {
        memberLibPresenter.getVideoLibList(mMemberId, mLibId, getVideoLibListCallback);
    }

    private IHttpListCallback<VideoLib> getVideoLibListCallback = new IHttpListCallback<VideoLib>() {
        @Override
        public void onShowing() {

        }

        // Replaces the contents in place so the adapter's reference stays valid. Submit is enabled
        // only when the list is non-null and non-empty. For example, an empty list clears the grid
        // and disables submit, while a list of 3 fills the grid and enables it.
        @Override
        public void onSuccess(List<VideoLib> list) {
            photosShowList.clear();
            if (list != null) {
                photosShowList.addAll(list);
                mBtnSub.setEnabled(true);
                if (list.size() == 0) {
                    mBtnSub.setEnabled(false);
                }
            } else {
                mBtnSub.setEnabled(false);
            }
            mPhotosShowRvAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHideing() {
            VideoLibActivity.this.onHideing();
            // Stops the pull-to-refresh spinner once the request finishes, whether the load was
            // started by a pull or not.
            mSwipe.setRefreshing(false);
        }

        @Override
        public void onFailed(int code, String message) {
            VideoLibActivity.this.onFailed(code, message);
        }
    };

    private void setListener() {

        setPullDownRefreshDownListener(R.color.colorWhite, mSwipe, new RefreshDataListener() {
            @Override
            public void refreshData() {
                getData();
            }
        });

        // Allows pull-to-refresh only while the grid is scrolled to its top, so a downward drag
        // inside a scrolled list scrolls the grid instead of triggering a refresh.
        mRvShowPhoto.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View topView = (recyclerView == null || recyclerView.getChildCount() == 0) ? null : recyclerView.getChildAt(0);
                int topEdge = topView == null ? 0 : topView.getTop();
                // For example, if the first child's top is at -40 after scrolling, refresh is
                // turned off. At 0 with the first item showing it is turned back on. An empty grid
                // counts as 0, so refresh stays allowed.
                mSwipe.setEnabled(topEdge >= 0 && (topView == null || recyclerView.getChildAdapterPosition(topView) == 0));
            }
        });
    }

    /**
     * Runs on the main thread after an upload. It wraps the id, cover and URL into one VideoLib
     * and asks the presenter to add it to this library. The video appears in the grid only if that
     * request succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoUploadSuccessEvent event) {
        List<VideoLib> list = new ArrayList<>();
        VideoLib videoLib = new VideoLib();
        videoLib.setVideo_id(event.getVideoId());
        videoLib.setVideo_image(event.getCoverURL());
        videoLib.setVideo_url(event.getVideoURL());

        list.add(videoLib);

        memberLibPresenter.addVideoLib(mMemberId, mLibId, list, addVideoLibCallback(videoLib));
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.tv_lib_video_delete, R.id.btn_lib_video_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                // Edit mode toggles only when the grid has videos. Entering edit mode clears
                // earlier selections, while leaving it keeps them. The full notify redraws every
                // cell with or without selection marks.
                if (photosShowList.size() > 0) {
                    if (isShowSelect) {
                        isShowSelect = false;
                        mTvRight.setText(getString(R.string.edit));
                        mTvPictureDelete.setVisibility(View.GONE);
                    } else {
                        mSelectPhotoList.clear();
                        isShowSelect = true;
                        mTvRight.setText(getString(R.string.cancel));
                        mTvPictureDelete.setVisibility(View.VISIBLE);
                    }

                    mPhotosShowRvAdapter.setShowSelect(isShowSelect);
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.messageToast(this, getString(R.string.current_not_video_please_add));
                }
                break;
            case R.id.tv_lib_video_delete:
                if (mSelectPhotoList.size() > 0) {
                    // The dialog is built once and reused, but its listener is replaced on every
                    // tap. A result of 1 deletes all selected videos, and the dialog is dismissed
                    // for any result.
                    if (mDeletePromptDialog == null) {
                        mDeletePromptDialog = new PromptDialog(this, getString(R.string.sure_delete), false);
                    }
                    mDeletePromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int result) {
                            if (result == 1) {
                                memberLibPresenter.deleteVideoLib(mSelectPhotoList, deletePictureLibListCallback);
                            }
                            mDeletePromptDialog.dismiss();
                        }
                    });

                    mDeletePromptDialog.show();
                } else {
                    ToastUtil.messageToast(VideoLibActivity.this, getString(R.string.please_select_need_delete_picture));
                }
                break;
            case R.id.btn_lib_video_sub:

                // Posts the selection list object itself, which may be empty, so subscribers
                // receive this same ArrayList instance. The screen then closes.
                EventBus.getDefault().post(mSelectPhotoList);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Returns a callback tied to the video just uploaded. On success that video is placed at the
     * head of the grid without a full reload.
     */
    private IHttpEmptyCallback addVideoLibCallback(VideoLib videoLib) {
        return new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                VideoLibActivity.this.onShowing();
            }

            @Override
            public void onSuccess() {
                photosShowList.add(0, videoLib);
                mBtnSub.setEnabled(true);
                mPhotosShowRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onHideing() {
                VideoLibActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                VideoLibActivity.this.onFailed(code, message);
            }
        };
    }

    /**
     * Builds a three-column grid. The adapter gets the mode and both shared lists, so selection
     * changes made here appear after a notify call.
     */
    private void showNetWorkPhoto() {
        mPhotosShowRvAdapter = new VideoLibShowDeleteAdapter(this, mType, photosShowList, mSelectPhotoList);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new VideoLibShowDeleteAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the list size is the cell after the last video. For example,
                // with 4 videos, a tap at position 4 calls selectVideo with the member id and 1.
                if (photosShowList.size() == position) {
                    selectVideo(mMemberId, 1);
                } else {
                    // In edit mode a tap toggles the item in the selection, matched by equals, and
                    // redraws only that cell. Otherwise it opens the preview with type 5,
                    // resolution 3, and the video and cover URLs.
                    if (isShowSelect) {
                        VideoLib videoLib = photosShowList.get(position);
                        if (mSelectPhotoList.contains(videoLib)) {
                            mSelectPhotoList.remove(videoLib);
                        } else {
                            mSelectPhotoList.add(videoLib);
                        }
                        mPhotosShowRvAdapter.notifyItemChanged(position);
                    } else {
                        VideoLib videoLib = photosShowList.get(position);
                        Intent intent = new Intent(VideoLibActivity.this, TCVideoPreviewActivity.class);
                        intent.putExtra("type", TCVideoPreviewActivity.TYPE_LIBRARY);
                        intent.putExtra("path", videoLib.getVideo_url());
                        intent.putExtra("coverpath", videoLib.getVideo_image());
                        intent.putExtra("resolution", 3);
                        startActivity(intent);
                    }
                }
            }

            // The play and select taps act directly, either opening the preview or toggling the
            // selection, whatever the value of isShowSelect.
            @Override
            public void onItemClickPlayListener(int position) {
                VideoLib videoLib = photosShowList.get(position);
                Intent intent = new Intent(VideoLibActivity.this, TCVideoPreviewActivity.class);
                intent.putExtra("type", TCVideoPreviewActivity.TYPE_LIBRARY);
                intent.putExtra("path", videoLib.getVideo_url());
                intent.putExtra("coverpath", videoLib.getVideo_image());
                intent.putExtra("resolution", 3);
                startActivity(intent);
            }

            @Override
            public void onItemClickSelectListener(int position) {
                VideoLib videoLib = photosShowList.get(position);
                if (mSelectPhotoList.contains(videoLib)) {
                    mSelectPhotoList.remove(videoLib);
                } else {
                    mSelectPhotoList.add(videoLib);
                }
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no more upload events reach this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_lib_video;
    }
}
