/*
 * Top-level helpers that screens call directly. They read and test text in views, switch
 * visibility and selection, build price and color strings, do decimal arithmetic, copy to the
 * clipboard, capture a ScrollView, save a file into DCIM and hash the app signature. The login
 * flag is kept through SharedPreferencesUtils under the key "isLogin". copy and getSignMd5Str read
 * HSYPApplication.mContext. Several helpers come in both receiver and argument forms, and @JvmName
 * keeps their JVM names apart. Numeric helpers go through toString into BigDecimal, so the decimal
 * text a number prints is used exactly.
 */
package com.evlavik.hsyp

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.evlavik.common.SharedPreferencesUtils
import com.evlavik.hsyp.base.HSYPApplication
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.math.BigDecimal
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

/*
* 全局扩展函数
* */
/**
 * 复制内容
 */
fun copy(content: String?, msg:String = "") {
    val clipboard =
        HSYPApplication.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("Label", content))
    // The toast is optional; with the default empty msg the copy happens silently.
    if(!TextUtils.isEmpty(msg)){
        ToastUtils.showShort(msg)
    }
}



/**
 * 获取控件text
 */
fun <T> getContent(t:T):String{
    // The checks run in order and a later match overwrites s. AppCompatButton passes both Button
    // checks with the same result, and any other type, including a plain TextView, returns an
    // empty string.
    var s = ""
    if(t is AppCompatEditText){
        s = (t as AppCompatEditText).text?.trim().toString()
    }
    if(t is AppCompatTextView){
        s = (t as AppCompatTextView).text?.trim().toString()
    }
    if(t is Button){
        s = (t as Button).text?.trim().toString()
    }
    if(t is AppCompatButton){
        s = (t as AppCompatButton).text?.trim().toString()
    }
    return s
}


/**
 * 获取控件text的 长度
 */
fun <T> getContentLength(t:T):Int{
    // Only the two AppCompat text types are measured, and anything else yields 0; the length is
    // taken after trimming, so "  ab " gives 2.
    var s = 0
    if(t is AppCompatEditText){
        s = (t as AppCompatEditText).text?.trim().toString().length
    }
    if(t is AppCompatTextView){
        s = (t as AppCompatTextView).text?.trim().toString().length
    }
    return s
}


/**
 * 判断内容是否为空
 */
fun <T> isEmpty(t:T):Boolean{
    // Unmatched types keep s empty and so count as empty; a String is tested as given, without
    // trimming.
    var s = ""
    if(t is AppCompatEditText){
        s = (t as AppCompatEditText).text?.trim().toString()
    }
    if(t is AppCompatTextView){
        s = (t as AppCompatTextView).text?.trim().toString()
    }
    if(t is String){
        s = t
    }
    return TextUtils.isEmpty(s)
}

// Receiver forms of getContent and isEmpty, as most callers write them (mPhoneEt.getContent()).
@JvmName("getContentOf")
fun <T> T.getContent(): String = getContent(this)

@JvmName("isEmptyOf")
fun <T> T.isEmpty(): Boolean = isEmpty(this)

fun isValidPhoneNumber(phoneNumber: String?): Boolean {
    if (phoneNumber.isNullOrEmpty()) {
        return false
    }
    // 正则表达式，匹配中国大陆手机号码
    val pattern = "^1[3-9]\\d{9}$"
    // Pattern.matches needs the whole input to match: 11 digits, a leading 1, then 3 to 9. For
    // example, 13912345678 passes, while 12912345678 fails.
    return Pattern.matches(pattern, phoneNumber)
}

