/*
 * Shows a form for adding or editing a delivery address and submits it through MainPresenter. The
 * bundle's "type" picks the mode: 0 starts an empty form, and any other value pre-fills the form
 * from the serialized "info" address. City data from the presenter's cityInfoList is reshaped into
 * three parallel lists for a province/city/area picker, and the picker's selection sets areaid and
 * the area text. The submit button checks four fields, builds an AddressRequestParam and calls
 * addressEdit. Success returns to the previous fragment and posts CenterEvent(11), and every
 * resume reloads the user's details over OkGo.
 */
package com.evlavik.hsyp.view.order

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.CenterEvent
import com.evlavik.common.model.response.UserInfoResponseParam
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.request.AddressRequestObject
import com.evlavik.hsyp.bean.request.AddressRequestParam
import com.evlavik.hsyp.bean.response.AddressResponseParam
import com.evlavik.hsyp.bean.response.CityListParam
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.flea.entity.UserRequest
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.presenter.MainPresenter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus

class AddressAddFragment : BaseMvpFragment<MainPresenter>(), MainContract.View,
    View.OnClickListener
{


    // The presenter is attached before anything uses it, and initOptionPicker runs before
    // getCityList so that pvOptions exists when the city list arrives.
    override fun initViewsAndEvents() {
        mPresenter = MainPresenter()
        mPresenter.attachView(this)
        // getInt returns 0 when the key is absent, so a missing "type" opens add mode. The !!
        // throws only when the bundle itself is null.
        type=bundle?.getInt("type")!!
        if(type==0) {
            view?.findViewById<TextView>(R.id.title_tv_message)?.setText("新增收货地址")
        }else{
            view?.findViewById<TextView>(R.id.title_tv_message)?.setText("编辑收货地址")
            // Edit mode needs an AddressResponseParam stored under "info", otherwise the cast
            // throws.
            address=bundle.getSerializable("info") as AddressResponseParam
            view?.findViewById<EditText>(R.id.et1)?.setText(address.linkname)
            view?.findViewById<EditText>(R.id.et2)?.setText(address.linkphone)
            view?.findViewById<TextView>(R.id.et3)?.setText(address.areaname)
            view?.findViewById<EditText>(R.id.et4)?.setText(address.addr)

            // These keep the stored area and address id, so a save with no new pick still sends
            // the original areaid, and the id goes out in edit mode.
            areaid = address.areaid
            addressId = address.id
        }
        // Each emission replaces jsonBean completely and rebuilds the picker data, so a repeated
        // getCityList call leaves no duplicates.
        mPresenter.cityInfoList.observe(this) {
            DMLog.d("获取到城市列表")
            jsonBean.clear()
            jsonBean.addAll(it)
            initJsonData()
        }
        initOptionPicker()
        mPresenter.getCityList()
        view?.findViewById<TextView>(R.id.et3)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.iv1)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv8)?.setOnClickListener(this)
        view?.findViewById<ImageButton>(R.id.actionbar_back)?.setOnClickListener(this)
    }

    override fun getContentViewLayout() = R.layout.fragment_address_add
    var type=0
    var address = AddressResponseParam()
    companion object {
        fun newInstance(): AddressAddFragment{
            return AddressAddFragment()
        }
    }

    // The three picker lists stay index-aligned: options2Items[i] holds the cities of province i,
    // and options3Items[i][c] holds the areas of city c in that province. For example, a province
    // with two cities, where only the first has areas a0 to a2, gives [c0, c1] and [[a0, a1, a2],
    // [blank]].
    private fun initJsonData() {
        // options1Items becomes the same list object as jsonBean, not a copy.
        options1Items=jsonBean
        options2Items.clear()
        options3Items.clear()
        for (i in jsonBean.indices) {
            val cityList = ArrayList<CityListParam>()
            val province_AreaList =
                ArrayList<MutableList<CityListParam>>()
            for (c in 0 until jsonBean.get(i).cityList.size) {
                val cityName: CityListParam = jsonBean.get(i).cityList.get(c)
                cityList.add(cityName)
                val city_AreaList: MutableList<CityListParam> =
                    ArrayList()
                if (jsonBean.get(i).cityList.get(c).areaList == null
                    || jsonBean.get(i).cityList.get(c).areaList.size == 0
                ) {
                    // A city without areas gets one empty CityListParam, so the third column
                    // always has an entry at that index.
                    city_AreaList.add(CityListParam())
                } else {
                    city_AreaList.addAll(jsonBean.get(i).cityList.get(c).areaList)
                }
                province_AreaList.add(city_AreaList)
            }
            // A province without cities gets one empty city with one empty area, which keeps all
            // three lists the same length.
            if (cityList.size == 0) {
                val city_AreaList: MutableList<CityListParam> =
                    ArrayList()
                city_AreaList.add(CityListParam())
                province_AreaList.add(city_AreaList)
                cityList.add(CityListParam())
            }
            options2Items.add(cityList)
            options3Items.add(province_AreaList)
        }
        pvOptions.setPicker(options1Items, options2Items, options3Items)

    }

    lateinit var pvOptions: OptionsPickerView<CityListParam>
    var jsonBean: ArrayList<CityListParam> = ArrayList()
    private var options1Items: MutableList<CityListParam> = ArrayList()
    private var options2Items: MutableList<MutableList<CityListParam>> = ArrayList()
    private var options3Items: MutableList<MutableList<MutableList<CityListParam>>> = ArrayList()

    private fun initOptionPicker() { //条件选择器初始化
         // The three arguments are the chosen indices, and the text joins the province, city and
         // area names behind a leading space.
         pvOptions = OptionsPickerBuilder(activity, OnOptionsSelectListener { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
            val tx: String = (" ") + this.options1Items.get(options1).getPickerViewText()+this.options2Items.get(options1).get(option2).getName()+this.options3Items.get(options1).get(option2).get(options3).name
            // areaid comes from the deepest real level. It uses the province code when there are
            // no cities and the city code when the city has no areas. Otherwise it uses the area
            // code, so the picks (2,0,1) give options1Items[2].cityList[0].areaList[1].code. It
            // reads the source cityList and areaList, so the placeholder entries never supply a
            // code.
            if(options1Items.get(options1).cityList.size==0){
                areaid = options1Items.get(options1).code
            }else{
                if(options1Items.get(options1).cityList.get(option2).areaList == null
                    || options1Items.get(options1).cityList.get(option2).areaList.size==0){
                    areaid = options1Items.get(options1).cityList.get(option2).code
                }else{
                   areaid = options1Items.get(options1).cityList.get(option2).areaList.get(options3).code
                }
            }
            view?.findViewById<TextView>(R.id.et3)?.setText(tx)
        })
            .setTitleText("城市选择")
            .setTitleColor(resources.getColor(R.color.button_text_while_color))
            .setTitleSize(20) //标题文字大小
            .setContentTextSize(23) .setDividerColor(Color.LTGRAY) //设置分割线的颜色
            .setSelectOptions(0, 0, 0) //设置默认选中项
            .setBgColor(Color.WHITE)
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(resources.getColor(R.color.color_999999))
            .setSubmitColor(resources.getColor(R.color.colorMain))
            .setTextColorCenter(resources.getColor(R.color.color_333333))
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setBackgroundId(-0x80000000) //设置外部遮罩颜色
            .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, options2, options3 ->
                val tx = "options1: " + options1 + "\n" +
                        "options2: " + options2 + "\n" +
                        "options3: " + options3
            })
            .build()

    }
    // Returns first, then posts event code 11 on the default EventBus after the presenter reports
    // that the save succeeded.
    override fun onSuccess() {
        goBackFragment()
        EventBus.getDefault().post(CenterEvent(11))
    }

    override fun onError(errMessage: String?) {

        showToast(errMessage+"")
    }
    // Starts false in both modes and changes only through the iv1 toggle. Submit sends it as
    // isdefault, 1 or 0.
    private var switchOn = false
    var areaid = ""
    var addressId=""

    // Together with curId, this ignores a repeat tap on the same view within 1000 ms, while a tap
    // on a different view is handled at once. For example, tv8 tapped at 0 ms is handled, tapped
    // again at 600 ms is ignored, and tapped at 1200 ms is handled.
    private var exitTime = 0L
    private var curId=0
    override fun onClick(v: View) {
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        // Each branch compares the clicked view with the view that has that id in this fragment's
        // layout.
        if(v== view?.findViewById<ImageButton>(R.id.actionbar_back)){
            goBackFragment()

        }else if(v== view?.findViewById<ImageView>(R.id.iv1)){
            if (switchOn) {
                switchOn = false
                view?.findViewById<ImageView>(R.id.iv1)?.setImageResource(R.mipmap.switch_off)
            } else {
                switchOn = true
                view?.findViewById<ImageView>(R.id.iv1)?.setImageResource(R.mipmap.switch_on)
            }

        }else if(v== view?.findViewById<TextView>(R.id.et3)){
            // If the picker has no data yet, the click asks for the city list again instead of
            // opening an empty picker.
            if(options1Items.size>0){
                pvOptions.show()
            }else{
                mPresenter.getCityList()
            }
        } else if(v== view?.findViewById<TextView>(R.id.tv8)){
            // The checks run in order, and the first empty field shows its prompt and stops the
            // submit. The trim makes an entry of only spaces count as empty.
            if(TextUtils.isEmpty(view?.findViewById<EditText>(R.id.et1)?.text.toString().trim())){
                showToast("请输入收货人姓名")
                return
            }
            if(TextUtils.isEmpty(view?.findViewById<EditText>(R.id.et2)?.text.toString().trim())){
                showToast("请输入收货人手机号码")
                return
            }
            if(TextUtils.isEmpty(view?.findViewById<TextView>(R.id.et3)?.text.toString().trim())){
                showToast("请选择省市区")
                return
            }
            if(TextUtils.isEmpty(view?.findViewById<EditText>(R.id.et4)?.text.toString().trim())){
                showToast("请输入详细地址")
                return
            }
            val obj = AddressRequestObject()
            val param = AddressRequestParam()
            // Only edit mode sends the id. type goes out as its decimal string, so add mode sends
            // "0".
            if(type!=0){
                param.id=addressId
            }
            param.type=type.toString()
            param.linkname=view?.findViewById<EditText>(R.id.et1)?.text.toString().trim()
            param.linkphone=view?.findViewById<EditText>(R.id.et2)?.text.toString().trim()
            // The submitted area name is exactly the picker text, including the leading space that
            // trim removes here.
            param.areaname=view?.findViewById<TextView>(R.id.et3)?.text.toString().trim()
            param.addr=view?.findViewById<EditText>(R.id.et4)?.text.toString().trim()
            param.areaid=areaid
            param.isdefault=if (switchOn) 1 else 0
            obj.param=param
            mPresenter.addressEdit(obj)

        }

    }
    // The user's details are fetched each time the fragment resumes, not only on the first show.
    override fun onResume() {
        super.onResume()
        getUserInfo()
    }
    // The request carries an empty UserRequestParam, encoded by JM.jm into the string body.
    private fun getUserInfo() {

        val userRequest = UserRequest()
        userRequest.param = UserRequest.UserRequestParam()

        //获取用户信息
        OkGo.post<LzyResponse<UserInfoResponseParam>>("http://203.0.113.8:8087/hsyp_interface8/api/user/detail")
            .upString(JM.jm(userRequest))
            .execute(object : JsonCallback<LzyResponse<UserInfoResponseParam>>(this) {
                // The result goes into the BaseApp.getUser_2() LiveData through postValue, which
                // delivers it on the main thread, and UserInfo.saveUser also stores it.
                override fun onSuccess(response: Response<LzyResponse<UserInfoResponseParam>>) {
                    super.onSuccess(response)
                    BaseApp.getUser_2().postValue(response.body().data)
                    UserInfo.saveUser(response.body().data)
                }
            })
    }
}
