/*
 * Shows one document. launch copies its name, creator, time and HTML body from an IDocumentDetail
 * into Intent extras, and setupViews reads them back to fill the header texts and render the body
 * in an HtmlView. Before display the body is wrapped in a full HTML page with viewport and
 * image-width rules. Links tapped in the page are handed to an ACTION_VIEW intent instead of being
 * followed inside the view. The layout and the view setup are supplied to BaseActivity through
 * getLayoutId and setupViews.
 */
package com.selvovik.co.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.webview.HtmlView;

public class ClientDocumentDetailActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_creator_name)
    TextView tvCreatorName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.hv_show_detail)
    HtmlView hvShowDetail;

    /**
     * The extra keys written here must match the ones read in setupViews. If one side is renamed,
     * the matching field arrives as null.
     */
    public static void launch(Context context, IDocumentDetail data) {
        Intent intent = new Intent(context, ClientDocumentDetailActivity.class);
        intent.putExtra("title", data.getDocumentName());
        intent.putExtra("creator", data.getCreatorName());
        intent.putExtra("create_time", data.getDocumentTime());
        intent.putExtra("xml_resource", data.getXMLSource());
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_document_detail;
    }

    @Override
    protected void setupViews() {
        tvTopbarTitle.setText(R.string.document);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // A missing extra shows as "Created by: null", because concatenating a null String yields
        // "null".
        tvCreatorName.setText("Created by: " + getIntent().getStringExtra("creator"));
        tvCreateTime.setText("Created Time: " + getIntent().getStringExtra("create_time"));

        // These settings are applied before setHtml below, so the page is laid out with zoom, a
        // wide viewport and overview mode already in effect.
        hvShowDetail.getSettings().setSupportZoom(true);//Whether to support zooming, which includes the following two zoom methods
        hvShowDetail.getSettings().setBuiltInZoomControls(true);//Support zoom
        hvShowDetail.getSettings().setUseWideViewPort(true);//Scalable to picture size
        hvShowDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        hvShowDetail.getSettings().setLoadWithOverviewMode(true);
        hvShowDetail.getSettings().setJavaScriptEnabled(true);
        // Each tapped URL is parsed and passed to whichever app handles ACTION_VIEW for it.
        // startActivity throws ActivityNotFoundException when no app can.
        hvShowDetail.urlClick(url -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
            return true;
        }).setHtml(addHtmlTag(getIntent().getStringExtra("xml_resource")));
    }

    /**
     * Add HTML tags
     */
    private String addHtmlTag(String html) {
        // The viewport meta pins the page scale at 1.0 and turns off in-page user scaling, and
        // images are capped at 320px wide. A null html argument is inserted as the text "null".
        return "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />" +
                "<style>img{max-width:320px !important;}</style>" +
                "</head>" +
                "<body>" +
                html +
                "</body>" +
                "</html>";
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}