/*
* 截图ScrollView
* */
fun shotScrollView(scrollView: ScrollView):Bitmap{
    // The height is the sum of all children, so the bitmap holds the full scrollable content, not
    // only the visible part.
    var h = 0
    val bitmap: Bitmap?
    for (i in 0 until scrollView.childCount) {
        h += scrollView.getChildAt(i).height
    }
    // RGB_565 has no alpha. createBitmap rejects a zero width or height, so call this only after
    // layout.
    bitmap = Bitmap.createBitmap(scrollView.width,h, Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    scrollView.draw(canvas)
    return bitmap
}

/*
* 登录 保存
* */
fun setLogin(isLogin:Boolean){
    SharedPreferencesUtils.putData("isLogin" , isLogin)
}

/*
* 登录状态
* */
fun isLogin():Boolean{
    // The stored value is turned back into text and parsed: only "true" (in any case) gives true,
    // and a missing key falls back to false.
    return SharedPreferencesUtils.getData("isLogin" ,false).toString().toBoolean()
}

/**
 * 显示或隐藏（不占位）
 */
fun View.v(v:Boolean?){
    // Null counts as false, so v(null) hides the view and frees its space.
    if(v == true)
        this.visibility = View.VISIBLE
    else
        this.visibility = View.GONE
}
/**
 * 隐藏，占位
 */
fun View.iv(v:Boolean?){
    // Null counts as false, and INVISIBLE keeps the view's layout space.
    if(v == true)
        this.visibility = View.VISIBLE
    else
        this.visibility = View.INVISIBLE
}

/**
 * 选中后 背景更替
 */
fun View.sb(drawableId: Int) {
    // The drawable is resolved against the top Activity; when none is tracked, the background
    // stays unchanged.
    val topActivity = ActivityCollector.getTopActivity()
    topActivity?.let {
        // 使用 ContextCompat.getDrawable 获取 drawable 资源，确保兼容性
        background = ContextCompat.getDrawable(it, drawableId)
    }
}

// Argument form of View.v, as some callers write it: v(view, true).
@JvmName("vOf")
fun v(view: View?, v: Boolean?) = view?.v(v)

/**
 * 是否可见
 */
fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

/**
 * 字符串 添加#号
 */
fun String?.beColor():String?{
    // Null or empty becomes black, and a bare value gets a leading #: "ff0000" gives "#ff0000",
    // while "#fff" is returned as is.
    if(isNullOrEmpty())
        return "#000000"
    else if(!startsWith("#"))
       return "#$this"
    return this
}

/**
 * TextView 中间划线
 */
fun TextView.addMiddleLine():TextView{
    // Assigning flags replaces whatever flags the paint had with just strikethrough plus
    // anti-aliasing.
    this.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    return this
}


/**
 *  在末尾追加 back，例 number.back("k")
 */
fun <T> T.back(back: String?):String{
    val s = StringBuilder(this.toString()).append(back)
    return s.toString()
}

/**
 *  在开头插入 front，例 number.front("¥")
 */
fun <T> T.front(front: String = "¥"):String{
    // With the default prefix, 12.5.front() gives "¥12.5".
    val s = StringBuilder(this.toString()).apply {
        insert(0 , front)
    }
    return s.toString()
}

/**
 *  在开头插入 front，末尾追加 back，为 null 时返回空串
 */
fun <T> T.frontAndBack(front: Any?, back: Any?):String{
    // A null receiver returns an empty string; otherwise 5.frontAndBack("x", "k") gives "x5k".
    if(this == null)
        return ""
    val s = StringBuilder(this.toString()).apply {
        insert(0 , front).append(back)
    }
    return s.toString()
}

// Argument forms of front, back and frontAndBack, as some callers write them: front(price, "¥").
@JvmName("frontOf")
fun <T> front(value: T, front: String = "¥"): String = value.front(front)

@JvmName("backOf")
fun <T> back(value: T, back: String?): String = value.back(back)

@JvmName("frontAndBackOf")
fun <T> frontAndBack(value: T, front: Any?, back: Any?): String = value.frontAndBack(front, back)

/**
 * price.keepPoints(2)
 * 保留 point 位小数，四舍五入
 */
fun <T> T.keepPoints(point:Int):String{
    // Going through toString keeps the decimal text: 1.005.keepPoints(2) gives "1.01", while a
    // BigDecimal built from the binary double would give 1.00. Non-numeric text throws
    // NumberFormatException.
    val s = BigDecimal(this.toString()).setScale(point, BigDecimal.ROUND_HALF_UP).toString()
    println(s)
    return s
}

fun add(value1:Any,value2:Any):Double{
    // Because both values pass through strings, 0.1 plus 0.2 gives exactly 0.3 rather than
    // 0.30000000000000004.
    val d:BigDecimal = BigDecimal(value1.toString()).add(BigDecimal(value2.toString()))
    return d.toDouble()
}

fun sub(value1:Any,value2:Any):Double{
    val d:BigDecimal = BigDecimal(value1.toString()).subtract(BigDecimal( value2.toString()))
    return d.toDouble()
}

/**
 * A null argument becomes the text "null", and BigDecimal then throws NumberFormatException.
 */
fun multiply(value1:Any?,value2:Any?):Double{
    val d:BigDecimal = BigDecimal(value1.toString()).multiply(BigDecimal(value2.toString()))
    return d.toDouble()
}

/**
 * 第一个 view 设为选中，其余取消选中
 */
fun selected(vararg views: View){
    // Only the first argument ends up selected; an empty call changes nothing.
    for (i in views.indices){
        views[i].isSelected = (i ==0)
    }

}

/**
 * 价格后追加“米粒”，并设置其字号
 */
fun setWithRice(price:Any?,riceSize:Int= 9):SpannableStringBuilder{
    // The suffix is two spaces plus two characters, which the +4 span covers exactly. For price
    // 12.5 the text is 8 characters long and the span runs from 4 to 8.
    var str = SpannableStringBuilder(price.back("  米粒"))
    // riceSize is in dp and converted with Int.px, so 9 at density 2.0 gives 18 px.
    str.setSpan(
        AbsoluteSizeSpan(riceSize.px),
        price.toString().length,
        price.toString().length+4,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    return str
}

/**
 * 复制文件到 DCIM
 */
fun copyToDCIM(context: Context, orgFilePath: String, displayName: String) {
    // RELATIVE_PATH exists only on API 29 and above, and the MIME type is always PNG whatever the
    // source holds.
    val values = ContentValues().apply {

        //设置文件名
        put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        //设置文件类型
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        //设置文件标题
        put(MediaStore.Images.Media.TITLE, displayName)
        //设置相对路径为 DCIM
        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
    }

    //MediaStore.Images.Media.EXTERNAL_CONTENT_URI 确定文件存储位置的全局 URI
    val contentResolver = context.contentResolver
    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

    var fis: FileInputStream? = null
    var outputStream: OutputStream? = null
    var saved = false
    //FileInputStream 读取本地文件的输入流
    try {
        // A missing source throws FileNotFoundException, which is an IOException, so it ends in
        // the failure toast.
        fis = FileInputStream(File(orgFilePath))
        if (uri != null) {
            outputStream = contentResolver.openOutputStream(uri)
        }
        if (outputStream != null) {
            val buff = ByteArray(1024 * 4)
            var read: Int
            while (fis.read(buff).also { read = it } != -1) {
                outputStream.write(buff, 0, read)
            }
        }
        // saved is true only when an output stream opened and the copy loop finished without an
        // exception.
        saved = outputStream != null
    } catch (e: IOException) {
        ToastUtils.showShort("保存失败");
        Log.i("copyPrivateToDownload--", "fail: " + e.cause)
    } finally {
        try {
            fis?.close()
            outputStream?.close()
            // The success toast comes only after both streams have closed without error.
            if (saved) {
                ToastUtils.showShort("保存成功");
            }
        } catch (e: IOException) {
            ToastUtils.showShort("保存失败");
            Log.i("copyPrivateToDownload--", "fail in close: " + e.cause)
        }
    }
}

/**
 * 获取当前签名 MD5
 */
fun getSignMd5Str(): String? {
    val context: Context = HSYPApplication.mContext

    try {
        // 获取Context上下文Package包名
        // 通过包名获取相关信息(签名，版本号，权限等)
        @SuppressLint("PackageManagerGetSignatures") val packageInfo =
            context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        // 获取签名
        val signatures = packageInfo.signatures
        // 使用第一个签名
        val md5Str =
            encryptionMD5(signatures[0].toByteArray())
        // The result is the hex MD5 of the first signing certificate; a failed package lookup
        // falls through to an empty string.
        return md5Str
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return ""
}


/**
 * 签名转换字符串
 */
fun encryptionMD5(byteStr: ByteArray?): String {
    val buffer = StringBuffer() //构建一个缓冲
    try {
        // If MD5 is unavailable, the buffer stays empty and an empty string is returned.
        val md = MessageDigest.getInstance("MD5") //获取MD5
        md.reset() //重置
        md.update(byteStr) //更新
        val bytes = md.digest() //digest()最后进行哈希计算,计算出128位的哈希值(字节数组)
        //Converts the bytes array to hexadecimal format
        for (b in bytes) {
            //Converts the decimal to hexadecimal format
            val hex = Integer.toHexString(0xff and b.toInt()) //以Hex形式返回整数参数的字符串表示形式
            //If the length of the hex string is 1, '0' is prepended to the string
            if (hex.length == 1) {
                // Masking with 0xff maps each byte to 0–255, and single-digit values get a leading
                // zero. Byte 10 gives "0a" and byte -1 gives "ff", so 16 bytes always make 32
                // characters.
                buffer.append("0")
                buffer.append(hex)
            } else {
                buffer.append(hex)
            }
        }
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return buffer.toString()
}


/**
 * 获取时间戳毫秒
 */
fun getMillis(mill:Long):Long{
    // A value with ten or fewer digits counts as seconds: 1234567890 becomes 1234567890000, while
    // a 13-digit value passes through.
    if(mill.toString().length <= 10) //秒级时间戳转为毫秒
        return mill * 1000
    return mill
}

/**
 * dp转px
 */
val Float.px:Float
    get() {
        //获取屏幕的密度
        val density = Resources.getSystem().displayMetrics.density
        // This uses the system display density, not an Activity's; at density 2.0, 4.5f.px is
        // 9.0f.
        return this*density
    }
val Int.px:Int
    get() {
        //获取屏幕的密度
        val density = Resources.getSystem().displayMetrics.density
        // The product is truncated, so 3.px at density 1.5 gives 4, not 5.
        return (this*density).toInt()
    }
