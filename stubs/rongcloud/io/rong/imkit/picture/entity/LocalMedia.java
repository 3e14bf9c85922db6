/** Stand-in for RongCloud IMKit (io.rong.imkit.picture.entity.LocalMedia): a picked image or video file. */
package io.rong.imkit.picture.entity;

public class LocalMedia {
    private final String path;
    private final long duration;
    private final int chooseModel;
    private final String mimeType;
    private final int width;
    private final int height;
    private final long size;

    public LocalMedia(String path, long duration, int chooseModel, String mimeType, int width, int height, long size) {
        this.path = path;
        this.duration = duration;
        this.chooseModel = chooseModel;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public String getPath() { return path; }
    public long getDuration() { return duration; }
    public int getChooseModel() { return chooseModel; }
    public String getMimeType() { return mimeType; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public long getSize() { return size; }
}
