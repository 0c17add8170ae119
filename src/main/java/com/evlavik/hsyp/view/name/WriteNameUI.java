/*
 * Captures a hand-drawn signature from a SignView and uploads it. Clicking the confirm view
 * compares the view's cached bitmap with a blank bitmap of the same size. When they differ,
 * saveSign writes the bitmap as a JPEG to external storage, passes the path through
 * ImageUtils.picLuban, and hands the result to the presenter as an OSSFileBean. The presenter
 * answers through onSuccess, which opens HomeActivity and finishes, or through onError, which
 * shows the message. mSignBitmap holds the last saved bitmap so that createFile can read it and
 * onDestroy can recycle it.
 */
package com.evlavik.hsyp.view.name;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseMvpActivity;
import com.evlavik.common.utils.comm.ImageUtils;
import com.evlavik.common.utils.oss.OSSFileBean;
import com.evlavik.hsyp.R;
import com.evlavik.hsyp.contract.MainContract;
import com.evlavik.hsyp.news.ui.activity.HomeActivity;
import com.evlavik.hsyp.presenter.MainPresenter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class WriteNameUI extends BaseMvpActivity<MainPresenter> implements MainContract.View{
    @BindView(R.id.sign_view)
    SignView signView;
    private Bitmap mSignBitmap;
    private String signPath;

    @Override
    protected void initViewsAndEvents() {
        // The presenter is created and attached here, so mPresenter stays null until this method
        // runs, and saveSign depends on it.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds signView and both click handlers; signView is null before this call.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.tv_clear, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                signView.clear();
                break;
            case R.id.tv_sure:
                // A blank bitmap of the same size is used to detect an empty signature
                Bitmap newBitmap = Bitmap.createBitmap(signView.getCachebBitmap().getWidth(), signView.getCachebBitmap().getHeight(), signView.getCachebBitmap().getConfig());
                // sameAs compares size, config and every pixel, so an untouched canvas matches the
                // blank bitmap and the user is asked to sign first.
                if (signView.getCachebBitmap() == null || signView.getCachebBitmap().sameAs(newBitmap)) {
                    showToast("请先签名");
                } else {
                    saveSign(signView.getCachebBitmap());
                }
                break;
        }
    }

    public void saveSign(Bitmap bitmap) {
            mSignBitmap = bitmap;
            // createFile reads mSignBitmap, so the field must be set first; a null path means the
            // write failed with an IOException.
            signPath = createFile();
        if (signPath == null) {
            showToast("签名保存失败");
            return;
        }
        String url = ImageUtils.picLuban(signPath);
        OSSFileBean bean = new OSSFileBean();
        bean.setFile(new File(url));
        // The upload key is the same path returned by picLuban that the file is built from.
        bean.setKey(url);
        mPresenter.updateImgForSign(bean);
    }

    private String createFile() {
        OutputStream outputStream = null;
        ByteArrayOutputStream os = null;
        String future = null;
        try {
            String dir = Environment.getExternalStorageDirectory().getPath() + "/";
            // The name is the current time in milliseconds followed by sign.jpg, placed in the
            // storage root, so saves made in different milliseconds get distinct files.
            future = dir + System.currentTimeMillis() + "sign.jpg";
            os = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting; the whole image is encoded into memory
            // before any file is opened.
            mSignBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            byte[] data = os.toByteArray();
            if (data != null) {
                outputStream = new FileOutputStream(new File(future));
                outputStream.write(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Returning null makes saveSign show the failure toast and skip the upload.
            future = null;
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        return future;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mSignBitmap is set only once a save has been attempted, so it is null if the user never
        // confirmed.
        if (mSignBitmap != null) {
            mSignBitmap.recycle();
        }
    }


    @Override
    public void onSuccess() {
        // Finishing after starting HomeActivity removes this screen from the back stack.
        go(HomeActivity.class);
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_write_name;
    }
}
