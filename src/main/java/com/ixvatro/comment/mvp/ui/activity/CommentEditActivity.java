/*
 * Shows a comment editor anchored to the bottom of the screen. The user can type up to 300
 * characters, insert speech-recognized text at the cursor, and attach one image or video before
 * sending. initView reads the target article and an optional parent comment from the Intent and
 * routes all clicks to onClick. Media picks come back through onActivityResult and are stored in
 * submitData; save later adds the text and the user identity fetched through RouterDataManager,
 * then hands submitData to the presenter. The presenter's answer arrives in onSubmitCommentResult,
 * which on success returns the new comment as JSON to the caller and closes the screen, and on
 * failure re-enables the send button.
 */
package com.ixvatro.comment.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.arms.utils.NetworkUtils;
import com.ixvatro.comment.R;
import com.ixvatro.comment.bean.CommentData;
import com.ixvatro.comment.bean.CommentSubmitData;
import com.ixvatro.comment.di.component.DaggerCommentEditComponent;
import com.ixvatro.comment.mvp.contract.CommentEditContract;
import com.ixvatro.comment.mvp.presenter.CommentEditPresenter;
import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.commonbusiness.utils.ResultUtil;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonsdk.utils.recommend.RecommendAnalysisUtils;
import com.ixvatro.commonview.base.BaseViewActivity;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.callback.RouterDataCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zenmero.premission.PermissionCallback;
import zenmero.premission.PermissionsUtils;

/**
 * Reached through the router path "/comment/edit". The caller supplies articleId, sysCode and
 * categoryId, optionally text to prefill, and a commentData parcel when replying to an existing
 * comment.
 */
@Route(path = "/comment/edit")
public class CommentEditActivity extends BaseViewActivity<CommentEditPresenter> implements CommentEditContract.View,View.OnClickListener {

    private View mCancel_view;
    private RelativeLayout mRl_comment;
    private RelativeLayout mRl_edit;
    private EditText mEdit;
    private TextView mTv_remain;
    private RelativeLayout mMedialay;
    private ImageView mAdd_pic;
    private ImageView mImg;
    private ImageView mDelete_img;
    private ImageView mAdd_video;
    private ImageView mVideo;
    private ImageView mDelete_video;
    private RelativeLayout mVoiceLay;
    private ImageView mVoice_icon;
    private TextView mSave;
    private TextView mCancel;
    private RelativeLayout mVoiceLay2;

