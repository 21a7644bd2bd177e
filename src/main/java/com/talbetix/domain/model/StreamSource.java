/*
 * Carries five lists of StreamUrl entries, held in fields named full HD, HD, SD, SDP and auto, and
 * lets them pass through an Android Parcel. writeToParcel writes the lists in that fixed order,
 * each as a count followed by its entries. Creator.createFromParcel reads them back in the same
 * order and hands each entry to StreamUrl.CREATOR. equals and hashCode both work over the five
 * lists, so two sources match only when every list matches.
 */
package com.talbetix.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StreamSource implements Parcelable {
    /**
     * Android finds this static CREATOR field by reflection when it rebuilds a StreamSource from a
     * Parcel.
     */
    public static final Parcelable.Creator<StreamSource> CREATOR = new Creator();
    /**
     * None of the five lists may be null, because hashCode and writeToParcel call methods on them
     * and the constructor does not check. Empty lists are fine.
     */
    public final List<StreamUrl> sourceFullHd;
    public final List<StreamUrl> sourceHd;
    public final List<StreamUrl> sourceSd;
    public final List<StreamUrl> sourceSdp;
    public final List<StreamUrl> sourceAuto;

    public StreamSource(List<StreamUrl> sourceFullHd, List<StreamUrl> sourceHd,
                        List<StreamUrl> sourceSd, List<StreamUrl> sourceSdp,
                        List<StreamUrl> sourceAuto) {
        this.sourceFullHd = sourceFullHd;
        this.sourceHd = sourceHd;
        this.sourceSd = sourceSd;
        this.sourceSdp = sourceSdp;
        this.sourceAuto = sourceAuto;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StreamSource)) return false;
        StreamSource stream = (StreamSource) o;
        // Intrinsics.areEqual tolerates nulls and otherwise calls equals. List equality is ordered
        // and element by element, so the same urls in a different order are not equal.
        return Intrinsics.areEqual(sourceFullHd, stream.sourceFullHd)
                && Intrinsics.areEqual(sourceHd,      stream.sourceHd)
                && Intrinsics.areEqual(sourceSd,      stream.sourceSd)
                && Intrinsics.areEqual(sourceSdp,     stream.sourceSdp)
                && Intrinsics.areEqual(sourceAuto,    stream.sourceAuto);
    }

    @Override
    public int hashCode() {
        // The hash folds the lists in the same order equals compares them, so equal sources get
        // equal hashes.
        int result = sourceFullHd.hashCode();
        result = 31 * result + sourceHd.hashCode();
        result = 31 * result + sourceSd.hashCode();
        result = 31 * result + sourceSdp.hashCode();
        result = 31 * result + sourceAuto.hashCode();
        return result;
    }

    @Override
    public String toString() { return "StreamSource(" + "fullHD=" + sourceFullHd + ", " + "hd=" + sourceHd + ", " + "sd=" + sourceSd + ", " + "sdp=" + sourceSdp + ", " + "auto=" + sourceAuto + ")"; }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Throws at once if out is null, before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        // Each list is written as its size followed by its entries.
        out.writeInt(sourceFullHd.size());
        for (StreamUrl url : sourceFullHd) {
            url.writeToParcel(out, flags);
        }
        out.writeInt(sourceHd.size());
        for (StreamUrl url : sourceHd) {
            url.writeToParcel(out, flags);
        }
        out.writeInt(sourceSd.size());
        for (StreamUrl url : sourceSd) {
            url.writeToParcel(out, flags);
        }
        out.writeInt(sourceSdp.size());
        for (StreamUrl url : sourceSdp) {
            url.writeToParcel(out, flags);
        }
        // The write order here must match the read order in createFromParcel. For example, two
        // full HD urls and no others are written as 2, url, url, 0, 0, 0, 0.
        out.writeInt(sourceAuto.size());
        for (StreamUrl url : sourceAuto) {
            url.writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each count is read right before its entries. Reading in any other order would
            // misalign every field after it.
            int fullHdSize = parcel.readInt();
            // The count is used as the initial capacity, so the list does not grow while entries
            // are added.
            ArrayList<StreamUrl> fullHd = new ArrayList<>(fullHdSize);
            for (int index = 0; index != fullHdSize; index++) {
                fullHd.add(StreamUrl.CREATOR.createFromParcel(parcel));
            }
            int hdSize = parcel.readInt();
            ArrayList<StreamUrl> hd = new ArrayList<>(hdSize);
            for (int index = 0; index != hdSize; index++) {
                hd.add(StreamUrl.CREATOR.createFromParcel(parcel));
            }
            int sdSize = parcel.readInt();
            ArrayList<StreamUrl> sd = new ArrayList<>(sdSize);
            for (int index = 0; index != sdSize; index++) {
                sd.add(StreamUrl.CREATOR.createFromParcel(parcel));
            }
            int sdpSize = parcel.readInt();
            ArrayList<StreamUrl> sdp = new ArrayList<>(sdpSize);
            for (int index = 0; index != sdpSize; index++) {
                sdp.add(StreamUrl.CREATOR.createFromParcel(parcel));
            }
            int autoSize = parcel.readInt();
            ArrayList<StreamUrl> auto = new ArrayList<>(autoSize);
            for (int index = 0; index != autoSize; index++) {
                auto.add(StreamUrl.CREATOR.createFromParcel(parcel));
            }
            // The rebuilt source always holds ArrayLists, whatever list types were parcelled.
            return new StreamSource(fullHd, hd, sd, sdp, auto);
        }

        @Override
        public final Object[] newArray(int size) {
            // Parcel calls this to allocate arrays of this type. Its slots start as null.
            return new StreamSource[size];
        }
    }
}
