/*
 * Provides a base fragment that inflates a subclass layout, then runs the subclass hooks in a
 * fixed order: loading view, views, listeners, arguments, first load. Refresh, load-more, retry
 * and empty-view taps all advance or reset the shared page counter and then call
 * loadFromServerOnce and refreshWhenBack, which subclasses override to fetch data. It also has
 * helpers for wait and tip dialogs, debounced clicks, picking and cropping an image, turning a Uri
 * into a file path, and a login-token check. onResume also calls refreshWhenBack, so both load
 * hooks run when the fragment first shows.
 */
package com.evlavik.hsyp.base

import android.content.ContentResolver
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.evlavik.hsyp.R
import com.evlavik.hsyp.flea.entity.BanbenRequest
import com.evlavik.hsyp.flea.entity.BanbenRequestResponse
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.utils.EventBusUtil
import com.evlavik.hsyp.utils.FileUtilsToQ
import com.evlavik.hsyp.utils.PathConfig
import com.evlavik.hsyp.widget.MultipleStatusView
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.request.PostRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity.ALL
import com.yalantis.ucrop.UCropActivity.ROTATE
import com.yalantis.ucrop.UCropActivity.SCALE
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseFragment : Fragment(), View.OnClickListener, CustomAdapt {
    var mRefreshLayout: SmartRefreshLayout? = null

    // 视图是可以复用的，所以刷新的时候判断父Lauout是否为空
    private var mRootView: View? = null;

    //初始化控件
    protected abstract fun initAllViews()

    //设置监听
    protected abstract fun initViewsListener()

    //分页页码和每页数量
    var mPageSize: Int = 1
    /**
     * Not read here; subclasses can use it as the page length in their requests.
     */
    var mLimitSize: Int = 10

    //设置传入参数,有些fragment要根据不同传入值进行判断接口调用区分
    protected open fun getArguments(arguments: Bundle?) {}

    //fragment调用,尝试重新请求服务刷新界面
    open fun refreshWhenBack() {}

    //是否显示加载状态布局
    protected abstract fun needLoadingView():Boolean

    //加载网络数据
    open fun loadFromServerOnce(){}

    protected abstract fun setLayoutResourceId(): Int

    open fun visiableForUser(){}

    open fun invisiableForUser(){}

    /**
     * Shared retry action: runs both load hooks, so a subclass may override either one.
     */
    private val mRetryClickListener =
        View.OnClickListener {
            loadFromServerOnce()
            refreshWhenBack()
        }

    private fun initLoadingView() {
        // The layout must contain a MultipleStatusView with id mMultipleStatusView when this
        // returns true, or requireView().findViewById returns null and the call fails.
        if( needLoadingView()){
            requireView().findViewById<MultipleStatusView>(R.id.mMultipleStatusView).showLoading()
            requireView().findViewById<MultipleStatusView>(R.id.mMultipleStatusView).setOnRetryClickListener(mRetryClickListener)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks the activity's first content child to apply window insets again, so the newly
        // attached fragment view gets the current insets.
        this.activity?.let {
            val child =
                it.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
            if (child != null) {
                ViewCompat.requestApplyInsets(child)
            }
        }
        // The loading state is shown before subclass views exist, and getArguments runs after the
        // views so it can bind values into them; the first load comes last.
        initLoadingView()
        initAllViews()
        initViewsListener()
        getArguments(arguments)
        loadFromServerOnce()
    }


    fun getEmptyView(rootView: RecyclerView): View? {
        // Returns null once the activity is gone, so callers must handle a missing empty view;
        // taps are debounced to one per 500 ms.
        if (activity != null && !requireActivity().isDestroyed) {
            val view =
                LayoutInflater.from(requireActivity()).inflate(R.layout.loading_custom_empty_view, rootView, false)
            ClickUtils.applySingleDebouncing(view, 500L) {
                loadFromServerOnce()
                refreshWhenBack()
            }
            return view
        } else {
            return null
        }
    }
    /**
     * 注册eventbus
     */
    protected fun registerEventBus() {
        EventBusUtil.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view can have only one parent, so a kept root is detached from its old container
        // before being returned. onDestroyView clears mRootView, so the next view creation
        // inflates a new one.
        if (mRootView == null) {
            mRootView = inflater.inflate(setLayoutResourceId(), container, false)
        } else {
            if (mRootView!!.parent != null)
                (mRootView!!.parent as ViewGroup).removeView(mRootView)
        }
        return mRootView
    }

    /**
     * Pull-to-refresh goes back to page 1; each load-more gesture asks for the next page. Both
     * paths call both load hooks.
     */
    fun setRefreshLayout(refreshLayout: SmartRefreshLayout?) {
        mRefreshLayout = refreshLayout
        mRefreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
                mPageSize = 1
                loadFromServerOnce()
                refreshWhenBack()
            }
        })
        mRefreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(layout: RefreshLayout) {
                mPageSize++
                loadFromServerOnce()
                refreshWhenBack()
            }
        })
    }

    /**
     * With this variant, load-more is driven by scrolling the list, not by the footer gesture. The
     * RecyclerView must use a StaggeredGridLayoutManager or the cast in onScrolled throws.
     */
    fun setRefreshLayout(refreshLayout: SmartRefreshLayout?,rv: RecyclerView) {
        mRefreshLayout = refreshLayout
        // Item count at the last triggered load, captured by both listeners; -1 means nothing has
        // loaded since the last refresh.
        var lastLoadCount = -1
        mRefreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
                mPageSize = 1
                lastLoadCount = -1
                loadFromServerOnce()
                refreshWhenBack()

            }
        })
        // 加载更多由列表滚动触发
        mRefreshLayout?.setOnLoadMoreListener{

        }
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)


            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each span reports its own last visible position, and the largest one shows how
                // near the end the user is.
                val svgl = recyclerView.layoutManager as StaggeredGridLayoutManager
                val into = svgl.findLastVisibleItemPositions(
                    IntArray(svgl.spanCount)
                )
                val max = getMaxElem(into)
                // For example, with 20 items and last positions [16, 17], max is 17, which is at
                // least 15, and 20 differs from lastLoadCount, so page 2 is requested and
                // lastLoadCount becomes 20. Further scrolling does nothing until the item count
                // changes. A max of -1 (no visible item) is skipped.
                if (max >= 0 && max >= svgl.itemCount - 5 && svgl.itemCount != lastLoadCount) {
                    lastLoadCount = svgl.itemCount
                    mPageSize++
                    loadFromServerOnce()
                    refreshWhenBack()
                }
            }
        })
    }
    /**
     * Returns Int.MIN_VALUE for an empty array, which the max >= 0 check in onScrolled rejects.
     */
    private  fun getMaxElem(arr:IntArray) : Int{
        var maxElem: Int = Int.MIN_VALUE
        for (element in arr) {
            if (element > maxElem) {
                maxElem = element
            }
        }
        return maxElem
    }

    /**
     * Only called by show/hide fragment transactions, not by onResume or onPause.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if( ! hidden) visiableForUser() //显示时回调
        else invisiableForUser()
    }

    override fun onResume() {
        super.onResume()
        refreshWhenBack()
    }

    /**
     * Unregisters on every view teardown, including fragments that never called registerEventBus.
     */
    override fun onDestroyView() {
        EventBusUtil.unRegister(this)
        mRootView = null
        super.onDestroyView()
    }

    /**
     * The default activity is read at call time and cast, so calling without an explicit act needs
     * the fragment attached to an AppCompatActivity.
     */
    fun showWaitDialog(msg: String = "请稍后...",act: AppCompatActivity = activity as AppCompatActivity ) {
        WaitDialog.show(act, msg)
    }

    /**
     * The wait dialog is always dismissed; the tip follows only for non-blank text and a live
     * activity. Type 0 shows success and any other value shows a warning, each for 1500 ms.
     */
    fun dismissDialog(msg: String = "", type: Int = 0) {
        WaitDialog.dismiss();


        val activity = activity
        if (activity != null) {
            if (StringUtils.isTrimEmpty(msg)) return
            if (activity.isFinishing || activity.isDestroyed) return
            if (type == 0) {
                TipDialog.show(msg, WaitDialog.TYPE.SUCCESS, 1500)
            } else {
                TipDialog.show(msg, WaitDialog.TYPE.WARNING, 1500)
            }
        }


    }

    /**
     * Unlike dismissDialog, this does not check whether the activity is still alive.
     */
    fun showTipDialog(msg: String = "", type: Int = 0) {
         if (StringUtils.isTrimEmpty(msg)) return
        if (type == 0) {
            TipDialog.show(msg, WaitDialog.TYPE.SUCCESS, 1500)
        } else {
            TipDialog.show(msg, WaitDialog.TYPE.WARNING, 1500)
        }
    }

    fun showT(msg: Any) {
        ToastUtils.showShort("$msg")
    }

    /**
     * A file Uri returns its path directly. Otherwise the _data column is read first, and "" is
     * used when the query gives no row.
     */
    fun getRealPathFromUri(uri: Uri): String {
        val column = "_data"
        val proj: Array<String?> = arrayOf(column)
        if ("file" == uri.scheme) {
            return uri.path.toString()
        }
        val cursor: Cursor? = activity?.contentResolver?.query(uri, proj, null, null, null)
        var realPath: String = if (cursor != null && cursor.moveToFirst()) {
            cursor.getString(cursor.getColumnIndexOrThrow(column))
        } else {
            ""
        }
        cursor?.close()

        // Below Android Q the path comes from getFileByUri, falling back to the queried column
        // value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return getFileByUri(uri)?.absolutePath ?: realPath
        }
        var parcelFileDescriptor: ParcelFileDescriptor? = null
        try {
            // On Q and later the content is copied into an app folder. The name is the last
            // segment of the queried path, e.g. "/storage/emulated/0/DCIM/a.jpg" gives "a.jpg",
            // and the copy's path is returned.
            parcelFileDescriptor = activity?.contentResolver?.openFile(
                uri,
                "r", null
            ) ?: throw NullPointerException()

            val fileDescriptor: FileDescriptor = parcelFileDescriptor.fileDescriptor
            val fileInputStream = FileInputStream(fileDescriptor)

            // The whole file is read into memory, sized by statSize.
            val fileByteArray: ByteArray = FileUtilsToQ.readBinaryStream(
                fileInputStream,
                parcelFileDescriptor.statSize.toInt()
            )

            val arr: List<String> = realPath.split("/".toRegex())
            var cachedPath = ""
            if (arr.isNotEmpty()) {
                val f = PathConfig.getFolderAdapter_Q("image", false)
                val fileQ = File(f, arr[arr.size - 1])
                if (FileUtilsToQ.writeFile(fileQ, fileByteArray)) {
                    cachedPath = fileQ.absolutePath
                }
            } else {
                cachedPath = realPath
            }
            // If the write fails, cachedPath stays "" and the empty string is returned. If an
            // exception is thrown earlier, realPath keeps the queried value.
            realPath = cachedPath

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            ToastUtils.showShort("cuole")
        } catch (e: Throwable) {
            e.printStackTrace()
            ToastUtils.showShort("cuole")
        } finally {
            // The descriptor is closed in every case, including after an exception.
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return realPath
    }

    /**
     * Returns null for schemes other than file and content, and for a content Uri with no DATA
     * row.
     */
    private fun getFileByUri(uri: Uri): File? {
        var path: String? = null
        if ("file" == uri.scheme) {
            path = uri.encodedPath
            if (path != null) {
                path = Uri.decode(path)
                val cr: ContentResolver? = activity?.contentResolver
                val buff = StringBuffer()
                // Builds the selection "(_data=?)" so the decoded path is bound as an argument
                // instead of being written into the SQL.
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=")
                    .append("?").append(")")
                val cur: Cursor = cr?.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA),
                    buff.toString(),
                    arrayOf(path),
                    null
                ) ?: throw NullPointerException()
                var index: Int = 0
                var dataIdx: Int = 0
                cur.moveToFirst()
                // When several rows match, the last row's id and path win. With no rows the
                // decoded file path is kept.
                while (!cur.isAfterLast) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID))
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    path = cur.getString(dataIdx)
                    cur.moveToNext()
                }
                cur.close()
                if (index != 0) {
                    val u =
                        Uri.parse("content://media/external/images/media/$index")
                    println("temp uri is :$u")
                }
            }
            if (path != null) {
                return File(path)
            }
        } else if ("content" == uri.scheme) {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor = activity?.contentResolver?.query(uri, proj, null, null, null)
                ?: throw NullPointerException()
            if (cursor.moveToFirst()) {
                val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                path = cursor.getString(columnIndex)
            }
            cursor.close()
            return if (path != null) File(path) else null
        }
        return null
    }


    /**
     * 选择图片
     */
    fun choicePic() {
        // Request code 2 is what the caller's onActivityResult sees for the picked image; at most
        // one image can be selected.
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true) //选择list 还是checkBox
            .maxSelectable(1) //选择的最大数量
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 全部类型
            .thumbnailScale(0.85f) //缩放比例
            .imageEngine(GlideEngine()) //选择加载图片的引擎
            .forResult(2)
    }

    fun startCrop(uri: Uri) {
        // The output goes into the cache directory under a yyyyMMddHHmmss name, so crops made in
        // different seconds get separate files.
        val destUri = Uri.fromFile(File(activity?.cacheDir, SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + ".jpeg"))
        val options = UCrop.Options()
        options.setAllowedGestures(SCALE,ROTATE,
            ALL
        )
        options.setFreeStyleCropEnabled(true);



        // Square aspect ratio with free-style cropping enabled; start with this fragment delivers
        // the result to the fragment's onActivityResult. Nothing starts if the fragment has no
        // context.
        val uCrop = UCrop.of(uri, destUri)
            .withOptions(options)
            .withAspectRatio(1F, 1F)
        context?.let { uCrop.start(it, this) }
    }

    fun setClick(vararg views: View) {
        for (view in views) {
            // Taps on each view are debounced to one per 500 ms and routed to onClick, which
            // subclasses override.
            ClickUtils.applySingleDebouncing(view, 500L, this);
        }
    }

    override fun onClick(v: View) {}
