package com.evlavik.hsyp.bean.response.customer;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * A goods category or label. First-level categories hold their second level in twoList, which hold
 * their attributes in threeList.
 */
public class CustomerCategoryListResponseParam implements IPickerViewData, Serializable {

    private String id;
    private String name;
    private List<CustomerCategoryListResponseParam> twoList;
    private List<CategoryThreeListResponseParam> threeList;
    /** label selected */
    private boolean ischeck;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CustomerCategoryListResponseParam> getTwoList() {
        return twoList;
    }

    public List<CategoryThreeListResponseParam> getThreeList() {
        return threeList;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    /** Text the picker shows for this entry. */
    @Override
    public String getPickerViewText() {
        return name == null ? "" : name;
    }
}
