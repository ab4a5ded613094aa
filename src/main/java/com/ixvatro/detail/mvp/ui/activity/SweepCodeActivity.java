/*
 * Scans a code with the camera and returns its decoded text to the calling screen. Camera
 * permission is requested on every resume: if granted, the result handler is attached and the
 * camera started; if denied, the screen closes. onPause stops the camera, so the resume request is
 * also what restarts it. The first decoded result goes back under the "code" extra with RESULT_OK
 * before the screen closes, and the light button switches the flash.
 */
package com.ixvatro.detail.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.zxing.Result;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonview.base.BaseStatusBarActivity;
import com.ixvatro.commonview.widget.zxing.ScannerView;
import com.ixvatro.detail.R;

import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import zenmero.premission.PermissionCallback;
import zenmero.premission.PermissionsUtils;

/**
 * 描述：扫描二维码
 */


@Route(path = "/detail/DETAIL_SCAN_CODE")
public class SweepCodeActivity extends BaseStatusBarActivity {

    /**
     * Requested flash state; it starts false, so the first press turns the flash on.
     */
    private boolean mFlash;
    ScannerView mScannerView;
    TextView tvClose;
    Button light;



    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * 处理扫描结果
     */
    private ZXingScannerView.ResultHandler mResultHandler = new  ZXingScannerView.ResultHandler() {
        @Override
        public void handleResult(Result result) {
            mScannerView.resumeCameraPreview(this);
            MLog.s("SweepCodeActivity code=" + result.getText());
            Intent intent = new Intent();
            intent.putExtra("code", result.getText());
            setResult(Activity.RESULT_OK, intent);
            back();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_sweep;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mScannerView = (ScannerView) findViewById(R.id.scannerView);
        tvClose = (TextView) findViewById(R.id.tv_close);
        light = (Button) findViewById(R.id.light);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFlash();
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On grant, the handler must be attached before startCamera so that decoded frames reach
        // it.
        PermissionsUtils.requestCameraPermissions(mContext, new PermissionCallback() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                if (mScannerView != null) {
                    mScannerView.setResultHandler(mResultHandler);
                    mScannerView.startCamera();
                }

            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                back();
            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mScannerView != null) {
            // Releases the camera while the screen is hidden; the next onResume requests
            // permission and starts it again.
            mScannerView.stopCamera();           // Stop camera on pause
        }

    }



    private void toggleFlash() {
        // The flag is flipped first and then applied, so each press alternates the flash: off, on,
        // off.
        mFlash = !mFlash;
        mScannerView.setFlash(mFlash);
    }
}
