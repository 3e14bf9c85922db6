/**
 * Stand-in for RongCloud IMLib (io.rong.imlib.model.MessageContent): base of every message type.
 * A type is named by its {@link io.rong.imlib.MessageTag}, stores itself with {@link #encode()}
 * and is read back through its constructor taking the encoded bytes.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import java.lang.reflect.Constructor;
import java.util.List;

public abstract class MessageContent implements Parcelable {

    /** Burn-after-reading flag. */
    protected boolean destruct;

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    /** The content as bytes (JSON for the built-in types). */
    public abstract byte[] encode();

    /** Words that keyword search matches; null when the content has no text to search. */
    public List<String> getSearchableWord() {
        return null;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    /** The object name from the class's MessageTag, or null when it has none. */
    public static String objectNameOf(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    /** The storage flag from the class's MessageTag (ISCOUNTED when it has none). */
    public static int flagOf(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    /** Builds a content of the given type from its encoded bytes. */
    public static <T extends MessageContent> T decode(Class<T> type, byte[] data) {
        try {
            Constructor<T> c = type.getDeclaredConstructor(byte[].class);
            c.setAccessible(true);
            return c.newInstance((Object) data);
        } catch (NoSuchMethodException e) {
            try {
                Constructor<T> c = type.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            } catch (ReflectiveOperationException e2) {
                throw new IllegalStateException("cannot build " + type.getName(), e2);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + type.getName(), e);
        }
    }

    /** Parcel creator for a content type that reads back what {@link #writeToParcel} wrote. */
    public static class ContentCreator<T extends MessageContent> implements Parcelable.Creator<T> {
        private final Class<T> type;

        public ContentCreator(Class<T> type) {
            this.type = type;
        }

        @Override
        public T createFromParcel(Parcel source) {
            return decode(type, source.createByteArray());
        }

        @Override
        @SuppressWarnings("unchecked")
        public T[] newArray(int size) {
            return (T[]) java.lang.reflect.Array.newInstance(type, size);
        }
    }
}
