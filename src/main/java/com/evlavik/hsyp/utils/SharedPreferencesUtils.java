/*
 * Wraps one SharedPreferences file behind static methods. getInstance opens the file and stores it
 * in the static field sp, which every other method reads, so getInstance must be called before any
 * read or write. Booleans, Longs, Floats, Integers and Strings are stored with their native typed
 * setters. Other objects and lists are stored as Gson JSON text, and beans are stored as
 * Java-serialized bytes encoded in Base64. A key must be read with the method matching the one
 * that wrote it, because the stored formats differ.
 */
package com.evlavik.hsyp.utils;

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

/**
 * 封装SharedPreferences工具类，使用时要先在application中先进行初始化
 */
public class SharedPreferencesUtils {

    /**
     * Shared by all static methods and null until getInstance runs, so calling getInstance first
     * is a precondition for every other method.
     */
    private static SharedPreferences sp;

    /**单例 */
    protected static SharedPreferencesUtils mSpUtil;


    /**
     * Only assigns the static sp; MODE_PRIVATE keeps the file readable by this app alone.
     */
    private SharedPreferencesUtils(Context mContext,String name) {
        sp = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance on the first call only; later calls with another name are ignored, so
     * the first file name is used for the whole process.
     */
    public static void getInstance(Context context, String name){
        if(null == mSpUtil)
            mSpUtil = new SharedPreferencesUtils(context,name);
    }

    /**
     * Picks the setter from the value's simple class name. For example, putData("n", 5) autoboxes
     * to Integer and uses putInt, while a custom bean falls to the default branch and is stored as
     * its Gson JSON string. Null returns false without touching the store.
     */
    public static boolean putData(String key, Object object) {
        if(object==null){
            return false;
        }
        boolean flag = false;
        SharedPreferences.Editor edit = sp.edit();
        String type = object.getClass().getSimpleName();
        try {
            switch (type) {
                case "Boolean":
                    edit.putBoolean(key, (boolean) object);
                    break;
                case "Long":
                    edit.putLong(key, (long) object);
                    break;
                case "Float":
                    edit.putFloat(key, (float) object);
                    break;
                case "Integer":
                    edit.putInt(key, (int) object);
                    break;
                case "String":
                    edit.putString(key, (String) object);
                    break;
                default:
                    edit.putString(key, new Gson().toJson(object));
                    break;
            }
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on both paths; the write is queued with apply, so it reaches disk
        // asynchronously.
        edit.apply();
        return flag;
    }

    /**
     * The default value's runtime class chooses both the getter and the type returned, so callers
     * cast the result, for example (int) getData("n", 0). For other types it parses the JSON
     * string written by putData into defaultObj's class. Any exception, such as a
     * ClassCastException when the key holds a different type, yields null instead of the default.
     */
    public static Object getData(String key, Object defaultObj) {
        String type = defaultObj.getClass().getSimpleName();
        Object obj = defaultObj;
        try {
            switch (type) {
                case "Boolean":
                    obj = sp.getBoolean(key, (boolean) defaultObj);
                    break;
                case "Long":
                    obj = sp.getLong(key, (long) defaultObj);
                    break;
                case "Float":
                    obj = sp.getFloat(key, (float) defaultObj);
                    break;
                case "Integer":
                    obj = sp.getInt(key, (int) defaultObj);
                    break;
                case "String":
                    obj = sp.getString(key, (String) defaultObj);
                    break;
                default:
                    Gson gson = new Gson();
                    String string = sp.getString(key, "");
                    // An empty string means the key is absent, so obj keeps defaultObj.
                    if (!string.equals("") && string.length()>0) {
                        obj = gson.fromJson(string,defaultObj.getClass());
                    }
                    break;
            }
        } catch (Exception e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * The first element's class picks one branch for the whole list. An element of another type
     * throws a ClassCastException in the typed loop, so false is returned and the key is not
     * written. For example, [1, 2] is stored as "[1,2]", and an empty list takes the default
     * branch and stores "[]".
     */
    public static <T> boolean putListData(String key, List<T> dataList) {
        boolean flag = false;
        String type = dataList.isEmpty() ? "" : dataList.get(0).getClass().getSimpleName();
        SharedPreferences.Editor edit = sp.edit();
        JsonArray jsonArray = new JsonArray();
        try {
            switch (type) {
                case "Boolean":

                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((boolean) dataList.get(i));
                    }
                    break;
                case "Long":
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((long) dataList.get(i));
                    }
                    break;
                case "Float":
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((float) dataList.get(i));
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((int) dataList.get(i));
                    }
                    break;
                case "String":
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((String) dataList.get(i));
                    }
                    break;
                default:
                    Gson gson = new Gson();
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add(gson.toJsonTree(dataList.get(i)));
                    }
                    break;
            }
            edit.putString(key, jsonArray.toString());
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        edit.apply();
        return flag;
    }

