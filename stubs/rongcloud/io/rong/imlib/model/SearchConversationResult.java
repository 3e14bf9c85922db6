/**
 * Stand-in for RongCloud IMLib (io.rong.imlib.model.SearchConversationResult): a conversation with
 * matches for a keyword; its latest message is the newest match.
 */
package io.rong.imlib.model;

public class SearchConversationResult {
    private Conversation conversation;
    private int matchCount;

    public SearchConversationResult() {
    }

    public Conversation getConversation() { return conversation; }
    public void setConversation(Conversation conversation) { this.conversation = conversation; }
    public int getMatchCount() { return matchCount; }
    public void setMatchCount(int matchCount) { this.matchCount = matchCount; }
}
