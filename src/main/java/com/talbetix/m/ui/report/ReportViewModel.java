/*
 * Exposes report screen state as a small family of actions: idle at start, a loaded list of report
 * topics, or done. The mutable state is seeded with the idle singleton and a read-only StateFlow
 * view over it is handed to observers. The report and topic use cases are kept for code that sets
 * new actions.
 */
package com.talbetix.m.ui.report;

import dd.ReportTopic;

import kotlinx.coroutines.flow.MutableStateFlow;

import hd.GetTopicsUseCase;
import hd.ReportUseCase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class ReportViewModel extends BaseViewModel {
    public final ReportUseCase reportUseCase;
    public final GetTopicsUseCase getTopicsUseCase;
    public final MutableStateFlow<StateWrapper<ReportAction>> state;
    public final StateFlow liveState;

    /**
     * Base type for the values observers react to; the two cases without payload are singletons
     * and, having no equals of their own, compare by identity.
     */
    public abstract static class ReportAction {
        public static final class ReportActionDone extends ReportAction {
            public static final ReportActionDone INSTANCE = new ReportActionDone();
        }

        public static final class ReportActionGetTopics extends ReportAction {
            public final List<ReportTopic> topics;

            /**
             * A null topic list is rejected at construction with an exception; an empty list is
             * accepted.
             */
            public ReportActionGetTopics(List<ReportTopic> topics) {
                Intrinsics.checkNotNullParameter(topics, "topics");
                this.topics = topics;
            }

            /**
             * Value equality on the topic list, so two GetTopics actions holding equal lists are
             * equal even when they are different objects.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ReportActionGetTopics)) {
                    return false;
                }
                ReportActionGetTopics reportActionGetTopics = (ReportActionGetTopics) other;
                return Intrinsics.areEqual(this.topics, reportActionGetTopics.topics);
            }

            @Override
            public int hashCode() {
                // Kept consistent with equals by using the list's own hash.
                return this.topics.hashCode();
            }

            @Override
            public String toString() {
                // Prints as GetTopics(topics=...) using the list's toString.
                return "GetTopics(topics=" + this.topics + ')';
            }
        }

        public static final class ReportActionIdle extends ReportAction {
            public static final ReportActionIdle INSTANCE = new ReportActionIdle();
        }
    }

    public ReportViewModel(ReportUseCase reportUseCase, GetTopicsUseCase getTopicsUseCase) {
        this.reportUseCase = reportUseCase;
        this.getTopicsUseCase = getTopicsUseCase;
        // Starts idle, so no topics are published until another action is set.
        this.state = StateFlowKt.MutableStateFlow(new StateWrapper(ReportAction.ReportActionIdle.INSTANCE));
        this.liveState = FlowKt.asStateFlow(this.state);
    }
}
