/*
 * Bundles one conversation search hit for display: an id, a name, a portrait Uri and the RongCloud
 * IM SearchConversationResult it came from.
 */
package com.zalbevex.myy.data.model.bean;

import android.net.Uri;

import io.rong.imlib.model.SearchConversationResult;

public class SearchConversationBean {
    /**
     * The fields are package-private, so classes in this package can read and write them directly,
     * bypassing the accessors.
     */
    String name;
    String id;
    Uri portraitUrl;
    SearchConversationResult searchConversationResult;

    /**
     * The parameters come id first and then name, while the fields are declared name first;
     * swapping the two arguments still compiles because both are Strings.
     */
    public SearchConversationBean(String id, String name, Uri portraitUrl, SearchConversationResult searchConversationResult){
        this.name = name;
        this.id = id;
        this.portraitUrl = portraitUrl;
        this.searchConversationResult = searchConversationResult;
    }

    /**
     * The empty constructor leaves all four fields null so they can be filled later through the
     * setters.
     */
    public SearchConversationBean(){

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(Uri portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public SearchConversationResult getSearchConversationResult() {
        return searchConversationResult;
    }

    public void setSearchConversationResult(SearchConversationResult searchConversationResult) {
        this.searchConversationResult = searchConversationResult;
    }
}
