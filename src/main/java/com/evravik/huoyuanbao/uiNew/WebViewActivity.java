/*
 * Opens a titled screen from a name, a URL and a data string passed as Intent extras through the
 * static start helper. initData reads the extras back, sets the title, then uses one of two views:
 * for the agreement title the URL is loaded as an image with Glide and the WebView is hidden;
 * otherwise the image is hidden, the WebView is set up and loads the URL, and a JavaScript bridge
 * lets the page read the data string.
 */
package com.evravik.huoyuanbao.uiNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.util.WebUtil;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    private String url = "";
    private String name = "";
    private String data;

    /**
     * The extras use the keys "name", "url" and "data", and initData reads back exactly these
     * keys, so renaming one side leaves the other reading null.
     */
    public static void start(Context context, String name, String url, String data) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        data = getIntent().getStringExtra("data");

        tvTitle.setText(name);
        // Only an exact title match shows the image view; every other title, including null, goes
        // to the WebView branch.
        if (StringUtils.equals("委托协议", name)) {
            webView.setVisibility(View.GONE);
            Glide.with(mContext).load(url).into(ivImage);
        } else {
            ivImage.setVisibility(View.GONE);
            WebUtil.initWebViews(webView);
            // The bridge is added before loadUrl, so the loaded page can call
            // android_bridge.getContractJson().
            webView.addJavascriptInterface(new JsObject(), "android_bridge");
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void BindComponentEvent() {

    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_web;
    }

    /**
     * js交互
     */
    class JsObject {
        /**
         * 让js获取合同数据
         *
         * @return 页面传入的合同json
         */
        @JavascriptInterface
        public String getContractJson() {
            // Returns the raw data extra unchanged, so the page receives null when the caller
            // passed none.
            LogUtils.eTag("devlog", data);
            return data;
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }
}
