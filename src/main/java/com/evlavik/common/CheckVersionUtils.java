/*
 * Checks the server for a newer app version, tells listeners through an EventBus CenterEvent
 * whether an update is needed, and prompts the user through a dialog whose confirm button opens
 * the download address in a browser. It also offers two in-app download paths: a Wi-Fi
 * confirmation dialog that passes the URL to ApkDownloadService, and a progress dialog driven by
 * an AsyncTask that streams the APK to the path from FileUtils.createAppPath and then launches the
 * installer. The toast and the loading dialog are created lazily and reused across calls. The byte
 * counters are written on the background thread and read by the progress callback on the main
 * thread.
 */
package com.evlavik.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.BaseView;
import com.evlavik.common.base.Constants;
import com.evlavik.common.base.bean.BaseObjectBean;
import com.evlavik.common.model.ApiService;
import com.evlavik.common.model.event.CenterEvent;
import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.response.AppVersionObject;
import com.evlavik.common.utils.comm.ApkDownloadService;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.comm.DataCleanManager;
import com.evlavik.common.utils.comm.FileUtils;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.common.utils.http.RxScheduler;
import com.evlavik.common.utils.http.retrofit.RetrofitFactory;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * V must be a BaseView because checkVersion ties its subscription to mView.bindAutoDispose(), so
 * the request follows the view's lifecycle.
 */
public class CheckVersionUtils<V extends BaseView> {

    /**
     * Created on the first showToast call and kept; later calls only swap the text in the inflated
     * layout.
     */
    private Toast toast = null;
    private Context mContext;
    /**
     * Shared by both showLoading overloads and hideLoading, so one dialog instance is re-shown
     * instead of a new one being stacked.
     */
    protected Dialog loadingPop;
    private TextView percentUpdateTxt ; //显示百分比
    private ProgressBar progressUpdateBar ; //进度条
    private TextView updateTotalTxt ; //更新实际总大小
    protected V mView;
    private ClickListener ClickListener;
    private String downloadUrl ;
    private  Dialog updateAppDialog;
    /**
     * Filled from the response's content length; stays -1 when the server sends no length, which
     * turns percentage reporting off.
     */
    private long apkSize ; //APk大小
    /**
     * Accumulated by the download loop and read by onProgressUpdate to build the "done/total" size
     * label.
     */
    private long readSize ; //已下载大小
    /**
     * Zero, set by the two-argument constructor, makes an up-to-date result silent; any other
     * value shows the "already latest" toast.
     */
    private int type;
    public interface ClickListener {
        void OnClick(int position) ;
    }

    public void setClickListener(ClickListener ClickListener) {
        this.ClickListener = ClickListener;
    }

