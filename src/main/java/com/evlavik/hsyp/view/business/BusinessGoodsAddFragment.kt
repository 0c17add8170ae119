/*
 * Shows a form for adding or editing one goods item and submits it through BusinessPresenter.
 * initViewsAndEvents reads the merchant id and an optional serialized goods record from the
 * bundle, wires the views, registers observers on presenter LiveData, then asks for categories and
 * labels. The observers rebuild the two-level category picker, the attribute rows and the label
 * tags, restoring the edited record's choices. A new cover image is uploaded as soon as it is
 * picked, while gallery images stay local in the grid until submit. Submitting copies everything
 * into shopInfo and calls goodsSave, and onSuccess(0) closes the form and posts BusinessEvent(1).
 */
package com.evlavik.hsyp.view.business

import com.luck.picture.lib.config.PictureConfig
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArraySet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.comm.ImageUtils
import com.evlavik.common.utils.comm.PictureUtils
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.common.utils.oss.OSSFileBean
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.request.BusinessGoodsInfoRequestParam
import com.evlavik.hsyp.bean.request.BusinessGoodsSkyRequestParam
import com.evlavik.hsyp.bean.response.NoticeListResponseParam
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseParam
import com.evlavik.hsyp.bean.response.customer.CategoryThreeListResponseParam
import com.evlavik.hsyp.bean.response.customer.CustomerCategoryListResponseParam
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.BusinessPresenter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import com.luck.picture.lib.tools.SdkVersionUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.io.File

import org.greenrobot.eventbus.EventBus

/**
 * 新增/编辑商品
 */
