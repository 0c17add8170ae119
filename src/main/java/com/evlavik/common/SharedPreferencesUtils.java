/*
 * Stores values in one SharedPreferences file through static methods, with three encodings chosen
 * by the caller. putData and getData use native preference types or Gson JSON, putListData and
 * getListData use one JSON array string, and saveBean2Sp and getBeanFromSp use Java serialization
 * as Base64. getInstance must run before any other call, because it alone sets the static sp that
 * every method reads. A key must be read by the method pair that wrote it; for example, Base64
 * bean text cannot be read back through getListData.
 */
package com.evlavik.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**==================================
 * 功能描述:共享参数操作工具类
 * ==================================
 */
public class SharedPreferencesUtils {



    /**
     * SharedPreferences
     */
    private static SharedPreferences sp;

    /**
     * 单例
     */
    protected static SharedPreferencesUtils mSpUtil;

    private SharedPreferencesUtils(Context context, String fileName) {
        // The instance holds no state of its own; building it only opens the file in MODE_PRIVATE
        // and puts it in the static sp.
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 获取SharedPreferencesUtil实例
     * @param context
     * @param fileName  文件名称
     */
    public static void getInstance(Context context, String fileName) {
        // Only the first call opens a file, so a later call with another fileName leaves sp on the
        // first one.
        if (mSpUtil == null) {
            mSpUtil = new SharedPreferencesUtils(context, fileName);
        }
    }

    /**
     * 普通类型数据存入SharedPreferences
     * @param key   键
     * @param object    存入的值，为空时为false；非String、Integer、Float、Boolean、Long的以json字符串存入
     * @return  存入结果
     */
    public static boolean putData(final String key, final Object object) {
        boolean result = false;

        // A null value writes nothing and reports false.
        if (object == null) {
            return false;
        }
        SharedPreferences.Editor editor = sp.edit();

        // The simple class name picks the storage type. For example, Integer 5 goes through
        // putInt, while a Double 3.5 reaches the default branch and is stored as the JSON string
        // "3.5".
        String type = object.getClass().getSimpleName();
        try {
            switch (type) {
                case "String":
                    editor.putString(key, (String) object);
                    break;
                case "Integer":
                    editor.putInt(key, (Integer) object);
                    break;
                case "Boolean":
                    editor.putBoolean(key, (Boolean) object);
                    break;
                case "Float":
                    editor.putFloat(key, (Float) object);
                    break;
                case "Long":
                    editor.putLong(key, (Long) object);
                    break;
                // Collections, custom classes and any other type become Gson JSON text, which
                // getData turns back into an object only when given a default of the same class.
                default:
                    Gson gson = new Gson();
                    String value = gson.toJson(object);
                    editor.putString(key, value);
                    break;
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply saves asynchronously and also runs after a failed cast, when the editor holds no
        // change for this key.
        editor.apply();
        return result;
    }

    /**
     * 获取存入的普通类型数据
     *
     * @param key   键
     * @param defValue  默认值（读取出错时返回null）
     * @return 获取结果
     */
    public static Object getData(final String key, final Object defValue) {
        Object object = defValue;
        // defValue must be non-null because its runtime class chooses the getter and, in the
        // default branch, the Gson target type.
        String type = defValue.getClass().getSimpleName();
        try {
            // Reading a key stored under another type, such as getInt on a value written by
            // putString, throws ClassCastException, and the catch then returns null instead of
            // defValue.
            switch (type) {
                case "String":
                    object = sp.getString(key, (String) defValue);
                    break;
                case "Integer":
                    object = sp.getInt(key, (Integer) defValue);
                    break;
                case "Boolean":
                    object = sp.getBoolean(key, (Boolean) defValue);
                    break;
                case "Float":
                    object = sp.getFloat(key, (Float) defValue);
                    break;
                case "Long":
                    object = sp.getLong(key, (Long) defValue);
                    break;
                default:
                    Gson gson = new Gson();
                    String value = sp.getString(key, "");
                    // A missing or empty string keeps defValue; otherwise the JSON text, e.g.
                    // "3.5" with a Double default, is parsed into defValue's class.
                    if (!value.equals("") && value.length() > 0) {
                        object = gson.fromJson(value, defValue.getClass());
                    }
                    break;
            }
        } catch (Exception e) {
            object = null;
            e.printStackTrace();
        }

        return object;
    }

    /**
     * 存入ArrayList列表数据
     *
     * @param key   键
     * @param datalist 存入的列表数据
     * @return 存入结果
     */
    public static <T> boolean putListData(String key, List<T> datalist) {
        boolean result = false;

        // The first element decides the branch; an empty list is stored as an empty array. A
        // later element of another type fails its cast, returns false and leaves the key
        // unchanged.
        String type = datalist.isEmpty() ? "" : datalist.get(0).getClass().getSimpleName();
        SharedPreferences.Editor editor = sp.edit();
        JsonArray array = new JsonArray();
        try {
            // Each branch casts and appends every element, so a list [1, 2] of Integer is stored
            // as the text [1,2].
            switch (type) {
                case "String":
                    for (int i = 0; i < datalist.size(); i++) {
                        array.add((String) datalist.get(i));
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < datalist.size(); i++) {
                        array.add((Integer) datalist.get(i));
                    }
                    break;
                case "Boolean":
                    for (int i = 0; i < datalist.size(); i++) {
                        array.add((Boolean) datalist.get(i));
                    }
                    break;
                case "Float":
                    for (int i = 0; i < datalist.size(); i++) {
                        array.add((Float) datalist.get(i));
                    }
                    break;
                case "Long":
                    for (int i = 0; i < datalist.size(); i++) {
                        array.add((Long) datalist.get(i));
                    }
                    break;
                default:
                    Gson gson = new Gson();
                    for (int i = 0; i < datalist.size(); i++) {
                        // Elements of other types are converted one at a time with toJsonTree, so
                        // each becomes a JSON value or object inside the array.
                        array.add(gson.toJsonTree(datalist.get(i)));
                    }
                    break;
            }
            // The whole list is one string entry; if a cast failed earlier, this put never runs
            // and apply below changes nothing.
            editor.putString(key, array.toString());
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return result;
    }

    /**
     * 获取存入的ArrayList列表
     *
     * @param key  键
     * @param clazz 获取的类型的.class
     * @param <T>   获取的类型
     * @return  获取结果（没有存入数据时返回空列表）
     */
    public static <T> ArrayList<T> getListData(String key, Class<T> clazz) {
        ArrayList<T> datalist = new ArrayList<T>();
        Gson gson = new Gson();
        // A missing key yields an empty list rather than null.
        String value = sp.getString(key, "");
        JsonArray array;
        if (!value.equals("") && value.length() > 0) {
            // Text that is not a JSON array, such as a plain string written by putData, makes
            // getAsJsonArray throw, and this method does not catch it.
            array = new JsonParser().parse(value).getAsJsonArray();
            for (JsonElement element : array) {
                // Each element is parsed into clazz on its own, so [1,2] with Integer.class gives
                // two Integer entries.
                datalist.add(gson.fromJson(element, clazz));
            }
        }
        return datalist;
    }

    /**
     * 将实体对象序列化当到sp文件
     *
     * @param key  键名
     * @param bean 对象（支持自己定义的对象、String、Integer、Boolean、Float、Long等）
     */
    public static <T> void saveBean2Sp(T bean, String key) {
        String tmpstr = "";
        // 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节。

        ByteArrayOutputStream baos = null;
        ObjectOutputStream os = null;
        try {
            // The bean and everything it references must be Serializable; otherwise writeObject
            // throws NotSerializableException, an IOException, which is logged and leaves the key
            // untouched.
            baos = new ByteArrayOutputStream();
            // 然后将得到的字符数据装载到ObjectOutputStream
            os = new ObjectOutputStream(baos);
            // writeObject 方法负责写入特定类的对象的状态，以便相应的 readObject 方法可以还原它
            os.writeObject(bean);
            // 将字节流编码成base64的字符串
            tmpstr = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, tmpstr);
            // commit writes synchronously, unlike the apply used by the other writers, so the
            // value is saved when this method returns.
            editor.commit();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从sharedPreferences文件中读取并反序列化实体对象
     *
     * @param key   键名
     * @return 获取的实体对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T getBeanFromSp(String key) {
        ObjectInputStream is = null;
        T t = null;
        try {
            // A missing key gives an empty string, which decodes to no bytes; the
            // ObjectInputStream constructor then throws EOFException and null is returned.
            String str = sp.getString(key, "");
            byte[] mobileBytes = Base64.decode(str, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
            is = new ObjectInputStream(bais);
            // The cast is unchecked, so a stored object of another type throws ClassCastException
            // where the caller assigns the result, not here.
            t = (T) is.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return t;
    }


    public static void remove(String key) {
        // Removes the key whichever method wrote it; apply makes the removal asynchronous.
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }
}
