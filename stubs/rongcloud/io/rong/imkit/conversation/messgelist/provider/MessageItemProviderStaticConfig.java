/**
 * Stand-in for RongCloud IMKit (io.rong.imkit.conversation.messgelist.provider.MessageItemProviderStaticConfig),
 * as in the app's modified kit: message id -> sent time of the messages that search results jump to;
 * the message list marks these rows.
 */
package io.rong.imkit.conversation.messgelist.provider;

import java.util.HashMap;

public class MessageItemProviderStaticConfig {
    public static HashMap<String, String> changeSearchMessageItem = new HashMap<>();
}