class BusinessGoodsAddFragment : BaseMvpFragment<BusinessPresenter>(),BusinessContract.View, View.OnClickListener {
    /**
     * Creates the fragment with no arguments. initViewsAndEvents expects a bundle carrying "id"
     * and, when editing, a serializable "goodsInfo", and calls goBackFragment when there is no
     * bundle.
     */
    companion object {
        /**
         * 获取实例
         */
        fun newInstance(): BusinessGoodsAddFragment {
            val fragment = BusinessGoodsAddFragment()

            return fragment
        }
    }
    /**
     * When true the form is read-only. Only initView sets it, and only for status 0. Attribute
     * rows, the image grid, tag clicks, the cover picker, the category picker and submit all check
     * it.
     */
    var isEdit=false
    /**
     * 0 means the single cover image in iv1 and 1 means the gallery grid. It is set before a
     * picker opens and is read later by onActivityResult and by the picture-URL observer.
     */
    var picType=0
    /**
     * Built once in initOptionPicker and filled with the current category lists each time the
     * picker is opened.
     */
    lateinit var pvOptions:OptionsPickerView<CustomerCategoryListResponseParam>
    /**
     * Merchant id from bundle key "id", copied into shopInfo.merchantsid. Its setter is exposed to
     * the JVM under the name setId.
     */
    @set:JvmName("setId")
    var id_2=""
    /**
     * Record being edited; stays an empty object when adding. Its categroyid is cleared after the
     * first match so a later category emission cannot reset the user's choice.
     */
    var goodsInfo= BusinessGoodsInfoResponseParam()
    /**
     * Labels shown as tags. Each item's isIscheck flag is the selection state: clicks toggle it
     * and submit reads it.
     */
    var dataTagList=ArrayList<CustomerCategoryListResponseParam>()
    /**
     * Attribute rows for the chosen second-level category. Each row's content field holds the
     * value the user typed.
     */
    private var data = ArrayList<CategoryThreeListResponseParam>()
    /**
     * Binds one attribute row per item, with a label and an editable value that is written
     * straight back into the item.
     */
    private val adapter = object : BaseQuickAdapter<CategoryThreeListResponseParam, BaseViewHolder>(
            R.layout.adapter_add_goodstype,
            data
    ) {
        override fun convert(helper: BaseViewHolder, item: CategoryThreeListResponseParam) {
            helper.setText(R.id.tv1, item.name)
            val editText = helper.getView<EditText>(R.id.et1)
            // 复用时先移除旧的监听，避免写入到其他条目
            (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            // Set text before attaching the new watcher so that filling the field does not fire
            // it.
            editText.setText(item.content)
            editText.isEnabled = !isEdit
            // doAfterTextChanged returns the watcher it adds. Keeping it in the tag lets the next
            // bind of this recycled view remove it.
            editText.tag = editText.doAfterTextChanged { item.content = it?.toString() }
        }
    }
    /**
     * Image grid. Checked entries hold either a local compressed path in title (not yet uploaded)
     * or a remote URL in content. A trailing unchecked entry acts as the "add" cell.
     */
    private var data2 = ArrayList<NoticeListResponseParam>()
    private val adapter2: BaseQuickAdapter<NoticeListResponseParam, BaseViewHolder> =
            object : BaseQuickAdapter<NoticeListResponseParam, BaseViewHolder>(
                    R.layout.adapter_add_goods_img,
                    data2
            ) {
                // Only checked entries load an image, and content wins over title, so an existing
                // remote URL is shown in preference to a local path. The unchecked add cell binds
                // nothing.
                override fun convert(helper: BaseViewHolder, item: NoticeListResponseParam) {
                    if (item.isCheck) {
                        GlideUtils.concerImg(helper.getView(R.id.iv1), R.drawable.default_head,
                                if (TextUtils.isEmpty(item.content)) item.title else item.content)
                    }
                }
            }
    /**
     * options1Items and options2Items run in parallel: options2Items[i] is the twoList of
     * options1Items[i], which is the shape the two-level setPicker call needs.
     */
    private var options1Items: ArrayList<CustomerCategoryListResponseParam> =
            java.util.ArrayList() // 一级的数据
    private var options2Items: MutableList<MutableList<CustomerCategoryListResponseParam>> =
            java.util.ArrayList() // 二级的数据

    /**
     * Path or URL of the cover shown in iv1, either a compressed local file after picking or
     * imgurlFull from the edited record.
     */
    public var faceImg=""
    public var faceImg2=""
    /**
     * Request body built up over time by the category picker, the upload observer, initView and
     * the submit handler.
     */
    var shopInfo=BusinessGoodsInfoRequestParam()
    override fun initViewsAndEvents() {
        // goodsInfo must be read from the bundle here, before any observer runs, because the
        // category and label observers match against it.
        if(bundle!=null){
            id_2=bundle!!.getString("id","")
            if(bundle!!.containsKey("goodsInfo")){
                getView()!!.findViewById<TextView>( R.id.title_tv_message).setText("编辑商品")
                goodsInfo=bundle!!.getSerializable("goodsInfo")  as BusinessGoodsInfoResponseParam
            }else{
                getView()!!.findViewById<TextView>( R.id.title_tv_message).setText("新增商品")
            }
        }else{
            goBackFragment()
        }
        // The presenter is created and attached before observers are registered and before refresh
        // triggers the loads.
        mPresenter = BusinessPresenter()
        mPresenter.attachView(this)
        // Rebuilds both picker levels on each emission. When editing, it finds the second-level
        // entry whose id equals goodsInfo.categroyid and restores its name, categoryid and
        // attribute rows.
        mPresenter.getNoticeList().observe(this,
                Observer<List<CustomerCategoryListResponseParam>> { list ->
                    DMLog.d("获取到数据:" + list.size)

                    options1Items.clear()
                    options2Items.clear()
                    options1Items.addAll(list)
                    for ( d in options1Items ) {
                        val twoList: MutableList<CustomerCategoryListResponseParam> =
                                ArrayList<com.evlavik.hsyp.bean.response.customer.CustomerCategoryListResponseParam>()
                        options2Items.add(d.getTwoList())
                        if(!TextUtils.isEmpty(goodsInfo.categroyid)){
                            for (three in d.twoList){
                                if(three.id == goodsInfo.categroyid){
                                    getView()!!.findViewById<TextView>( R.id.tv3).setText(three.name)
                                    shopInfo.categoryid=three.id
                                    data.clear()
                                    data.addAll(three.threeList)
                                    // Prefills rows by name, first match only. For example,
                                    // skyList [{name "Size", val "L"}] against rows "Size" and
                                    // "Color" sets Size to "L" and leaves Color as it was.
                                    for (skuInfo in goodsInfo.skyList){
                                        for (i in 0 until data.size){
                                            if(data[i].name==skuInfo.name){
                                                data[i].content=skuInfo.`val`
                                                break
                                            }
                                        }
                                    }
                                    goodsInfo.categroyid=""
                                    // With no attribute rows, both the attribute heading and its
                                    // list are hidden.
                                    if (data.size==0){
                                        getView()!!.findViewById<TextView>( R.id.tv7).visibility=View.GONE
                                        getView()!!.findViewById<RecyclerView>( R.id.rv).visibility=View.GONE
                                    }else{
                                        getView()!!.findViewById<TextView>( R.id.tv7).visibility=View.VISIBLE
                                        getView()!!.findViewById<RecyclerView>( R.id.rv).visibility=View.VISIBLE
                                        adapter.notifyDataSetChanged()
                                    }


                                }
                            }

                        }

                    }
                })
        // Replaces the label list on each emission. When editing, it marks each label whose name
        // appears in goodsInfo.lableList, matching only the first label with that name.
        mPresenter.getLablesList().observe(this,
                Observer<List<CustomerCategoryListResponseParam>> { list ->
                    dataTagList.clear()
                    dataTagList.addAll(list)
                    var selectPositionSet: ArraySet<Int> =ArraySet<Int>()
                    if(goodsInfo.lableList!=null&&goodsInfo.lableList!!.size>0){
                        for (s in goodsInfo.lableList!!){
                            for ( i in 0.. dataTagList.size-1){
                                if(dataTagList[i].name==s){
                                    dataTagList[i].isIscheck=true
                                    break
                                }
                            }
                        }
                    }
                    // adapterTag is assigned further down in this method, before refresh(0) starts
                    // the requests that feed this observer.
                    adapterTag.notifyDataChanged()


                })
        // Receives the uploaded image URL and stores it by the picType in effect when the URL
        // arrives.
        mPresenter.getPicUrl().observe(this,
                Observer<String?> { url ->
                    if(picType==0){
                        shopInfo.imgurl=url
                    }else{
                        shopInfo.imgurlList=url
                    }
                })
        initOptionPicker()
        // The chooser callback compares the picked name with these exact strings, so the two must
        // stay identical.
        members.add("拍照")
        members.add("从手机相册上传")
        getView()!!.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        getView()!!.findViewById<RecyclerView>(R.id.rv).isNestedScrollingEnabled = false
        getView()!!.findViewById<RecyclerView>(R.id.rv).adapter = adapter


        // Seeds the grid with its first add cell.
        data2.add(NoticeListResponseParam())
        // Four columns with 10 dp spacing, matching the GridLayoutManager span below.
        getView()!!.findViewById<RecyclerView>(R.id.rv2).addItemDecoration(
                GridSpacingItemDecoration(
                        4,
                        ScreenUtils.dip2px(activity, 10f),
                        false
                )
        )
        getView()!!.findViewById<RecyclerView>(R.id.rv2).layoutManager = GridLayoutManager(activity, 4)
        getView()!!.findViewById<RecyclerView>(R.id.rv2).isNestedScrollingEnabled = false
        getView()!!.findViewById<RecyclerView>(R.id.rv2).adapter = adapter2
        // Only the unchecked add cell responds. The request limit is 10 - data2.size: with just
        // the add cell (size 1) up to 9 can be picked, and with 4 photos plus the add cell (size
        // 5) up to 5.
        adapter2.setOnItemClickListener { adapter, view, position ->
            if(isEdit){
                return@setOnItemClickListener
            }
            if(!data2[position].isCheck){
                //添加
                picType = 1
                PictureUtils.chooseMultiplePic(this@BusinessGoodsAddFragment, 10 - data2.size, null)
            }
        }

        val inflater = LayoutInflater.from(mContext)
        // Each tag's selected look comes from the item's isIscheck flag rather than from the flow
        // layout's own selection state.
        adapterTag = object : TagAdapter<CustomerCategoryListResponseParam>(dataTagList) {
            override fun getView(parent: FlowLayout?, position: Int, t: CustomerCategoryListResponseParam?): View {
                val tagView = inflater.inflate(R.layout.adapter_goods_tag, parent, false) as TextView
                tagView.text = t?.name
                tagView.isSelected = t?.isIscheck == true
                return tagView
            }
        }
        getView()!!.findViewById<TagFlowLayout>(R.id.tag1).adapter = adapterTag
        getView()!!.findViewById<TagFlowLayout>(R.id.tag1).setOnTagClickListener(object :
                TagFlowLayout.OnTagClickListener {
            // Toggles the flag and redraws all tags. Returning true marks the click as handled.
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                if(isEdit){
                    return true
                }
                dataTagList.get(position).isIscheck=!dataTagList.get(position).isIscheck
                adapterTag.notifyDataChanged()
                return true
            }
        })

        getView()!!.findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.tv3).setOnClickListener(this)
        getView()!!.findViewById<ImageView>(R.id.iv3).setOnClickListener(this)
        getView()!!.findViewById<ImageView>(R.id.iv1).setOnClickListener(this)


