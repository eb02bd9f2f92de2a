/*
 * Callback for a tapped list item, giving its view, position and data.
 */
package com.prilania.isoftbox.ui.adapter;

import android.view.View;

public interface BaseAdapterOnClick {
    public void baseOnClick(View view, int position, Object data);
}
