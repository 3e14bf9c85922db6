/** Stand-in for RongCloud IMKit (io.rong.imkit.MessageInterceptor): hooks around sending and receiving. */
package io.rong.imkit;

import io.rong.imlib.model.Message;

public interface MessageInterceptor {
    /** Before a message is sent; true stops the send. */
    boolean interceptOnSendMessage(Message message);

    /** After a message was sent. */
    boolean interceptOnSentMessage(Message message);

    /** Before a received message is handled; true stops it. */
    boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline);
}
