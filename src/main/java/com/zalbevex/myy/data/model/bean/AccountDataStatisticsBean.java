/*
 * Carries four account totals as strings, each paired with a list of KeyValueBean detail entries:
 * earnings, collect, income and cost. Accessors only read and write fields, with no parsing,
 * copying or null checks, so any field left unset stays null.
 */
package com.zalbevex.myy.data.model.bean;

import java.util.List;

public class AccountDataStatisticsBean {
    /**
     * Totals stay strings, so callers must parse them before doing arithmetic, and nothing checks
     * that a total agrees with its detail list.
     */
    private String total_earnings;
    private String total_collect;
    private String total_income;
    private String total_cost;
    /**
     * Detail getters return the stored list itself, so changes a caller makes to that list show up
     * in this bean.
     */
    private List<KeyValueBean> earnings_detail;
    private List<KeyValueBean> collect_detail;
    private List<KeyValueBean> income_detail;
    private List<KeyValueBean> cost_detail;

    public String getTotal_earnings() {
        return total_earnings;
    }

    public void setTotal_earnings(String total_earnings) {
        this.total_earnings = total_earnings;
    }

    public String getTotal_collect() {
        return total_collect;
    }

    public void setTotal_collect(String total_collect) {
        this.total_collect = total_collect;
    }

    public List<KeyValueBean> getEarnings_detail() {
        return earnings_detail;
    }

    public void setEarnings_detail(List<KeyValueBean> earnings_detail) {
        this.earnings_detail = earnings_detail;
    }

    public List<KeyValueBean> getCollect_detail() {
        return collect_detail;
    }

    public void setCollect_detail(List<KeyValueBean> collect_detail) {
        this.collect_detail = collect_detail;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getTotal_cost() {
        return total_cost;
    }

    public void setTotal_cost(String total_cost) {
        this.total_cost = total_cost;
    }

    public List<KeyValueBean> getIncome_detail() {
        return income_detail;
    }

    public void setIncome_detail(List<KeyValueBean> income_detail) {
        this.income_detail = income_detail;
    }

    public List<KeyValueBean> getCost_detail() {
        return cost_detail;
    }

    public void setCost_detail(List<KeyValueBean> cost_detail) {
        this.cost_detail = cost_detail;
    }
}
