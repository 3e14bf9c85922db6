/** Stand-in for RongCloud IMKit (io.rong.imkit.userinfo.db.model.User): a cached user. */
package io.rong.imkit.userinfo.db.model;

public class User {
    public String id;
    public String name;
    public String portraitUri;

    public User(String id, String name, String portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }
}