        getView()!!.findViewById<TextView>(R.id.tv10).setOnClickListener(this)
        // Example: "12.345" has its dot at index 2 and length 6, and 6 - 2 = 4 > 3, so the text is
        // cut from index 5 to give "12.34". The deletion fires the watcher again, but then 5 - 2 =
        // 3 and nothing more is removed.
        getView()!!.findViewById<EditText>(R.id.et2).doAfterTextChanged { editable ->
            // 价格最多保留两位小数
            val text = editable?.toString() ?: return@doAfterTextChanged
            val dot = text.indexOf(".")
            if (dot >= 0 && text.length - dot > 3) {
                editable.delete(dot + 3, text.length)
            }
        }
        // Starts the category and label loads whose results reach the observers above.
        refresh(0)

        // Form fields are filled only when the edited record has a full cover URL.
        if(!TextUtils.isEmpty(goodsInfo!!.imgurlFull)){
            initView()

        }
    }

    /**
     * Copies the edited record into the inputs and the cover. Status 0 locks every input and hides
     * submit; status 2 shows the stored check reason. It also seeds shopInfo with the existing
     * imgurl, id and merchant id, so a save keeps the old cover unless a new one is uploaded.
     */
    private fun initView() {
            getView()!!.findViewById<EditText>( R.id.et1).setText(goodsInfo!!.name)
            getView()!!.findViewById<EditText>( R.id.et2).setText(goodsInfo!!.price)
            getView()!!.findViewById<EditText>( R.id.et3).setText(goodsInfo!!.num)
            getView()!!.findViewById<EditText>( R.id.et4).setText(goodsInfo!!.info)
            faceImg= goodsInfo!!.imgurlFull!!
            GlideUtils.concerImg(getView()!!.findViewById(R.id.iv1), R.drawable.default_head,faceImg)
            if(goodsInfo!!.status==0){
                isEdit=true
                // doClick turns the field off for both input and focus, so its text stays visible
                // but cannot be edited.
                doClick(getView()!!.findViewById(R.id.et1))
                doClick(getView()!!.findViewById(R.id.et2))
                doClick(getView()!!.findViewById(R.id.et3))
                doClick(getView()!!.findViewById(R.id.et4))
                getView()!!.findViewById<TextView>(R.id.tv0).visibility=View.VISIBLE
                getView()!!.findViewById<TextView>(R.id.tv10).visibility=View.GONE
                getView()!!.findViewById<TextView>(R.id.tv0).setText("审核中")
            }else if(goodsInfo!!.status==2){
                getView()!!.findViewById<TextView>(R.id.tv0).visibility=View.VISIBLE
                getView()!!.findViewById<TextView>(R.id.tv0).setText("失败原因："+goodsInfo!!.checkinfo)
            }
            shopInfo.imgurl=goodsInfo.imgurl
            shopInfo.id=goodsInfo.id
            shopInfo.merchantsid=id_2
    }

    /**
     * Stores curIndex in index and requests the category list (argument 0) and the label list,
     * which feed the observers.
     */
    private fun refresh(curIndex: Int) {
        index = curIndex
        mPresenter.getCategoryList(0)

        mPresenter.lableList()
    }


    override fun getContentViewLayout(): Int {
        return R.layout.fragment_business_goods_add
    }

    private var exitTime: Long = 0
    private var index=0
    /**
     * Only type 0 is handled: it shows a toast, leaves the page and posts BusinessEvent(1).
     */
    override fun onSuccess(type: Int) {

        if(type==0){
            showToast("上传成功~")
            goBackFragment()
            EventBus.getDefault().post(BusinessEvent( 1))
        }

    }

    override fun onError(errMessage: String?) {
        showToast("" + errMessage)

    }

    lateinit var adapterTag:TagAdapter<CustomerCategoryListResponseParam>
    /**
     * 条件选择器初始化
     */
    private fun initOptionPicker() { // 条件选择器初始化

        pvOptions = OptionsPickerBuilder(
                activity,
                OnOptionsSelectListener { options1: Int, option2: Int, options3: Int, v: View? ->
                    getView()!!.findViewById<TextView>(R.id.tv3).setText(options1Items.get(options1).name)
                    if((options1Items.get(options1).twoList!=null)&&(options1Items.get(options1).twoList.size>0)){
                        shopInfo.categoryid=   options1Items.get(options1).twoList.get(option2).id
                    }else{
                        shopInfo.categoryid=   options1Items.get(options1).id
                    }
                    // Shows the attribute area again in case an earlier empty category hid it. It
                    // is hidden once more below if the new category has no rows.
                    if(getView()!!.findViewById<TextView>( R.id.tv7).visibility==View.GONE){
                        getView()!!.findViewById<TextView>( R.id.tv7).visibility=View.VISIBLE
                        getView()!!.findViewById<RecyclerView>( R.id.rv).visibility=View.VISIBLE
                    }
                    // Choosing a category replaces the attribute rows, so values typed for the
                    // previous category are dropped.
                    data.clear()
                    val twoList = options1Items.get(options1).twoList
                    // Guards against a first level with fewer children than the selected
                    // second-level index.
                    if (twoList != null && twoList.size > option2) {
                        data.addAll(twoList.get(option2).threeList)
                    }
                    if (data.size==0){
                        getView()!!.findViewById<TextView>( R.id.tv7).visibility=View.GONE
                        getView()!!.findViewById<RecyclerView>( R.id.rv).visibility=View.GONE
                    }else{
                        adapter.notifyDataSetChanged()
                    }
                }
        )
                .setTitleText("")
                .setTitleColor(
                        resources
                                .getColor(
                                        R.color.button_text_while_color
                                )
                )
                .setTitleSize(20)
                .setContentTextSize(23)
                .setDividerColor(
                        -0x333334
                )
                .setSelectOptions(0, 0, 0)
                .setBgColor(-0x1)
                .setTitleBgColor(-0x1)
                .setCancelColor(resources.getColor(R.color.color_999999))
                .setSubmitColor(resources.getColor(R.color.colorMain))
                .setTextColorCenter(resources.getColor(R.color.color_333333))
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .build()
    }

    val members = java.util.ArrayList<String>()

    /**
     * Ignores results that are not RESULT_OK and handles only PictureConfig.CHOOSE_REQUEST. The
     * branch taken depends on the picType set when the picker was opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (Activity.RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST->{
                val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                if (selectList != null && selectList.size > 0) {
                    if(picType==0){
                        // On Android Q the androidQToPath copy is used instead of path. The file
                        // is then compressed with picLuban before display and upload.
                        var path = selectList[0].path
                        if (SdkVersionUtils.checkedAndroid_Q()) {
                            path = selectList[0].androidQToPath
                        }
                        val fileBean = OSSFileBean()
                        faceImg=  ImageUtils.picLuban(path)
                        GlideUtils.concerImg(getView()!!.findViewById(R.id.iv1), R.drawable.default_head,  faceImg)

                        fileBean.file = File(faceImg)
                        fileBean.key = faceImg
                        // Starts the cover upload. Its URL comes back through the getPicUrl
                        // observer into shopInfo.imgurl.
                        mPresenter.updateImg( fileBean)

                    }else{
                        // Each pick fills the trailing add cell and appends a new one while the
                        // grid has fewer than 9 entries. Starting from size 1 with 9 picks, the
                        // grid ends with 9 images and no add cell.
                        for (localMedia in selectList) {
                            var faceImg = localMedia.path
                            if (SdkVersionUtils.checkedAndroid_Q()) {
                                faceImg = localMedia.androidQToPath
                            }
                            faceImg=  ImageUtils.picLuban(faceImg)
                            data2[data2.size-1].title=faceImg
                            data2[data2.size-1].isCheck=true
                            if(data2.size<9){
                                data2.add(NoticeListResponseParam())
                            }
                        }

                        // Images stay local here and are uploaded only through shopInfo.imgList at
                        // submit.
                        adapter2.notifyDataSetChanged()
                    }

                }
            }

        }
    }

    /**
     * View id of the previous accepted click, used with exitTime by the throttle in onClick.
     */
    private var curId=0
    override fun onClick(v: View) {
        // Only repeated clicks on the same view are throttled. exitTime is stamped on every click
        // that passes, and a repeat within 1000 ms of it is dropped.
        if(v.id==curId){
            if(System.currentTimeMillis() - exitTime <= 1000){
                return
            }
            exitTime=System.currentTimeMillis()
        }
        curId=  v.id
        exitTime=System.currentTimeMillis()
        // The keyboard is hidden on every accepted click, before dispatch.
        hideInputKeyboard()
        // Each branch compares the clicked view with the view found by id.
        when (v) {
            getView()!!.findViewById<ImageButton>(R.id.actionbar_back) -> goBackFragment()

                // Submit: reads the four text inputs (trimmed), the attribute rows, the grid
                // images and the selected labels into shopInfo, then calls goodsSave.
                getView()!!.findViewById<TextView>( R.id.tv10) -> {
                    if(isEdit){
                        return
                    }
                        shopInfo.name=    getView()!!.findViewById<EditText>( R.id.et1).text.toString().trim()
                        shopInfo.price=    getView()!!.findViewById<EditText>( R.id.et2).text.toString().trim()
                        shopInfo.num=    getView()!!.findViewById<EditText>( R.id.et3).text.toString().trim()
                        shopInfo.info=    getView()!!.findViewById<EditText>( R.id.et4).text.toString().trim()
                        shopInfo.merchantsid=id_2

                        shopInfo.imgurlList=""
                            // Only rows with non-empty values are sent, as a JSON array of
                            // name/value objects. When there are none, an empty string is sent.
                            val list = ArrayList<BusinessGoodsSkyRequestParam>()
                            for (d in data) {
                                if(!TextUtils.isEmpty(d.content)){
                                    list.add(BusinessGoodsSkyRequestParam(d.name,d.content))

                                }
                            }
                            if(list.size>0){
                                shopInfo.skyList=  JSON.toJSONString(list)
                            }else{
                                shopInfo.skyList=""
                            }
                        // A fresh list on each submit keeps repeated submits from piling up upload
                        // entries.
                        shopInfo.imgList=java.util.ArrayList()

                    var skyStrList = ""
                    // Local images become upload entries keyed by their path, while remote ones
                    // are comma-joined. For example, remote URLs a and b plus one local file give
                    // imgurlList "a,b" and one imgList entry.
                    for (number in data2) {
                            if(number.isCheck ){
                                if(TextUtils.isEmpty(number.content)){
                                    //新增
                                    var ossFileBean=OSSFileBean()
                                    ossFileBean.setFile(File(number.title))
                                    ossFileBean.key=number.title
                                    shopInfo.imgList.add(ossFileBean)
                                }else{
                                    if (skyStrList.length==0){
                                        skyStrList+=number.content
                                    }else{
                                        skyStrList+=","+ number.content
                                    }

                                }

                            }

                        }
                    shopInfo.imgurlList=skyStrList
                    // Selected label ids are comma-joined, so labels 3 and 7 give "3,7". No
                    // selection gives an empty string.
                    var tagStrList=""
                    for ( i in dataTagList){
                        if(i.isIscheck){
                            if(tagStrList.length==0){
                                tagStrList+=i.id
                            }else{
                                tagStrList+=","+i.id
                            }
                        }
                    }
                    shopInfo.lableids=tagStrList

                    // A successful save comes back through onSuccess(0).
                    mPresenter.goodsSave(shopInfo)

                }
            getView()!!.findViewById<ImageView>(R.id.iv1) -> {
                if(isEdit){
                    return
                }
                // picType is set to 0 before either the camera or the album opens, so the result
                // is handled as the single cover image.
                UIDefaultDialogHelper.showDefaultChoose(getContext(),members,
                    {name,pos->
                        picType = 0
                        if("拍照"==name){
                            PictureUtils.openCamera(this@BusinessGoodsAddFragment)

                        }else if("从手机相册上传"==name){
                            PictureUtils.chooseSinglePic(this@BusinessGoodsAddFragment, false)

                        }

                    })
            }

                getView()!!.findViewById<TextView>(R.id.tv3)  ,
                getView()!!.findViewById<ImageView>(R.id.iv3)
                -> {
                if(isEdit){
                    return
                }
                // The lists are set on each open, so the picker always reflects the latest
                // category emission.
                pvOptions.setPicker(options1Items, options2Items) //二级选择器
                pvOptions.show()
            }


        }
    }
    /**
     * Turns off input and both kinds of focus for a view, leaving its text visible but not
     * editable.
     */
    private fun doClick( eidtext:View) {
        eidtext.setEnabled(false)
        eidtext.setFocusable(false)
        eidtext.setFocusableInTouchMode(false) }

}
