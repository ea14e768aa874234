/*
 * Share screen: each tap on a platform icon rebuilds the share text from the input box and sends
 * it. TencentWeibo, QZone and SinaWeibo go through a new OnekeyShare in silent mode. Wechat and
 * WechatMoments build a web-page ShareParams and call Platform.share directly. Every path reports
 * results to the one ShareResultListener, and ShareSDK.initSDK is called in onCreate before any
 * tap can reach them.
 */
package com.telsavan.boss.set.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.telsavan.boss.R;

/**
 * 分享
 */
public class ShareActivity extends Activity implements View.OnClickListener{
    
    Context context;
    private Button backButton;
    private Button rightButton;
    private TextView titleView;
    
    private ImageView tencentWeiboIcon;
    private ImageView qzoneIcon;
    private ImageView sinaWeiboIcon;
    private ImageView wechatIcon;
    private ImageView wechatMomentsIcon;
    
    private EditText shareInput;
    
    /**
     * Default text only; each tap rebuilds it from the input box before it shares.
     */
    private String shareText="这是一个不错的应用";
    /**
     * Used twice per share: it is appended to the text and set as the link of the QZone, Wechat
     * and WechatMoments shares.
     */
    private String shareUrl="http://www.app-share.example/download/boss";
    private String shareTitle="橙星分享";
    
    /**
     * Holds only the most recent OnekeyShare, since each OnekeyShare tap replaces it with a new
     * instance.
     */
    private OnekeyShare oneKeyShare=null;
    /**
     * Created in the field initializer, before onCreate, and shared by all five platforms.
     */
    private PlatformActionListener actionListener=new ShareResultListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.set_share);
        super.onCreate(savedInstanceState);
        // Runs before the click listeners are attached, so the SDK is set up before any
        // ShareSDK.getPlatform call in onClick.
        ShareSDK.initSDK(this);
        context=this;
        backButton = (Button) findViewById(R.id.mybutton_left);
        backButton.setText("返回");
        rightButton = (Button) findViewById(R.id.mybutton_right);
        rightButton.setVisibility(View.GONE);        
        titleView = (TextView) findViewById(R.id.title_text);        
        titleView.setText("分享");
        backButton.setOnClickListener(this);
        
        tencentWeiboIcon=(ImageView)findViewById(R.id.share_tencent_weibo);
        qzoneIcon=(ImageView)findViewById(R.id.share_qzone);
        sinaWeiboIcon=(ImageView)findViewById(R.id.share_sina_weibo);
        wechatIcon=(ImageView)findViewById(R.id.share_wechat);
        wechatMomentsIcon=(ImageView)findViewById(R.id.share_wechat_moments);
        
        shareInput=(EditText)findViewById(R.id.share_input);
        
        tencentWeiboIcon.setOnClickListener(this);
        qzoneIcon.setOnClickListener(this);
        sinaWeiboIcon.setOnClickListener(this);
        wechatIcon.setOnClickListener(this);
        wechatMomentsIcon.setOnClickListener(this);
        
    }

    @Override
    public void onClick(View view) {
        // Built on each tap by joining the input box text, a fixed download hint and shareUrl.
        shareText=shareInput.getText().toString()+"打开链接即可下载"+shareUrl;
        // The text is rebuilt before the switch, so this also runs for the back-button tap.
        switch (view.getId()) {
            case R.id.share_tencent_weibo:
                oneKeyShare = new OnekeyShare();
                oneKeyShare.setPlatform(TencentWeibo.NAME);
                
                // Tencent and Sina shares set only platform, text, silent mode and callback. QZone
                // also sets title, title URL, site name and site URL.
                oneKeyShare.setText(shareText);
                oneKeyShare.setSilent(true);
                oneKeyShare.setCallback(actionListener);
                oneKeyShare.show(context);
                break;            

            case R.id.share_qzone:
                oneKeyShare = new OnekeyShare();
                oneKeyShare.setTitle(shareTitle);
                oneKeyShare.setTitleUrl(shareUrl);
                oneKeyShare.setText(shareText);
                oneKeyShare.setSite("橙星BOSS");
                oneKeyShare.setSiteUrl(shareUrl);
                oneKeyShare.setCallback(actionListener);
                oneKeyShare.setPlatform(QZone.NAME);
                oneKeyShare.setSilent(true);
                oneKeyShare.show(context);
                break;        

            case R.id.share_sina_weibo:
                oneKeyShare = new OnekeyShare();
                oneKeyShare.setPlatform(SinaWeibo.NAME);
                oneKeyShare.setText(shareText);
                oneKeyShare.setSilent(true);
                oneKeyShare.setCallback(actionListener);
                oneKeyShare.show(context);
                break;
            case R.id.share_wechat:
                // The WeChat paths skip OnekeyShare. The listener is set on the Platform before
                // share is called, so the result reaches ShareResultListener.
                Platform wechat = ShareSDK.getPlatform(this, Wechat.NAME);
                wechat.setPlatformActionListener(actionListener);
                Wechat.ShareParams wechatParams = new Wechat.ShareParams();
                wechatParams.title = shareTitle;
                wechatParams.text = shareText;
                // A web-page share: url carries the link, title and text the caption, and
                // imageData a bitmap decoded from logo_small.
                wechatParams.shareType = Platform.SHARE_WEBPAGE;
                wechatParams.imageData= BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_small);
                wechatParams.url = shareUrl;
                wechat.share(wechatParams);
                break;
            case R.id.share_wechat_moments:
            
                Platform moments = ShareSDK.getPlatform(this, WechatMoments.NAME);
                moments.setPlatformActionListener(actionListener);
                Wechat.ShareParams momentsParams = new Wechat.ShareParams();
                // Unlike the Wechat case, the title here is the full share text rather than
                // shareTitle.
                momentsParams.title = shareText;
                momentsParams.text = shareText;
                momentsParams.shareType = Platform.SHARE_WEBPAGE;
                momentsParams.imageData= BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_small);
                momentsParams.url = shareUrl;
                // No break follows, so control falls into default, which breaks before reaching
                // the back-button case.
                moments.share(momentsParams);
                
            default:
                break;
            case R.id.mybutton_left:
                // The back button just closes the screen.
                finish();
                break;
        }
        
    }
}
