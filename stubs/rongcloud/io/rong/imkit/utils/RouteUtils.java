/**
 * Stand-in for RongCloud IMKit (io.rong.imkit.utils.RouteUtils): opens the conversation screen,
 * with the extras "targetId" and "ConversationType" (the type's name). The *Cus / *Custom forms
 * are the app's modified kit's: they open the given activity class.
 */
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class RouteUtils {

    public enum RongActivityType {
        ConversationActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new HashMap<>();

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        ACTIVITIES.put(type, activity);
    }

    /** Opens the registered conversation activity (RongConversationActivity when none is registered). */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Class<? extends Activity> cls = ACTIVITIES.get(RongActivityType.ConversationActivity);
        routeToConversationActivityCus(context, cls != null ? cls : RongConversationActivity.class, type, targetId, bundle);
    }

    public static void routeToConversationActivityCus(Context context, Class<?> activity, Conversation.ConversationType type,
                                                      String targetId, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("targetId", targetId);
        intent.putExtra("ConversationType", type.name().toLowerCase(java.util.Locale.US));
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void routeToConversationActivityCustom(Context context, Conversation.ConversationType type, String targetId,
                                                         Class<?> activity) {
        routeToConversationActivityCus(context, activity, type, targetId, null);
    }
}
