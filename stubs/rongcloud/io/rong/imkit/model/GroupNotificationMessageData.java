/** Stand-in for RongCloud IMKit (io.rong.imkit.model.GroupNotificationMessageData): the JSON data of a group notice. */
package io.rong.imkit.model;

import java.util.List;

public class GroupNotificationMessageData {
    private List<String> targetUserIds;
    private String targetGroupName;

    public List<String> getTargetUserIds() { return targetUserIds; }
    public String getTargetGroupName() { return targetGroupName; }
}