///////////////////////////////////////App大小///////////////////////////////////////////////////////////
    override fun getSizeInDp(): Float {
        return 0F
    }
    override fun isBaseOnWidth(): Boolean {
        // Returning false makes AutoSize scale this fragment by screen height rather than width.
        return false
    }
    /////////////////////////////////////////cktoken//////////////////////////////////////////////////
    fun checkLoginStatus(){
        // Runs only for a logged-in user, sending the stored token and user id. The body is passed
        // through JM.jm and posted as a string; any response handling is left to JsonCallback's
        // own behaviour.
        if(UserInfo.isLogin()){
            val cluckBanBenSingleBean = BanbenRequest()
            cluckBanBenSingleBean.param = BanbenRequest.BanbenRequestRequestParam()
            cluckBanBenSingleBean.token = UserInfo.userInfo?.token
            cluckBanBenSingleBean.userid = UserInfo.userId
            val postRequest: PostRequest<LzyResponse<BanbenRequestResponse>> =
                OkGo.post("http://203.0.113.8:8087/hsyp_interface8/api/app/cktoken")
            postRequest.upString(JM.jm(cluckBanBenSingleBean)).execute(object :
                JsonCallback<LzyResponse<BanbenRequestResponse>>(this@BaseFragment) {

            })
        }
    }
}
