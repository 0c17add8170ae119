/*
 * Keeps one object in the app's private storage using Java serialization. saveObject writes it,
 * openUserInfoResponseParam reads it back and deleteUserInfo removes it. All three use the single
 * file name USER_INFO through the BaseApp instance. MODE_PRIVATE without append replaces the file,
 * so each save overwrites the previous object instead of adding to it.
 */
package com.evlavik.common.base;

import android.content.Context;

import com.evlavik.common.utils.comm.DMLog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/*
 *
 * 序列化工具类
 *
 * 将对象序列化后写入本地存储，序列化对象必须实现可序列化的接口，否则会报错
 *
 */
public class SaveUserTool {



	/**
	 * Any exception is only printed, including one from an object that is not serializable. The
	 * method returns normally either way, so callers cannot learn whether the file was written.
	 */
	public static void saveObject(Object object){
        BaseApp app = BaseApp.getInst();//获取Application
        FileOutputStream fout=null;//定义输出文件流
        ObjectOutputStream oos=null; //定义对象输序列化出流
        try {
            // 写入文件
            fout = app.openFileOutput(USER_INFO, Context.MODE_PRIVATE);
            oos=new ObjectOutputStream(fout);
            // 写对象
            oos.writeObject(object);

        } catch (Exception e) {
            e.printStackTrace();
        }finally{
	    	 //关闭输出流
	    	 if(null!=fout){
	    		 try {
					fout.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	    	 }
	    	 if(null!=oos){
	    		 try {
	    			 oos.close();
	    		 } catch (IOException e) {
	    			 e.printStackTrace();
	    		 }
	    	 }
        }
    }
    
    /**
     * 删除序列化文件
     */
    public static void deleteUserInfo(){
    	// Once the file is gone, openUserInfoResponseParam finds no file and returns null.
    	BaseApp.getInst().deleteFile(USER_INFO);
    	DMLog.d("删除用户信息");
    }
    
    /**
     * Null comes back alike for a missing file, a read error or a class that cannot be resolved,
     * because every exception in the try block is swallowed. Callers must cast a non-null result
     * to the type that was saved.
     */
    public static Object openUserInfoResponseParam(){
        Object object=null;
        BaseApp app = BaseApp.getInst();//获取Application
        FileInputStream in=null;//定义输入文件流
        ObjectInputStream ois=null;//定义对象输入流
        try {
            in = app.openFileInput(USER_INFO);
            ois=new ObjectInputStream(in);
            Object o=ois.readObject();
            object=o;
        } catch (Exception e) {
            // 读取失败时返回 null
        } finally {
        	if(null!=in){
        		try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}
        	if(null!=ois){
        		try {
					ois.close();
				} catch (IOException e) {
					e.printStackTrace();
					DMLog.d("ois流关闭异常失败");
				}
        	}
        }
        return object;
    }


     //文件存储的文件名
    private static final String USER_INFO = "userinfo.dat";

}
