/*
 * Runs a feedback form at route /mine/feed: opinion, name, phone, optional email and a picture
 * captcha, plus up to three gallery images, all submitted as one JSON request. Text watchers copy
 * each field into a String member, and the content and captcha watchers also toggle the send
 * button. Picked images are copied to the cache dir, uploaded one at a time, and kept in arr,
 * which also feeds the photo adapter. The captcha image and its key are fetched on start and on
 * retry, and the key is sent back with the typed code.
 */
package com.ixvatro.mine.mvp.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.mine.R;
import com.ixvatro.mine.bean.DataBack;
import com.ixvatro.mine.common.CryptoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

@Route(path = "/mine/feed")
public class FeedBackActivity extends BaseToolBarActivity {


    /**
     * Photo slots shown by adp, with the newest upload at index 0. A state-0 item with null file
     * info is the placeholder that opens the gallery when tapped. The upload and delete handlers
     * below keep the list at three items or fewer.
     */
    ArrayList<FilePhotoItem> arr = new ArrayList<>();
    AppCompatButton btnSend;
    AppCompatImageView ivCode;
    ConstraintLayout clSuccess;
    AppCompatButton btnOk;
    ImageView ivClose;
    /**
     * Uploads one picked image per call; the same instance is reused for every pick.
     */
    UpSingleFileViewModel uploadVm = new UpSingleFileViewModel();

    /**
     * Mirrors of the form fields, updated on every edit by the text watchers. codeKey is the only
     * one set from the network, by getVerifyImage.
     */
    String contentStr = "";
    String codeKey = "";
    String code = "";
    String name = "";
    String phone = "";
    String email = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {

    }


    @Override
    public boolean useToolBar() {
        return true;
    }

    RvAdpNormal adp = new RvAdpNormal();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feed_back;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        btnSend = findViewById(R.id.btn_send);
        ivCode = findViewById(R.id.iv_code);
        clSuccess = findViewById(R.id.cl_success);
        btnOk = findViewById(R.id.btn_ok);
        ivClose = findViewById(R.id.iv_close);


