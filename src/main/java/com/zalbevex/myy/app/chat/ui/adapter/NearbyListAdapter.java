/*
 * Feeds a list view with nearby place entries and keeps row lookups in a holder stored in each
 * row's tag. setDataList either replaces or extends the list given to the constructor, sorts it
 * with TempUtils.sortBy and redraws. setKeyWords stores a search term that getView highlights in
 * every name. getView also shows the check mark for entries whose getChecked is true, and it
 * writes the distance in front of the address.
 */
package com.zalbevex.myy.app.chat.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbevex.myy.R;
import com.zalbevex.myy.app.chat.model.MapNearbyInfo;
import com.zalbevex.myy.app.util.TempUtils;
import com.zalbevex.myy.widget.BoldSearchUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NearbyListAdapter extends BaseAdapter {

    Context context;

    // 匹配的关键字
    String keyWords = "";

    List<MapNearbyInfo> nearbyInfoList;

    public NearbyListAdapter(Context context, List<MapNearbyInfo> nearbyInfoList) {
        this.context = context;
        this.nearbyInfoList = nearbyInfoList;
    }

    public void setDataList(List<MapNearbyInfo> nearbyInfoLists, boolean isLoadMore) {
        // If the constructor got a null list, the whole call is ignored and no redraw happens.
        if (nearbyInfoList != null) {
            // 如果不是加载更多,先清空列表
            if(!isLoadMore){
                nearbyInfoList.clear();
            }
            nearbyInfoList.addAll(nearbyInfoLists);
            // The cast requires the constructor's list to be an ArrayList, or it throws
            // ClassCastException. Sorting runs after every append, so loaded pages are merged into
            // one order rather than kept in the order they arrived.
            TempUtils.INSTANCE.sortBy((ArrayList<MapNearbyInfo>) this.nearbyInfoList);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置需要匹配的关键字
     */
    public void setKeyWords(String keyWords){
        this.keyWords = keyWords;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Assumes a non-null list, unlike getItem.
        return nearbyInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for an empty list. An out-of-range position on a non-empty list still
        // throws.
        if(nearbyInfoList != null && nearbyInfoList.size() > 0){
            return nearbyInfoList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MapNearbyInfo info = nearbyInfoList.get(position);

        NearbyViewHolder holder;
        //优化listView
        if (convertView == null) {
            holder = new NearbyViewHolder();
            convertView = View.inflate(context, R.layout.rc_location_map_nearby_info_item, null);
            holder.tvNearbyName = convertView.findViewById(R.id.rc_nearby_name);
            holder.tvNearbyAddress = convertView.findViewById(R.id.rc_nearby_address);
            holder.ivNearbyChecked = convertView.findViewById(R.id.rc_nearby_checked);
            convertView.setTag(holder);
        } else {
            holder = (NearbyViewHolder) convertView.getTag();
        }

        holder.tvNearbyAddress.setVisibility(View.VISIBLE);
        holder.tvNearbyName.setText(info.getName());

        if (info.getChecked()) {
            holder.ivNearbyChecked.setVisibility(View.VISIBLE);
        } else {
            holder.ivNearbyChecked.setVisibility(View.GONE);
        }

        // 关键词高亮
        if (!"".equals(keyWords)) {
            holder.tvNearbyName.setText(BoldSearchUtils.INSTANCE.changeSearchContentStyle(info.getName(),keyWords,R.color.colorPink));
        } else {
            holder.tvNearbyName.setText(info.getName());
        }

        // A distance of zero or less is shown as unknown.
        if (info.getDistance() <= 0) {
            holder.tvNearbyAddress.setText("未知" + " | " + info.getAddress());
        } else {
            // Distance is taken as metres. For 2350, km=2 and m=350, so kmLow=3 and the row shows
            // "2.3km". For 2399 it also shows "2.3km", because the tenth is truncated, not
            // rounded.
            int km = (int) (info.getDistance()/1000);
            int m = (int) (info.getDistance()%1000);
            DecimalFormat decimalFormat = new DecimalFormat("0");
            // m/100 is integer division, so this is always a single digit from 0 to 9.
            String kmLow = decimalFormat.format(m/100);
            if(km>0){
                holder.tvNearbyAddress.setText(km+"."+kmLow+"km"+" | " + info.getAddress());
            }else{
                // Under 1000 m: 60 shows "100m内", 100 also does, and 850 shows "850m".
                if(m<=100){
                    holder.tvNearbyAddress.setText("100m内"+" | " + info.getAddress());
                }else{
                    holder.tvNearbyAddress.setText(m+"m"+" | " + info.getAddress());
                }
            }
        }

        return convertView;
    }

    /**
     * Caches the three child views so a recycled row skips findViewById.
     */
    class NearbyViewHolder {
        TextView tvNearbyName;
        TextView tvNearbyAddress;
        ImageView ivNearbyChecked;
    }
}
