package com.galvibex.generatemaster.ext;

import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;
import com.galvibex.generatemaster.fragment.MyWorksFragment;

/**
 * The follow-up VideoTaskStatusConsumer posts 2000 ms after a status of 1 or 2: the task's status
 * is asked for again, through the same loadVideo the works page and RetryErrorConsumer use.
 */
public final class QueryVideoAgainRunnable implements Runnable {
    public final MyWorksFragment fragment;
    public final TucsonVideoDaoBean state;

    public QueryVideoAgainRunnable(MyWorksFragment fragment, TucsonVideoDaoBean state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public void run() {
        AIDrawingExtKt.loadVideo(state, fragment);
    }
}
