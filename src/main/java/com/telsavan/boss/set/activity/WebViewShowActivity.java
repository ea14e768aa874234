/*
 * Displays a web page whose address and title arrive as the "url" and "title" intent extras, with
 * a back button handled by WebViewCloseListener.
 */
package com.telsavan.boss.set.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.BaseActivity;

/**
 * 网页展示
 */
public class WebViewShowActivity extends BaseActivity {
    
    private Button backButton;
    private Button rightButton;
    private TextView titleView;
    
    private String url="";
    private String title="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.webview);
        super.onCreate(savedInstanceState);
        // The extras replace the empty-string defaults; getStringExtra yields null for a missing
        // extra.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        backButton = (Button) findViewById(R.id.mybutton_left);
        backButton.setText("返回");
        rightButton = (Button) findViewById(R.id.mybutton_right);
        rightButton.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText(title);
        backButton.setOnClickListener(new WebViewCloseListener(this));

        WebView webView=(WebView)findViewById(R.id.about_web);
        webView.loadUrl(url);
    }
}
