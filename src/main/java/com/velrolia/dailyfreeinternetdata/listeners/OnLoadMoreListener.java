/*
 * Declares one no-argument callback with no result, for implementers to fill in.
 */
package com.velrolia.dailyfreeinternetdata.listeners;

public interface OnLoadMoreListener {
    void onLoadMore();
}
