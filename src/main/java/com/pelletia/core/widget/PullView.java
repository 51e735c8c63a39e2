package com.pelletia.core.widget;

import android.view.View;

/**
 * A view that wraps a scrollable view (its refreshable view) and can be pulled at its ends.
 */
public interface PullView<T extends View> {
    T getRefreshableView();
}
