/*
 * Third step of a message form: it loads the shared draft Message from WantMessageManager into the
 * views, checks the input, uploads the chosen media and submits the message through the presenter.
 * The upload is a chain driven by presenter callbacks. If there are videos they go first and their
 * result starts the image upload; if there are only images those go first; the image result then
 * calls submitMessageData. That method merges both server JSON results with each local item's
 * public flag and sends them with the message. A token error at any stage is passed to the user
 * module through RouterDataManager, and the same stage runs again on success. Leaving through
 * back() writes the form into the shared Message with makeSubmitData, so setInfo can restore it on
 * the next visit.
 */
package com.ixvatro.message.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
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
import com.ixvatro.commonsdk.utils.StringUtils;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.message.R;
import com.ixvatro.message.bean.Message;
import com.ixvatro.message.bean.MsgUploadMediaData;
import com.ixvatro.message.bean.MsgUserHiddenInfo;
import com.ixvatro.message.bean.Position;
import com.ixvatro.message.bean.result.MsgUploadImagesResult;
import com.ixvatro.message.bean.result.SubmitMessageResult;
import com.ixvatro.message.di.component.DaggerWantMessageStepThreeComponent;
import com.ixvatro.message.manager.ProgressRequestBody;
import com.ixvatro.message.manager.UploadCallbacks;
import com.ixvatro.message.manager.WantMessageManager;
import com.ixvatro.message.mvp.contract.WantMessageStepThreeContract;
import com.ixvatro.message.mvp.presenter.WantMessageStepThreePresenter;
import com.ixvatro.message.mvp.ui.adapter.GridImageAdapter;
import com.ixvatro.message.utils.MAXBytesLengthTextWatcher;
import com.ixvatro.message.utils.MsgResultUtils;
import com.ixvatro.message.widget.FullyGridLayoutManager;
import com.ixvatro.message.widget.GetVerifyCodeCountDown;
import com.ixvatro.message.widget.MyLoadingPopupView;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.RouterHelper;
import com.ixvatro.router.callback.RouterDataCallBack;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The router annotation lets this activity be opened by its path string rather than by its class.
 */
@Route(path = "/message/step3")
public class WantMessageStepThreeActivity extends BaseToolBarActivity<WantMessageStepThreePresenter> implements WantMessageStepThreeContract.View,View.OnClickListener {
    private static final String TAG = "WantMessageStepThreeActivity";
    /**
     * Raised by the onFinish callback of every ProgressRequestBody in both upload methods, and
     * reset to zero in onClick before each new submission.
     */
    private int finishCount;
    /**
     * Countdown bound to the get-code button, running 120 s in 1 s ticks. It starts only when the
     * presenter reports that the code was sent.
     */
    private GetVerifyCodeCountDown mVerifyCodeTime;
    //选择地址请求码
    public static final int REQUEST_CODE_CHOOSE_LOCATION = 998;
    /**
     * Request code for the success screen; when that screen returns RESULT_OK, this activity also
     * sets RESULT_OK and closes.
     */
    public static final int REQUEST_CODE_WANTED_MESSAGE_SUCCESS = 999;
    /**
     * Request code for the media preview screen; its "selectImages" extra replaces the whole
     * selection list.
     */
    public static final int REQUEST_CODE_PREVIEW = 997;

    private NestedScrollView mScrollView;
    private TextView mSelectLeaderTv,mSort,mField;
    /**
     * Limits are counted in characters, where a character that takes two GBK bytes counts as one
     * and any other as half. dealEdit turns each limit into a byte cap of twice the value, so 500
     * allows 1000 bytes. setInfo lowers the content limit to 200 for complaints.
     */
    private int contentCountLimit = 500;
    private int additionContentCountLimit = 300;
    private int remarksCountLimit = 200;
    private EditText mTitle, mContent;
    private TextView mContentClean,mContentNumber;
    private EditText mAdditionalContent,mRemarks;
    private TextView mAdditionalContentNumber,mRemarksNumber;
    private RelativeLayout mAdditionalContentLayout;
    private TextView mAgreeProtocolTv;
    private CheckBox mAgreeProtocolCb;
    private EditText mAnonymousName,mAnonymousPhone,mVerifyCode;
    private TextView mChangePhone,mVerifyCodeGet;
    private RelativeLayout mVerifyCodeLayout;
    private RecyclerView mSelectImagesView;
    private GridImageAdapter mSelectMediaAdapter;
    /**
     * Replaced, not mutated, by the picker result, the preview result, the delete callback and the
     * draft restore, and each new list is handed to the adapter. onClick reads it back from the
     * adapter before uploading.
     */
    private List<LocalMedia> mSelectMediaList = new ArrayList<>();
    /**
     * The same cap is given to the adapter and to the gallery picker, so neither can hold more
     * than five items.
     */
    private int mSelectPictureMaxNum = 5;
    private TextView mNextStep;
    /**
     * Default leader id and name, used when the draft carries none; makeSubmitData writes both
     * into every Message.
     */
    private Integer mSelectLeaderFid = 554;
    private String mSelectLeaderName = "黑龙江省省长";
    /**
     * Text parts sent with every upload (app code, param, token, signature). makeUploadBody
     * rebuilds them before each upload and before each retry after a token refresh, so the latest
     * token is signed.
     */
    private HashMap<String, RequestBody> mImagesRequestBodyMap;
    private MultipartBody mMultipartBody;
    /**
     * Shared draft. setInfo copies it into the views, and makeSubmitData writes the views back
     * into the same object, creating it when null.
     */
    private Message curMessage;
    /**
     * Built once in initView. Back presses and outside touches do not dismiss it, so an upload in
     * progress cannot be closed by those gestures.
     */
    private BasePopupView loadingPopup;
    private MyLoadingPopupView myLoadingPopupView;

