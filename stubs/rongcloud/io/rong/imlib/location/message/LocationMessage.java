/** Stand-in for RongCloud IMLib (io.rong.imlib.location.message.LocationMessage): a location message. */
package io.rong.imlib.location.message;

import android.net.Uri;

import io.rong.common.RongJson;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;

    public LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        JSONObject json = RongJson.parse(data);
        lat = json.optDouble("latitude");
        lng = json.optDouble("longitude");
        poi = RongJson.str(json, "poi");
        imgUri = RongJson.uri(json, "imgUri");
    }

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage m = new LocationMessage();
        m.lat = lat;
        m.lng = lng;
        m.poi = poi;
        m.imgUri = imgUri;
        return m;
    }

    public double getLat() { return lat; }
    public double getLng() { return lng; }
    /**
     * This stub has no getter for imgUri, unlike the public class, which has getImgUri; here the
     * image URI is only carried through encode and the byte constructor.
     */
    public String getPoi() { return poi; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        RongJson.put(json, "latitude", lat);
        RongJson.put(json, "longitude", lng);
        RongJson.put(json, "poi", poi);
        RongJson.put(json, "imgUri", imgUri);
        return RongJson.bytes(json);
    }

    @Override
    public List<String> getSearchableWord() {
        return poi == null ? null : Collections.singletonList(poi);
    }

    public static final Creator<LocationMessage> CREATOR = new ContentCreator<>(LocationMessage.class);
}
