/*
 * Shows a message's sender name and content, collects three 1–5 satisfaction ratings, a text
 * review and up to five selected pictures or videos, then submits them as an evaluation through
 * the presenter. Submitting is a chain of steps. The submit click splits the selection into videos
 * and images. uploadVideos runs first, and its result callback starts uploadImages, whose callback
 * calls submitMessageData to merge both JSON upload results into the final request. After a token
 * error, each stage's callback retries that stage once the user-center route reports success,
 * rebuilding the signed form fields with makeUploadBody first. Shared fields carry the split lists
 * and upload results between these asynchronous steps.
 */
package com.ixvatro.message.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.MD5Util;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.CommonUtils;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.message.R;
import com.ixvatro.message.bean.MsgMessageDetailContent;
import com.ixvatro.message.bean.MsgOrdinaryEvaluate;
import com.ixvatro.message.bean.MsgOrdinaryEvaluateAll;
import com.ixvatro.message.bean.MsgUploadMediaData;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgUploadImagesResult;
import com.ixvatro.message.di.component.DaggerOrdinaryEvaluateComponent;
import com.ixvatro.message.manager.ProgressRequestBody;
import com.ixvatro.message.manager.UploadCallbacks;
import com.ixvatro.message.mvp.contract.OrdinaryEvaluateContract;
import com.ixvatro.message.mvp.presenter.OrdinaryEvaluatePresenter;
import com.ixvatro.message.mvp.ui.adapter.GridImageAdapter;
import com.ixvatro.message.utils.MAXBytesLengthTextWatcher;
import com.ixvatro.message.utils.MsgResultUtils;
import com.ixvatro.message.widget.FullyGridLayoutManager;
import com.ixvatro.message.widget.MyLoadingPopupView;
import com.ixvatro.message.widget.SatisfiedView;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.callback.RouterDataCallBack;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 普通留言评价
 */
@Route(path = "/message/evaluate_act")
public class OrdinaryEvaluateActivity extends BaseToolBarActivity<OrdinaryEvaluatePresenter> implements OrdinaryEvaluateContract.View, View.OnClickListener {
    /**
     * Request code for the preview screen; onActivityResult matches it to read back the edited
     * selection from the selectImages extra.
     */
    public static final int REQUEST_CODE_PREVIEW = 997;  // 预览时的回码
    private TextView mInstitutionName, mInstitutionContent, mInstitutionContentShowAll;
    private CheckBox mSatisfiedYes, mSatisfiedNo;
    private EditText mEvaluateContent;
    /**
     * Initial empty list handed to the adapter; once the user picks or deletes media, the adapter
     * is given mSelectMediaList instead.
     */
    private List<LocalMedia> mSelectImageList = new ArrayList<>(); // 创建图片集合
    private RecyclerView mSelectPicRecycleView;
    private GridImageAdapter mSelectMediaAdapter;
    /**
     * Limit shared by the adapter's add cell and the gallery picker's maxSelectNum, so the grid
     * and the picker agree on five items.
     */
    private int mSelectPictureMaxNum = 5;       // 选择图片的最大张数
    private TextView mNextStep;
    private MsgMessageDetailContent mMessage;
    private SatisfiedView mDegree, mAttitude, mSpeed, mResult;
    /**
     * Each rating is the tapped level plus one, so a tap on the first position (level 0) stores 1.
     * All three start at 5 and feed calculateResult together whenever any one changes.
     */
    private int mDegreeResult = 5, mAttitudeResult = 5, mSpeedResult = 5; // 满意度的评价结果 1低-5高
    /**
     * Combined score from mResult.calculateResult. It decides isReply on submit, and at 2 or below
     * it makes dealDefaultContent clear the typed text.
     */
    private double mEvaluateResult = 5;//平均分
    /**
     * Current picker selection. It is replaced wholesale by the picker, the preview screen or the
     * adapter's delete callback, and split into the two submit lists on each submit click.
     */
    private ArrayList<LocalMedia> mSelectMediaList = new ArrayList<>();//选择的视频图片集合

    /**
     * Multipart file body and signed text fields for the latest upload. makeUploadBody rebuilds
     * the map before each upload started from a click or a token retry, so a refreshed token is
     * used.
     */
    private MultipartBody mMultipartBody;
    private HashMap<String, RequestBody> mImagesRequestBodyMap;

    private MyLoadingPopupView myLoadingPopupView;
    private BasePopupView loadingPopup;

