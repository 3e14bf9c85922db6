/*
 * Pairs a list of active-item strings with a list of SchoolListInfo records. Both lists start null
 * and are stored and returned by reference, so changes made through a returned list show up in
 * this bean.
 */
package com.zalbevex.myy.data.model.bean;

import java.util.ArrayList;
import java.util.List;

public class SchoolActBean {
    private List<String> school_active_list;
    /**
     * This field is declared as ArrayList rather than List, so its setter accepts only that
     * concrete type.
     */
    private ArrayList<SchoolListInfo> school_list;

    public List<String> getSchool_active_list() {
        return school_active_list;
    }

    public void setSchool_active_list(List<String> school_active_list) {
        this.school_active_list = school_active_list;
    }

    public ArrayList<SchoolListInfo> getSchool_list() {
        return school_list;
    }

    public void setSchool_list(ArrayList<SchoolListInfo> school_list) {
        this.school_list = school_list;
    }
}
