/*
 * Describes one subtitle track: its own id, an episode id, a link, a language name and code, and a
 * sync flag. It can be written to and rebuilt from an Android Parcel. The constructor rejects null
 * strings. equals, hashCode and toString cover all six fields. writeToParcel and
 * Creator.createFromParcel handle the fields in the same order.
 */
package com.talbetix.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SubtitleSource implements Parcelable {
    public final long id;
    public final long episodeId;
    public final String link;
    public final String lang;
    public final String langCode;
    public final boolean isSync;

    /**
     * The three string fields must be non-null. The checks throw before any field is set.
     */
    public SubtitleSource(long id, long episodeId, String link, String lang, String langCode, boolean isSync) {
        Intrinsics.checkNotNullParameter(link,     "link");
        Intrinsics.checkNotNullParameter(lang,     "lang");
        Intrinsics.checkNotNullParameter(langCode, "langCode");
        this.id        = id;
        this.episodeId = episodeId;
        this.link      = link;
        this.lang      = lang;
        this.langCode  = langCode;
        this.isSync    = isSync;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubtitleSource)) return false;
        SubtitleSource other = (SubtitleSource) o;
        return id        == other.id
                && episodeId == other.episodeId
                && Intrinsics.areEqual(link,     other.link)
                && Intrinsics.areEqual(lang,     other.lang)
                && Intrinsics.areEqual(langCode, other.langCode)
                && isSync    == other.isSync;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int as Long.hashCode does, then mixed in with the usual 31
        // multiplier.
        int result = (int)(id ^ (id >>> 32));
        result = 31 * result + (int)(episodeId ^ (episodeId >>> 32));
        result = 31 * result + link.hashCode();
        result = 31 * result + lang.hashCode();
        result = 31 * result + langCode.hashCode();
        result = 31 * result + (isSync ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SubtitleSource(" + "id=" + id
                + ", episodeId=" + episodeId
                + ", link=" + link
                + ", lang=" + lang
                + ", langCode=" + langCode
                + ", isSync=" + isSync + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(id);
        out.writeLong(episodeId);
        out.writeString(link);
        out.writeString(lang);
        out.writeString(langCode);
        // Parcel has no plain boolean write here, so the flag is stored as 1 or 0.
        out.writeInt(isSync ? 1 : 0);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubtitleSource> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in the order they were
            // written: id, episodeId, link, lang, langCode, flag.
            return new SubtitleSource(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
            );
        }

        @Override
        public final Object[] newArray(int i) {
            return new SubtitleSource[i];
        }
    }
}
