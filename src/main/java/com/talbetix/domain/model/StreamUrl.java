/*
 * Describes one stream address: a url, an int source type and a file size, and it can pass through
 * an Android Parcel. Its constructors fill in defaults for missing values: an empty url, type 3
 * and size 0. One constructor takes the type as a name and looks it up among StreamTypeHelper's
 * values. In the parcel the type travels as its name (StreamTypes.nameOf) and is turned back into
 * an int with StreamTypes.valueOf.
 */
package com.talbetix.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.c0_2;

import enums.StreamTypeHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import types.StreamTypes;

public final class StreamUrl implements Parcelable {
    public static final Parcelable.Creator<StreamUrl> CREATOR = new Creator();
    public final String url;
    public final int sourceType;
    public final long fileSize;

    public StreamUrl() {
        // Chains to the int constructor, giving url "", type 3 and size 0.
        this(0);
    }

    public StreamUrl(int i) {
        // The argument is not used. Every instance built here gets the same defaults.
        this("", 3, 0L);
    }

    public StreamUrl(String url, int sourceType, long fileSize) {
        Intrinsics.checkNotNullParameter(url, "url");
        c0_2.h(sourceType, "sourceType");
        this.url      = url;
        this.sourceType = sourceType;
        this.fileSize = fileSize;
    }

    public StreamUrl(String url, String sourceType, Long fileSize) {
        // A null url becomes "" and a null size becomes 0. The type name is resolved by
        // findSourceType.
        this(
                url  != null ? url  : "",
                findSourceType(sourceType),
                fileSize    != null ? fileSize.longValue()    : 0L
        );
    }

    // Returns the source type whose name matches, or type 3 when none does.
    private static int findSourceType(String name) {
        int fallback = 3;
        int match = 0;
        for (int type : StreamTypeHelper.values(3)) {
            // The comparison is case-sensitive because ignoreCase is false. The first matching
            // type wins.
            if (StringsKt.equals(StreamTypes.nameOf(type), name, false)) {
                match = type;
                break;
            }
        }
        // 0 marks "no match", so a name like "foo" that matches no type gives 3.
        return match != 0 ? match : fallback;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StreamUrl)) return false;
        StreamUrl other = (StreamUrl) o;
        return Intrinsics.areEqual(url,      other.url)
                && sourceType == other.sourceType
                && fileSize   == other.fileSize;
    }

    public int hashCode() {
        int result = url.hashCode();
        result = 31 * result + StreamTypeHelper.hash(sourceType);
        // Folds the long into an int the same way Long.hashCode does.
        result = 31 * result + (int)(fileSize ^ (fileSize >>> 32));
        return result;
    }

    public String toString() {
        return "StreamUrl(" + "url=" + url
                + ", sourceType=" + (Object) StreamTypes.toDisplay(sourceType)
                + ", fileSize=" + fileSize + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(url);
        // The type is written as its name. The Creator must read url, name and size in this same
        // order.
        out.writeString(StreamTypes.nameOf(sourceType));
        out.writeLong(fileSize);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If the stored url string comes back null, the three-argument constructor's null
            // check throws.
            return new StreamUrl(parcel.readString(), StreamTypes.valueOf(parcel.readString()), parcel.readLong());
        }

        @Override
        public final Object[] newArray(int size) {
            return new StreamUrl[size];
        }
    }
}
