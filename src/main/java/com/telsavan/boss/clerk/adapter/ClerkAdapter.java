/*
 * List adapter for clerk rows that can be swiped sideways to reveal an unbind button. getView
 * binds each row's photo, name, phone and money and attaches fresh listeners carrying that row's
 * clerk; tapping the content opens the detail screen, and unbind goes through a confirm dialog to
 * a server request. The unbind listeners reach into this adapter's package-visible fields to close
 * dialogs, drop the clerk from the list and notify the handler.
 */
package com.telsavan.boss.clerk.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.volley.VolleyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.main.unit.Clerk;
import com.telsavan.boss.wight.LayoutDialog;

import java.util.List;

public final class ClerkAdapter extends BaseAdapter {

    /**
     * The caller's list is kept as given, and a successful unbind removes entries from it
     * directly.
     */
    List<Clerk> clerks;
    Context context;
    public ProgressDialog progressDialog;
    /**
     * One dialog serves every row; each unbind click rewires its buttons for the clicked clerk.
     */
    LayoutDialog confirmDialog;
    /**
     * Receives an empty message with what 0 after each successful unbind.
     */
    Handler handler;
    /**
     * Width applied to each row's content so it fills the visible row and the actions sit beyond
     * it inside the horizontal scroll.
     */
    private int itemWidth;

    public ClerkAdapter(Context context, List<Clerk> clerks, int width,
                        Handler handler) {
        this.clerks = clerks;
        this.context = context;
        itemWidth = width;
        this.handler = handler;
        confirmDialog = new LayoutDialog(context, R.style.dialog, R.layout.dialog_confirm);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("提交中...");
    }

    public List<Clerk> getClerks() {
        return clerks;
    }

    @Override
    public int getCount() {
        return clerks.size();
    }

    @Override
    public Object getItem(int position) {
        return clerks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Subviews are looked up once per inflated row and cached in the tag; recycled rows reuse
        // the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.clerk_action_item, null);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.clerk_name);
            viewHolder.mtelView = (TextView) convertView
                    .findViewById(R.id.clerk_mtel);
            viewHolder.moneyView = (TextView) convertView
                    .findViewById(R.id.clerk_money);
            viewHolder.photoView = (ImageView) convertView
                    .findViewById(R.id.clerk_photo);
            viewHolder.scrollView = (HorizontalScrollView) convertView
                    .findViewById(R.id.srcoll_view);
            viewHolder.actionsLayout = (LinearLayout) convertView
                    .findViewById(R.id.clerk_actions);
            viewHolder.contentLayout = (RelativeLayout) convertView
                    .findViewById(R.id.clerk_content);
            viewHolder.unbindButton = (Button) convertView
                    .findViewById(R.id.clerk_unbind);
            viewHolder.contentLayout.getLayoutParams().width = itemWidth;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Clerk clerk = clerks.get(position);
        if (clerk.getPhoto().contains("://")) {
            VolleyManager.loadImage(AppUtils.toThumbnailUrl(clerk.getPhoto()),
                    viewHolder.photoView, R.drawable.monkey,
                    R.drawable.monkey);
        } else {
            VolleyManager.loadImage("http://"
                    + AppUtils.toThumbnailUrl(clerk.getPhoto()),
                    viewHolder.photoView, R.drawable.monkey,
                    R.drawable.monkey);
        }

        viewHolder.nameView.setText(clerk.getName());
        viewHolder.mtelView.setText(clerk.getMtel());
        viewHolder.moneyView.setText(AppUtils.formatWanString(clerk.getMoney()));
        convertView.setOnTouchListener(new SwipeTouchListener());
        // A recycled row may still be scrolled open from its previous item, so it is reset to
        // closed.
        if (viewHolder.scrollView.getScrollX() != 0) {
            viewHolder.scrollView.scrollTo(0, 0);
        }
        // New listeners are made on every bind so each captures the clerk now shown, not the one
        // the recycled row held before.
        viewHolder.unbindButton.setOnClickListener(new UnbindClickListener(this, clerk));

        viewHolder.contentLayout.setOnClickListener(new ClerkDetailClickListener(this, clerk));
        return convertView;
    }

}
