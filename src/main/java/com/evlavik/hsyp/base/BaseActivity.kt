/*
 * Provides the shared base for the app's screens: onCreate runs a fixed chain of hooks that
 * subclasses fill in (layout id, view setup, saved-state data, listeners, launch intent), and
 * onDestroy undoes the registrations made along the way. Around that lifecycle it bundles helpers
 * for a common title bar, wait and tip dialogs, hiding the soft keyboard when a tap lands outside
 * the focused EditText, Glide memory trimming, a fixed font scale, image picking, cropping and
 * turning picked URIs into file paths, and opening a customer-service chat. The editText field is
 * the only state shared between methods, written by isShouldHideInput and cleared by
 * dispatchTouchEvent.
 */
package com.evlavik.hsyp.base

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.evlavik.common.base.BaseApp
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.hsyp.ActivityCollector
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.BanbenRequest
import com.evlavik.hsyp.flea.entity.BanbenRequestResponse
import com.evlavik.hsyp.flea.ui.adapter.GridImageAdapter
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.utils.EventBusUtil
import com.evlavik.hsyp.utils.FileUtilsToQ
import com.evlavik.hsyp.utils.GlideUtil
import com.evlavik.hsyp.utils.PathConfig
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.callback.Callback
import com.hyphenate.helpdesk.easeui.util.IntentBuilder
import com.hyphenate.helpdesk.model.ContentFactory
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.utils.ToastUtil
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CustomAdapt

