/*
 * Caches a row's name label and toggle button; the constructor ignores its adapter argument.
 */
package com.telsavan.boss.lock.adapter;

import android.widget.Button;
import android.widget.TextView;

final class ClerkViewHolder {
    
    TextView nameView;
    Button toggleButton;

    ClerkViewHolder(LockClerkAdapter adapter) {
    }
}