    public CheckVersionUtils(Context mContext, V mView){
        this.mContext = mContext;
        this.mView = mView;
         type = 0 ;
    }
    public CheckVersionUtils(Context mContext, V mView,int type){
        this.mContext = mContext;
        this.mView = mView;
        this.type = type ;
    }
    /**
     * The loader opens with its checking message before the request is built; the Retrofit call
     * then runs on io and reports on main through RxScheduler.
     */
    public void checkVersion(){
        showLoading("正在检查版本信息");
        BaseRequestObject mRequest =  new BaseRequestObject();   mRequest.setVersion("3.2.0");
        RetrofitFactory.create("http://www.shop.example/app_interface/", ApiService.class).checkVersion(mRequest)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<AppVersionObject>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Re-shows the dialog opened just above; because the no-arg overload never
                        // touches the title, the checking message stays.
                        showLoading();
                    }
                    @Override
                    public void onNext(BaseObjectBean<AppVersionObject> resp) {
                        hideLoading();
                        AppVersionObject obj = resp.getData();
                        // Posted before any dialog, carrying the raw isNeedUpdate value, so
                        // listeners hear the result even when no prompt follows.
                        EventBus.getDefault().post(new CenterEvent(obj.getIsNeedUpdate()));
                        if(obj.getIsNeedUpdate()==0){
                            // The cast requires mContext to be a BaseActivity whenever type is
                            // non-zero.
                            if(type != 0){
                                ((BaseActivity)mContext).showToast("当前已是最新版本");
                            }
                        }else {
                            // The literal is on the left, so a null forceUpdate falls into the
                            // optional branch. The forced dialog gets null as its second listener,
                            // so only the confirm action is wired.
                            if("1".equals(obj.getForceUpdate())){  //强制更新
                                UIDefaultDialogHelper.showDefaultAlertImg(mContext,obj.getVersionnum()+"","发现新版本\n"+obj.getInfo(),false, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only clears the helper's static reference before opening
                                        // the address.
                                        UIDefaultDialogHelper.versionDialog =null;
                                        goWeb(resp.getData().getAddr());
                                    }
                                },null);
                            }else {
                                UIDefaultDialogHelper.showDefaultAlertImg(mContext,obj.getVersionnum()+"","发现新版本\n"+obj.getInfo(),false, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIDefaultDialogHelper.versionDialog =null;
                                        goWeb(resp.getData().getAddr());
                                        // After leaving for the browser, posts 0, the same value
                                        // the cancel button posts.
                                        EventBus.getDefault().post(new CenterEvent(0));
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Dismiss must come before nulling, since the dismiss goes
                                        // through that same static reference.
                                        UIDefaultDialogHelper.versionDialog.dismiss();
                                        UIDefaultDialogHelper.versionDialog =null;
                                        EventBus.getDefault().post(new CenterEvent(0));
                                    }
                                });
                            }
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failure is only logged; no CenterEvent is posted, so listeners get
                        // nothing for this check.
                        DMLog.d("版本检测失败："+e.toString());
                        hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
    /**
     * A null or empty address shows a toast and returns. Otherwise ACTION_VIEW with the BROWSABLE
     * category limits the match to activities that accept browsable links.
     */
    private void goWeb(String url){
        if(TextUtils.isEmpty(url)){
            showToast("下载地址是空，请联系管理员");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse(url);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    /**
     * The three views must be looked up before the task starts, because onProgressUpdate writes to
     * them. The dialog cannot be cancelled by back or an outside touch while the download runs.
     */
    private void showAppDownloadDialog(){
        updateAppDialog = new Dialog(mContext, R.style.NoTitleDialogStyle);
        updateAppDialog.setContentView(R.layout.dialog_version_update);
        updateAppDialog.setCanceledOnTouchOutside(false);
        updateAppDialog.setCancelable(false);
        progressUpdateBar = updateAppDialog.findViewById(R.id.dd_downloading_pab);
        percentUpdateTxt = updateAppDialog.findViewById(R.id.dd_percent_txt);
        updateTotalTxt = updateAppDialog.findViewById(R.id.dd_total_txt);
        updateAppDialog.show();
        downloadAsyncTask asyncTask = new downloadAsyncTask();
        asyncTask.execute();//启动异步任务


    }

    /**
     * Unlike the progress dialog this one is not made non-cancelable, so the back key can close
     * it. Confirm dismisses it, then starts ApkDownloadService with the URL under
     * Constants.Keys.APK_DOWNLOAD_URL.
     */
    public  void showIsWifiDialog(final String url){
        Dialog dialog = new Dialog(mContext, R.style.NoTitleDialogStyle);
        dialog.setContentView(R.layout.dialog_wifi);
        dialog.setCanceledOnTouchOutside(false);
        TextView cancel = dialog.findViewById(R.id.dw_cancel_txt);
        TextView sure = dialog.findViewById(R.id.dw_sure_txt);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //后台下载apk
                Intent intent = new Intent(mContext.getApplicationContext(), ApkDownloadService.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Constants.Keys.APK_DOWNLOAD_URL,url);
                mContext.startService(intent);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    public void showError(String message) {
        showToast(message);
    }
    /**
     * A null message does nothing. The first call inflates toast_view through an Activity cast, so
     * mContext must be an Activity. Later calls reuse that view, so a second toast replaces the
     * text instead of stacking.
     */
    public void showToast(String message) {
        if (message != null) {
            if (toast == null) {
                toast = new Toast(mContext);
                View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.toast_view, null);
                TextView tv = view.findViewById(R.id.message_tv);
                tv.setText(message);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                TextView tv = toast.getView().findViewById(R.id.message_tv);
                tv.setText(message);
            }
            toast.show();
        }

    }
    /**
     * 以提示显示数字
     * @param message   数字内容
     */
    public void showToast(int message) {
        showToast(String.valueOf(message));
    }
    /**
     * 显示加载动画
     */
    public void showLoading(String message) {

        // The title is set on every call, so a later no-arg showLoading keeps whichever message
        // was set last.
        if (loadingPop == null){
            loadingPop = new Dialog(mContext, R.style.NoTitleDialogStyle);
            loadingPop.setContentView(R.layout.popup_loading);
            loadingPop.setCanceledOnTouchOutside(false);
        }
        TextView title = loadingPop.findViewById(R.id.pl_content_txt);
        if(title!=null){
            title.setText(message);
        }
        loadingPop.show();
    }


    public void showEmpty(String msg) {

    }


    public void onError(String msg) {

    }

    /**
     * 显示加载动画
     */
    public  void showLoading() {

        // Any exception from building or showing the dialog is printed and swallowed, so the
        // caller carries on.
        try {
            if (loadingPop == null){
                loadingPop = new Dialog(mContext, R.style.NoTitleDialogStyle);
                loadingPop.setContentView(R.layout.popup_loading);
                loadingPop.setCanceledOnTouchOutside(false);
            }
            loadingPop.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载动画
     */
    public  void hideLoading() {
        // The isShowing check lets onNext, onError and onComplete all call this without a second
        // dismiss.
        if(loadingPop!=null && loadingPop.isShowing()){
            loadingPop.dismiss();
        }
    }
    /**
     * Returns 1 when the loop finishes and null when any exception is caught. onPostExecute uses
     * that null to choose between the failure toast and install.
     */
    private class downloadAsyncTask extends AsyncTask<Void,Integer,Integer> {//3个泛型参数指的是传入的参数类型、进度值类型、返回值类型
        @Override
        protected void onPreExecute() { //在doInBackground()方法执行之前调用
            Log.e("onPreExecute","执行至--onPreExecute");

            //显示进度条Dialog
            updateAppDialog.show();
        }
        @Override
        protected Integer doInBackground(Void... params) { //后台执行耗时操作，下载新版本
            Log.e("doInBackground","执行至--doInBackground");

            HttpURLConnection mConnect = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(downloadUrl); //下载地址
                mConnect = (HttpURLConnection) url.openConnection(); //打开连接
                is = mConnect.getInputStream();
                apkSize = mConnect.getContentLength(); //获取服务器返回数据长度（新的APK总大小）
                // The same createAppPath call locates the file again in onPostExecute, so both
                // calls must give one path.
                fos = new FileOutputStream(new File(FileUtils.createAppPath(mContext))); //创建文件输出流（参数为保存路径）
                // Reads up to 1 MiB per pass, so a small APK may arrive in a single read and one
                // progress update.
                byte[] buffer = new byte[1024*1024];
                int length = -1;
                Log.e("doInBackground","执行至--readLength = 0" );

                while ((length = is.read(buffer)) != -1){
                    fos.write(buffer,0,length);
                    readSize += length;
                    // Example: readSize 524288 of apkSize 2097152 gives 0.25 * 100 = 25. With an
                    // unknown length (apkSize -1) it reports 0 throughout.
                    int percent = apkSize > 0 ? (int) ((float)readSize/apkSize *100) : 0;
                    Log.e("doInBackground","当前下载进度："+percent);
                    publishProgress(percent); //调用该方法后，触发onProgressUpdate()
                    // With a known length the loop stops once that many bytes are written, even if
                    // the stream has not hit end. With an unknown length, only end of stream ends
                    // it.
                    if(apkSize > 0 && readSize >= apkSize){
                        Log.e("doInBackground","执行至--readLength >= fileLength" );
                        break;
                    }
                }

                // The finally block still runs after this return, closing both streams and
                // disconnecting.
                fos.flush();
                return 1; //下载完毕

            } catch (Exception e) {
                e.printStackTrace();
            }finally {//关闭连接，关闭流
                try {
                    if(fos != null){
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if(is != null){
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(mConnect != null){
                    mConnect.disconnect();
                }
            }
            // Reached only after a caught exception.
            return null;
        }

        protected void onProgressUpdate(Integer... values) { //方法显示下载进度
            //onProgressUpdate方法用于更新进度信息
            Log.e("onProgressUpdate","异步更新进度接收到的值："+values[0] );
            if(updateAppDialog!=null && updateAppDialog.isShowing()){
                // The size label reads the shared counters at the moment the update arrives. The
                // percent text and the bar use the published value.
                updateTotalTxt.setText(DataCleanManager.getFormatSize(readSize)+"/"+DataCleanManager.getFormatSize(apkSize));
                percentUpdateTxt.setText(values[0]+"%");
                progressUpdateBar.setProgress(values[0]);
            }

        }

        protected void onPostExecute(Integer result) { //开始安装新版本的APK，并退出当前版本（启动安装APP，并退出当前版本）
            // result表示后台任务的返回结果

            //下载完毕后，关闭下载进度条Dialog及该应用，并开启程序安装界面
            updateAppDialog.dismiss();
            // On failure the activity stays open. On success it is finished before the installer
            // starts, using the same mContext.
            if(result == null){
                showToast("下载失败");
                return;
            }
            ((Activity)mContext).finish();
            installApk(new File(FileUtils.createAppPath(mContext)));
        }
    }
    /**
     * 安装apk文件
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // Any IOException from starting chmod is ignored, and the install intent is launched
            // anyway.
            String[] arg = {"chmod", "777", file.toString()};
            ProcessBuilder builder = new ProcessBuilder(arg);
            //设置文件的读写执行权限
            builder.start();
        } catch (IOException e) {
        }
        //由于没有在Activity环境下启动Activity,设置下面的标签
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.N) { //判断 Android 版本是否是 7.0 及以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(mContext, "com.evlavik.hrbim.fileProvider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // Below 7.0 a plain file URI is accepted, together with NEW_TASK.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
    private static final int INSTALL_TOKEN=1;


}
