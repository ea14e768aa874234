/*
 * List adapter that shows each LockClerk's name and a lock toggle for one module. It keeps the
 * caller's list rather than a copy, so changes made there, or by ToggleClickListener and
 * SaveErrorListener, show after notifyDataSetChanged. context, mode and password are
 * package-visible so those listeners can read them when building and undoing requests.
 */
package com.telsavan.boss.lock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.lock.unit.LockClerk;

import java.util.List;

public final class LockClerkAdapter extends BaseAdapter {

    Context context;
    private List<LockClerk> clerks;

    /**
     * 2 reads customer, 3 consume and 4 product; any other value shows every toggle off.
     */
    int mode = 2;
    String password;
    
    public LockClerkAdapter(Context context, List<LockClerk> clerks, int mode, String password) {
        super();
        this.clerks = clerks;
        this.context = context;
        this.mode = mode;
        this.password = password;
    }

    @Override
    public final int getCount() {
        return clerks.size();
    }

    @Override
    public final Object getItem(int position) {
        return clerks.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	
        // Rows are recycled through the holder stored as the view's tag, so the two views are
        // looked up only once per inflated row.
        ClerkViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pview_clerklock_item, null);
            holder = new ClerkViewHolder(this);

            holder.nameView = (TextView) convertView.findViewById(R.id.clerkname);
            holder.toggleButton = (Button) convertView.findViewById(R.id.isloto);
            
            convertView.setTag(holder);
        } else {
            holder = (ClerkViewHolder) convertView.getTag();
        }

        LockClerk clerk = clerks.get(position);

        holder.nameView.setText(clerk.getName());

        // The button's tag mirrors what is drawn, 1 for lock_on and 0 for lock_off, for the flag
        // chosen by mode.
        if(mode == 2 && clerk.getCustomer() == 1){
        	holder.toggleButton.setBackgroundResource(R.drawable.lock_on);
        	holder.toggleButton.setTag(1);
        } else if(mode == 3 && clerk.getConsume() == 1){
        	holder.toggleButton.setBackgroundResource(R.drawable.lock_on);
        	holder.toggleButton.setTag(1);
        } else if(mode == 4 && clerk.getProduct() == 1){
        	holder.toggleButton.setBackgroundResource(R.drawable.lock_on);
        	holder.toggleButton.setTag(1);
        } else{
        	holder.toggleButton.setBackgroundResource(R.drawable.lock_off);
        	holder.toggleButton.setTag(0);
        }

        // A new listener is attached on every bind, so a recycled button acts on the clerk now at
        // this position.
        holder.toggleButton.setOnClickListener(new ToggleClickListener(this, clerk));
        return convertView;
    }

}
