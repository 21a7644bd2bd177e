/*
 * Holds the two episode use cases, the application and a download list exposed as a read-only
 * state flow that begins empty. It also offers a static helper that appends a localized resource
 * string to given text before formatting the result.
 */
package com.talbetix.m.ui.download;

import android.app.Application;

import kotlinx.coroutines.flow.MutableStateFlow;

import hd.GetEpisodeDetailUseCase;
import hd.GetEpisodeSourceUseCase;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import utils.PackageUtils;

import wd.BaseViewModel;

public final class DownloadViewModel extends BaseViewModel {

    public final GetEpisodeDetailUseCase downloadRepository;
    public final GetEpisodeSourceUseCase fileRepository;
    public final Application app;

    /**
     * Writable source of the downloads flow; only this class holds the mutable reference.
     */
    public final MutableStateFlow _downloads;
    /**
     * Read-only view over _downloads, so collectors see every value set on it but cannot set one
     * themselves.
     */
    public final StateFlow downloads;

    public DownloadViewModel(
            GetEpisodeDetailUseCase downloadRepository,
            GetEpisodeSourceUseCase fileRepository,
            Application app
    ) {
        this.downloadRepository = downloadRepository;
        this.fileRepository = fileRepository;
        this.app = app;

        _downloads = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        downloads = FlowKt.asStateFlow(_downloads);
    }

    /**
     * Static but needs the model to reach app for resource lookup; for example s "3 " and a
     * resource reading "files" give "3 files", which PackageUtils.format then processes.
     */
    public static final String formatWithString(DownloadViewModel model, String s, int resId) {
        return PackageUtils.format(s + model.app.getString(resId));
    }
}
