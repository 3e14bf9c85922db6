/** Stand-in for RongCloud IMKit (io.rong.imkit.userinfo.db.model.Group): a cached group. */
package io.rong.imkit.userinfo.db.model;

public class Group {
    public String id;
    public String name;
    public String portraitUri;

    public Group(String id, String name, String portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }
}