/**
 * Implementing CustomAdapt lets AutoSize ask each screen for its own adaptation basis, and
 * View.OnClickListener lets setClick hand this activity to ClickUtils as the debounced handler.
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener,
    CustomAdapt {

    /**
     * 关闭输入键盘时，清除焦点的文本输入框
     */
    private var editText: EditText? = null

    /**
     * The order of the hooks matters: beforeSetContentView runs before any layout exists,
     * initAllViews runs after setContentView so findViewById can succeed, then saved-state data,
     * then listeners, and getAttribute reads the launch intent last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //被带到前台时直接关闭
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            //finish()后直接return,不执行oncreate()的其它函数
            finish()
            return
        }

        //在setContentView前执行
        beforeSetContentView()
        // A zero id skips setContentView so a subclass can supply its own content;
        // setLayoutResourceId is called twice, so it must return the same value both times.
        if (setLayoutResourceId() != 0) {
            setContentView(setLayoutResourceId())
        }

        // The status bar is painted white, and autoDarkModeEnable lets ImmersionBar switch the
        // status bar icons to dark so they stay visible on that light color.
        ImmersionBar.with(this).statusBarColor(R.color.white).autoDarkModeEnable(true).init()

        //把Activity放到栈中管理
        ActivityCollector.addActivity(this)
        setContextS()
        //初始化控件
        initAllViews()
        //设置数据
        setWithSavedInstanceState(savedInstanceState)
        //设置按钮监听器
        initViewsListener()
        // Because getAttribute runs after views and listeners exist, an override can put intent
        // extras straight into views.
        getAttribute(intent)
    }


    //修复状态栏高度
    fun fixStatusBarHeight() {
        // Pads the content below the status bar instead of letting it draw underneath; subclasses
        // call it themselves after onCreate has set up the bar.
        ImmersionBar.with(this).fitsSystemWindows(true).init()
    }


    /**
     * Registration is opt-in per subclass, while onDestroy unregisters both normal and sticky
     * subscriptions for every activity.
     */
    protected fun registerEventBus(){
        EventBusUtil.register(this)
    }
    /**
     * Only the back icon is handled here; a subclass that overrides onClick for its own ids must
     * call super to keep the back icon closing the screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
        }
    }


    /**
     * Needs the layout to contain the shared title bar views (mBackTv, mTitleBgLayout, mBackIv,
     * mRightTitleTv, mRightIv, mBackLayout, mTitleTv, mLineView). A color argument of 0 skips
     * recoloring that view, type 1 hides the whole back area, and rightIv only applies when
     * positive, so the default -1 leaves the right icon as the layout defines it.
     */
    protected fun setTopTitle(
        title: String,
        type: Int = 0,
        titleTvColor:Int=R.color.color_33,
        rightTitle:String?="",rightTvColor:Int=R.color.color_33,
        leftColor:Int=R.color.black,
        leftIv:Int=R.drawable.back_black,
        bgColor: Int=R.color.white,
        rightIv:Int=-1,
        lineShow:Boolean=false,
        needFinish:Boolean=true
    ) {
        if (leftColor != 0) findViewById<TextView>(R.id.mBackTv).setTextColor(ContextCompat.getColor(this, leftColor))
        if (bgColor != 0) findViewById<RelativeLayout>(R.id.mTitleBgLayout).setBackgroundColor(ContextCompat.getColor(this, bgColor))
        findViewById<ImageView>(R.id.mBackIv).setImageResource(leftIv)
         // With needFinish false the back icon gets no handler, leaving a subclass free to attach
         // its own.
         if(needFinish){
             setClick(findViewById<ImageView>(R.id.mBackIv))
         }
        // A null or empty rightTitle leaves the right text view with whatever visibility the
        // layout gives it.
        if (!TextUtils.isEmpty(rightTitle)) {
            findViewById<TextView>(R.id.mRightTitleTv).text = rightTitle
            setClick(findViewById<TextView>(R.id.mRightTitleTv))
            findViewById<TextView>(R.id.mRightTitleTv).setTextColor(ContextCompat.getColor(this, rightTvColor))
            findViewById<TextView>(R.id.mRightTitleTv).visibility = View.VISIBLE
        }
        if (rightIv > 0) {
            findViewById<ImageView>(R.id.mRightIv).setImageResource(rightIv)
            setClick(findViewById<ImageView>(R.id.mRightIv))
            findViewById<ImageView>(R.id.mRightIv).visibility = View.VISIBLE
        }

        if (type == 1) {
            findViewById<LinearLayout>(R.id.mBackLayout).visibility = View.GONE
        }
        // The title is registered too, so taps on it reach onClick with mTitleTv's id.
        setClick(findViewById<TextView>(R.id.mTitleTv))
        findViewById<TextView>(R.id.mTitleTv).text = title
        if (titleTvColor != 0) findViewById<TextView>(R.id.mTitleTv).setTextColor(ContextCompat.getColor(this, titleTvColor))
        if(lineShow){
            findViewById<View>(R.id.mLineView).visibility=View.VISIBLE
        }else{
            findViewById<View>(R.id.mLineView).visibility=View.GONE
        }
    }



    /**
     * 加载
     */
    fun showLoadingDialog(msg: String = "请稍后...") {
        // Shows DialogX's wait dialog over this activity; dismissLoadingDialog or dismissDialog
        // closes it.
        WaitDialog.show(this, msg)
    }



    /**
     * 关闭
     */
    fun dismissLoadingDialog(msg: String="",  type: Int = 0) {
        // The wait dialog closes first; then a msg that is not blank (whitespace-only counts as
        // blank) appears as a 1500 ms tip, in the success style for type 0 and the warning style
        // for any other type.
        WaitDialog.dismiss()
        if (!StringUtils.isTrimEmpty(msg)) {
            when (type) {
                0 -> {
                    TipDialog.show(this, msg, WaitDialog.TYPE.SUCCESS, 1500)
                }
                else -> {
                    TipDialog.show(this, msg, WaitDialog.TYPE.WARNING, 1500)
                }
            }
        }
    }


    /**
     * Same tip rules as dismissLoadingDialog, but no wait dialog is closed.
     */
    fun showTipDialog(msg: String = "",type: Int = 0) {
        if (!StringUtils.isTrimEmpty(msg)) {
            when (type) {
                0 -> {
                    TipDialog.show(this, msg, WaitDialog.TYPE.SUCCESS, 1500)
                }
                else -> {
                    TipDialog.show(this, msg, WaitDialog.TYPE.WARNING, 1500)
                }
            }
        }
    }

    /**
     * 在setContentView前执行
     */
    open fun beforeSetContentView() {}

    /**
     * 获取上次页面传递过来的数据。
     */
    protected open fun getAttribute(intent: Intent) {}

    private fun setContextS() {
    }

    /**
     * 需要设置Activity的布局文件的id。
     *
     * @return 布局文件的Id。
     */
    protected abstract fun setLayoutResourceId(): Int

    /**
     * 需要加载的布局文件控件Id。
     */
    protected abstract fun initAllViews()

    /**
     * 是否需要LoadingView。
     */
    protected abstract fun needLoadingView(): Boolean


    /**
     * 需要显示的数据
     */
    open fun setWithSavedInstanceState(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化点击事件
     */
    protected abstract fun initViewsListener()

    /**
     * 当前Activity销毁时调用
     */
    override fun onDestroy() {
        // Unregisters both EventBus paths and closes any wait dialog; dismissLoadingDialog is
        // called without a msg, so no tip appears on a screen that is going away.
        super.onDestroy()
        ActivityCollector.removeActivity(this)
        EventBusUtil.unRegister(this)
        EventBusUtil.unRegisterSticky(this)
        dismissLoadingDialog()
    }


    fun showT(msg: String) {
        ToastUtil.show(msg)
    }


    /**
     * Returning false makes AutoSize adapt by height, and returning 0 for the size lets it fall
     * back to the design size from the global configuration.
     */
    override fun isBaseOnWidth(): Boolean {
        return  false
    }
    override fun getSizeInDp(): Float {
        return   0f
    }

    /**
     * ACTION_DOWN goes through the keyboard check and then the normal super dispatch; every other
     * action goes straight to the window, and falls to onTouchEvent only when no view consumed it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //任何情况拿到当前焦点控件
            val v: View? = currentFocus

            //判断是否需要隐藏
            if (isShouldHideInput(v, ev)) {
                assert(v != null)
                if (v != null) {
                    closeKeyboard(v)
                }
                editText?.clearFocus()
            }
            // The down event still reaches the touched view after the keyboard closes, so tapping
            // a button outside the field both hides the keyboard and presses the button.
            return super.dispatchTouchEvent(ev)
        }
        //必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * 判断是不是输入框列表
     *
     * @param v
     * @param event
     * @return
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Stores the focused EditText for dispatchTouchEvent to clear, then tests the touch
        // against the field's window rectangle with exclusive edges. Example: a field at (100,200)
        // sized 300x80 spans x 100–400, y 200–280; a touch at (150,250) returns false, one at
        // (150,300) returns true. No focus or a non-EditText focus returns false.
        if (v != null && v is EditText) {
            editText = v
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l.get(0)
            val top = l.get(1)
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }


        return false
    }
    /**
     * 关闭键盘
     *
     * @param v
     */
    fun closeKeyboard(v: View) {
        // Flags 0 hides the keyboard unconditionally, whether it was opened implicitly or
        // explicitly.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)

    }

    /**
     * 打开键盘
     *
     * @param view 输入框
     */
    fun showKeyBoard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, even if the user
        // leaves the field.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Builds a plain dialog whose only button just dismisses it; aty lets a caller anchor it to a
     * different activity than this one.
     */
    fun showHintDialog(aty: Activity, str: String) {
        val builder = AlertDialog.Builder(aty)
        builder.setTitle("提示").setMessage(str).setPositiveButton(
            "确定"
        ) { _, _ -> }
        builder.show()
    }

    /**
     * The memory cache is cleared on the main thread, while GlobalScope.launch runs the disk clear
     * on Dispatchers.Default, off the main thread; that job is not tied to this activity's
     * lifecycle.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        GlideUtil.clearMemory(this@BaseActivity)
        //直接异步清理全部
        GlobalScope.launch {
            //协程 获取子线程
            GlideUtil.clearDiskCache()
        }
    }

    //Glide内存清理
    override fun onTrimMemory(level: Int) {
        // Only TRIM_MEMORY_UI_HIDDEN triggers clearing; every other level, COMPLETE included, goes
        // only to super.
        super.onTrimMemory(level)
        //TRIM_MEMORY_UI_HIDDEN:表示UI不可见，可以在这里释放资源。
        //TRIM_MEMORY_COMPLETE:表示内存列表已经滑到末尾，很有可能马上要被回收，该进程是内存回收列表中优先级最低的进程。必须释放所有资源。
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            //在活动中释放
            GlobalScope.launch {
                // The coroutine hops straight back to the UI thread, so the memory clear still
                // runs on the main thread, just slightly later than trimMemory below.
                runOnUiThread { GlideUtil.clearMemory(this@BaseActivity) }
            }
            Glide.get(this).trimMemory(level)
        }
    }


    /**
     * 加载
     */
    fun showLoadingDialog(msg: String = "请稍后...", cancelable: Boolean = true) {
        // This overload shows the wait dialog without passing the activity; with cancelable true,
        // the default, a back press can dismiss it.
        val showLoadingDialog = WaitDialog.show(msg)
        showLoadingDialog.isCancelable = cancelable
    }


    /**
     * 关闭
     */
    fun dismissDialog(msg: String="",  type: Int = 0) {
        // Like dismissLoadingDialog, but the tip is skipped once the activity is finishing or
        // destroyed, so no dialog is attached to a window that is going away.
        WaitDialog.dismiss()
        if (!StringUtils.isTrimEmpty(msg) && !isFinishing && !isDestroyed) {
            when (type) {
                0 -> {
                    TipDialog.show(this, msg, WaitDialog.TYPE.SUCCESS, 1500)
                }
                else -> {
                    TipDialog.show(this, msg, WaitDialog.TYPE.WARNING, 1500)
                }

            }
        }
    }


    /**
     * 重写getResources()方法，禁止app字体大小跟随系统字体大小调节
     */
    override fun getResources(): Resources {
        // Every call applies a default Configuration, so fontScale is reset to 1 and the system
        // font size setting never enlarges the app's text.
        val resources: Resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults() //设置默认
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources runs the override above, pushing fontScale back to 1 before super
        // handles the change.
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Opens Matisse for images only, with numbered selection of up to maxCount items and
     * thumbnails at 0.85 scale; the picks come back in onActivityResult under request code 2 for a
     * subclass to handle.
     */
    fun choicePic(maxCount: Int = 9, onlyPic: Boolean = true, needCrop: Boolean = false,adapter: GridImageAdapter?=null) {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(maxCount)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(2)
    }

    /**
     * @param uri    原图uri
     */
    fun startCrop(uri: Uri) {
        // The output file is named from the time to the second in cacheDir, so two crops started
        // within the same second write to the same file.
        val sDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        //    根据系统时间生成的图片名称
        val timeStamp = sDateFormat.format(Date())
        val destinationUri: Uri = Uri.fromFile(File(cacheDir, timeStamp + ".jpeg"))
        val options: UCrop.Options = UCrop.Options()
        options.setAllowedGestures(UCropActivity.SCALE,
            UCropActivity.ROTATE,
            UCropActivity.ALL
        )
        options.setToolbarColor(
            ActivityCompat.getColor(
                this,
                R.color.colorPrimary
            )
        )
        options.setStatusBarColor(
            ActivityCompat.getColor(
                this,
                R.color.colorPrimary
            )
        )
        // Freestyle cropping lets the user resize the frame, while withAspectRatio(1,1) makes it
        // start square.
        options.setFreeStyleCropEnabled(true)
        // The cropped image is written to destinationUri, and the result arrives in
        // onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri)
            .withOptions(options)
            .withAspectRatio(1F, 1F)
            .start(this, UCrop.REQUEST_CROP)
    }

    /**
     * File URIs return their path at once. Other URIs first query the DATA column; below API 29
     * the path from getFileByUri wins over that value, and from API 29 on, the content is copied
     * into the app's image folder under the original file name and the copy's path is returned.
     */
    fun getRealPathFromUri(uri: Uri): String {
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        if ("file" == uri.scheme) {
            return uri.path.toString()
        }
        val mCursor = contentResolver?.query(uri, filePathColumn, null, null, null)
        val columnIndex = mCursor?.getColumnIndex(MediaStore.Images.Media.DATA) ?: -1
        // The path is empty when the cursor is null, the column is missing or there is no row.
        val path: String = if (mCursor != null && columnIndex >= 0 && mCursor.moveToFirst()) mCursor.getString(columnIndex) ?: "" else ""
        mCursor?.close()
        //Android 10以下按路径取文件，以上先复制到应用目录
        if (Build.VERSION.SDK_INT < 29) {
            val file = getFileByUri(uri)
            return file?.absolutePath ?: path
        } else {
            var srcFileDescriptor: ParcelFileDescriptor? = null
            try {
                srcFileDescriptor = contentResolver?.openFile(uri, "r", null)

                if (srcFileDescriptor == null) throw NullPointerException()
                val fileStream = FileInputStream(srcFileDescriptor.fileDescriptor)
                // The whole file is read into memory, sized from statSize converted to Int.
                val bytes =FileUtilsToQ.readBinaryStream(fileStream, srcFileDescriptor.statSize.toInt())
                // The copy keeps the last segment of the queried path, so a path ending in
                // /DCIM/a.jpg becomes a.jpg inside the image folder.
                val names = path.split("/".toRegex()).toTypedArray()
                var result = ""
                if(names.isNotEmpty()) {

                    val FILE_IMAGE_DIR = "image"
                    val folder =PathConfig.getFolderAdapter_Q(FILE_IMAGE_DIR , false)
                    val file = File(folder, names.last())
                    // When writeFile reports failure, result stays empty and the empty string is
                    // returned.
                    if (FileUtilsToQ.writeFile(file, bytes)) {
                        result = file.absolutePath
                    }
                } else {
                    result = path
                }
                return result
            } catch (e: FileNotFoundException) {
                return path
            } catch (e: Throwable) {
                return path
            } finally {
                // The finally block closes the descriptor on every exit, including the early
                // returns above.
                if (srcFileDescriptor != null) {
                    try {
                        srcFileDescriptor.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * For file URIs it decodes the path and looks for MediaStore rows with that DATA value; the
     * last matching row's DATA replaces the path, and with no rows the decoded path is kept. For
     * content URIs it reads DATA and returns null when nothing is found; any other scheme returns
     * null.
     */
    private fun getFileByUri(uri: Uri): File? {
        var path: String? = null;
        if ("file" == uri.getScheme()) {
            path = uri.getEncodedPath()
            if (path != null) {
                path = Uri.decode(path)
                val cursor = contentResolver?.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA),
                    "(" + MediaStore.Images.ImageColumns.DATA + "=?)",
                    arrayOf(path),
                    null
                )
                if (cursor == null) throw NullPointerException()
                var tempId: Int = 0
                //通过Uri和selection来获取真实的图片路径
                cursor.moveToFirst();
                while (!cursor.isAfterLast) {
                    tempId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    cursor.moveToNext();
                }
                cursor.close();
                // tempId only builds a content URI that is printed; it does not change the
                // returned file.
                if (tempId != 0) {
                    val tempUriNew =Uri.parse("content://media/external/images/media/" + tempId)
                    println("temp uri is :$tempUriNew")
                }
            }
            if (path != null) {
                return File(path)
            }
        } else if ("content" == uri.getScheme()) {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver?.query(uri, proj, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                path = cursor.getString(columnIndex)
            }
            cursor?.close()
            return if (path != null) File(path) else null
        }
        return null
    }

     /**
      * Each view gets a 500 ms single-click debounce routed to this activity's onClick, so
      * repeated taps on the same view within that window are dropped.
      */
     fun setClick(vararg views: View){
        for (view in views) {
            ClickUtils.applySingleDebouncing(view,500,this)
        }
    }

     /**
      * With an earlier chat login the chat screen opens directly; otherwise a login is started and
      * the success callback only shows a toast, so the user must call again to open the chat.
      */
     fun goServer(){
         if(ChatClient.getInstance().isLoggedInBefore()){
            //登录后直接进入会话
             val intent = IntentBuilder(this)
                 .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                 // 设置技能组
                 .setScheduleAgent(ContentFactory.createAgentIdentityInfo(UserInfo.serverEmail))
                 //设置是否显示昵称，默认显示
                 .setShowUserNick(true)
                 .setTitleName("在线客服")
                 .build();
             startActivity(intent);
        }else{
            showT("客服登陆中...");
             var count = 0
             // The login uses the phone from BaseApp.getUser_2() as both account and password, and
             // the !! throws if that value is null even when UserInfo.phone is set.
             if(UserInfo.phone != null) {
                 ChatClient.getInstance().login(BaseApp.getUser_2().value!!.phone, BaseApp.getUser_2().value!!.phone,
                     object : Callback {
                         override fun onSuccess() {
                             //登录成功
                             count = 0;
                             showT("登录成功")
                             DMLog.d("融云登录成功");
                         }

                         override fun onError(code: Int, error: String) {
                             //登录失败
                             DMLog.d(code.toString() + "融云登录失败" + error);
                             showT("客服连接失败，请稍后再试")
                         }

                         override fun onProgress(progress: Int, status: String) {
                             //登录进度
                             DMLog.d("融云登录中：" + progress)
                         }
                     })
             }
        }
    }
    /**
     * Only runs for a logged-in user; the request carries the stored token and user id, its body
     * is the string JM.jm returns for it, and the empty callback leaves the response entirely to
     * JsonCallback's own handling.
     */
    fun checkLoginStatus(){
        if(UserInfo.isLogin()){
            val request = BanbenRequest()
            val Param = BanbenRequest.BanbenRequestRequestParam()
            request.param = Param
            request.token = UserInfo.getUserInfo()?.token
            request.userid = UserInfo.userId
            OkGo.post<LzyResponse<BanbenRequestResponse>>("http://203.0.113.8:8087/hsyp_interface8/api/app/cktoken")
                .upString(JM.jm(request))
                .execute(object : JsonCallback<LzyResponse<BanbenRequestResponse>>(this) {

                })
        }
    }
    override fun onResume() {
        super.onResume()
    }
}