    private String articleId;
    private String sysCode;
    private String categoryId;
    /**
     * Non-null only when replying. It changes the hint, fills commentId and replyCommentId in
     * save, and becomes the parent of the comment returned to the caller.
     */
    private CommentData commentData;
    private String text;
    /**
     * Used both by the length filter on the edit box and as the denominator of the counter, e.g.
     * "12/300".
     */
    public static final int COUNT = 300;//评论内容字数限制
    /**
     * Mirrors the edit box text and is updated by the TextWatcher. It stays null until text is
     * prefilled or typed, and save treats null as empty.
     */
    private String content;
    /**
     * Relative save folder for camera shots, passed to both pickers and built once in initView.
     */
    private String outCameraPath;
    /**
     * Created lazily by whichever comes first, a media pick or save. Because it is reused, an
     * image or video path chosen earlier is kept and sent with the text.
     */
    private CommentSubmitData submitData;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the graph from the app component and this view, which injects the
        // mPresenter that save uses.
        DaggerCommentEditComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_edit;
    }

    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mCancel_view = findViewById(R.id.cancel_view);
        mRl_comment = (RelativeLayout) findViewById(R.id.rl_comment);
        mRl_edit = (RelativeLayout) findViewById(R.id.rl_edit);
        mEdit = (EditText) findViewById(R.id.edit);
        mTv_remain = (TextView) findViewById(R.id.tv_remain);
        mMedialay = (RelativeLayout) findViewById(R.id.medialay);
        mAdd_pic = (ImageView) findViewById(R.id.add_pic);
        mImg = (ImageView) findViewById(R.id.img);
        mDelete_img = (ImageView) findViewById(R.id.delete_img);
        mAdd_video = (ImageView) findViewById(R.id.add_video);
        mVideo = (ImageView) findViewById(R.id.video);
        mDelete_video = (ImageView) findViewById(R.id.delete_video);
        mVoiceLay = (RelativeLayout) findViewById(R.id.voiceLay);
        mVoice_icon = (ImageView) findViewById(R.id.voice_icon);
        mSave = (TextView) findViewById(R.id.save);
        mCancel = (TextView) findViewById(R.id.cancel);
        mVoiceLay2 = (RelativeLayout) findViewById(R.id.voiceLay2);

        articleId = getIntent().getStringExtra("articleId");
        sysCode = getIntent().getStringExtra("sysCode");
        categoryId = getIntent().getStringExtra("categoryId");
        commentData = getIntent().getParcelableExtra("commentData");
        text = getIntent().getStringExtra("text");
        // The counter is set by hand here because the TextWatcher below is attached only
        // afterwards, so it does not fire for this setText. The cursor is then moved to the end of
        // the prefilled text.
        if(!TextUtils.isEmpty(text)){
            mEdit.setText(text);
            content = text;
            mTv_remain.setText(content.length()+"/"+COUNT);
            mEdit.setSelection(mEdit.getText().toString().length());
        }
        if(commentData != null){
            // When replying, the hint shows the name of the user being answered.
            mEdit.setHint("回复："+commentData.getUserName());
        }
        //将评论编辑框置底
        Display display = getWindowManager().getDefaultDisplay();
        // Gives the window the full display width, a 30% dim behind it and bottom gravity. The
        // editor therefore sits as a sheet over the lower part of the previous screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width =  display.getWidth();
        lp.dimAmount=0.3f;
        lp.alpha = 1f;
        lp.gravity= Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        //输入框文本发生变化
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit passes through here, including the setText calls in voice. So content
                // and the counter always match what the box shows after the length filter; typing
                // the 12th character, for example, shows "12/300".
                content = s.toString();
                mTv_remain.setText(content.length()+"/"+COUNT);
            }
        });

        mSave.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mCancel_view.setOnClickListener(this);
        mAdd_pic.setOnClickListener(this);
        mAdd_video.setOnClickListener(this);
        mDelete_img.setOnClickListener(this);
        mDelete_video.setOnClickListener(this);
        mVoiceLay.setOnClickListener(this);
        mVoiceLay2.setOnClickListener(this);
        // The length filter is installed after the prefilled text above was placed, so it caps
        // later typing and every later setText at COUNT (300) characters, but not the text passed
        // in by the Intent.
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});

        // With "/" as separator and an app label of "Notes", this gives "/Pictures/Notes/". If the
        // label can't be read, it becomes "/Pictures//".
        outCameraPath = File.separator + Environment.DIRECTORY_PICTURES + File.separator +getAppName(mContext) + File.separator;

    }


    /**
     * Both the cancel button and the cancel_view area close the editor, and both voice layouts
     * open the same voice dialog.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.save) {
            save();
        } else if (id == R.id.cancel) {
            back();
        } else if (id == R.id.cancel_view) {
            back();
        } else if (id == R.id.add_pic) {
            addPicWithPermission();
        } else if (id == R.id.add_video) {
            addVideoPermission();
        } else if (id == R.id.delete_img) {
            deletePic();
        } else if (id == R.id.delete_video) {
            deleteVideo();
        } else if (id == R.id.voiceLay) {
            voice();
        } else if (id == R.id.voiceLay2) {
            voice();
        }
    }

    /***
     * 保存
     */
    private void save(){
        //判断网络状态
        if(!NetworkUtils.isNetConnected(mContext)){
            ToastUtils.showShort(this,getString(R.string.net_error_message));
            return;
        }
        // Whitespace-only text counts as empty and is rejected, but a valid comment is sent
        // untrimmed.
        if(content==null||content.trim().length()==0){
            ToastUtils.showShort(this,getString(R.string.text_submit_comment));
            return;
        }
        // This blocks a second tap while the request is in flight. It is re-enabled only on
        // failure in onSubmitCommentResult. On success the screen closes.
        mSave.setEnabled(false);
        // Reuses submitData if a media pick already created it, so the chosen image or video path
        // survives into the request.
        if(submitData == null){
            submitData = new CommentSubmitData();
        }

        submitData.setArticleId(articleId);
        submitData.setCategoryId(categoryId);
        submitData.setSysCode(sysCode);
        submitData.setContent(content);
        // Each user field is fetched from the user module by method name through the router. A
        // null answer falls back to "" or, for the type, 0, so the request is still built with
        // empty identity fields.
        Object openIdResult = RouterDataManager.doUserMethod(mContext, "getOpenId", null);
        String openId = "";
        if (openIdResult != null) {
            openId = (String) openIdResult;
        }

        Object clientIdResult = RouterDataManager.doUserMethod(mContext, "getClientId", null);
        String clientId = "";
        if (clientIdResult != null) {
            clientId = (String) clientIdResult;
        }
        Object tokenResult = RouterDataManager.doUserMethod(mContext, "getAccessToken", null);
        String token = "";
        if (tokenResult != null) {
            token = (String) tokenResult;
        }
        Object typeResult = RouterDataManager.doUserMethod(mContext, "getType", null);
        int type = 0;
        if (typeResult != null) {
            // The result is unboxed to int, so the user module must return an Integer here.
            type = (int) typeResult;
        }

        Object nickNameResult = RouterDataManager.doUserMethod(mContext,"getNickName",null);
        String userName = "";
        if(nickNameResult != null){
            userName = (String) nickNameResult;
        }

        Object avatarResult = RouterDataManager.doUserMethod(mContext,"getAvatar",null);
        String userIcon = "";
        if(avatarResult != null){
            userIcon = (String) avatarResult;
        }

        submitData.setUserClientId(clientId);
        submitData.setUserOpenId(openId);
        submitData.setUserToken(token);
        submitData.setUserSysType(type);
        submitData.setUserName(userName);
        submitData.setUserIcon(userIcon);
        submitData.setContent(content);

        if(commentData != null){
            // When replying, both the comment id and the reply-to id are set to the same parent
            // id.
            submitData.setCommentId(commentData.getId());
            submitData.setReplyCommentId(commentData.getId());
        }
        // The presenter sends the request and reports back through onSubmitCommentResult.
        mPresenter.submitComment(submitData);

    }

    /***
     * 语音
     */
    private void voice(){
        HashMap<String,Object> param = new HashMap<>();
        // The voice module receives this map with the callback under "callBack" and calls
        // onSuccess with the recognized text.
        param.put("callBack", new RouterDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                //获取光标当前位置
                int index = mEdit.getSelectionStart();
                if(CheckUtils.isNoEmptyStr(content)) {
                    String beforeCursor = content.substring(0, index);
                    String afterCursor = content.substring(index, content.length());
                    content = beforeCursor + result + afterCursor;
                    mEdit.setText(content);
                    mEdit.setSelection(Math.min((beforeCursor + result).length(), mEdit.getText().length()));
                }else{
                    //内容为空
                    content = (String) result;
                    mEdit.setText(content);
                    mEdit.setSelection(content.length());
                }
                // The watcher already rewrote content and the counter during setText; this repeats
                // the counter update from that content.
                mTv_remain.setText(content.length() +"/"+ COUNT);
            }

            // A failed voice dialog leaves the text unchanged.
            @Override
            public void onFailed(String message) {

            }
        });
        RouterDataManager.doVoiceMethod(mContext,"showDialog",param);
    }

    /**
     * The incoming message is not shown; a fixed submit-failure string is displayed instead.
     */
    public void showMessage(String message) {
        ToastUtils.showShort(mContext,R.string.text_submit_comment_fail);
    }

    @Override
    public void onSubmitCommentResult(BaseResult result) {
        // Analytics fire only for the sysCodes "article", "live" and "subject"; other codes just
        // get the success toast.
        if(ResultUtil.isOK(result)){
            //评论成功
            if("article".equals(sysCode)
                    ||"live".equals(sysCode)
                    ||"subject".equals(sysCode)){
                //统计评论事件
                RecommendAnalysisUtils.eventComment(mContext,submitData.getArticleId(),"");
            }
            ToastUtils.showShort(mContext,R.string.text_submit_comment_success);
            // Builds a local copy of the new comment so the caller can show it without reloading.
            // The replied comment becomes its parent and the single entry of its replies list, and
            // the date is the current UTC time from TimeUtils.
            Intent intent = new Intent();
            CommentData data = new CommentData();
            data.setParent(commentData);
            if(commentData != null){
                ArrayList<CommentData> targetCommentList = new ArrayList<>();
                targetCommentList.add(commentData);
                data.setReplies(targetCommentList);
            }
            // Line breaks are flattened with replaceBlank only in this returned copy; the text
            // sent to the server kept them.
            data.setContent(replaceBlank(submitData.getContent()));
            data.setArticleId(submitData.getArticleId());
            data.setCategoryId(submitData.getCategoryId());
            data.setSysCode(submitData.getSysCode());
            data.setImageUrls(submitData.getImageUrls());
            data.setUserIcon(submitData.getUserIcon());
            data.setUsername(submitData.getUserName());
            data.setUserName(submitData.getUserName());
            data.setUserOpenId(submitData.getUserOpenId());
            data.setUserSysType(submitData.getUserSysType());
            data.setDate(TimeUtils.getUtcTime());
            Gson gson = new Gson();
            // The comment goes back as a JSON string under "data" with RESULT_OK, and back() then
            // closes the editor.
            intent.putExtra("data",gson.toJson(data));
            setResult(Activity.RESULT_OK, intent);
            back();
        }else{
            // Text and media stay in place so the user can retry.
            mSave.setEnabled(true);
            ToastUtils.showShort(mContext,R.string.text_submit_comment_fail);
        }
    }

    /**
     * 匹配换行,回车 将换行，回车替换成空格
     * @param content
     * @return
     */
    public static String replaceBlank(String content) {
        // Each \r and each \n is replaced by its own space, so "a\r\nb" becomes "a  b" with two
        // spaces. Null input gives "".
        String dest = "";
        if (content != null) {
            Pattern p = Pattern.compile("\r|\n");
            Matcher m = p.matcher(content);
            dest = m.replaceAll(" ");
        }
        return dest;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finishAnim() {
        // Uses no enter animation (0) and common_out_to_bottom as the exit animation when the
        // screen closes.
        overridePendingTransition(0,R.anim.common_out_to_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Both pickers share CHOOSE_REQUEST, so the image or video
        // branch is chosen from the mime type of the first selected item. Only that item is used,
        // since both pickers run in single mode.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);//多选
                    if(submitData == null){
                        submitData = new CommentSubmitData();
                    }
                    LocalMedia localMedia = selectList.get(0);
                    int mimeType = localMedia.getMimeType();
                    // The type is lower-cased first, so the checks below also match upper-case
                    // forms such as "PNG".
                    String pictureType = localMedia.getPictureType().toLowerCase();
                    String mediaPath = getMediaPath(localMedia);
                    // GIFs use the original path and skip any compressed or cropped copy that
                    // getMediaPath would pick.
                    if(pictureType.contains("gif")||pictureType.contains("GIF")){
                        mediaPath = localMedia.getPath();
                    }
                    File file = new File(mediaPath);
                    MLog.s("media:path="+mediaPath);
                    MLog.s("media:mimeType="+mimeType);
                    MLog.s("media:pictureType="+pictureType);
                    // Images must have png, gif, jpeg or jpg in their type and be at most
                    // 5*1024*1024 = 5,242,880 bytes; a missing file skips the size check. An
                    // accepted path is stored and previewed, and its delete icon is shown.
                    if(mimeType == PictureMimeType.ofImage()){
                        if(pictureType.contains("png") || pictureType.contains("gif") || pictureType.contains("jpeg") || pictureType.contains("jpg")){
                        }else{
                            ToastUtils.showShort(mContext,"只支持png，gif，jpeg和jpg格式的图片");
                            return;
                        }
                        if(file.exists() && file.length() > 5*1024*1024){
                            ToastUtils.showShort(mContext,"图片大小不能超过5M");
                            return;
                        }
                        submitData.setImagePath(mediaPath);
                        ImageUtils.loadImage(mContext,mImg, Uri.fromFile(file).toString(),0,false);
                        mImg.setVisibility(View.VISIBLE);
                        mDelete_img.setVisibility(View.VISIBLE);
                    }else if(mimeType == PictureMimeType.ofVideo()){
                        if(pictureType.contains("mp4")){
                        }else{
                            ToastUtils.showShort(mContext,"只支持mp4格式的视频上传");
                            return;
                        }
                        if(file.exists() && file.length() > 10*1024*1024){
                            ToastUtils.showShort(mContext,"“视频不能超过10M");
                            return;
                        }
                        submitData.setVideoUrl(mediaPath);
                        mVideo.setVisibility(View.VISIBLE);
                        mDelete_video.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(file).into(mVideo);
                    }



                    break;
            }
        }
    }

    /**
     * Storage permission is requested first. The gallery opens only if it is granted; otherwise a
     * toast says the album can't be opened.
     */
    private void addPicWithPermission(){
        PermissionsUtils.requestStorageNeedPermissions(this, new PermissionCallback() {
            @Override
            public void onSucceed(int _requestCode, List<String> grantPermissions) {
                addPic();
            }

            @Override
            public void onFailed(int _requestCode, List<String> deniedPermissions) {
                ToastUtils.showShort(mContext,"您为开启文件存储权限,无法打开相册！");
            }
        });
    }

    /***
     * 添加图片
     */
    private void addPic() {
        // Opens the image gallery for a single pick with no camera, GIFs listed, compression on
        // and no crop. The result returns to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)      //多选 or 单选
                .previewImage(true)       //是否可预览图片
                .isCamera(false)          //是否显示拍照按钮
                .imageFormat(".png")  //拍照保存图片格式后缀
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)        //是否裁剪
                .compress(true)           //是否压缩
                .withAspectRatio(1,1)   //裁剪比例
                .isGif(true)            //是否显示gif
                .synOrAsy(true)
                .scaleEnabled(true)
                .isDragFrame(true)        //是否可拖动裁剪框
                .minimumCompressSize(100)
                .setOutputCameraPath(outCameraPath)
                .forResult(PictureConfig.CHOOSE_REQUEST);


    }

    /**
     * Same permission gate as for pictures, leading to the video picker.
     */
    private void addVideoPermission(){
        PermissionsUtils.requestStorageNeedPermissions(this, new PermissionCallback() {
            @Override
            public void onSucceed(int _requestCode, List<String> grantPermissions) {
                addVideo();
            }

            @Override
            public void onFailed(int _requestCode, List<String> deniedPermissions) {
                ToastUtils.showShort(mContext,"您为开启文件存储权限,无法打开相册！");
            }
        });
    }

    /***
     * 添加视频
     */
    private void addVideo() {
        // Opens the video gallery for a single pick with no camera; the result returns to
        // onActivityResult under CHOOSE_REQUEST, like the image picker.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)      //多选 or 单选
                .previewImage(true)       //是否可预览图片
                .isCamera(false)          //是否显示拍照按钮
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .compress(true)           //是否压缩
                .withAspectRatio(1,1)   //裁剪比例
                .isGif(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .synOrAsy(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .videoQuality(0)
                .setOutputCameraPath(outCameraPath)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /***
     * 清除图片
     */
    private void deletePic(){
        // The delete icon is made visible only in onActivityResult, after submitData was created
        // there. Clearing sets the path to "" rather than null.
        mImg.setVisibility(View.GONE);
        mDelete_img.setVisibility(View.GONE);
        submitData.setImagePath("");

    }

    /***
     * 清除视频
     */
    private void deleteVideo(){
        // Hides the video preview and its icon and blanks the stored video path the same way.
        mVideo.setVisibility(View.GONE);
        mDelete_video.setVisibility(View.GONE);
        submitData.setVideoUrl("");
    }

    private String getMediaPath(LocalMedia media) {
        String path;
        // Picks the final file: a cropped but uncompressed item uses the crop path, any compressed
        // item uses the compressed path so compression wins over cropping, and anything else uses
        // the original path.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }
        return path;
    }

    /**
     * 获取App名称
     *
     * @param context 上下文
     * @return 应用名称
     */
    private static String getAppName(Context context) {
        // Reads the app's label from the package manager. It returns "" if the app's own package
        // can't be found.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

}
