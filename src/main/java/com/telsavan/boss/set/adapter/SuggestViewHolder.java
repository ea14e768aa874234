/*
 * Caches a suggestion row's views so SuggestAdapter can refill a recycled row without looking them
 * up again.
 */
package com.telsavan.boss.set.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class SuggestViewHolder {
	TextView createTimeView; //提交意见时间
	TextView lastTimeView;	//用户回复时间
	TextView contentView;	//提交内容
	TextView replyView;		//客服回复
	LinearLayout replyLayout;
	
	SuggestViewHolder(SuggestAdapter adapter){
	}
}