        AppCompatEditText edtInput = findViewById(R.id.edt_input);
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                contentStr = s.toString();
                // Send is enabled only while both the content and the captcha code are non-empty.
                // This watcher and the code watcher each recheck both fields, because either one
                // can be edited last.
                if (code.length() > 0 && contentStr.length() > 0) {
                    btnSend.setEnabled(true);
                } else {
                    btnSend.setEnabled(false);
                }
            }
        });
        AppCompatEditText edtInputName = findViewById(R.id.edt_input_name);
        edtInputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString();
            }
        });

        AppCompatEditText edtInputPhone = findViewById(R.id.edt_input_phone);
        edtInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
            }
        });
        AppCompatEditText edtInputEmail = findViewById(R.id.edt_input_email);
        edtInputEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                email = s.toString();
            }
        });
        AppCompatEditText edtInputCode = findViewById(R.id.edt_input_code);
        edtInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                code = s.toString();
                if (code.length() > 0 && contentStr.length() > 0) {
                    btnSend.setEnabled(true);
                } else {
                    btnSend.setEnabled(false);
                }
            }
        });
        RecyclerView rvPhoto = findViewById(R.id.rv_photo);


        rvPhoto.setAdapter(adp);
        rvPhoto.setLayoutManager(new FlexboxLayoutManager(this));
        adp.setOnItemImageClick(new Function2<FilePhotoItem, Integer, Unit>() {
            @Override
            public Unit invoke(FilePhotoItem filePhotoItem, Integer integer) {
                // Only the placeholder slot, whose file info is null, reacts to taps; tapping an
                // uploaded photo does nothing here.
                if (filePhotoItem.getFileInfo() == null) {
                    Logger.e("setOnItemImageClick ");
                    openGallery();
                }
                return null;
            }
        });

        adp.setOnItemImageDelete(new Function2<FilePhotoItem, Integer, Unit>() {
            @Override
            public Unit invoke(FilePhotoItem item, Integer position) {
                Logger.e("setOnItemImageDelete " + position + "   " + item.getState());
                // Rebuilds the list without the tapped position. If two items remain and the
                // second is a real photo, the list had no placeholder, so one is appended.
                // Example: deleting index 0 from [p3, p2, p1] gives [p2, p1], then [p2, p1,
                // placeholder]. Deleting index 0 from [p2, p1, placeholder] leaves [p1,
                // placeholder] as is.
                ArrayList<FilePhotoItem> arrNew = new ArrayList<>();
                for (int i = 0; i < arr.size(); i++) {
                    if (i != position) {
                        arrNew.add(arr.get(i));
                    }
                }
                arr = arrNew;
                if (arr.size() == 2 && arr.get(1).getState() != 0 ) {
                    arr.add(new FilePhotoItem(0, null, null));
                }
                adp.setItems(arr);
                adp.notifyDataSetChanged();
                return null;
            }
        });
        // The form starts with a single placeholder slot, so the first tap on the photo list opens
        // the gallery.
        arr.add(new FilePhotoItem(0, null, null));
        adp.setItems(arr);

        findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetches a new captcha image and key, replacing the ones currently shown.
                getVerifyImage();
            }
        });

        clSuccess = findViewById(R.id.cl_success);
        btnOk = findViewById(R.id.btn_ok);
        ivClose = findViewById(R.id.iv_close);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the confirm button and the close icon of the success panel leave the screen
                // through the normal back handling.
                FeedBackActivity.this.onBackPressed();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedBackActivity.this.onBackPressed();
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A TreeMap keeps keys sorted, so both the map given to CryptoUtils.getKeyVal and
                // the serialized JSON list the fields alphabetically.
                TreeMap<String, Object> map = new TreeMap<>();

                // The article id is a fixed value sent with every submission.
                map.put("articleId", "c5c0bd609e794f5f9ae081c94cba6c9d");

                // Checks run in form order and stop at the first failure with a toast: content
                // non-empty, name non-empty, phone at least 11 characters, email containing @ only
                // if one was typed, and captcha at least 4 characters.
                if (contentStr.isEmpty()) {
                    Toast.makeText(FeedBackActivity.this, "请输入意见", Toast.LENGTH_SHORT).show();
                    return;
                }
                map.put("content", contentStr);

                if (name.isEmpty()) {
                    Toast.makeText(FeedBackActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                map.put("nickName", name);

                if (phone.length() < 11) {
                    Toast.makeText(FeedBackActivity.this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                map.put("phone", phone);

                // Email is optional; an empty field skips both the check and the email key.
                if (email.length() > 0) {
                    if (!email.contains("@")) {
                        Toast.makeText(FeedBackActivity.this, "请输入正确邮箱", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    map.put("email", email);
                }
                // The captcha key is put before the code is checked, but any early return discards
                // the whole map, so nothing is sent without a code.
                map.put("key", codeKey);
                if (code.length() < 4) {
                    Toast.makeText(FeedBackActivity.this, "请输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                map.put("code", code);
                ArrayList<UpFileInfo> fileInfoArr = new ArrayList<>();

                // Walks arr from the end and skips the placeholder, so files are listed oldest
                // upload first: [p3, p2, p1] yields p1, p2, p3.
                for (int i = arr.size() - 1; i >= 0; i--) {
                    FilePhotoItem itemNode = arr.get(i);
                    UpFileInfo fileInfo = itemNode.getFileInfo();
                    if (fileInfo != null) {
                        fileInfoArr.add(fileInfo);
                    }
                }
                // The files key is added only when arr holds more than one slot; a list holding
                // just the placeholder sends no files key.
                if (arr.size() > 1) {
                    map.put("files", fileInfoArr);
                }

                try {
                    // The entries returned by CryptoUtils.getKeyVal for the current fields are
                    // merged into the same map before serialization, so they travel in the JSON
                    // body next to the form fields. Any exception in this block is only printed,
                    // and no request is sent.
                    Map<String, String> headMap = CryptoUtils.getKeyVal(map);
                    map.putAll(headMap);
                    String dataString = new Gson().toJson(map);

                    MediaType jsonType = MediaType.Companion.parse("application/json");
                    RequestBody requestBody = RequestBody.Companion.create(dataString, jsonType);
                    SingleRetrofit.INSTANCE.getRetrofitApi().frontInsert(requestBody).enqueue(new SingleApiCallback<DataBack>() {
                        @Override
                        public void onMySuccess(Response<DataBack> response) {
                            super.onMySuccess(response);
                            // A status of success shows a toast and reveals the success panel. Any
                            // other status shows the server's data text when it is non-empty, and
                            // a generic failure toast otherwise.
                            if (response.body().getStatus().equals("success")) {
                                Toast.makeText(FeedBackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                clSuccess.setVisibility(View.VISIBLE);
                            } else {
                                if (!response.body().getData().toString().isEmpty()) {
                                    Toast.makeText(FeedBackActivity.this, response.body().getData().toString(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(FeedBackActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onMyError(Response<DataBack> response, String errorMsg) {
                            super.onMyError(response, errorMsg);
                            Toast.makeText(FeedBackActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A captcha is requested as soon as the views are wired, before the user can type a code.
        getVerifyImage();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSwipeEnabled(false);
    }

    private void getVerifyImage() {
        SingleRetrofit.INSTANCE.getRetrofitApi().charVerify().enqueue(new SingleApiCallback<CharVerifyBack>() {
            @Override
            public void onMySuccess(Response<CharVerifyBack> response) {
                super.onMySuccess(response);
                // The image view and codeKey are updated on the main thread. Any failure, such as
                // a missing body or bad Base64, is swallowed, and the previous image and key stay
                // in place.
                FeedBackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The captcha picture arrives as a Base64 string and is decoded to
                            // bytes, then to a Bitmap.
                            byte[] decodedData = Base64.decode(response.body().getData().getCharImage().getBytes(), Base64.DEFAULT);
                            Bitmap resultBitmap = BitmapFactory.decodeByteArray(decodedData, 0, decodedData.length);
                            ivCode.setImageBitmap(resultBitmap);
                            codeKey = response.body().getData().getKey();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    /**
     * 切换打开相册
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 222 is matched in onActivityResult to receive the picked image.
        startActivityForResult(intent, 222);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        switch (requestCode) {
            // For request code 111, a granted permission opens the gallery and a denied one shows
            // a toast.
            case 111:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    Toast.makeText(this, "你拒绝使用存储权限！", Toast.LENGTH_SHORT).show();
                    Log.d("HL", "你拒绝使用存储权限！");
                }
                break;
            default:
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handled only for request 222 with RESULT_OK, non-null data and API 29 or
        // later. API 29 is needed by android.os.FileUtils.copy in uriToFileApiQ; in every other
        // case the pick is ignored.
        if (requestCode == 222 && resultCode == RESULT_OK && null != data
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<File> files = uriToFileApiQ(data);
            // Only the first resolved file is uploaded, even if several were picked.
            uploadVm.upFile(files.get(0)).enqueue(new SingleApiCallback<UpFileBack>() {
                @Override
                public void onMySuccess(Response<UpFileBack> response) {
                    super.onMySuccess(response);
                    if (response.body().getStatus().equals("success")) {
                        try {
                            // The upload goes to the front of arr. After a third photo the list is
                            // [p3, p2, p1, placeholder], so removing index 3 drops the
                            // placeholder, caps arr at three items and hides the add slot.
                            arr.add(0, new FilePhotoItem(1, files.get(0),
                                    response.body().getData()));
                            /**
                             * 最多3个
                             */
                            if (arr.size() > 3) {
                                arr.remove(3);
                            }
                            adp.setItems(arr);
                            adp.notifyDataSetChanged();
                        } catch (Exception e) {
                            ToastUtils.showShort(FeedBackActivity.this, "上传附件失败");
                        }
                    } else {
                        ToastUtils.showShort(FeedBackActivity.this, "上传附件失败");

                    }

                }

                @Override
                public void onMyError(Response<UpFileBack> response, String errorMsg) {
                    super.onMyError(response, errorMsg);
                    ToastUtils.showShort(FeedBackActivity.this, "上传附件失败");

                }
            });


        }
    }


    /**
     * Turns a pick result into local files, either from the single Uri in getData or, when getData
     * is null, from each ClipData entry. Uris with the file scheme are used by their path. Uris
     * with the content scheme are copied into the cache dir, so the upload always works on a File.
     */
    public List<File> uriToFileApiQ(Intent intent) {
        List<File> files = new ArrayList<>();

        InputStream is = null;
        if (intent != null) {
            if (intent.getData() == null) {
                File file = null;
                for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                    Uri uri = intent.getClipData().getItemAt(i).getUri();

                    if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
                        file = new File(uri.getPath());
                    } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                        ContentResolver contentResolver = getContentResolver();
                        // The time in milliseconds and a rounded random value from 1000 to 2000
                        // are added as numbers before the extension is appended. For example, 5000
                        // ms and a random 0.25 give 5000 + 1250 = 6250, so the name is 6250.png
                        // for image/png.
                        String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000) + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
                        try {
                            is = contentResolver.openInputStream(uri);
                            File cache = new File(getCacheDir().getAbsolutePath(), displayName);
                            FileOutputStream fos = new FileOutputStream(cache);
                            FileUtils.copy(is, fos);
                            file = cache;
                            fos.close();
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    files.add(file);
                }
            } else {
                // A scheme other than file or content, or a failed copy, leaves file null, and
                // that null is still added to the list.
                File file = null;
                Uri uri = intent.getData();

                if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
                    file = new File(uri.getPath());
                } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                    ContentResolver contentResolver = getContentResolver();

                    String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000) + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
                    try {
                        is = contentResolver.openInputStream(uri);
                        File cache = new File(getCacheDir().getAbsolutePath(), displayName);
                        FileOutputStream fos = new FileOutputStream(cache);
                        FileUtils.copy(is, fos);
                        file = cache;
                        fos.close();
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                files.add(file);
            }
        }
        return files;
    }

}
