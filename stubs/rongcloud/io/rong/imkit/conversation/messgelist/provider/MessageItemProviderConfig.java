/** Stand-in for RongCloud IMKit (io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig): how a message row looks. */
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    /** Whether the row shows read receipts (there are none here: only kept). */
    public boolean showReadState = false;
    /** Whether the content sits in a chat bubble. */
    public boolean showContentBubble = true;
    /** Whether the sender's portrait shows. */
    public boolean showPortrait = true;
    /** Whether the content is centred without portrait or name (notices). */
    public boolean centerInHorizontal = false;
}
