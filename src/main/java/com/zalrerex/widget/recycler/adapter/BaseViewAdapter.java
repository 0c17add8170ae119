/*
 * Base RecyclerView adapter that keeps its own copy of the item list, inflates one layout for
 * every view type and passes the inflated view to the subclass's holder factory.
 */
package com.zalrerex.widget.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>{


  protected List<T> dataList = new ArrayList<>();
  protected int layoutId;

  public BaseViewAdapter(int layoutId, List<T> list) {
    if(list!=null){
      this.dataList.addAll(list);
    }

    this.layoutId = layoutId;

  }



  @Override
  public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    VH vh = onCreateViewHolder(view);
    return vh;
  }

  public abstract VH onCreateViewHolder(View view);


  @Override
  public int getItemCount() {
    return dataList.size();
  }


  public void setDataList(List<T> list) {
    dataList.clear();
    if(list!=null){
      dataList.addAll(list);
    }
    notifyDataSetChanged();
  }

  /**
   * Returns the live list, so changes made through it send no change notification.
   */
  public List<T> getDataList() {
    return dataList;
  }

  public void insert(T item){
    dataList.add(item);
    // The new item is last, e.g. a list of 3 becomes 4 and position 3 is notified.
    notifyItemInserted(dataList.size() - 1);
  }

  @Override
  public long getItemId(int position) {
    // Ids equal positions, so an item's id follows its slot rather than the item itself.
    return position;
  }
}
