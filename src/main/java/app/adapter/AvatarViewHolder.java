/*
 * Caches a user row's avatar and badge image views for reuse.
 */
package app.adapter;

import android.widget.ImageView;

class AvatarViewHolder {
    ImageView avatar;
    ImageView badge;
}