    /**
     * Bound phone number read when the screen opens. Typing it back turns verification off again,
     * and a code request for it is refused.
     */
    private String originalPhone;
    private TextView mLocation;
    private ImageView mLocationDelete;
    private ImageView mLocationPublic;
    /**
     * Chosen location, or null when none is chosen or it was deleted; it is set only through
     * setLocationView and onActivityResult.
     */
    private Position selectPosition;
    /**
     * JSON arrays returned by the upload endpoints and parsed in submitMessageData. The merge
     * there also needs the matching local list to be non-empty, so a string left from an earlier
     * submission is ignored when that kind of media has no items now.
     */
    private String mSubmitImageStr = "";
    private String mSubmitVideoStr = "";
    /**
     * Set in setInfo: isMinistry from WantMessageManager, and isComplaint when the draft's type id
     * is 2.
     */
    private boolean isMinistry = false;
    private boolean isComplaint = false;
    private String verifyCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The draft is read before super.onCreate, so curMessage is set before the base class's
        // creation steps run.
        curMessage = WantMessageManager.getCurrentMessage();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // presenter that every upload, submit and code request goes through.
        DaggerWantMessageStepThreeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean isMaterial() {
        return true;
    }

    @Override
    public void back() {
        // The current form is saved into the shared draft before leaving, so reopening this step
        // restores what was typed and chosen.
        Message message = makeSubmitData();
        WantMessageManager.saveCurrentMessage(mContext, message);
        super.back();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.want_fragment_step_three;
    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {
        toolBarDelegate.setTitleText("留言");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pan instead of resize, so the form is shifted rather than squeezed when the keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mSelectLeaderTv = findViewById(R.id.want_fg_step_leader);
        mSort = findViewById(R.id.want_fg_step_sort);
        mField = findViewById(R.id.want_fg_step_field);
        setAllDescriptionTextView();

        mScrollView = findViewById(R.id.want_fg_step_one_scroll_view);
        mTitle = (EditText) findViewById(R.id.want_fg_step_one_title_et);
        mContent = (EditText) findViewById(R.id.want_fg_step_one_content_et);
        mContentNumber = (TextView) findViewById(R.id.want_fg_step_one_content_num_tv);
        mContentClean = (TextView) findViewById(R.id.want_fg_step_one_content_clean_tv);
        mAdditionalContentLayout = findViewById(R.id.want_fg_step_additional_content_layout);
        mAdditionalContent = (EditText) findViewById(R.id.want_fg_step_additional_content_et);
        mAdditionalContentNumber = (TextView) findViewById(R.id.want_fg_step_additional_content_num_tv);
        mRemarks = (EditText) findViewById(R.id.want_fg_step_remarks_et);
        mRemarksNumber = (TextView) findViewById(R.id.want_fg_step_remarks_num_tv);
        mAgreeProtocolTv = (TextView) findViewById(R.id.want_fg_step_one_agree_protocol_tv);
        mAgreeProtocolCb = (CheckBox) findViewById(R.id.want_fg_step_one_agree_protocol_cb);
        mNextStep = findViewById(R.id.want_fg_step_one_next_step_tv);
        mLocation = findViewById(R.id.want_fg_step_one_location);
        mLocationDelete = findViewById(R.id.want_fg_step_one_location_delete);
        mLocationPublic = findViewById(R.id.want_fg_step_one_location_public);

        // Location controls stay hidden until setLocationView receives a position with place text
        // and a public flag.
        mLocationPublic.setVisibility(View.GONE);
        mLocationDelete.setVisibility(View.GONE);
        mLocationPublic.setSelected(false);

        // The title is capped at 44 bytes, which is 22 characters of two bytes each, matching the
        // 22-character limit in the title toast.
        mTitle.addTextChangedListener(new MAXBytesLengthTextWatcher(mTitle, 44));

        mAnonymousName = findViewById(R.id.want_fg_step_anonymous_name);
        mAnonymousPhone = findViewById(R.id.want_fg_step_anonymous_phone);
        mChangePhone = findViewById(R.id.want_fg_step_anonymous_phone_change);
        mChangePhone.setOnClickListener(this);

        mVerifyCodeLayout = findViewById(R.id.want_fg_step_anonymous_verify_code_layout);
        mVerifyCodeLayout.setVisibility(View.GONE);
        mVerifyCode = findViewById(R.id.want_fg_step_anonymous_verify_code);
        mVerifyCodeGet = findViewById(R.id.want_fg_step_anonymous_verify_code_get);
        // 120 * 1000 ms total with a 1000 ms tick, so the button counts down from 120 seconds.
        mVerifyCodeTime = new GetVerifyCodeCountDown(mVerifyCodeGet, 120 * 1000, 1000);

        mAnonymousName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Name and bound phone are pre-filled from the user module through the router; a null
        // result becomes an empty string before being cast and shown.
        Object realName = RouterDataManager.doUserMethod(this, "getRealName", null);
        Object bindPhone= RouterDataManager.doUserMethod(this, "getBindPhone", null);
        String tempRealName = "";
        if (realName != null){
            tempRealName = (String) realName;
        }
        String tempPhone = "";
        if (bindPhone != null){
            tempPhone = (String) bindPhone;
        }
        mAnonymousName.setText(tempRealName);
        mAnonymousPhone.setText(tempPhone);

        // Caps the name at 120 bytes with no counter view. dealEdit also clears the field when it
        // attaches its watcher.
        dealEdit(mAnonymousName,null,60,1);

        mSelectImagesView = (RecyclerView) findViewById(R.id.want_fg_step_one_select_images_recycler);

        // Four-column grid for the selected media thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(WantMessageStepThreeActivity.this, 4, RecyclerView.VERTICAL, false);
        mSelectImagesView.setLayoutManager(manager);
        // onPicClickListener handles the add tile and deletions; the adapter shares the current
        // selection list and the same maximum.
        mSelectMediaAdapter = new GridImageAdapter(WantMessageStepThreeActivity.this, onPicClickListener);
        mSelectMediaAdapter.setList(mSelectMediaList);
        mSelectMediaAdapter.setSelectMax(mSelectPictureMaxNum);
        mSelectImagesView.setAdapter(mSelectMediaAdapter);

        mSelectMediaAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only image and video items open the preview; other media types do nothing on
                // click.
                if (mSelectMediaList.size() > 0) {
                    LocalMedia media = mSelectMediaList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                        case PictureConfig.TYPE_VIDEO:
                            // 预览图片或视频
                            ArrayList<String> selectImageList = new ArrayList<>();
                            for (LocalMedia data : mSelectMediaList) {
                                if (null != data.getPath()) {
                                    selectImageList.add(data.getPath());
                                } else if (null != data.getCompressPath()) {
                                    selectImageList.add(data.getCompressPath());
                                } else {
                                    selectImageList.add("");
                                }
                            }

                            Bundle bundle = new Bundle();
                            // The whole selection goes both as the preview list and as the
                            // selected list, with the tapped index as the start position; the
                            // preview returns the edited list under "selectImages".
                            bundle.putSerializable("previewSelectList", (Serializable) mSelectMediaList);
                            bundle.putSerializable("selectList", (Serializable) mSelectMediaList);
                            bundle.putBoolean("bottom_preview", true);
                            bundle.putInt("position", position);
                            bundle.putBoolean("preview_external", true);

                            Intent intent = new Intent(WantMessageStepThreeActivity.this, PicturePreviewActivity.class);
                            intent.putExtras(bundle);
                            // The result comes back to onActivityResult under
                            // REQUEST_CODE_PREVIEW.
                            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                            overridePendingTransition(com.luck.picture.lib.R.anim.a5, 0);
                            break;
                    }
                }
            }
        });

        mContentClean.setOnClickListener(this);
        mAgreeProtocolTv.setOnClickListener(this);
        mNextStep.setOnClickListener(this);

        mLocation.setOnClickListener(this);
        mLocationPublic.setOnClickListener(this);
        mVerifyCodeGet.setOnClickListener(this);
        mLocationDelete.setOnClickListener(this);

        // The bound phone is kept so the watcher below can tell when the field matches it again.
        originalPhone = tempPhone;
        mAnonymousPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newPhone = mAnonymousPhone.getText().toString();
                if (newPhone.equals(originalPhone)){
                    setPhoneVerifyView(false);
                }

            }
        });

        // setInfo runs after every view is found because it writes into them and attaches the
        // counters through dealEdit.
        setInfo();
        myLoadingPopupView = new MyLoadingPopupView(WantMessageStepThreeActivity.this).setTitle("正在上传数据");
        loadingPopup = new XPopup.Builder(WantMessageStepThreeActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(myLoadingPopupView);

        // Any scroll hides the keyboard. If the name field has focus, focus is moved to the scroll
        // view first so the field no longer holds it. Any exception is printed and the scroll goes
        // on.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    if (mAnonymousName.hasFocus()){
                        mScrollView.setFocusable(true);
                        mScrollView.setFocusableInTouchMode(true);
                        mScrollView.requestFocus();
                    }
                    CommonUtils.hideSoftInput(WantMessageStepThreeActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks are dispatched by view id; each branch is independent.
        if (id == R.id.want_fg_step_one_content_clean_tv) {
            mContent.setText("");
        } else if (id == R.id.want_fg_step_one_agree_protocol_tv) {
            RouterHelper.open(this, "/usercenter/agreement");
        } else if(id == R.id.want_fg_step_one_next_step_tv){
            // Validation runs with toasts, so the first failed rule is shown to the user and
            // nothing is uploaded.
            if (!checkCanSubmit(true)){
                return;
            }

            // The text parts must exist before either upload method, since both pass
            // mImagesRequestBodyMap to the presenter.
            makeUploadBody();//生成上传图片与视频的body
            // Lists and counter are reset so a second tap of next does not resend items from an
            // earlier try.
            mSubmitVideoList.clear();
            mSubmitImageList.clear();
            finishCount = 0;
            // Read back from the adapter, which holds the latest list after deletions.
            mSelectMediaList = mSelectMediaAdapter.getList();
            for (int i = 0; i < mSelectMediaList.size(); i++) {
                LocalMedia media = mSelectMediaList.get(i);
                // Any item not classed as video goes to the image list.
                int pictureType = PictureMimeType.isPictureType(media.getPictureType());
                if (PictureConfig.TYPE_VIDEO == pictureType){
                    mSubmitVideoList.add(media);
                } else {
                    mSubmitImageList.add(media);
                }
            }

            // Videos go first when present, then images, then the message; each upload result
            // starts the next stage.
            if (CheckUtils.isNoEmptyList(mSubmitVideoList)){
                //上传视频
                uploadVideos();
            } else if (CheckUtils.isNoEmptyList(mSubmitImageList)){
                //上传图片
                uploadImages();
            } else {
                //直接提交数据
                submitMessageData();
            }

        } else if (id == R.id.want_fg_step_anonymous_phone_change) {
            // Changing the number clears the field, makes it editable and shows the code row. From
            // then on checkCanSubmit requires a code.
            mAnonymousPhone.setText("");
            setPhoneVerifyView(true);
        } else if (id == R.id.want_fg_step_anonymous_verify_code_get) {
            // A code is requested only for a non-empty number that differs from the bound one. The
            // presenter reports back through onSendVerifyCodeSuccess or onSendVerifyCodeFail.
            String mobile = mAnonymousPhone.getText().toString();
            if (CheckUtils.isEmptyStr(mobile)){
                ToastUtils.showShort(this,"请输入手机号");
                return;
            }
            if (mobile.equals(originalPhone)){
                ToastUtils.showShort(this,"与原手机号一致");
                return;
            }
            mPresenter.verifyCode(mobile);

        } else if (id == R.id.want_fg_step_one_location_public){
            // Toggles the public flag; the selected state is what makeSubmitData reads.
            if (mLocationPublic.isSelected()){
                setLocationPublicSelectedN();
            } else {
                setLocationPublicSelectedY();
            }
        } else if (R.id.want_fg_step_one_location_delete == id) {
            // Passing null clears selectPosition, resets the label and hides the location
            // controls.
            setLocationView(null, null);
        } else if (R.id.want_fg_step_one_location == id) {
            // Opens the location picker. Its result arrives as REQUEST_CODE_CHOOSE_LOCATION with a
            // Position under "select_point_of_interest".
            RouterHelper.openForResult(this, "/message/location", null, REQUEST_CODE_CHOOSE_LOCATION, null, null);
        }
    }

    /**
     * Rules are checked in a fixed order and the first failure returns false, showing its toast
     * only when needToast is true. The order is: leader, title present, phone format, name
     * present, name pattern, title length, content present, content length, code when changing
     * phone, agreement checked.
     */
    private boolean checkCanSubmit(boolean needToast) {
        //判断能否发起请求
        String selectLeader = mSelectLeaderTv.getText().toString();
        if (CheckUtils.isEmptyStr(selectLeader)){
            if (needToast){
                ToastUtils.showShort(this,"请选择地区领导");
            }
            return false;
        }
        if (mTitle.getText() == null || CheckUtils.isEmptyStr(mTitle.getText().toString())) {
            if (needToast){
                ToastUtils.showShort(this,"请输入标题，字数不得超过22个字");
            }
            return false;
        } else if (mAnonymousPhone.getText() == null || !CheckUtils.isPhoneNumber(mAnonymousPhone.getText().toString())) {
            if (needToast){
                ToastUtils.showShort(this,"手机号格式不正确");
            }
            return false;
        } else if (mAnonymousName.getText() == null || CheckUtils.isEmptyStr(mAnonymousName.getText().toString())) {
            if (needToast){
                ToastUtils.showShort(this,"请填写真实姓名");
            }
            return false;
        } else if (CheckUtils.isNoEmptyStr(mAnonymousName.getText().toString()) && !mAnonymousName.getText().toString().trim().matches("^[\\u4e00-\\u9fa5]{2,10}(\\u00b7[\\u4e00-\\u9fa5]{1,10})*$")) {
            if (needToast){
                ToastUtils.showShort(this,"请填写真实姓名");
            }
            return false;
        } else if (StringUtils.getBytesLength(mTitle.getText().toString(), "GBK") < 4) {
            if (needToast){
                ToastUtils.showShort(this,"至少两个字描述标题");
            }
            return false;
        } else if (mContent.getText() == null || CheckUtils.isEmptyStr(mContent.getText().toString())) {
            if (needToast){
                ToastUtils.showShort(this,"请输入问题内容");
            }
            return false;
        } else if (StringUtils.getBytesLength(mContent.getText().toString(), "GBK") < 40) {
            if (needToast){
                ToastUtils.showShort(this,"请输入留言内容，字数不少于20个字");
            }
            return false;
        } else if (clickChangePhone && CheckUtils.isEmptyStr(mVerifyCode.getText().toString())) {
            if (needToast){
                ToastUtils.showShort(this,"请输入验证码");
            }
            return false;
        } else if (!mAgreeProtocolCb.isChecked()) {
            if (needToast){
                ToastUtils.showShort(this,"必须同意发布提问规则才可以进入下一步");
            }
            return false;
        }
        return true;
    }

    /**
     * Handles the adapter's add tile and deletions. The adapter and this activity must end up
     * pointing at the same list.
     */
    private GridImageAdapter.onPicClickListener onPicClickListener = new GridImageAdapter.onPicClickListener() {
        @Override
        public void onAddPicClick() {
            int width = DeviceParameter.dip2px(mContext, 40);
            // The current selection is passed to the picker, so its result is the complete new
            // selection and replaces the list in onActivityResult. Thumbnails are loaded at 40 dp
            // square.
            PictureSelector.create(WantMessageStepThreeActivity.this)
                    .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .isCamera(false)//是否显示拍照按钮 true or false
                    .maxSelectNum(mSelectPictureMaxNum)//最大图片选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMedia(mSelectMediaList)// 当前已选中的图片 List
                    .isGif(false)// 是否显示gif
                    .compress(true)// 是否压缩
                    .glideOverride(width,width)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

        @Override
        public void onDelPicComplete(List<LocalMedia> result) {
            // After a delete, the list instance from the adapter becomes the activity's list.
            mSelectMediaList = (ArrayList<LocalMedia>) result;
        }

        @Override
        public void onDelPicClick(int position, List<LocalMedia> selectList) {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    mSelectMediaList = PictureSelector.obtainMultipleResult(data);
                    mSelectMediaAdapter.setList(mSelectMediaList);
                    mSelectMediaAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_PREVIEW:
                    mSelectMediaList = (ArrayList<LocalMedia>) data.getSerializableExtra("selectImages");
                    mSelectMediaAdapter.setList(mSelectMediaList);
                    mSelectMediaAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_CHOOSE_LOCATION:
                    try {
                        // The chosen position is shown with public flag "1", so the location
                        // appears with public unselected. A bad or missing extra only prints its
                        // exception.
                        selectPosition = (Position) data.getSerializableExtra("select_point_of_interest");
                        setLocationView(selectPosition,"1");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_CODE_WANTED_MESSAGE_SUCCESS:
                    // The success screen finished with OK, so this step passes OK back and closes.
                    setResult(RESULT_OK);
                    swipeBack();
                default:
                    break;
            }
        }
    }



    /*--------------上传图片--------------*/
    private ArrayList<LocalMedia> mSubmitVideoList = new ArrayList<>();
    private ArrayList<LocalMedia> mSubmitImageList = new ArrayList<>();

    /**
     * With no images it goes straight to submitting, which is the path taken after a video upload
     * when only videos were chosen. Each image becomes a form part named file_0, file_1 and so on,
     * using the compressed file when it has a path and the original otherwise. The result arrives
     * in onWantedMessageUploadImagesResult.
     */
    public void uploadImages() {
        if (CheckUtils.isEmptyList(mSubmitImageList)){
            submitMessageData();
            return;
        }
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < mSubmitImageList.size(); i++) {
            LocalMedia localMedia = mSubmitImageList.get(i);
            String mimeType = localMedia.getPictureType();
            // A null mime type stays null; any other is lower-cased before it is given to the
            // request body.
            if (mimeType != null) {
                mimeType = mimeType.toLowerCase();
            }
            String path = localMedia.getCompressPath();
            if (!CheckUtils.isNoEmptyStr(path)) {
                path = localMedia.getPath();
            }
            final File file = new File(path);
            builder.addFormDataPart("file_" + i,
                    file.getName(), new ProgressRequestBody(file, mimeType, new UploadCallbacks() {
                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onProgressUpdate(double percentage, double totalLength) {

                        }

                        @Override
                        public void onFinish() {
                            finishCount++;
                        }
                    }));
            //允许同时多个文件同时上传

        }
        // The built body is kept in a field and sent together with the text parts from
        // makeUploadBody.
        mMultipartBody = builder.build();
        mPresenter.wantedMessageUploadImages(mImagesRequestBodyMap, mMultipartBody);
    }

    /**
     * Each video is sent from its original path, in parts named file_0 and up. The full path is
     * used as the part's file name, where uploadImages uses the bare file name. The result arrives
     * in onWantedMessageUploadVideoResult.
     */
    public void uploadVideos() {
        showLoading();
        if (CheckUtils.isEmptyList(mSubmitVideoList)){
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < mSubmitVideoList.size(); i++) {
            LocalMedia localMedia = mSubmitVideoList.get(i);
            String mimeType = localMedia.getPictureType();
            if (mimeType != null) {
                mimeType = mimeType.toLowerCase();
            }

            String path = localMedia.getPath();
            final File file = new File(path);
            builder.addFormDataPart("file_" + i, path,
                    new ProgressRequestBody(file, mimeType, new UploadCallbacks() {
                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onProgressUpdate(double percentage, double totalLength) {

                        }

                        @Override
                        public void onFinish() {
                            finishCount++;
                        }
                    }));
            //允许同时多个文件同时上传
        }

        mMultipartBody = builder.build();
        mPresenter.wantedMessageUploadVideo(mImagesRequestBodyMap, mMultipartBody);
    }

    /**
     * Rebuilds the text parts: a fixed app code, an empty param, the current token (empty when the
     * user module returns null) and an MD5Util signature over the upload path, a fixed key and
     * that token. It is called before the first upload and again before each retry after a token
     * refresh.
     */
    public void makeUploadBody() {
        mImagesRequestBodyMap = new HashMap<>();
        Object o = RouterDataManager.doUserMethod(mContext, "getAccessToken", null);
        String token = "";
        if (o != null) {
            token = (String) o;
        }
        mImagesRequestBodyMap.put("appCode", RequestBody.create(MediaType.parse("text/plain"), "YOUR_APP_CODE"));
        mImagesRequestBodyMap.put("param", RequestBody.create(MediaType.parse("text/plain"), ""));
        mImagesRequestBodyMap.put("token", RequestBody.create(MediaType.parse("text/plain"), token));
        mImagesRequestBodyMap.put("signature",
                RequestBody.create(MediaType.parse("text/plain"),
                        MD5Util.getSignatureMD5("/v1/attachment/upload",
                                "YOUR_SIGNATURE_KEY", token)));
    }

    /**
     * Builds the Message from the form, then sends it with a JSON list of uploaded media. Server
     * entries for videos come first, then images, each carrying the public flag of the local item
     * whose file name matches.
     */
    private void submitMessageData() {
        showLoading();
        Message message = makeSubmitData();

        //对视频与图片数据进行合并，并添加参数其中参数
        Type type = new TypeToken<List<MsgUploadMediaData>>() {
        }.getType();

        List<MsgUploadMediaData> medias = new ArrayList<>();
        List<MsgUploadMediaData> videos = new Gson().fromJson(mSubmitVideoStr, type);
        // The server list and the local list must both be non-empty; each server entry is compared
        // with every local item, at most 5 by 5 here.
        if (CheckUtils.isNoEmptyList(videos) && CheckUtils.isNoEmptyList(mSubmitVideoList)){
            for (int i = 0; i < videos.size(); i++) {
                for (int j = 0; j < mSubmitVideoList.size(); j++) {
                    MsgUploadMediaData videoData = videos.get(i);
                    LocalMedia localMedia = mSubmitVideoList.get(j);
                    if (checkSame(videoData, localMedia)){
                        //orgFileName与getPath最后部分一样（应该相同），为一样的数据则将是否公开数据复制到里面去
                        videoData.setIsPublic(localMedia.getIsPublic());
                    }
                }
            }
            medias.addAll(videos);
        }
        List<MsgUploadMediaData> images = new Gson().fromJson(mSubmitImageStr, type);
        if (CheckUtils.isNoEmptyList(images) && CheckUtils.isNoEmptyList(mSubmitImageList)){
            for (int i = 0; i < images.size(); i++) {
                for (int j = 0; j < mSubmitImageList.size(); j++) {
                    MsgUploadMediaData imageData = images.get(i);
                    LocalMedia localMedia = mSubmitImageList.get(j);
                    if (checkSame(imageData, localMedia)){
                        //orgFileName与getCompressPath最后部分一样（应该相同），为一样的数据则将是否公开数据复制到里面去
                        imageData.setIsPublic(localMedia.getIsPublic());
                    }
                }
            }
            medias.addAll(images);
        }
        // Serialised to JSON for the presenter; it is "[]" when neither kind of media was merged.
        String uploadFiles = new Gson().toJson(medias);

        mPresenter.submitMessage(message, uploadFiles);
    }

    /**
     * Compares the server's original file name with the last path segment of the compressed path
     * when that is non-empty, or else of the original path. For "/a/b/c.jpg" the name is "c.jpg";
     * a path with no slash gives lastIndexOf -1, so the whole string is compared.
     */
    static boolean checkSame(MsgUploadMediaData mediaData,LocalMedia localMedia) {
        String compressPath = localMedia.getCompressPath();
        String path = localMedia.getPath();
        if (CheckUtils.isNoEmptyStr(compressPath)){
            String name = compressPath.substring(compressPath.lastIndexOf("/")+1);
            if (mediaData.getOrgFileName().equals(name)) {
                return true;
            }
        } else {
            String name = path.substring(path.lastIndexOf("/")+1);
            if (mediaData.getOrgFileName().equals(name)) {
                return true;
            }
        }

        return false;
    }


    @Override
    public void onWantedMessageUploadImagesResult(MsgUploadImagesResult imagesResult) {
        if (MsgResultUtils.isResultOK(imagesResult)) {
            mSubmitImageStr = imagesResult.getResultData();
            submitMessageData();
        } else if(MsgResultUtils.isTokenError(imagesResult)){
            HashMap<String,Object> map = new HashMap<>();
            map.put("data",new Gson().toJson(imagesResult));
            map.put("callBack",new RouterDataCallBack() {
                @Override
                public void onSuccess(Object o) {
                    makeUploadBody();
                    uploadImages();
                }

                @Override
                public void onFailed(String s) {
                    mNextStep.setEnabled(true);
                    hideLoading();
                }
            });
            RouterDataManager.doUserMethod(mContext,"handleUserCenterResult",map);
        } else {
            //从服务器上传图片失败，提示用户重新上传
            mNextStep.setEnabled(true);
            hideLoading();
            ToastUtils.showShort(this,"图片信息有误");
        }
    }

    @Override
    public void onWantedMessageUploadVideoResult(MsgUploadImagesResult videoResult) {
        if (MsgResultUtils.isResultOK(videoResult)) {
            mSubmitVideoStr = videoResult.getResultData();
            uploadImages();
        } else if(MsgResultUtils.isTokenError(videoResult)){
            HashMap<String,Object> map = new HashMap<>();
            map.put("data",new Gson().toJson(videoResult));
            map.put("callBack",new RouterDataCallBack() {
                @Override
                public void onSuccess(Object o) {
                    makeUploadBody();
                    uploadVideos();
                }

                @Override
                public void onFailed(String s) {
                    mNextStep.setEnabled(true);
                    hideLoading();
                }
            });
            RouterDataManager.doUserMethod(mContext,"handleUserCenterResult",map);
        } else {
            //从服务器上传图片失败，提示用户重新上传
            mNextStep.setEnabled(true);
            hideLoading();
            ToastUtils.showShort(this,"图片信息有误");
        }

    }


    @Override
    public void onSubmitMessageResult(SubmitMessageResult result) {
        if (MsgResultUtils.isResultOK(result)) {
            ToastUtils.makeText(mContext, "提交留言成功", Toast.LENGTH_SHORT).show();
            Bundle bundle = new Bundle();
            hideLoading();
            bundle.putInt("tid", result.getResultData().getTid());
            RouterHelper.openForResult(this, "/message/success", bundle, REQUEST_CODE_WANTED_MESSAGE_SUCCESS, null, null);
        } else if(MsgResultUtils.isRepeatAddMessage(result)){
            hideLoading();
            ToastUtils.makeText(mContext, "请不要频繁提交", Toast.LENGTH_SHORT).show();
        } else if(MsgResultUtils.isTokenError(result)){
            HashMap<String,Object> map = new HashMap<>();
            map.put("data",new Gson().toJson(result));
            map.put("callBack",new RouterDataCallBack() {
                @Override
                public void onSuccess(Object o) {
                    submitMessageData();
                }

                @Override
                public void onFailed(String s) {
                    mNextStep.setEnabled(true);
                    ToastUtils.makeText(mContext, "提交留言失败", Toast.LENGTH_SHORT).show();
                    hideLoading();
                }
            });
            RouterDataManager.doUserMethod(mContext,"handleUserCenterResult",map);
        } else if(MsgResultUtils.msgIncorrectTopic(mContext, result, true)){
            hideLoading();
        } else if(MsgResultUtils.otherErrorCode(result)){
            hideLoading();
        } else {
            hideLoading();
            ToastUtils.makeText(mContext, "提交留言失败", Toast.LENGTH_SHORT).show();
            mNextStep.setEnabled(true);
        }

    }

    @Override
    public void onSendVerifyCodeSuccess() {
        // The countdown starts only after the server accepted the request, so a failed send leaves
        // the button usable.
        mVerifyCodeTime.start();
        ToastUtils.showShort(this,"发送验证码成功");
    }

    @Override
    public void onSendVerifyCodeFail() {
        ToastUtils.showShort(this,"发送验证码失败");
    }

    @Override
    public void showLoading() {
        // The isShow checks keep chained stages, which each call showLoading, from showing the
        // popup twice, and keep hideLoading from dismissing a popup that is not shown.
        if (loadingPopup != null && !loadingPopup.isShow()) {
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
        hideLoading();
    }

    /**
     * The keyboard is taken as open when the decor height minus the visible bottom minus the
     * navigation bar height is not zero. For example, a height of 2000 with a visible bottom of
     * 1200 and no bar gives 800, which counts as open.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的尺寸
        int screenHeight = getWindow().getDecorView().getHeight();

        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        //计算底部导航栏的高度
        int softButtonsBarHeight = getSoftButtonsBarHeight();

        return screenHeight - rect.bottom - softButtonsBarHeight != 0;

    }

    /**
     * The bar height is the real display height minus the usable height. For example, 2340 real
     * and 2214 usable gives 126; the result is 0 when the two are equal.
     */
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /**
     * Clears the field, shows "0/max" when a counter is given, and attaches a watcher capped at
     * max*2 bytes. The counter adds 1 for each character that takes two GBK bytes and 0.5 for any
     * other, then floors the sum. "ab" plus one Chinese character gives 0.5 + 0.5 + 1 = 2, shown
     * as 2/max; a lone "a" floors to 0. A non-zero count is shown in dark text through Html.
     */
    private void dealEdit(EditText editText, TextView numberView, int maxLength, int selectImageSize) {
        if (editText == null){
            return;
        }
        if (numberView != null) {
            numberView.setText("0/" + maxLength);
        }
        editText.setText("");
        editText.addTextChangedListener(new MAXBytesLengthTextWatcher(editText, maxLength * 2) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String editable = editText.getText().toString();
                float len = 0;
                for (int i = 0; i < editable.length(); i++) {
                    int length = StringUtils.getBytesLength(String.valueOf(editable.charAt(i)), "GBK");
                    if (length == 2) {
                        len++;
                    } else {
                        len += 0.5;
                    }
                }
                if (numberView != null) {
                    if (Math.floor(len) > 0) {
                        int length = (int) Math.floor(len);
                        Spanned html = Html.fromHtml("<font color=\"#222222\">" + length + "</font>" + "/" + maxLength);
                        numberView.setText(html);
                    } else {
                        numberView.setText((int) Math.floor(len) + "" + "/" + maxLength);
                    }
                }
            }
        });
    }

    // 将当前填写的数据写入留言对象
    public Message makeSubmitData() {
        if (curMessage == null) {
            curMessage = new Message();
        }
        curMessage.setFid(mSelectLeaderFid);
        curMessage.setLeaderName(mSelectLeaderName);

        curMessage.setSubject(mTitle.getText().toString());
        curMessage.setContent(mContent.getText().toString());
        curMessage.setComplainContent(mAdditionalContent.getText().toString());
        curMessage.setVerCode(mVerifyCode.getText().toString());

        // The flag is inverted: a selected public toggle is stored as "0" and an unselected one as
        // "1", which is the mapping setLocationView reads back.
        if (mLocationPublic.isSelected()) {
            curMessage.setThreadPlacePublic("0");
        } else {
            curMessage.setThreadPlacePublic("1");
        }
        // Place text and coordinates come from the chosen location; with none (never chosen or
        // deleted) they are cleared.
        if (selectPosition != null) {
            curMessage.setThreadPlace(mLocation.getText().toString());
            curMessage.setLongitude(selectPosition.getLongitude());
            curMessage.setLatitude(selectPosition.getLatitude());
        } else {
            curMessage.setThreadPlace(null);
            curMessage.setLongitude(0);
            curMessage.setLatitude(0);
        }
        curMessage.setLocationPosition(selectPosition);

        String name = mAnonymousName.getText().toString();
        String phone = mAnonymousPhone.getText().toString();
        String remark = mRemarks.getText().toString();
        // Name, phone and remark go into a new hidden-info object on every call, replacing the
        // previous one.
        MsgUserHiddenInfo hiddenInfo = new MsgUserHiddenInfo(name, phone, remark);
        curMessage.setHiddenInfo(hiddenInfo);

        ArrayList<LocalMedia> selectMedias = (ArrayList<LocalMedia>) mSelectMediaAdapter.getList();
        curMessage.setSelectMedias(selectMedias);

        // The change-phone state is saved so a restored draft reopens verification and keeps
        // requiring the code.
        curMessage.setChangePhoneStatus(clickChangePhone);

        return curMessage;
    }

    /**
     * Returns at once without a draft. Draft values replace the defaults only when present, and
     * the counters are attached through dealEdit before saved texts are written back, because
     * dealEdit clears its field.
     */
    private void setInfo() {
        if (curMessage == null) {
            return;
        }
        String leaderName = curMessage.getLeaderName();
        mSelectLeaderFid = curMessage.getFid() == null ? mSelectLeaderFid : curMessage.getFid();
        mSelectLeaderName = CheckUtils.isEmptyStr(leaderName) ? mSelectLeaderName : leaderName;
        isMinistry = WantMessageManager.isMinistry();
        setLeaderText(CheckUtils.isEmptyStr(leaderName) ? mSelectLeaderName : leaderName,isMinistry);

        if (curMessage != null && curMessage.getTypeId() != null && curMessage.getTypeId() == 2){
            isComplaint = true;
        } else {
            isComplaint = false;
        }

        // For complaints the main text is limited to 200 and the additional-text box is shown with
        // its own 300 limit; otherwise the content limit is 500 and the box is hidden.
        if (isComplaint) {
            contentCountLimit = 200;
            mAdditionalContentLayout.setVisibility(View.VISIBLE);
            dealEdit(mAdditionalContent, mAdditionalContentNumber,additionContentCountLimit,3);
        } else {
            contentCountLimit = 500;
            mAdditionalContentLayout.setVisibility(View.GONE);
        }
        dealEdit(mContent,mContentNumber,contentCountLimit,6);
        dealEdit(mRemarks,mRemarksNumber,remarksCountLimit,4);

        mSort.setText(curMessage.getSortName());
        // The domain and subdomain are joined as "A | B" when a subdomain exists; the line is
        // hidden when the domain is empty.
        String field = CheckUtils.isEmptyStr(curMessage.getSubDomainName()) ? "" : (" | " + curMessage.getSubDomainName());
        mField.setText(curMessage.getDomainName() + field);
        if (CheckUtils.isEmptyStr(curMessage.getDomainName())){
            mField.setVisibility(View.GONE);
        } else {
            mField.setVisibility(View.VISIBLE);
        }

        String title = curMessage.getSubject();
        if (CheckUtils.isNoEmptyStr(title)){
            mTitle.setText(title);
            mTitle.setSelection(mTitle.getText().length());
        }
        String content = curMessage.getContent();
        if (CheckUtils.isNoEmptyStr(content)){
            mContent.setText(content);
            mContent.setSelection(mContent.getText().length());
        }
        // The saved position and public flag restore the location controls together with
        // selectPosition.
        setLocationView(curMessage.getLocationPosition(), curMessage.getThreadPlacePublic());

        String additionContent = curMessage.getComplainContent();
        if (CheckUtils.isNoEmptyStr(additionContent)){
            mAdditionalContent.setText(additionContent);
            mAdditionalContent.setSelection(mAdditionalContent.getText().length());
        }

        MsgUserHiddenInfo hiddenInfo = curMessage.getHiddenInfo();
        setHiddenInfoView(hiddenInfo,curMessage.getChangePhoneStatus());

        // The media list is replaced only when the draft holds items; the grid is refreshed either
        // way.
        ArrayList<LocalMedia> selectMedias = curMessage.getSelectMedias();
        if (CheckUtils.isNoEmptyList(selectMedias)){
            mSelectMediaList = selectMedias;
        }
        mSelectMediaAdapter.setList(mSelectMediaList);
        mSelectMediaAdapter.notifyDataSetChanged();

        String verifyCode = curMessage.getVerCode();
        if (CheckUtils.isNoEmptyStr(verifyCode)) {
            mVerifyCode.setText(verifyCode);
        }
    }

    /**
     * Verification is shown when the draft has no hidden info, when it has no phone, or when the
     * user had already chosen to change the phone. A non-empty saved name or phone overwrites the
     * pre-filled value. Setting the phone also fires its watcher, but the final setPhoneVerifyView
     * call decides the state.
     */
    private void setHiddenInfoView(MsgUserHiddenInfo hiddenInfo,boolean changePhoneStatus) {
        boolean tagChangePhone = false;
        if (hiddenInfo != null) {
            String realName = hiddenInfo.getRealName();
            String realPhone = hiddenInfo.getPhone();
            if (CheckUtils.isNoEmptyStr(realName)) {
                mAnonymousName.setText(realName);
            }

            if (CheckUtils.isNoEmptyStr(realPhone)) {
                mAnonymousPhone.setText(realPhone);
            } else {
                tagChangePhone = true;//获取的原号码为空，需要重新输入
            }
            String remark = hiddenInfo.getRemark();
            if (CheckUtils.isNoEmptyStr(remark)){
                mRemarks.setText(remark);
                mRemarks.setSelection(mRemarks.getText().length());
            }
        } else {
            mAnonymousName.setText("");
            mAnonymousPhone.setText("");
            mRemarks.setText("");
            tagChangePhone = true;
        }
        tagChangePhone = tagChangePhone || changePhoneStatus;

        setPhoneVerifyView(tagChangePhone);
    }

    /**
     * True while the phone is editable and a code is required. It is read by checkCanSubmit and
     * saved by makeSubmitData.
     */
    private Boolean clickChangePhone = false;
    /**
     * Enables or locks the phone field and swaps the change button with the code row, so only one
     * of them is visible at a time.
     */
    private void setPhoneVerifyView(boolean clickChanged) {
        clickChangePhone = clickChanged;
        mAnonymousPhone.setEnabled(clickChanged);
        mAnonymousPhone.setFocusable(clickChanged);
        mAnonymousPhone.setFocusableInTouchMode(clickChanged);
        if (clickChanged) {
            mChangePhone.setVisibility(View.GONE);
            mVerifyCodeLayout.setVisibility(View.VISIBLE);
        } else {
            mChangePhone.setVisibility(View.VISIBLE);
            mVerifyCodeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Always stores the given position. The place text and controls are shown only when the
     * position has place text; the delete and public controls appear only when a public flag is
     * also given, with "0" meaning selected. Without a position the label returns to its prompt
     * text and both controls are hidden.
     */
    private void setLocationView(Position locationPosition,String threadPlacePublic) {
        selectPosition = locationPosition;
        if (locationPosition != null && CheckUtils.isNoEmptyStr(locationPosition.getThreadPlace())) {
            mLocation.setText(locationPosition.getThreadPlace());

            if (CheckUtils.isNoEmptyStr(threadPlacePublic)) {
                mLocationDelete.setVisibility(View.VISIBLE);
                mLocationPublic.setVisibility(View.VISIBLE);
                if ("0".equals(threadPlacePublic)) {
                    setLocationPublicSelectedY();
                } else {
                    setLocationPublicSelectedN();
                }
            }
        } else {
            mLocation.setText("添加发生地");
            mLocationDelete.setVisibility(View.GONE);
            mLocationPublic.setVisibility(View.GONE);
        }

    }

    /**
     * Selected state and background change together, because makeSubmitData reads isSelected and
     * the user sees the drawable.
     */
    private void setLocationPublicSelectedN() {
        mLocationPublic.setSelected(false);
        mLocationPublic.setBackgroundResource(R.drawable.ic_public_select_n_b);
    }

    private void setLocationPublicSelectedY() {
        mLocationPublic.setSelected(true);
        mLocationPublic.setBackgroundResource(R.drawable.ic_public_select_y);
    }

    private void setLeaderText(String leaderName, boolean isMinistry) {
        if (isMinistry) {
            mSelectLeaderTv.setText(leaderName);
        } else {
            mSelectLeaderTv.setText(leaderName);
        }
    }

    /**
     * Marks each required field's label with a red asterisk before its text.
     */
    private void setAllDescriptionTextView(){
        setDescriptionTextView(findViewById(R.id.want_fg_step_one_title_des_tv),"标题：");
        setDescriptionTextView(findViewById(R.id.want_fg_step_one_content_des_tv),"正文内容：");
        setDescriptionTextView(findViewById(R.id.want_fg_step_anonymous_name_des),"真实姓名：");
        setDescriptionTextView(findViewById(R.id.want_fg_step_anonymous_phone_des),"联系电话：");
        setDescriptionTextView(findViewById(R.id.want_fg_step_anonymous_verify_code_des),"验证码：");
    }
    private void setDescriptionTextView(TextView descriptionTextView, String s) {
        descriptionTextView.setText(Html.fromHtml("<font color=\"#E50406\">* </font>" + s));
    }
}
