/*
 * Exposes subtitle-selection state as actions: idle at start, or one carrying a Downloader. The
 * mutable state starts with the idle singleton, and observers get a read-only StateFlow view over
 * it. The downloader use case is kept for code that sets the downloader action.
 */
package com.talbetix.m.ui.subtitleselect;

import dd.Downloader;

import kotlinx.coroutines.flow.MutableStateFlow;

import id.GetDownloaderUseCase;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class SubtitleSelectViewModel extends BaseViewModel {
    public final GetDownloaderUseCase getDownloaderUseCase;
    public final MutableStateFlow<StateWrapper<SubtitleSelectAction>> state;
    public final StateFlow liveState;

    /**
     * Base type of the values observed by the screen; the idle case is a singleton and compares by
     * identity.
     */
    public abstract static class SubtitleSelectAction {
        public static final class SubtitleSelectActionGetDownloader extends SubtitleSelectAction {
            public final Downloader downloader;

            public SubtitleSelectActionGetDownloader(Downloader downloader) {
                // A null downloader is rejected at construction with an exception.
                Intrinsics.checkNotNullParameter(downloader, "downloader");
                this.downloader = downloader;
            }

            /**
             * Equality depends only on the wrapped Downloader, so two actions holding equal
             * downloaders compare equal.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof SubtitleSelectActionGetDownloader)) {
                    return false;
                }
                SubtitleSelectActionGetDownloader subtitleSelectActionGetDownloader = (SubtitleSelectActionGetDownloader) other;
                return Intrinsics.areEqual(this.downloader, subtitleSelectActionGetDownloader.downloader);
            }

            @Override
            public int hashCode() {
                // Kept consistent with equals by using the downloader's hash.
                return this.downloader.hashCode();
            }

            @Override
            public String toString() {
                // The cast to Object only makes the concatenation use the downloader's own
                // toString.
                return "GetDownloader(downloader=" + ((Object) this.downloader) + ')';
            }
        }

        public static final class SubtitleSelectActionIdle extends SubtitleSelectAction {
            public static final SubtitleSelectActionIdle INSTANCE = new SubtitleSelectActionIdle();
        }
    }

    public SubtitleSelectViewModel(GetDownloaderUseCase getDownloaderUseCase) {
        this.getDownloaderUseCase = getDownloaderUseCase;
        // Starts idle, so no downloader is published until another action is set.
        this.state = StateFlowKt.MutableStateFlow(new StateWrapper(SubtitleSelectAction.SubtitleSelectActionIdle.INSTANCE));
        this.liveState = FlowKt.asStateFlow(this.state);
    }
}
