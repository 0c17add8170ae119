package com.evlavik.hsyp;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.evlavik.hsyp.news.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a static, insertion-ordered list of activities and finishes or looks them up by instance,
 * class or local class name. Callers add and remove entries themselves; the finishing methods call
 * finish() but leave entries in the list, and they skip entries already finishing.
 */
public class ActivityCollector {
    public static List<AppCompatActivity> activitys= new ArrayList<>();

    /**
     * 添加Activity
     */
    public static void addActivity(AppCompatActivity activity){
        activitys.add(activity);
    }

    /**
     * Returns the most recently added entry, or null when the list is empty.
     */
    public static AppCompatActivity getTopActivity(){
        if(activitys!=null && activitys.size()>0){
            return activitys.get(activitys.size()-1);
        }
        return null;
    }
    /**
     * 删除Activity
     */
    public static void removeActivity(AppCompatActivity activity){
        activitys.remove(activity);
    }



    /**
     * 删除Activity
     */
    public static void removeActivity(Class activity){
            // Walks backwards so a removal does not shift an unvisited entry; matching is by exact
            // class, so subclasses stay.
            for (int i = activitys.size() - 1; i >= 0; i--) {
                if (activitys.get(i).getClass() == activity) {
                    activitys.remove(i);
                }
            }
    }

    /**
     * 删除Activity
     */
    public static void killActivity(AppCompatActivity activity){
        // The activity must be in the list: indexOf returns -1 otherwise and get throws
        // IndexOutOfBoundsException.
        int index =activitys.indexOf(activity);
        activitys.get(index).finish();
        // Then finishes every other unfinished entry with the same local class name, so duplicate
        // instances of one screen close together.
        for (AppCompatActivity compatActivity: activitys){
            if(!compatActivity.isFinishing()&&compatActivity.getLocalClassName().equals(activity.getLocalClassName())) {
                compatActivity.finish();
            }
        }
    }
    /**
     * 删除Activity
     */
    public static void killActivityByName(String activity){
        for (AppCompatActivity compatActivity: activitys){
            // Substring match, so a short name can finish several different classes.
            if(!compatActivity.isFinishing()&&compatActivity.getLocalClassName().contains(activity)) {
                compatActivity.finish();
            }
        }
    }




    /**
     * 关闭所有Activity
     */
    public static void finishAll(){
        for (AppCompatActivity activity: activitys){
            if(!activity.isFinishing()) {
                activity.finish();
            }
        }
    }


    public static void removeWithoutHomeActivity() {
        for (AppCompatActivity activity: activitys){
            if (!activity.isFinishing() && !activity.getLocalClassName().equals("news.ui.activity.HomeActivity"))
                activity.finish();
        }

    }

    public static HomeActivity getHomeActivity() {
        HomeActivity activity = null;
        // Keeps overwriting, so it returns the last matching unfinished entry in the list, or null
        // if none matches.
        for (AppCompatActivity activity1: activitys){
            if (!activity1.isFinishing()) {
                Log.e("activityName", activity1.getLocalClassName());
                if (activity1.getLocalClassName().equals("news.ui.activity.HomeActivity")) {
                    activity = (HomeActivity) activity1;
                }
            }
        }

        return activity;
    }


}