    /**
     * Reads the JSON array written by putListData and converts each element to dataType with Gson;
     * for example, "[1,2]" with Integer.class gives [1, 2]. A missing key gives an empty list.
     * Parse errors are not caught, so a stored value that is not a JSON array throws to the
     * caller.
     */
    public static <T> ArrayList<T> getListData(String key, Class<T> dataType) {
        ArrayList<T> dataList = new ArrayList<>();
        String string = sp.getString(key, "");
        if (!string.equals("") && string.length()>0) {
            Gson gson = new Gson();
            JsonArray jsonArray = new JsonParser().parse(string).getAsJsonArray();
            for (JsonElement obj : jsonArray) {
                T cse = gson.fromJson(obj, dataType);
                dataList.add(cse);
            }
        }
        return dataList;
    }


    /**
     * Stores the bean under spName as Base64 text of its Java serialization, so the bean must
     * implement Serializable. Otherwise writeObject throws an IOException that is caught and
     * printed, and nothing is stored.
     */
    public static <T>   void saveBean2Sp(T bean, String spName){
        ObjectOutputStream mObjectOutputStream = null;
        try {
//            实例一个ByteArrayOutputStream对象，用来装载序列化后的字节
            ByteArrayOutputStream mByteOutputStream = new ByteArrayOutputStream();
//            然后将得到的字符数据装载到ObjectOutputStream
            mObjectOutputStream = new ObjectOutputStream(mByteOutputStream);
//              writeObject 方法负责写入特定类的对象的状态，以便相应的readObject方法可以还原它
            mObjectOutputStream.writeObject(bean);
//            最后，用Base64.encode将字节文件转换成Base64编码保存在String中
            String beanString = new String(Base64.encodeToString(mByteOutputStream.toByteArray(), Base64.DEFAULT));
            // 然后将得到的字符数据装载到SharedPreferences
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(spName, beanString);
            // commit writes synchronously, unlike the apply used by the other setters.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when writeObject fails.
            if (mObjectOutputStream != null) {
                try {
                    mObjectOutputStream.flush();
                    mObjectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Reverses saveBean2Sp by decoding the Base64 text and deserializing it. Null is returned when
     * reading or class lookup throws. The cast to T is unchecked, so a wrong type only shows up
     * where the caller uses the result.
     */
    public static <T> T getBeanFromSp(String beanName){
//        第一步：取得字符串数值
        String beanString = sp.getString(beanName, "");
//        第二步：利用Base64将字符串转换为ByteArrayInputStream
        byte[] mybyte = Base64.decode(beanString, Base64.DEFAULT);
        ByteArrayInputStream mByteInputStream = new ByteArrayInputStream(mybyte);
        ObjectInputStream mObjectInputStream = null;

        T bean = null;
        try {
//            第三步：利用ObjectInputStream反序列化成对象
            mObjectInputStream = new ObjectInputStream(mByteInputStream);
            bean = (T) mObjectInputStream.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } finally {
            if (mObjectInputStream != null) {
                try {
                    mObjectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bean;

    }

    /**
     * Removal is queued with apply, like putData.
     */
    public static void remove(String key){
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key).apply();
    }


}
