/*
 * A GridLayoutManager with predictive item animations turned off, so RecyclerView skips the
 * predictive pre-layout pass when items change.
 */
package com.velrolia.dailyfreeinternetdata.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A GridLayoutManager without predictive item animations.
 */
public class NpaGridLayoutManager extends GridLayoutManager {

    public NpaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