    /**
     * Taken from the passed message; both stay null when no message extra was given and are passed
     * as they are into the evaluation.
     */
    private Integer mGroupId;
    private Integer mTid;

    private int finishCount;
    /**
     * Per-submit split of mSelectMediaList, cleared at each submit click. The upload methods read
     * these lists, and submitMessageData matches upload results against them.
     */
    private ArrayList<LocalMedia> mSubmitVideoList = new ArrayList<>();
    private ArrayList<LocalMedia> mSubmitImageList = new ArrayList<>();
    /**
     * JSON text returned by the image and video uploads, parsed later by submitMessageData into
     * MsgUploadMediaData lists.
     */
    private String mSubmitImageStr = "";
    private String mSubmitVideoStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.hideSoftInput(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isMaterial() {
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view; injection supplies the
        // presenter that the upload and submit steps call.
        DaggerOrdinaryEvaluateComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initToolbar(ToolBarDelegate toolbarAdapter) {
        toolbarAdapter.setTitleText("评论");
    }

    @Override
    public int getLayoutId() {
        return R.layout.msglib_ordinary_evaluate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The message extra supplies the displayed name and content plus the group and thread ids
        // sent with the evaluation; without it those views stay empty.
        mMessage = getIntent().getParcelableExtra("message");

        if (mMessage != null) {
            mGroupId = mMessage.getGroupId();
            mTid = mMessage.getThreadId();
        }
        mInstitutionName = findViewById(R.id.ord_fg_evaluate_institution_name_tv);
        mInstitutionContent = findViewById(R.id.ord_fg_evaluate_institution_content_tv);
        mInstitutionContentShowAll = findViewById(R.id.ord_fg_evaluate_institution_content_all_tv);
        // Hidden until the layout listener below finds that the content was truncated.
        mInstitutionContentShowAll.setVisibility(View.GONE);
        mSatisfiedYes = findViewById(R.id.ord_fg_evaluate_satisfied_yes);
        mSatisfiedNo = findViewById(R.id.ord_fg_evaluate_satisfied_no);
        mEvaluateContent = findViewById(R.id.ord_fg_evaluate_content);
        mNextStep = findViewById(R.id.ord_fg_evaluate_submit);
        //满意度评价
        mDegree = findViewById(R.id.ord_fg_evaluate_degree);
        mAttitude = findViewById(R.id.ord_fg_evaluate_attitude);
        mSpeed = findViewById(R.id.ord_fg_evaluate_speed);
        mResult = findViewById(R.id.ord_fg_evaluate_result);
        // Five tips per view, one per level, matching the 1–5 rating range.
        String[] degreeTips = {"未解决", "大部分未解决", "大部分解决", "完全解决", "超预期解决"};
        String[] attitudeTips = {"态度极差", "态度差", "态度一般", "态度好", "态度极好"};
        String[] speedsTips = {"速度极慢", "速度慢", "速度一般", "速度快", "速度极快"};
        mDegree.setRightTip(degreeTips);
        mAttitude.setRightTip(attitudeTips);
        mSpeed.setRightTip(speedsTips);
        mDegree.setClickPositionListener(new SatisfiedView.ClickPositionListener() {
            @Override
            public void clickPosition(int level) {
                // Level is zero-based; for example, tapping the fourth position gives level 3,
                // stored as 4. The combined score is then recalculated from all three ratings, and
                // a low score clears the text.
                mDegreeResult = level + 1;
                mEvaluateResult = mResult.calculateResult(mDegreeResult, mAttitudeResult, mSpeedResult);
                dealDefaultContent();
            }
        });
        mAttitude.setClickPositionListener(new SatisfiedView.ClickPositionListener() {
            @Override
            public void clickPosition(int level) {
                mAttitudeResult = level + 1;
                mEvaluateResult = mResult.calculateResult(mDegreeResult, mAttitudeResult, mSpeedResult);
                dealDefaultContent();
            }
        });
        mSpeed.setClickPositionListener(new SatisfiedView.ClickPositionListener() {
            @Override
            public void clickPosition(int level) {
                mSpeedResult = level + 1;
                mEvaluateResult = mResult.calculateResult(mDegreeResult, mAttitudeResult, mSpeedResult);
                dealDefaultContent();
            }
        });

        // Watcher attached with the field and 400; the cursor is then placed at the end of any
        // existing text.
        mEvaluateContent.addTextChangedListener(new MAXBytesLengthTextWatcher(mEvaluateContent, 400));
        mEvaluateContent.setSelection(mEvaluateContent.getText().length());


        // 初始化选择图片的容器
        mSelectPicRecycleView = findViewById(R.id.ord_fg_evaluate_select_pic);
        // Four columns per row for the selected-media grid.
        FullyGridLayoutManager manager_1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mSelectPicRecycleView.setLayoutManager(manager_1);
        mSelectMediaAdapter = new GridImageAdapter(this, onPicClickListener);
        mSelectMediaAdapter.setList(mSelectImageList);
        mSelectMediaAdapter.setSelectMax(mSelectPictureMaxNum);
        mSelectMediaAdapter.setShowPublic(false);
        mSelectPicRecycleView.setAdapter(mSelectMediaAdapter);
        //选中图片、预览
        mSelectMediaAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping an item opens the library's preview screen at that position with the
                // full selection and expects the edited list back under REQUEST_CODE_PREVIEW;
                // nothing happens while the selection is empty.
                if (mSelectMediaList.size() > 0) {
                    com.luck.picture.lib.entity.LocalMedia media = mSelectMediaList.get(position);
                    String pictureType = media.getPictureType();
                    // Image and video types take the same preview path; any other type is ignored.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                        case PictureConfig.TYPE_VIDEO:
                            // 预览图片或视频
                            ArrayList<String> images = new ArrayList<>();
                            for (LocalMedia localMedia : mSelectMediaList) {
                                if (localMedia.getPath() != null) {
                                    images.add(localMedia.getPath());
                                } else if (localMedia.getCompressPath() != null) {
                                    images.add(localMedia.getCompressPath());
                                } else {
                                    images.add("");
                                }
                            }
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("previewSelectList", mSelectMediaList);
                            bundle.putSerializable("selectList", mSelectMediaList);
                            bundle.putBoolean("bottom_preview", true);
                            bundle.putInt("position", position);
                            bundle.putBoolean("preview_external", true);
                            Intent intent = new Intent(OrdinaryEvaluateActivity.this, PicturePreviewActivity.class);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                            overridePendingTransition(com.luck.picture.lib.R.anim.a5, 0);
                            break;
                    }
                }
            }
        });
        mInstitutionContentShowAll.setOnClickListener(this);
        mSatisfiedYes.setOnClickListener(this);
        mSatisfiedNo.setOnClickListener(this);
        mNextStep.setOnClickListener(this);
        if (mMessage != null) {
            mInstitutionName.setText(mMessage.getNickName());
            mInstitutionContent.setText(mMessage.getContent());
        }
        // Runs on every layout pass. When the content shows three or more lines and the last line
        // is ellipsized, the show-all link becomes visible; nothing here hides it again.
        mInstitutionContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = mInstitutionContent.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines >= 3) {
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            mInstitutionContentShowAll.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        myLoadingPopupView = new MyLoadingPopupView(OrdinaryEvaluateActivity.this).setTitle("正在上传数据");
        // The popup cannot be dismissed by a back press or an outside touch, so it stays up until
        // hideLoading is called from a result path.
        loadingPopup = new XPopup.Builder(OrdinaryEvaluateActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(myLoadingPopupView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onGetOrdinaryEvaluateResult(BaseMsgResult data) {
        // On success the activity returns RESULT_OK to its caller and closes.
        if (MsgResultUtils.isResultOK(data)) {
            ToastUtils.makeText(this, "评价成功", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            mNextStep.setEnabled(true);
            hideLoading();
            finish();
        } else if (MsgResultUtils.isTokenError(data)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("data", new Gson().toJson(data));
            params.put("callBack", new RouterDataCallBack() {
                @Override
                public void onSuccess(Object result) {
                    submitMessageData();
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.makeText(OrdinaryEvaluateActivity.this, "评价失败", Toast.LENGTH_SHORT).show();
                    mNextStep.setEnabled(true);
                    hideLoading();
                }
            });
            RouterDataManager.doUserMethod(mContext, "handleUserCenterResult", params);
        } else {
            ToastUtils.makeText(this, "评价失败", Toast.LENGTH_SHORT).show();
            mNextStep.setEnabled(true);
            hideLoading();
        }
    }

    @Override
    public void onWantedMessageUploadImagesResult(MsgUploadImagesResult data) {
        // Stores the image upload JSON and moves to the final submit; any videos were already
        // uploaded by this point in the chain.
        if (MsgResultUtils.isResultOK(data)) {
            mSubmitImageStr = data.getResultData();
            submitMessageData();
        } else if (MsgResultUtils.isTokenError(data)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("data", new Gson().toJson(data));
            params.put("callBack", new RouterDataCallBack() {
                @Override
                public void onSuccess(Object result) {
                    makeUploadBody();
                    uploadImages();
                }

                @Override
                public void onFailed(String msg) {
                    mNextStep.setEnabled(true);
                    hideLoading();
                }
            });
            RouterDataManager.doUserMethod(mContext, "handleUserCenterResult", params);
        } else {
            mNextStep.setEnabled(true);
            hideLoading();
            ToastUtils.showShort(this, "图片信息有误");
        }
    }

    @Override
    public void onWantedMessageUploadVideoResult(MsgUploadImagesResult data) {
        // A successful video upload chains into the image upload, which submits directly when
        // there are no images.
        if (MsgResultUtils.isResultOK(data)) {
            mSubmitVideoStr = data.getResultData();
            uploadImages();//开始调用上传图片
        } else if (MsgResultUtils.isTokenError(data)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("data", new Gson().toJson(data));
            params.put("callBack", new RouterDataCallBack() {
                @Override
                public void onSuccess(Object result) {
                    makeUploadBody();
                    uploadVideos();
                }

                @Override
                public void onFailed(String msg) {
                    mNextStep.setEnabled(true);
                    hideLoading();
                }
            });
            RouterDataManager.doUserMethod(mContext, "handleUserCenterResult", params);
        } else {
            mNextStep.setEnabled(true);
            hideLoading();
            ToastUtils.showShort(this, "视频信息有误");
        }
    }

    /**
     * Any presenter message also ends the loading popup.
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
        hideLoading();
    }

    @Override
    public void showLoading() {
        // The checks prevent showing the popup twice or dismissing one that is not showing, since
        // several steps call these in sequence.
        if (!loadingPopup.isShow()){
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingPopup.isShow()){
            loadingPopup.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ord_fg_evaluate_submit) {
            // 按钮、下一步
            if (!checkSubmit()) {
                return;
            }
            // Fresh signed fields, cleared split lists and a zero finish counter for this attempt.
            makeUploadBody();
            mSubmitVideoList.clear();
            mSubmitImageList.clear();
            finishCount = 0;
            for (int i = 0; i < mSelectMediaList.size(); i++) {
                LocalMedia media = mSelectMediaList.get(i);
                // isPictureType sorts each item, and anything that is not a video goes to the
                // image list. For example, two photos and one video give one video upload followed
                // by one image upload.
                if (PictureConfig.TYPE_VIDEO == PictureMimeType.isPictureType(media.getPictureType())) {
                    mSubmitVideoList.add(media);
                } else {
                    mSubmitImageList.add(media);
                }
            }
            // With no media the evaluation is sent directly; with videos the chain starts at
            // uploadVideos, otherwise at uploadImages.
            if (!CheckUtils.isNoEmptyList(mSubmitVideoList) && !CheckUtils.isNoEmptyList(mSubmitImageList)) {//没有视频和图片
                submitMessageData();
            } else {
                if (CheckUtils.isNoEmptyList(mSubmitVideoList)) {
                    uploadVideos();
                } else if (CheckUtils.isNoEmptyList(mSubmitImageList)) {
                    uploadImages();
                }
            }
        } else if (v.getId() == R.id.ord_fg_evaluate_institution_content_all_tv) {
            // 查看全部回复
            final Dialog dialog = new Dialog(this, R.style.dm_alert_dialog);
            dialog.getWindow().setContentView(R.layout.msglib_ord_view_look_all);
            ImageView del = dialog.findViewById(R.id.ord_view_look_all_del_iv);
            TextView title = dialog.findViewById(R.id.ord_view_look_all_title_tv);
            TextView content = dialog.findViewById(R.id.ord_view_look_all_content_tv);
            if (mMessage != null) {
                title.setText(mMessage.getNickName());
                content.setText(mMessage.getContent());
            }
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        } else if (v.getId() == R.id.ord_fg_evaluate_satisfied_yes) {
            // 满意 yes
            mSatisfiedYes.setChecked(true);
            mSatisfiedNo.setChecked(false);

        } else if (v.getId() == R.id.ord_fg_evaluate_satisfied_no) {
            // 满意 no
            mSatisfiedYes.setChecked(false);
            mSatisfiedNo.setChecked(true);
        }
    }

    private boolean checkSubmit() {
        // Only emptiness is checked, so text made only of spaces passes.
        if (TextUtils.isEmpty(mEvaluateContent.getText().toString())) {
            ToastUtils.showShort(OrdinaryEvaluateActivity.this, "请输入评价内容");
            return false;
        }
        return true;
    }

    private void submitMessageData() {
        // 合并 图片与视频上传的数据
        Type type = new TypeToken<List<MsgUploadMediaData>>() {
        }.getType();
        // Videos are added before images, so the fileInfo array keeps that order.
        List<MsgUploadMediaData> dataList = new ArrayList<>();

        List<MsgUploadMediaData> videoList = new Gson().fromJson(mSubmitVideoStr, type);
        // Each returned entry takes isPublic from the local media whose uploaded file's name equals
        // the entry's original file name. Entries with no match keep whatever the server sent.
        if (CheckUtils.isNoEmptyList(videoList) && CheckUtils.isNoEmptyList(mSubmitVideoList)) {
            for (int i = 0; i < videoList.size(); i++) {
                for (int j = 0; j < mSubmitVideoList.size(); j++) {
                    MsgUploadMediaData mediaData = videoList.get(i);
                    LocalMedia localMedia = mSubmitVideoList.get(j);
                    if (WantMessageStepThreeActivity.checkSame(mediaData, localMedia)) {
                        mediaData.setIsPublic(localMedia.getIsPublic());
                    }
                }
            }
            dataList.addAll(videoList);
        }
        // Same isPublic matching for images, against mSubmitImageList.
        List<MsgUploadMediaData> imageList = new Gson().fromJson(mSubmitImageStr, type);
        if (CheckUtils.isNoEmptyList(imageList) && CheckUtils.isNoEmptyList(mSubmitImageList)) {
            for (int i = 0; i < imageList.size(); i++) {
                for (int j = 0; j < mSubmitImageList.size(); j++) {
                    MsgUploadMediaData mediaData = imageList.get(i);
                    LocalMedia localMedia = mSubmitImageList.get(j);
                    if (WantMessageStepThreeActivity.checkSame(mediaData, localMedia)) {
                        mediaData.setIsPublic(localMedia.getIsPublic());
                    }
                }
            }
            dataList.addAll(imageList);
        }
        String fileInfo = new Gson().toJson(dataList);
        // 提交内容信息
        showLoading();
        // isReply is 1 unless the combined score is above 2; for example, 2.0 sends 1 and 2.5
        // sends 2.
        int isReply = 1;
        if (mEvaluateResult > 2D) {
            isReply = 2;//等于1差评，等于2好评
        }
        // Sends the text, reply flag, thread and group ids, the three ratings and the combined
        // score, wrapped with the merged file JSON; the reply arrives in
        // onGetOrdinaryEvaluateResult.
        MsgOrdinaryEvaluate msgOrdinaryEvaluate = new MsgOrdinaryEvaluate(mEvaluateContent.getText().toString(), isReply, mTid, mGroupId, mDegreeResult, mAttitudeResult, mSpeedResult, mEvaluateResult);
        MsgOrdinaryEvaluateAll ordinaryEvaluateAll = new MsgOrdinaryEvaluateAll(msgOrdinaryEvaluate, fileInfo);
        mPresenter.getMsgOrdinaryEvaluate(ordinaryEvaluateAll);
    }

    /**
     * 点击添加图片或是视频
     */
    private GridImageAdapter.onPicClickListener onPicClickListener = new GridImageAdapter.onPicClickListener() {

        @Override
        public void onAddPicClick() {
            // 40dp converted to pixels, used as both glide dimensions for thumbnails.
            int imageSize = DeviceParameter.dip2px(OrdinaryEvaluateActivity.this, 40f);
            // Opens the gallery for images and videos with the current selection pre-checked; the
            // result comes back in onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(OrdinaryEvaluateActivity.this)
                    .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .isCamera(false) // 是否显示拍照按钮
                    .maxSelectNum(mSelectPictureMaxNum)// 最大图片选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMedia(mSelectMediaList)// 是否传入已选图片
                    .isGif(false)// 是否显示gif图片
                    .compress(true)//是否压缩
                    .glideOverride(imageSize, imageSize)// 长宽
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }

        @Override
        public void onDelPicClick(int index, List<LocalMedia> list) {

        }

        @Override
        public void onDelPicComplete(List<LocalMedia> list) {
            // Adopts the adapter's list after a deletion so later submits and previews see the
            // removal; the cast requires the adapter to pass an ArrayList.
            mSelectMediaList = (ArrayList<LocalMedia>) list;
        }
    };

    public void uploadImages() {
        // With no images the chain goes straight to the final submit, which is how a video-only
        // submission finishes.
        if (CheckUtils.isEmptyList(mSubmitImageList)) {
            submitMessageData();
            return;
        }
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < mSubmitImageList.size(); i++) {
            LocalMedia media = mSubmitImageList.get(i);
            String myFileType = media.getPictureType();
            if (myFileType != null) {
                myFileType = myFileType.toLowerCase();
            }
            // The compressed file is preferred; the original path is used when no compressed path
            // is set.
            String fileName = media.getCompressPath();
            if (!CheckUtils.isNoEmptyStr(fileName)) {
                fileName = media.getPath();
            }
            File file = new File(fileName);
            String name = file.getName();
            // Each file goes in its own form part named file_0, file_1 and so on, with the file's
            // own name as the filename.
            String partName = "file_" + i;
            RequestBody requestFile = new ProgressRequestBody(file, myFileType, new UploadCallbacks() {
                @Override
                public void onProgressUpdate(double percentage, double total) {
                }

                @Override
                public void onFinish() {
                    // Counts finished file bodies for this attempt; the counter is reset on each
                    // submit click.
                    finishCount++;
                }

                @Override
                public void onError() {
                }
            });
            builder.addFormDataPart(partName, name, requestFile);
        }
        mMultipartBody = builder.build();
        // Sends the signed text fields and the file parts; the reply arrives in
        // onWantedMessageUploadImagesResult.
        mPresenter.wantedMessageUploadImages(mImagesRequestBodyMap, mMultipartBody);
    }

    public void uploadVideos() {
        showLoading();
        // Videos use only the original path, and the full path is given as the part's filename.
        if (!CheckUtils.isEmptyList(mSubmitVideoList)) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            for (int i = 0; i < mSubmitVideoList.size(); i++) {
                LocalMedia media = mSubmitVideoList.get(i);
                String myFileType = media.getPictureType();
                if (myFileType != null) {
                    myFileType = myFileType.toLowerCase();
                }
                String path = media.getPath();
                File file = new File(path);
                String partName = "file_" + i;
                RequestBody requestFile = new ProgressRequestBody(file, myFileType, new UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(double percentage, double total) {
                    }

                    @Override
                    public void onFinish() {
                        finishCount++;
                    }

                    @Override
                    public void onError() {
                    }
                });
                builder.addFormDataPart(partName, path, requestFile);
            }
            mMultipartBody = builder.build();
            // The reply arrives in onWantedMessageUploadVideoResult.
            mPresenter.wantedMessageUploadVideo(mImagesRequestBodyMap, mMultipartBody);
        }
    }

    public void makeUploadBody() {
        // A new map on each call replaces the previous fields.
        mImagesRequestBodyMap = new HashMap<>();
        MediaType type_text = MediaType.parse("text/plain");
        String AppId = "YOUR_APP_CODE";
        String uri = "/v1/attachment/upload";
        String AppSecrect = "YOUR_APP_SECRET";
        // The access token comes from the user module via the router; when the call returns null,
        // an empty token is sent.
        Object tokenObject = RouterDataManager.doUserMethod(mContext, "getAccessToken", null);
        String token = "";
        if (tokenObject != null) {
            token = (String) tokenObject;
        }
        RequestBody appCode = RequestBody.create(type_text, AppId);
        RequestBody param = RequestBody.create(type_text, "");
        RequestBody token_body = RequestBody.create(type_text, token);
        // The signature is computed from the upload path, the secret string and the token, so it
        // has to be rebuilt whenever the token changes.
        String signature = MD5Util.getSignatureMD5(uri, AppSecrect, token);
        RequestBody signature_body = RequestBody.create(type_text, signature);
        mImagesRequestBodyMap.put("appCode", appCode);
        mImagesRequestBodyMap.put("param", param);
        mImagesRequestBodyMap.put("token", token_body);
        mImagesRequestBodyMap.put("signature", signature_body);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    mSelectMediaList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    mSelectMediaAdapter.setList(mSelectMediaList);
                    mSelectMediaAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_PREVIEW:
                    // The preview screen returns the possibly edited selection under selectImages.
                    mSelectMediaList = (ArrayList<LocalMedia>) data.getSerializableExtra("selectImages");
                    mSelectMediaAdapter.setList(mSelectMediaList);
                    mSelectMediaAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    // 评分过低时清空评价内容
    private void dealDefaultContent() {
        // At a combined score of 2 or below, any typed text is cleared, so checkSubmit rejects the
        // submit until the user writes again.
        if (mEvaluateResult <= 2D) {
            mEvaluateContent.setText("");
        }
    }

}
